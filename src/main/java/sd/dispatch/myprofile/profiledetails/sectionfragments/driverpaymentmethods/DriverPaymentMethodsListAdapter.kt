/*
 * Shows the driver's payment methods as RecyclerView rows. For each row, the method's name and
 * icon are looked up in resource arrays by its paymentMethodId; the row also shows the account
 * name and number, and a marker appears only for the primary method. The adapter keeps its own
 * list, which setDriverPaymentMethods replaces wholesale. Row taps go to one optional listener,
 * which is read each time a row is bound.
 */
package sd.dispatch.myprofile.profiledetails.sectionfragments.driverpaymentmethods

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

import sd.dispatch.R
import sd.dispatch.domain.driverpaymentmethods.model.DriverPaymentMethod

class DriverPaymentMethodsListAdapter : RecyclerView.Adapter<DriverPaymentMethodsListAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.driverPaymentMethodImageView)
        lateinit var driverPaymentMethodImageView: CircleImageView

        @BindView(R.id.driverPaymentMethodTextView)
        lateinit var driverPaymentMethodTextView: TextView

        @BindView(R.id.accountNameTextView)
        lateinit var accountNameTextView: TextView

        @BindView(R.id.accountNumberTextView)
        lateinit var accountNumberTextView: TextView

        @BindView(R.id.primaryDriverPaymentMethodView)
        lateinit var primaryDriverPaymentMethodView: View

        init {
            ButterKnife.bind(this, itemView)
        }

        fun bind(driverPaymentMethod: DriverPaymentMethod, onClickListener: ((DriverPaymentMethod) -> Unit)?) {
            // paymentMethodId is 1-based against the arrays: id 1 reads index 0, id 3 reads index
            // 2. An id of 0, or one past the array size, skips the name and icon, leaving those
            // two views as they were.
            val index = driverPaymentMethod.paymentMethodId - 1
            // The range is checked only against the names array; the icons array is read at the
            // same index.
            if (index in 0..(itemView.context.resources.getStringArray(R.array.payment_methods_names).size - 1)) {
                try {
                    driverPaymentMethodTextView.text =
                        itemView.context.resources.getStringArray(R.array.payment_methods_names)[index]

                    val icons = itemView.context.resources.obtainTypedArray(R.array.payment_methods_icons)
                    // If the icon entry at this index is not a resource, the default 1 is returned
                    // and handed to Picasso.
                    val drawableID = icons.getResourceId(index, 1)
                    // The TypedArray is recycled as soon as the id has been read; it must not be
                    // touched after this.
                    icons.recycle()
                    Picasso.get().load(drawableID).into(driverPaymentMethodImageView)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(itemView.context, e.message, Toast.LENGTH_LONG).show()
                }
            }

            accountNameTextView.text = driverPaymentMethod.accountName
            accountNumberTextView.text = driverPaymentMethod.accountNumber

            primaryDriverPaymentMethodView.visibility =
                if (driverPaymentMethod.primary) View.VISIBLE else View.GONE

            // The listener in effect at bind time is captured, so a listener set later reaches a
            // row only once it is rebound.
            itemView.setOnClickListener { onClickListener?.invoke(driverPaymentMethod) }

        }
    }

    /**
     * Backing store for getItemCount and onBindViewHolder; it changes only through
     * setDriverPaymentMethods.
     */
    private val driverPaymentMethods: MutableList<DriverPaymentMethod> = mutableListOf()
    private var onClickListener: ((DriverPaymentMethod) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.driver_payment_method_item, parent, false)
    )

    override fun getItemCount(): Int = driverPaymentMethods.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(driverPaymentMethods[position], onClickListener)
    }

    fun setDriverPaymentMethods(list: List<DriverPaymentMethod>) {
        val size = this.driverPaymentMethods.size
        this.driverPaymentMethods.clear()
        // The old count is read before clearing so removal and insertion are both reported. With 3
        // old items and 2 new ones, positions 0 to 2 are removed, then 0 to 1 are inserted.
        notifyItemRangeRemoved(0, size)
        this.driverPaymentMethods.addAll(list)
        notifyItemRangeInserted(0, list.size)
    }

    /**
     * Passing null makes taps do nothing, but only for rows bound after this call.
     */
    fun setOnDriverPaymentMethodClickListener(listener: ((DriverPaymentMethod) -> Unit)?) {
        this.onClickListener = listener
    }

}
