/*
 * Shows a ticket's chat as a RecyclerView list with four kinds of rows: a loading spinner, system
 * notices, the client's messages and support messages. The row kind is worked out from each
 * message's creator compared with the ticket's user id. The list takes whole pages, new messages
 * at the front with duplicates removed, or pages appended in place of a trailing loading row. It
 * can also find a not-yet-sent message by its sendingId and then replace or remove it. Long
 * presses and image taps go to an OnMessageActionsListener.
 */
package sd.dispatch.tickets.ticketchat;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import sd.dispatch.R;
import sd.dispatch.commons.TimeUtil;
import sd.dispatch.domain.tickets.model.Ticket;
import sd.dispatch.domain.tickets.model.TicketMessage;

public class TicketChatRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private final static int VIEW_TYPE_PROGRESS = 1;
  private final static int VIEW_TYPE_MESSAGE_FROM_CLIENT = 2;
  private final static int VIEW_TYPE_MESSAGE_FROM_SUPPORT_USER = 3;
  private final static int VIEW_TYPE_MESSAGE_FROM_SYSTEM = 4;

  /**
   * A null entry stands for the loading row, and addLatestMessage and addLatestMessages put new
   * entries at index 0.
   */
  private List<TicketMessage> messages;
  private Context context;
  private Ticket ticket;
  private OnMessageActionsListener listener;

  /**
   * Callbacks for the row gestures; the s3Id passed with a long-pressed image comes from the
   * message.
   */
  interface OnMessageActionsListener {
    void onTextLongClicked(String messageText);
    void onImageLongClicked(String imageUrl, String s3Id);
    void onImageClicked(String imageUrl);
  }

  public void setListener(OnMessageActionsListener listener) {
    this.listener = listener;
  }

  public TicketChatRecyclerAdapter(Context context, Ticket ticket) {
    this.messages = new ArrayList<>();
    this.context = context;
    this.ticket = ticket;
  }

  /**
   * The checks run in this order: null gives the loading row; no creator id and no creator gives a
   * system notice; a creator id equal to the ticket's user id gives a client row; anything else,
   * including a creator object with a null id, gives a support row.
   */
  @Override
  public int getItemViewType(int position) {
    TicketMessage ticketMessage = messages.get(position);
    if (ticketMessage == null) {
      return VIEW_TYPE_PROGRESS;
    } else if (ticketMessage.getCreatedById() == null && ticketMessage.getCreatedBy() == null){
      return VIEW_TYPE_MESSAGE_FROM_SYSTEM;
    }else if(ticketMessage.getCreatedById() != null && ticketMessage.getCreatedById().equals(this.ticket.getUserId())) {
      return VIEW_TYPE_MESSAGE_FROM_CLIENT;
    } else {
      return VIEW_TYPE_MESSAGE_FROM_SUPPORT_USER;
    }
  }

  /**
   * Client and support rows share MessageViewHolder and differ only in layout, and any type not
   * matched above gets the client layout.
   */
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder viewHolder;
    if (viewType == VIEW_TYPE_PROGRESS) {
      View view = LayoutInflater.from(context).inflate(R.layout.item_progress, parent, false);
      viewHolder = new ProgressViewHolder(view);

    } else if (viewType == VIEW_TYPE_MESSAGE_FROM_SUPPORT_USER){
      View view = LayoutInflater.from(context).inflate(R.layout.item_ticket_message_from_support_user, parent, false);
      viewHolder = new MessageViewHolder(view);
    } else if (viewType == VIEW_TYPE_MESSAGE_FROM_SYSTEM){
      View view = LayoutInflater.from(context).inflate(R.layout.item_ticket_message_from_system, parent, false);
      viewHolder = new MessageFromSystemViewHolder(view);
    }else {
      View view = LayoutInflater.from(context).inflate(R.layout.item_ticket_message_from_client, parent, false);
      viewHolder = new MessageViewHolder(view);
    }

    return viewHolder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof ProgressViewHolder) {
      ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
      progressViewHolder.progressView.setIndeterminate(true);
    } else if(holder instanceof MessageFromSystemViewHolder) {
      MessageFromSystemViewHolder messageHolder = (MessageFromSystemViewHolder) holder;
      final TicketMessage ticketMessage = messages.get(position);
      messageHolder.txtMessage.setText(ticketMessage.getMessage());
      messageHolder.txtCreatedAt.setText(TimeUtil.getUpdatedAtPrettyTime(ticketMessage.getCreatedAt()));
    } else {
      MessageViewHolder messageHolder = (MessageViewHolder) holder;
      // Holders are reused between rows, so visibility and text are reset first; otherwise an
      // image row's state would carry over to a text row.
      messageHolder.messageImageView.setVisibility(View.GONE);
      messageHolder.txtContent.setVisibility(View.GONE);
      messageHolder.txtCreatedAt.setText("");
      messageHolder.txtContent.setText("");
      final TicketMessage ticketMessage = messages.get(position);
      messageHolder.txtContent.setText(ticketMessage.getMessage());
      // Messages built on the device before sending have no creation time, so their time text
      // stays blank.
      if(!TextUtils.isEmpty(ticketMessage.getCreatedAt())) {
        messageHolder.txtCreatedAt.setText(TimeUtil.getUpdatedAtPrettyTime(ticketMessage.getCreatedAt()));
      }
      // An image row shows only the image, and the text view stays hidden.
      if (ticketMessage.getImageUrl() != null) {
        messageHolder.messageImageView.setVisibility(View.VISIBLE);
        String imagePath;
        if (ticketMessage.getImageUrl().startsWith("http")) {
          imagePath = ticketMessage.getImageUrl();
        } else {
          imagePath = "file://" + ticketMessage.getImageUrl();
        }

        // A failure to start the image load is only logged, so one bad image does not stop the
        // list from binding.
        try {
          Picasso.get()
              .load(imagePath)
              .into(messageHolder.messageImageView);

        } catch (Exception e) {
          e.printStackTrace();
        }

      } else {
        messageHolder.txtContent.setVisibility(View.VISIBLE);
        messageHolder.txtContent.setText(ticketMessage.getMessage());
      }

      // The listener is called without a null check, so it must be set before rows can be pressed.
      // Returning false leaves the long press unconsumed.
      messageHolder.txtContent.setOnLongClickListener((view) -> {
        listener.onTextLongClicked(ticketMessage.getMessage());
        return false;
      });

      messageHolder.messageImageView.setOnLongClickListener((view) -> {
        listener.onImageLongClicked(ticketMessage.getImageUrl(), ticketMessage.getS3Id());
        return false;
      });

      messageHolder.messageImageView.setOnClickListener((view) -> {
        listener.onImageClicked(ticketMessage.getImageUrl());
      });
    }
  }

  public void add(TicketMessage ticketMessage) {
    messages.add(ticketMessage);
    notifyItemInserted(messages.size() - 1);
  }

  /**
   * The new message goes to the front. The LinkedHashSet then keeps the first of any equal
   * entries, by TicketMessage's equals and hashCode, so the new copy stays and an older equal one
   * further down is dropped, with order otherwise kept.
   */
  public void addLatestMessage(TicketMessage ticketMessage) {
    messages.add(0, ticketMessage);
    LinkedHashSet<TicketMessage> hashSet = new LinkedHashSet<>(messages);
    messages.clear();
    messages.addAll(hashSet);
    notifyDataSetChanged();
  }

  /**
   * Same as addLatestMessage for a whole batch: the batch keeps its own order at the front, and
   * older duplicates are removed.
   */
  public void addLatestMessages(List<TicketMessage> fetchedMessages) {
    messages.addAll(0, fetchedMessages);
    LinkedHashSet<TicketMessage> hashSet = new LinkedHashSet<>(messages);
    messages.clear();
    messages.addAll(hashSet);
    notifyDataSetChanged();
  }


  /**
   * Removal of the old range is reported before the new one is inserted, so the RecyclerView sees
   * the list go from empty to the new size.
   */
  public void update(List<TicketMessage> ticketMessages) {
    int currentSize = messages.size();
    messages.clear();
    notifyItemRangeRemoved(0, currentSize);
    messages.addAll(ticketMessages);
    notifyItemRangeInserted(0, ticketMessages.size());
  }

  /**
   * The list must not be empty, because remove(-1) would throw. When it ends with a null loading
   * row, that row is swapped for the fetched page. For example, with 16 items the one at 15 is
   * removed and the page is inserted from 15.
   */
  public void removeLastAndAppend(List<TicketMessage> ticketMessages) {
    int originalSize = messages.size();
    messages.remove(originalSize - 1);
    notifyItemRemoved(originalSize - 1);

    originalSize = messages.size(); // new size after removing last item.
    messages.addAll(originalSize, ticketMessages);
    notifyItemRangeInserted(originalSize, ticketMessages.size());
  }


  @Override
  public int getItemCount() {
    return messages.size();
  }

  static class ProgressViewHolder extends RecyclerView.ViewHolder {
    @BindView(sd.dispatch.R.id.progressView)
    CircularProgressView progressView;

    public ProgressViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  /**
   * One holder for both client and support rows; only its layout differs.
   */
  static class MessageViewHolder extends RecyclerView.ViewHolder {
    @BindView(sd.dispatch.R.id.message_content)
    TextView txtContent;
    @BindView(sd.dispatch.R.id.message_created_at)
    TextView txtCreatedAt;
    @BindView(R.id.message_image_view)
    ImageView messageImageView;

    public MessageViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  static class MessageFromSystemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.message_from_system_text_view)
    TextView txtMessage;
    @BindView(sd.dispatch.R.id.message_created_at)
    TextView txtCreatedAt;

    public MessageFromSystemViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }


  /**
   * The sendingId is set to -1 after storing, and presenter ids range from 1 to 900000, so a later
   * findNotSentMessageBySendingId never matches an already-sent message.
   */
  public void updateMessage(int ticketMessageIndex, TicketMessage ticketMessage) {
    this.messages.set(ticketMessageIndex, ticketMessage);
    ticketMessage.setSendingId(-1);
    notifyItemChanged(ticketMessageIndex);
  }

  /**
   * A negative position is ignored, so the -1 that means "not found" from
   * findNotSentMessageBySendingId can be passed straight in.
   */
  public void removeMessageWithPosition(int position) {
    if(position < 0) { return; }
    this.messages.remove(position);
    notifyItemRemoved(position);
  }

  /**
   * Scans from the front and returns the first index whose sendingId matches, or -1 if none does.
   */
  public int findNotSentMessageBySendingId(int sendingId) {
    int index = -1;
    for(int i = 0; i < messages.size(); i++) {
      TicketMessage tempTicketMessage = this.messages.get(i);
      if(tempTicketMessage.getSendingId() == sendingId) {
        index = i;
        break;
      }
    }
    return index;
  }
}
