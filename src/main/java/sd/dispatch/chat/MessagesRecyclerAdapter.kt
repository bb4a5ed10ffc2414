/*
 * Shows a chat conversation in a RecyclerView from one list of messages, where null entries stand
 * for progress rows. getItemViewType sorts each entry by whether its sender identity matches the
 * session driver and by message type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder passes the message to that holder's bind. The public mutators (add,
 * addLatestMessages, update, removeLastAndAppend, updateMessage, removeMessageWithPosition) each
 * change the list and then send the matching notify call, so RecyclerView stays in step. Messages
 * still being sent are found by sendingId, and confirmed ones by messageId.
 */
package sd.dispatch.chat

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.stfalcon.frescoimageviewer.ImageViewer

import sd.dispatch.R
import sd.dispatch.application.Session
import sd.dispatch.commons.TimeUtil
import sd.dispatch.domain.chat.models.Message

/**
 * context is used to inflate every row layout, and session supplies the driver identity that
 * getItemViewType compares against each message to tell own messages from others'.
 */
class MessagesRecyclerAdapter(private val context: Context, private val session: Session): RecyclerView.Adapter<MessagesRecyclerAdapter.MessageViewHolder>() {


    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; the
     * location types reuse the image layouts but get their own holder.
     */
    companion object {
        private const val VIEW_TYPE_PROGRESS = 1
        private const val VIEW_TYPE_TEXT_MESSAGE_FROM_ME = 2
        private const val VIEW_TYPE_TEXT_MESSAGE_FROM_OTHER = 3
        private const val VIEW_TYPE_IMAGE_MESSAGE_FROM_ME = 4
        private const val VIEW_TYPE_IMAGE_MESSAGE_FROM_OTHER = 5
        private const val VIEW_TYPE_LOCATION_MESSAGE_FROM_ME = 6
        private const val VIEW_TYPE_LOCATION_MESSAGE_FROM_OTHER = 7
    }

    /**
     * Backing list for every position; a null entry is shown as a progress row, because
     * getItemViewType maps null to VIEW_TYPE_PROGRESS and onBindViewHolder skips it.
     */
    private val messages: MutableList<Message?> = ArrayList()
    /**
     * Scratch set reused only by addLatestMessages; being a LinkedHashSet it drops entries equal
     * under Message's equals/hashCode while keeping first-insertion order.
     */
    private val set = LinkedHashSet<Message>()

    /**
     * A message counts as the driver's own only when identityId is non-null and equals
     * session.driver.identityId, so a null identityId always gives an "other" type. An unknown
     * messageTypeId falls back to the text type on either side; for example, an own IMAGE message
     * gives 4 and an other's unknown type gives 3.
     */
    override fun getItemViewType(position: Int): Int {
        val item = messages[position] ?: return VIEW_TYPE_PROGRESS

        return if (item.identityId != null && item.identityId == session.driver.identityId) {
            when {
                item.messageTypeId == Message.MessageType.TEXT.messageTypeId -> VIEW_TYPE_TEXT_MESSAGE_FROM_ME
                item.messageTypeId == Message.MessageType.IMAGE.messageTypeId -> VIEW_TYPE_IMAGE_MESSAGE_FROM_ME
                item.messageTypeId == Message.MessageType.LOCATION.messageTypeId -> VIEW_TYPE_LOCATION_MESSAGE_FROM_ME
                else -> VIEW_TYPE_TEXT_MESSAGE_FROM_ME
            }
        } else {
            when {
                item.messageTypeId == Message.MessageType.TEXT.messageTypeId -> VIEW_TYPE_TEXT_MESSAGE_FROM_OTHER
                item.messageTypeId == Message.MessageType.IMAGE.messageTypeId -> VIEW_TYPE_IMAGE_MESSAGE_FROM_OTHER
                item.messageTypeId == Message.MessageType.LOCATION.messageTypeId -> VIEW_TYPE_LOCATION_MESSAGE_FROM_OTHER
                else -> VIEW_TYPE_TEXT_MESSAGE_FROM_OTHER
            }

        }
    }

    /**
     * bind gets the adapter position so the inner holders can call getItemViewType again to know
     * whether the row is the driver's own.
     */
    abstract class MessageViewHolder(v: View): RecyclerView.ViewHolder(v) {
        abstract fun bind(message: Message?, position: Int)
    }

