/*
 * Shows one ticket list inside a child container and switches between the active and closed lists
 * as chips are checked. onCreateView inflates the layout. onViewCreated then wires the chip group,
 * puts the active list in place at once, and makes the create chip open the ticket-creation
 * screen. Each switch replaces the container's fragment in a new child transaction with a freshly
 * built list instance.
 */
package sd.dispatch.tickets.ticketslist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import sd.dispatch.R
import sd.dispatch.commons.BaseFragment
import sd.dispatch.tickets.createticket.CreateTicketActivity

class TicketsPagerFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = TicketsPagerFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.tickets_pager_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Checked IDs other than the two list chips are ignored, including the value given when no
        // chip is checked, so the current list stays shown.
        requireView().findViewById<ChipGroup>(R.id.chipsGroup).setOnCheckedChangeListener { group, checkedId ->
            when(checkedId) {
                R.id.activeChip -> {
                    addActiveFragment()
                }

                R.id.closedChip -> {
                    addClosedFragment()
                }
            }
        }
        // Runs on every view creation, including after recreation, so the active list replaces
        // whatever the child manager had in the container.
        addActiveFragment()

        requireView().findViewById<Chip>(R.id.createTicketChip).setOnClickListener { view ->
            startActivity(CreateTicketActivity.getIntent(requireContext()))
        }
    }

    private fun addClosedFragment() {
        with(childFragmentManager.beginTransaction()) {
            replace(R.id.container, TicketsListFragment.getClosedTicketsFragmentInstance())
            commit()
        }
    }

    private fun addActiveFragment() {
        with(childFragmentManager.beginTransaction()) {
            replace(R.id.container, TicketsListFragment.getActiveTicketsFragmentInstance())
            commit()
        }
    }
}
