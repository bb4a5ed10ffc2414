/*
 * Shows balance transactions in a RecyclerView, where a null list entry stands for a loading row
 * with a progress spinner and any other entry is a transaction row. getItemViewType picks the row
 * kind for each position, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills only the transaction rows. The mutation methods change the shared list and then send the
 * matching notify call, so only the affected range is redrawn. Calling add(null) and later
 * removeLast or removeLastAndAppend gives a load-more pattern at the end of the list.
 */
package sd.dispatch.balance

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.github.rahatarmanahmed.cpv.CircularProgressView

import sd.dispatch.R
import sd.dispatch.commons.TimeUtil
import sd.dispatch.domain.balance.model.BalanceTransaction

class BalanceTransactionsAdapter(
    private val context: Context,
    private val transactionsList: MutableList<BalanceTransaction?>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TAG = "BalanceTransactionsAdap"
        private const val VIEW_PROGRESS = 0
        private const val VIEW_ITEM = 1
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val idTextView: TextView = v.findViewById(R.id.idTextView)
        val amountTextView: TextView = v.findViewById(R.id.amountTextView)
        val narrationTextView: TextView = v.findViewById(R.id.narrationTextView)
        val createdAtTextView: TextView = v.findViewById(R.id.createdAtTextView)
    }

    class ProgressViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val progressView: CircularProgressView = v.findViewById(R.id.progressView)
    }

    /**
     * Does nothing on an empty list; otherwise it removes the final entry and notifies that index,
     * so a size of 5 removes position 4.
     */
    fun removeLast() {
        Log.v(TAG,"removeLast")
        val size = transactionsList.size
        if (size > 0) {
            transactionsList.removeAt(size -  1)
            notifyItemRemoved(size - 1)
        }
    }

    /**
     * Expects a non-empty list. It removes the final entry, then inserts the new transactions
     * where that entry was. With 11 entries and 10 new ones, position 10 is removed and positions
     * 10 to 19 are inserted.
     */
    fun removeLastAndAppend(transactions : List<BalanceTransaction>) {
        Log.v(TAG,"removeLastAndAppend")
        var size = transactionsList.size
        transactionsList.removeAt(size -  1)
        notifyItemRemoved(size - 1)
        size = transactionsList.size
        transactionsList.addAll(size, transactions)
        notifyItemRangeInserted(size, transactions.size)
    }

    fun add(transaction : BalanceTransaction?) {
        Log.v(TAG,"add")
        transactionsList.add(transaction)
        notifyItemInserted(transactionsList.size - 1)
    }

    /**
     * The old range's removal is notified before the new items are added, so the RecyclerView
     * treats this as a full replacement and keeps no stale positions.
     */
    fun update(list : List<BalanceTransaction>) {
        Log.v(TAG,"set")
        val size = transactionsList.size
        transactionsList.clear()
        notifyItemRangeRemoved(0, size)

        val tempSize = list.size
        for (i in 0 until tempSize) {
            transactionsList.add(list[i])
        }
        notifyItemRangeInserted(0, list.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == VIEW_ITEM) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_balance_transaction, parent, false)
            holder = ViewHolder(v)
        } else {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_progress, parent, false)
            holder = ProgressViewHolder(v)
        }
        return holder
    }

    /**
     * Progress rows have nothing to bind, so only ViewHolder instances are filled.
     */
    public override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is ViewHolder) {
            val transaction = transactionsList[position]
            val holder = viewHolder
            holder.amountTextView.text = ""
            holder.idTextView.text = ""
            holder.narrationTextView.text = ""
            holder.createdAtTextView.text = ""

            // ViewHolder rows only come from non-null entries through getItemViewType, so this
            // non-null assertion holds. Positive amounts show in green, and zero or negative
            // amounts show in red.
            val amount = transaction!!.amount
            if (amount.toDouble() > 0.0) {
                holder.amountTextView.setTextColor(ContextCompat.getColor(context, R.color.green))
            } else {
                holder.amountTextView.setTextColor(ContextCompat.getColor(context, R.color.red))
            }

            holder.amountTextView.text = amount.toDouble().toString()
            holder.idTextView.text = transaction.id.toString()
            holder.narrationTextView.text = transaction.narration
            holder.createdAtTextView.text = TimeUtil.getDate(transaction.createdAt)
        }
    }

    override fun getItemCount(): Int {
        return transactionsList.size
    }

    /**
     * Null entries map to VIEW_PROGRESS, which onCreateViewHolder turns into the spinner layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (transactionsList[position] != null) VIEW_ITEM else VIEW_PROGRESS
    }
}
