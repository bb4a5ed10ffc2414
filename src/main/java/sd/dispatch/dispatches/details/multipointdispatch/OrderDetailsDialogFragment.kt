/*
 * Bottom sheet that shows one dispatch point order, read-only. getInstance puts the order into the
 * fragment arguments, which the framework restores when the fragment is recreated. onViewCreated
 * reads the order back and fills in the status, client, prices, pickup and drop-off names and
 * driver note. For a completed order, the mobile number is replaced by a placeholder.
 */
package sd.dispatch.dispatches.details.multipointdispatch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale
import sd.dispatch.R
import sd.dispatch.domain.dispatch.model.DispatchPointOrder

class OrderDetailsDialogFragment : BottomSheetDialogFragment() {


    interface OnActionsListener {

    }

    companion object {
        private const val EXTRA_ORDER = "EXTRA_ORDER"

        fun getInstance(order: DispatchPointOrder): OrderDetailsDialogFragment {
            val orderDetailsDialogFragment = OrderDetailsDialogFragment()
            val bundle = Bundle()
            // putSerializable requires DispatchPointOrder to be Serializable; the order travels in
            // the Bundle rather than through a constructor parameter.
            bundle.putSerializable(EXTRA_ORDER, order)
            orderDetailsDialogFragment.arguments = bundle
            return orderDetailsDialogFragment
        }

    }

    private var listener: OnActionsListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.order_details_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was created without arguments, and the cast
        // fails if the entry is missing or has another type.
        val order = requireArguments().getSerializable(EXTRA_ORDER) as DispatchPointOrder
        requireView().findViewById<TextView>(R.id.statusTextView).text = order.status.name
        requireView().findViewById<TextView>(R.id.fullNameTextView).text = order.clientName
        requireView().findViewById<TextView>(R.id.mobileNumberTextView).text = order.clientMobile
        // Locale.US fixes digits and decimal separators whatever the device language; total uses
        // short_price_sdg, as do the paid amounts.
        requireView().findViewById<TextView>(R.id.totalPriceTextView).text = String.format(Locale.US, getString(R.string.short_price_sdg), order.totalPrice
        )
        requireView().findViewById<TextView>(R.id.paidCashTextView).text = String.format(Locale.US, getString(
                R.string.short_price_sdg
                ), order.paidCash)
        requireView().findViewById<TextView>(R.id.paidBalanceTextView).text = String.format(Locale.US, getString(
                R.string.short_price_sdg),
                order.paidBalance)
        requireView().findViewById<TextView>(R.id.fromAddressTextView).text = order.pickupPoint.point.pointDisplayName
        requireView().findViewById<TextView>(R.id.toAddressTextView).text = order.dropOffPoint.point.pointDisplayName
        requireView().findViewById<TextView>(R.id.driverNoteTextView).text = order.driverNote
        // Runs after the mobile number was set above and overwrites it with "--", so a completed
        // order never shows the client's number.
        if (order.status == DispatchPointOrder.Status.COMPLETED) {
            requireView().findViewById<TextView>(R.id.mobileNumberTextView).text = "--"
        }
    }

    fun setOnActionsListener(listener: OnActionsListener) {
        this.listener = listener
    }
}
