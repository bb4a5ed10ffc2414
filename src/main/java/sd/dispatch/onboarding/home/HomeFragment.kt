/*
 * Shows the fragment_home layout with no behaviour of its own; OnboardingActivity displays it
 * while the delayed route waits. newInstance attaches an empty arguments bundle, so the fragment
 * takes no parameters.
 */
package sd.dispatch.onboarding.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import sd.dispatch.R
import sd.dispatch.commons.BaseFragment

class HomeFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    companion object {
        @JvmStatic
        fun newInstance(): HomeFragment {
            return HomeFragment().apply {
                arguments = Bundle().apply {

                }
            }
        }
    }

}
