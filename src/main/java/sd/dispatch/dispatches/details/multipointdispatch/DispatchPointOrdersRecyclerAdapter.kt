/*
 * RecyclerView adapter that lists dispatch point orders, one row per order, showing client name,
 * mobile number and a status label. The adapter keeps its own list, which setOrders replaces
 * whole. Each bind fills a row from the order at its position and attaches the click callbacks
 * that were set beforehand. A completed order also reveals a remainder button, whose click reports
 * that order.
 */
package sd.dispatch.dispatches.details.multipointdispatch

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import sd.dispatch.R
import sd.dispatch.domain.dispatch.model.DispatchPointOrder

class DispatchPointOrdersRecyclerAdapter
    : RecyclerView.Adapter<DispatchPointOrdersRecyclerAdapter.StationViewHolder>() {

    // Owned by the adapter: setOrders copies the entries in, so later changes to the caller's list
    // are not shown until setOrders is called again.
    private val mOrders: MutableList<DispatchPointOrder> = mutableListOf()
    private var onOrderClickListener: ((DispatchPointOrder) -> Unit)? = null
    private var onReturnRemainderClickListener: ((DispatchPointOrder) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StationViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_point_order, parent,
            false
        )
        return StationViewHolder(view)
    }

    fun setOrders(orders: List<DispatchPointOrder>) {
        mOrders.clear()
        mOrders.addAll(orders)
        // Rebinds every visible row, since no per-item difference is computed.
        notifyDataSetChanged()
    }

    // The listener is read only inside bind, so one set later reaches a row only when that row is
    // next bound. Passing null removes no click handler that is already attached.
    fun setOnOrderClickListener(lambda: ((DispatchPointOrder) -> Unit)?) {
        onOrderClickListener = lambda
    }

    fun setOnReturnRemainderClickListener(lambda: ((DispatchPointOrder) -> Unit)?) {
        onReturnRemainderClickListener = lambda
    }


    override fun getItemCount(): Int {
        return mOrders.size
    }

    override fun onBindViewHolder(holder: StationViewHolder, position: Int) {
        holder.bind(mOrders.get(position))
    }

    inner class StationViewHolder : RecyclerView.ViewHolder {

        @BindView(R.id.userFullNameTextView)
        lateinit var userFullNameTextView: TextView

        @BindView(R.id.clientRemainderButton)
        lateinit var clientRemainderButton: TextView

        @BindView(R.id.userMobileTextView)
        lateinit var userMobileTextView: TextView

        @BindView(sd.dispatch.R.id.statusTextView)
        lateinit var statusTextView: TextView

        var context: Context

        constructor(itemView: View) : super(itemView) {
            ButterKnife.bind(this, itemView)
            context = itemView.context
        }

        fun bind(order: DispatchPointOrder) {
            // Rows are recycled, so text and the remainder button are reset first; otherwise a row
            // reused from a COMPLETED order would keep the button visible.
            userMobileTextView.text = ""
            userFullNameTextView.text = ""
            clientRemainderButton.visibility = View.GONE
            statusTextView.text = ""
            userFullNameTextView.text = order.clientName
            userMobileTextView.text = order.clientMobile
            // Shows the raw enum constant name, for example PICKED, not a translated label.
            statusTextView.text = order.status.name
            when (order.status) {
                DispatchPointOrder.Status.PREPARING ->  {} // nothing to do
                DispatchPointOrder.Status.ACCEPTED -> statusTextView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.light_blue
                    )
                )
                DispatchPointOrder.Status.ARRIVED -> statusTextView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.orange
                    )
                )
                DispatchPointOrder.Status.PICKED -> statusTextView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.green
                    )
                )
                DispatchPointOrder.Status.COMPLETED -> {
                    statusTextView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorPrimaryText
                        )
                    )
                    // Only COMPLETED shows the remainder button; the reset above hides it for
                    // every other status.
                    clientRemainderButton.visibility = View.VISIBLE
                }
                DispatchPointOrder.Status.CANCELED ->  {} // nothing to do
                DispatchPointOrder.Status.CANCELED_BY_TAXA ->  {} // nothing to do
                else -> {}
            }
            // Each bind replaces the row's click handler with one that captures this order, so a
            // recycled row reports the order it currently shows.
            onOrderClickListener?.let { listener ->
                itemView.setOnClickListener { listener.invoke(order) }
            }
            onReturnRemainderClickListener?.let { listener ->
                clientRemainderButton.setOnClickListener { listener.invoke(order) }
            }
        }
    }
}
