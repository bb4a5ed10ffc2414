/*
 * Shows a paged list of inbox messages in a RecyclerView. Below the messages, a null entry stands
 * for a spinner row. Callers append that placeholder with add(null) and later swap it for the next
 * page with removeLastAndAppend, or replace everything with update. Each mutation sends the
 * matching RecyclerView notify call after changing the list so rows animate correctly. Tapping a
 * message row calls the listener set by setOnClickListener, marks the message viewed and redraws
 * only that row.
 */
package sd.dispatch.inboxmessages

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.github.rahatarmanahmed.cpv.CircularProgressView
import com.squareup.picasso.Picasso

import sd.dispatch.R
import sd.dispatch.commons.TimeUtil
import sd.dispatch.domain.inboxmessages.model.InboxMessage

class InboxMessagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // A null entry stands for the loading row.
    private val inboxMessages: MutableList<InboxMessage?> = arrayListOf()

    /**
     * The default is a no-op, so taps before setOnClickListener is called do nothing.
     */
    private var clickLambda: ((InboxMessage) -> Unit) = {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {

            VIEW_TYPE_PROGRESS -> {
                val v =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_progress, parent, false)
                return ProgressViewHolder(v)
            }

            VIEW_TYPE_SYSTEM_BROADCAST_MESSAGE -> {
                val v =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_system_broadcast_message, parent, false)
                return SystemBroadcastMessageViewHolder(v)
            }

            else -> {
                val v =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_system_broadcast_message, parent, false)
                return SystemBroadcastMessageViewHolder(v)
            }
        }
    }

    override fun getItemCount(): Int {
        return this.inboxMessages.size
    }

    fun setOnClickListener(lambda: (InboxMessage) -> Unit) {
        this.clickLambda = lambda
    }

    /**
     * Null entries map to the spinner row; every non-null message, whatever its messageType, gets
     * the broadcast layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (this.inboxMessages[position] == null) {

            VIEW_TYPE_PROGRESS

        } else {

            when (this.inboxMessages[position]?.messageType.equals("SYSTEM_BROADCAST")) {

                true -> VIEW_TYPE_SYSTEM_BROADCAST_MESSAGE
                false -> VIEW_TYPE_SYSTEM_BROADCAST_MESSAGE

            }

        }
    }

    /**
     * Holder type follows getItemViewType, so a non-progress holder always sits on a non-null
     * entry.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProgressViewHolder) {

            holder.progressView.isIndeterminate = true

        } else if (holder is SystemBroadcastMessageViewHolder) {

            val inboxMessage = this.inboxMessages[position]
            holder.bind(inboxMessage)

        }
    }

    /**
     * Passing null appends the loading row; its index is size - 1 after the add, for example 10
     * when the list grows from 10 to 11.
     */
    fun add(inboxMessage: InboxMessage?) {
        this.inboxMessages.add(inboxMessage)
        this.notifyItemInserted(this.inboxMessages.size - 1)
    }

    /**
     * The old rows are reported removed before the new ones are reported inserted, both from index
     * 0, so the adapter's count matches the list at each notification.
     */
    fun update(inboxMessages: List<InboxMessage>) {
        val itemCount = this.inboxMessages.size
        this.inboxMessages.clear()
        this.notifyItemRangeRemoved(0, itemCount)

        for (i in 0 until inboxMessages.size) {
            this.inboxMessages.add(inboxMessages[i])
        }
        this.notifyItemRangeInserted(0, inboxMessages.size)
    }

    /**
     * Drops whatever entry is last, then appends the page at that index. With 10 messages plus a
     * spinner (size 11), index 10 is removed and 5 new messages fill 10 to 14. An empty list makes
     * removeAt(-1) throw.
     */
    fun removeLastAndAppend(inboxMessages: List<InboxMessage>) {

        val lastIndex = this.inboxMessages.size - 1
        this.inboxMessages.removeAt(lastIndex)
        this.notifyItemRemoved(lastIndex)

        val insertPosition = this.inboxMessages.size
        this.inboxMessages.addAll(insertPosition, inboxMessages)
        this.notifyItemRangeInserted(insertPosition, inboxMessages.size)

    }

    class ProgressViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        val progressView: CircularProgressView = v.findViewById(R.id.progressView)

    }

    inner class SystemBroadcastMessageViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        var v: View = v

        private val titleTextView: TextView = v.findViewById(R.id.titleTextView)

        private val summaryTextView: TextView = v.findViewById(R.id.summaryTextView)

        private val inboxMessageImage: ImageView = v.findViewById(R.id.inboxMessageImageView)

        private val createdAtTextView: TextView = v.findViewById(R.id.createdAtTextView)

        private val notificationViewedImageView: ImageView =
            v.findViewById(R.id.notificationViewedImageView)

        private val rootView: ViewGroup = v.findViewById(R.id.rootView)

        /**
         * Holders are recycled, so every field is reset first; otherwise a previous message's
         * image, icon or background would show on this row.
         */
        fun bind(inboxMessage: InboxMessage?) {
            this.titleTextView.text = ""
            this.summaryTextView.text = ""
            this.createdAtTextView.text = ""
            this.inboxMessageImage.visibility = View.GONE
            this.inboxMessageImage.setImageResource(android.R.color.transparent)
            this.notificationViewedImageView.setImageResource(R.drawable.ic_notifications_viewed)
            this.rootView.setBackgroundColor(Color.WHITE)

            this.titleTextView.text = inboxMessage?.title
            this.summaryTextView.text = inboxMessage?.summary
            this.createdAtTextView.text = TimeUtil.getUpdatedAtPrettyTime(inboxMessage?.createdAt)

            // The image view stays GONE unless imageUrl is non-empty; Picasso then loads it
            // asynchronously into the view.
            if (!inboxMessage?.imageUrl.isNullOrEmpty()) {

                this.inboxMessageImage.visibility = View.VISIBLE
                inboxMessage?.let { Picasso.get().load(it.imageUrl).into(this.inboxMessageImage) }

            }

            // A null viewed flag keeps the reset defaults: the viewed icon and a white background.
            // Unviewed messages get the other icon and a light blue background.
            inboxMessage?.viewed?.apply {

                val drawableId =
                    if (this) R.drawable.ic_notifications_viewed else R.drawable.ic_notifications_not_viewed
                this@SystemBroadcastMessageViewHolder.notificationViewedImageView.setImageResource(
                    drawableId
                )

                this@SystemBroadcastMessageViewHolder.rootView.setBackgroundColor(
                    if (this) Color.WHITE else Color.parseColor(
                        "#E4F0FF"
                    )
                )

            }

            // The listener is set only for a non-null message, and the same listener replaces any
            // earlier one on the recycled view.
            inboxMessage?.let {

                this.v.setOnClickListener {

                    clickLambda(inboxMessage)

                    inboxMessage.viewed = true

                    // Rebinding this row applies the new viewed state, switching the icon and
                    // restoring the white background.
                    this@InboxMessagesAdapter.notifyItemChanged(this.adapterPosition)

                }

            }

        }

    }

    companion object {

        /**
         * Only the values matter; they must stay distinct so getItemViewType and
         * onCreateViewHolder agree.
         */
        private const val VIEW_TYPE_PROGRESS = 1

        private const val VIEW_TYPE_SYSTEM_BROADCAST_MESSAGE = 2

    }

}