    /**
     * Progress rows have nothing to fill; onBindViewHolder returns before reaching this bind.
     */
    class ProgressViewHolder(v: View): MessageViewHolder(v) {
        override fun bind(message: Message?, position: Int) {}
    }
    /**
     * Inner class so bind can reach getItemViewType. It serves both the own and the other text
     * layouts, and the indicator is nullable so the holder still works with a layout that has no
     * view with that id.
     */
    inner class TextMessageViewHolder(val v: View): MessageViewHolder(v) {
        private val messageContent: TextView = v.findViewById(R.id.message_content)
        private val messageCreatedAt: TextView = v.findViewById(R.id.message_created_at)
        private val recipientIndicatorImageView: ImageView? = v.findViewById(R.id.recipientIndicatorImageView)

        override fun bind(message: Message?, position: Int) {
            if (message == null) return

            val context = v.context
            // Holders are recycled, and the timestamp is only set conditionally below, so clearing
            // first stops a previous message's label from staying on this row.
            messageCreatedAt.text = ""
            messageContent.text = ""

            messageContent.text = message.message
            recipientIndicatorImageView?.visibility = View.GONE

            // The label is "pretty time • full name" and is written only when createdAt is
            // non-empty and identityId is set; otherwise it stays blank.
            if (!TextUtils.isEmpty(message.createdAt) && message.identityId != null) {
                messageCreatedAt.text = String.format("%s \u2022 %s", TimeUtil.getUpdatedAtPrettyTime(message.createdAt), message.fullName)
            }

            // The checks run in order and each later match overrides the icon: clock while
            // messageId is null, then single tick for sentCount > 1, double tick for receivedCount
            // > 1, green double tick for viewedCount > 1. For example, messageId null, sentCount
            // 2, viewedCount 0 ends with a visible single grey tick; a count of exactly 1 changes
            // nothing. The filter is reset to grey first because a recycled view may still be
            // green.
            if (getItemViewType(position) == VIEW_TYPE_TEXT_MESSAGE_FROM_ME) {
                recipientIndicatorImageView?.setColorFilter(ContextCompat.getColor(context, R.color.grey))
                if (message.messageId != null) {
                    recipientIndicatorImageView?.visibility = View.GONE
                    recipientIndicatorImageView?.setImageResource(android.R.color.transparent)
                } else {
                    recipientIndicatorImageView?.visibility = View.VISIBLE
                    recipientIndicatorImageView?.setImageResource(R.drawable.ic_baseline_access_time_24)
                }

                if (message.sentCount > 1) {
                    recipientIndicatorImageView?.visibility = View.VISIBLE
                    recipientIndicatorImageView?.setImageResource(R.drawable.ic_baseline_done_24)
                }

                if (message.receivedCount > 1) {
                    recipientIndicatorImageView?.visibility = View.VISIBLE
                    recipientIndicatorImageView?.setImageResource(R.drawable.ic_baseline_done_all_24)
                }

                if (message.viewedCount > 1) {
                    recipientIndicatorImageView?.visibility = View.VISIBLE
                    recipientIndicatorImageView?.setImageResource(R.drawable.ic_baseline_done_all_24)
                    recipientIndicatorImageView?.setColorFilter(ContextCompat.getColor(context, R.color.green))
                }
            } else {
                // Other people's messages never show a delivery indicator, and clearing it keeps a
                // recycled view from showing an old icon.
                recipientIndicatorImageView?.setImageResource(android.R.color.transparent)
                recipientIndicatorImageView?.visibility = View.GONE
            }

        }
    }
    /**
     * Same status logic as the text holder, plus the image at fileUrl loaded by Picasso and a
     * click that opens it in a full-screen viewer.
     */
    inner class ImageMessageViewHolder(val v: View): MessageViewHolder(v) {
        private val messageCreatedAt: TextView = v.findViewById(R.id.messageCreatedAtTextView)
        private val recipientIndicatorImageView: ImageView? = v.findViewById(R.id.recipientIndicatorImageView)
        private val imageView: ImageView = v.findViewById(R.id.imageView)

        override fun bind(message: Message?, position: Int) {
            if (message == null) return

            val context = v.context

            messageCreatedAt.text = ""
            // Cleared before the asynchronous Picasso load so a recycled row does not show the
            // previous message's picture while the new one loads.
            imageView.setImageResource(android.R.color.transparent)
            recipientIndicatorImageView?.visibility = View.GONE

            Picasso.get().load(message.fileUrl).into(imageView)

            if (!TextUtils.isEmpty(message.createdAt) && message.identityId != null) {
                val timePretty = TimeUtil.getUpdatedAtPrettyTime(message.createdAt)
                messageCreatedAt.text = String.format("%s \u2022 %s", timePretty, message.fullName)
            }

            // The listener is replaced on every bind so the click captures the message now bound
            // to this row and not one from an earlier use of the view.
            v.setOnClickListener {
                ImageViewer.Builder(context, listOf(message.fileUrl))
                    .allowSwipeToDismiss(true)
                    .show()
            }

            if (getItemViewType(position) == VIEW_TYPE_IMAGE_MESSAGE_FROM_ME) {
                recipientIndicatorImageView?.setColorFilter(ContextCompat.getColor(context, R.color.grey))
                if (message.messageId != null) {
                    recipientIndicatorImageView?.visibility = View.GONE
                    recipientIndicatorImageView?.setImageResource(android.R.color.transparent)
                } else {
                    recipientIndicatorImageView?.visibility = View.VISIBLE
                    recipientIndicatorImageView?.setImageResource(R.drawable.ic_baseline_access_time_24)
                }

                if (message.sentCount > 1) {
                    recipientIndicatorImageView?.visibility = View.VISIBLE
                    recipientIndicatorImageView?.setImageResource(R.drawable.ic_baseline_done_24)
                }

                if (message.receivedCount > 1) {
                    recipientIndicatorImageView?.visibility = View.VISIBLE
                    recipientIndicatorImageView?.setImageResource(R.drawable.ic_baseline_done_all_24)
                }

                if (message.viewedCount > 1) {
                    recipientIndicatorImageView?.visibility = View.VISIBLE
                    recipientIndicatorImageView?.setImageResource(R.drawable.ic_baseline_done_all_24)
                    recipientIndicatorImageView?.setColorFilter(ContextCompat.getColor(context, R.color.green))
                }
            } else {
                recipientIndicatorImageView?.setImageResource(android.R.color.transparent)
                recipientIndicatorImageView?.visibility = View.GONE
            }

        }

    }
    /**
     * Uses the image layouts and loads fileUrl into the image view like the image holder, but a
     * click opens the message's coordinates in a map app.
     */
    inner class LocationMessageViewHolder(val v: View): MessageViewHolder(v) {
        private val messageCreatedAt: TextView = v.findViewById(R.id.messageCreatedAtTextView)
        private val recipientIndicatorImageView: ImageView? = v.findViewById(R.id.recipientIndicatorImageView)
        private val imageView: ImageView = v.findViewById(R.id.imageView)

        override fun bind(message: Message?, position: Int) {
            if (message == null) return

            val context = v.context
            messageCreatedAt.text = ""
            imageView.setImageResource(android.R.color.transparent)
            recipientIndicatorImageView?.visibility = View.GONE

            Picasso.get().load(message.fileUrl).into(imageView)

            if (!TextUtils.isEmpty(message.createdAt) && message.identityId != null) {
                val timePretty = TimeUtil.getUpdatedAtPrettyTime(message.createdAt)
                messageCreatedAt.text = String.format("%s \u2022 %s", timePretty, message.fullName)
            }

            v.setOnClickListener {
                // With a null location the click does nothing. Otherwise it builds a geo URI that
                // uses the point both as the map center and as the query, e.g. lat 52.1, lng 4.3
                // gives "geo:52.1,4.3?q=52.1,4.3".
                message.location?.let { location ->
                    val coords = "${location.lat},${location.lng}"

                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:$coords?q=$coords"))
                    context.startActivity(intent)
                }
            }

            // Same ordered indicator rules as the text holder; later matches override earlier ones
            // and the grey filter is reset first.
            if (getItemViewType(position) == VIEW_TYPE_LOCATION_MESSAGE_FROM_ME) {
                recipientIndicatorImageView?.setColorFilter(ContextCompat.getColor(context, R.color.grey))
                if (message.messageId != null) {
                    recipientIndicatorImageView?.visibility = View.GONE
                    recipientIndicatorImageView?.setImageResource(android.R.color.transparent)
                } else {
                    recipientIndicatorImageView?.visibility = View.VISIBLE
                    recipientIndicatorImageView?.setImageResource(R.drawable.ic_baseline_access_time_24)
                }

                if (message.sentCount > 1) {
                    recipientIndicatorImageView?.visibility = View.VISIBLE
                    recipientIndicatorImageView?.setImageResource(R.drawable.ic_baseline_done_24)
                }

                if (message.receivedCount > 1) {
                    recipientIndicatorImageView?.visibility = View.VISIBLE
                    recipientIndicatorImageView?.setImageResource(R.drawable.ic_baseline_done_all_24)
                }

                if (message.viewedCount > 1) {
                    recipientIndicatorImageView?.visibility = View.VISIBLE
                    recipientIndicatorImageView?.setImageResource(R.drawable.ic_baseline_done_all_24)
                    recipientIndicatorImageView?.setColorFilter(ContextCompat.getColor(context, R.color.green))
                }
            } else {
                recipientIndicatorImageView?.setImageResource(android.R.color.transparent)
                recipientIndicatorImageView?.visibility = View.GONE
            }

        }

    }
    /**
     * Maps each view type to a layout and holder. Location rows share the image layouts, and any
     * unrecognised type gets the other-party text layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {

        return when (viewType) {
            VIEW_TYPE_PROGRESS -> {
                val v = LayoutInflater.from(context).inflate(R.layout.item_progress, parent, false)
                ProgressViewHolder(v)
            }
            VIEW_TYPE_TEXT_MESSAGE_FROM_ME -> {
                val v = LayoutInflater.from(context).inflate(R.layout.item_message_from_me, parent, false)
                TextMessageViewHolder(v)
            }
            VIEW_TYPE_TEXT_MESSAGE_FROM_OTHER -> {
                val v = LayoutInflater.from(context).inflate(R.layout.item_message_from_other, parent, false)
                TextMessageViewHolder(v)
            }
            VIEW_TYPE_IMAGE_MESSAGE_FROM_ME -> {
                val v = LayoutInflater.from(context).inflate(R.layout.item_image_message_from_me, parent, false)
                ImageMessageViewHolder(v)
            }
            VIEW_TYPE_IMAGE_MESSAGE_FROM_OTHER -> {
                val v = LayoutInflater.from(context).inflate(R.layout.item_image_message_from_other, parent, false)
                ImageMessageViewHolder(v)
            }
            VIEW_TYPE_LOCATION_MESSAGE_FROM_ME -> {
                val v = LayoutInflater.from(context).inflate(R.layout.item_image_message_from_me, parent, false)
                LocationMessageViewHolder(v)
            }
            VIEW_TYPE_LOCATION_MESSAGE_FROM_OTHER -> {
                val v = LayoutInflater.from(context).inflate(R.layout.item_image_message_from_other, parent, false)
                LocationMessageViewHolder(v)
            }
            else -> {
                val v = LayoutInflater.from(context).inflate(R.layout.item_message_from_other, parent, false)
                TextMessageViewHolder(v)
            }
        }
    }

    /**
     * Progress holders and null entries are never bound, so the holders' own null checks are only
     * a second guard.
     */
    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        if (holder is ProgressViewHolder) return
        val message = messages[position]
        message?.let { holder.bind(it, position) }

    }

    /**
     * Appends at the end and accepts null, which adds a progress row there.
     */
    fun add(message: Message?) {
        messages.add(message)
        notifyItemInserted(messages.size - 1)
    }

    /**
     * Builds the new order in the set before clearing: incoming messages first, then the existing
     * non-null ones, with equal duplicates kept only at their first position. For example,
     * incoming [C, D] over [D, A, B, null] gives [C, D, A, B]. messagesInAdapter is the same list
     * object as this.messages, so clearing before filling the set would lose the old entries;
     * progress rows are dropped, and positions can shift anywhere, hence notifyDataSetChanged.
     */
    fun addLatestMessages(vararg messages: Message) {
        val messagesInAdapter = this.messages

        set.clear()
        set.addAll(messages)
        set.addAll(messagesInAdapter.filterNotNull())

        this.messages.clear()
        this.messages.addAll(set)
        notifyDataSetChanged()
    }

    /**
     * The old size is captured before clearing so the removal notice covers every old row before
     * the new ones are announced from position 0.
     */
    fun update(msgs: List<Message>) {
        val lastIndex = messages.size
        messages.clear()
        notifyItemRangeRemoved(0, lastIndex)
        messages.addAll(msgs)
        notifyItemRangeInserted(0, msgs.size)
    }

    /**
     * Removes whatever entry is last and then appends msgs in its place; the list must be
     * non-empty, since removeAt(-1) throws. For example, with 21 entries, index 20 is removed and
     * msgs are inserted starting at index 20.
     */
    fun removeLastAndAppend(msgs: List<Message>) {
        val previousSize = messages.size

        messages.removeAt(previousSize - 1)
        notifyItemRemoved(previousSize -1)

        val size = messages.size
        messages.addAll(size, msgs)
        notifyItemRangeInserted(size, msgs.size)
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    /**
     * The position must be in range. Setting sendingId to -1 makes findNotSentMessageBySendingId
     * stop matching this entry for any real sending id.
     */
    fun updateMessage(position: Int, message: Message) {
        messages[position] = message
        message.sendingId = -1
        notifyItemChanged(position)
    }

    /**
     * A negative position is ignored, so the -1 "not found" result of the find methods can be
     * passed straight in.
     */
    fun removeMessageWithPosition(position: Int) {
        if (position < 0) return

        messages.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Linear scan that returns the first index whose sendingId matches, or -1 when none does.
     */
    fun findNotSentMessageBySendingId(sendingId: Int): Int {
        for ((index, msg) in messages.withIndex()) {
            if (msg!!.sendingId == sendingId) {
                return index
            }
        }

        return -1
    }

    /**
     * Linear scan that returns the first index whose messageId equals the argument, or -1 when
     * none does.
     */
    fun findMessageIndexById(messageId: String): Int {
        for ((index, msg) in messages.withIndex()) {
            if (msg!!.messageId == messageId) {
                return index
            }
        }

        return -1
    }
}
