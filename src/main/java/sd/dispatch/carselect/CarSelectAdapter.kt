/*
 * RecyclerView adapter listing company cars to choose from, where a null entry stands for a
 * loading row drawn with an indeterminate progress view. getItemViewType picks the row type from
 * nullness, and onBindViewHolder fills a car row with its icon, plate, make and model and in-use
 * text, plus a style chosen from whether the car is taken and whether its row is selected. Tapping
 * a row stores its position in selectedIndex and passes the car to CarSelectListener. Callers fill
 * the list through update, add or removeLastAndAppend, the last of which drops the final entry
 * before appending.
 */
package sd.dispatch.carselect

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.airbnb.paris.extensions.style
import com.squareup.picasso.Picasso
import sd.dispatch.R
import sd.dispatch.commons.TimeUtil
import sd.dispatch.databinding.ItemCarSelectBinding
import sd.dispatch.databinding.ItemProgressBinding
import sd.dispatch.domain.carselect.model.CompanyCar

class CarSelectAdapter(
    private val context: Context,
    private val listener: CarSelectListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts at -2, which matches no value getAdapterPosition returns, including NO_POSITION (-1),
     * so no row starts out selected.
     */
    private var selectedIndex = -2
    /**
     * Loaded once at construction and used as Picasso's error image for cars without an icon URL.
     */
    private var defaultCarIcon: Drawable? = null
    /**
     * Points at the binding of the most recently created holder; binding reads each holder's own
     * binding instead.
     */
    lateinit var binding: ViewBinding
    private val list = mutableListOf<CompanyCar?>()

    init {
    this.defaultCarIcon = AppCompatResources.getDrawable(
            context,
            R.drawable.ic_green_taxa_car
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // The view type comes from getItemViewType: 1 for a car, 0 for a loading row.
        if (viewType == VIEW_ITEM) {
            binding =  ItemCarSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            viewHolder = CarSelectViewHolder(binding as ItemCarSelectBinding)
        } else {
            binding = ItemProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            viewHolder= ProgressViewHolder(binding as ItemProgressBinding)
        }
        return viewHolder

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CarSelectViewHolder) {
            val carSelectViewHolder = holder as CarSelectViewHolder
            // Uses the holder's current adapter position rather than the position argument; a null
            // entry here returns without binding.
            val car = list[holder.getAdapterPosition()] ?: return
            // With no icon URL, the bundled car drawable is loaded, with the same drawable as
            // error fallback.
            if (car.car.carType?.iconUrl == null) {
                Picasso.get()
                    .load(R.drawable.ic_green_taxa_car)
                    .error(defaultCarIcon!!)
                    .into(carSelectViewHolder.binding.carImageView)

            } else {
                Picasso.get()
                    .load(car.car.carType?.iconUrl)
                    .into(carSelectViewHolder.binding.carImageView)
            }
            val plateNumber = car.car.plateNumberEn
            val plateChars = car.car.plateCharsEn

            carSelectViewHolder.binding.zipcodeAreaTextView.text = plateChars
            carSelectViewHolder.binding.zipcodeNumberTextView.text = plateNumber

            carSelectViewHolder.binding.carTypeNameTextView.text =
                "${car.car.carMaker?.makerName} ${car.car.carModel?.modelName}"

            var isDriverInSelectedTeam = false
            // A row counts as selected only when its position equals the last tapped position.
            if (selectedIndex == carSelectViewHolder.getAdapterPosition()) {
                isDriverInSelectedTeam = true
            }
            var isCarInUse = car.taken
            // A free car gets the string with an empty argument, a taken car the relative time of
            // takenAt; the text is shown only for taken cars.
            carSelectViewHolder.binding.isCarInUseTextView.text = if(!isCarInUse) context.getString(R.string.in_use, "") else context.getString(R.string.in_use, TimeUtil.getUpdatedAtPrettyTime(car.takenAt))

            // Reset to GONE first, since a recycled holder may still show the previous car's
            // state.
            carSelectViewHolder.binding.isCarInUseTextView.visibility = View.GONE
            // Selected outranks in use: a taken car at selectedIndex gets car_item_selected, a
            // taken unselected one car_item_in_use.
            if (isCarInUse) {
                carSelectViewHolder.binding.isCarInUseTextView.visibility = View.VISIBLE
                if (isDriverInSelectedTeam) {
                    carSelectViewHolder.binding.parentView.style(R.style.car_item_selected)
                } else {
                    carSelectViewHolder.binding.parentView.style(R.style.car_item_in_use)
                }
            } else {
                if (isDriverInSelectedTeam) {
                    carSelectViewHolder.binding.parentView.style(R.style.car_item_selected)
                } else {
                    carSelectViewHolder.binding.parentView.style(R.style.car_item_not_selected)
                }
            }
            carSelectViewHolder.binding.parentView.setOnClickListener(View.OnClickListener {
            // Re-reads the adapter position at click time so it stays correct after inserts or
            // removals; only this row is restyled here.
            selectedIndex = carSelectViewHolder.getAdapterPosition()
                carSelectViewHolder.binding.parentView.style(R.style.car_item_selected)
                // notify car is selected
                listener.onCarSelected(car.companyCarId, car)
            })

        } else if (holder is ProgressViewHolder) {
            // Loading rows carry no data, so binding only starts the indeterminate animation.
            holder.binding.progressView.setIndeterminate(true)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * With 5 entries whose last is a null loading row and 3 new cars, index 4 is removed, the cars
     * go to 4..6, and an insert of 3 at 4 is notified. An empty adapter list throws, since
     * removeAt gets -1.
     */
    fun removeLastAndAppend(list: List<CompanyCar?>) {
        Log.v(TAG, "removeLastAndAppend")
        val lastIndex = this.list.size - 1
        this.list.removeAt(lastIndex)
        notifyItemRemoved(lastIndex)

        val currentLastIndex = this.list.size
        this.list.addAll(currentLastIndex,list!!)

        notifyItemRangeInserted(currentLastIndex, list.size)
    }

    /**
     * Appends one entry and notifies its position; passing null adds a loading row.
     */
    fun add(car: CompanyCar?) = with(list) {
        Log.v(TAG, "add")
        this.add(car)
        notifyItemInserted(this.size - 1)
    }

    /**
     * Inside with, this and size mean the argument list, so the adapter's own list is reached
     * through this@CarSelectAdapter. The old range is cleared and notified as removed, then the
     * new items are copied in order and notified as inserted from 0.
     */
    fun update(list: List<CompanyCar?>) = with(list) {
        Log.v(TAG, "set")
        val currentLastIndex = this@CarSelectAdapter.list.size
        this@CarSelectAdapter.list.clear()
        notifyItemRangeRemoved(0, currentLastIndex)

        for (i in 0 until size) {
            this@CarSelectAdapter.list.add(this@with[i])
        }
        notifyItemRangeInserted(0, this.size)
    }

    override fun getItemViewType(position: Int): Int {
        // Nullness alone decides the row type.
        return if (list[position] != null) {
            VIEW_ITEM
        } else {
            VIEW_PROG
        }
    }

    interface CarSelectListener {
        /**
         * Called on every tap of a car row with the car's id and the car itself.
         */
        fun onCarSelected(companyCarId:String, companyCar: CompanyCar)
    }

    inner class CarSelectViewHolder(
        val binding: ItemCarSelectBinding
    ) : RecyclerView.ViewHolder(
        binding.root) {
    }

    inner class ProgressViewHolder(
        val binding: ItemProgressBinding
    ) : RecyclerView.ViewHolder(
        binding.root) {
    }

    companion object {
        private const val TAG = "CarSelectAdapter"
        private const val VIEW_ITEM = 1
        private const val VIEW_PROG = 0
    }
}
