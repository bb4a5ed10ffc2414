/*
 * Chat screen for a single ticket. It shows the ticket's messages in a reversed list with the
 * newest at the bottom, sends text or cropped images through the injected TicketChatPresenter, and
 * responds to the presenter through the TicketChatView callbacks. onCreate injects first, then
 * either uses the Ticket passed in the intent or asks the presenter to read one by id; in the
 * second case onTicketRead repeats the same setup. The scroll listener asks for pages of older
 * messages and appendMessages ends each request, and the two share the noMoreItems and
 * loadingFinished flags. Pending sends are matched back to list rows by their sending id.
 */
package sd.dispatch.tickets.ticketchat;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.stfalcon.frescoimageviewer.ImageViewer;

import java.util.List;

import javax.inject.Inject;

import sd.dispatch.application.Session;
import sd.dispatch.commons.BaseActivity;
import sd.dispatch.commons.widgets.StatefulGroupView;
import sd.dispatch.commons.widgets.StatefulRecyclerView;
import sd.dispatch.domain.tickets.model.Ticket;
import sd.dispatch.domain.tickets.model.TicketMessage;
import sd.dispatch.tickets.ticketchat.di.DaggerMessagingComponent;
import sd.dispatch.tickets.ticketchat.di.MessagingModule;

public class TicketChatActivity extends BaseActivity implements TicketChatView {

    /**
     * EXTRA_TICKET carries a serialized Ticket, while EXTRA_TICKET_ID carries only an id that must
     * be fetched.
     */
    public static final String EXTRA_TICKET = "EXTRA_TICKET";
    public static final String EXTRA_TICKET_ID = "EXTRA_TICKET_ID";

    @Inject
    Session session;

    @Inject
    TicketChatPresenter presenter;

    @BindView(sd.dispatch.R.id.messageEditText)
    EditText messageEditText;

    @BindView(sd.dispatch.R.id.messagesStatefullRecyclerView)
    StatefulRecyclerView messagesStatefullRecyclerView;

    @BindView(sd.dispatch.R.id.messagesScrollToBottom)
    CardView scrollToBottomButton;

    @BindView(sd.dispatch.R.id.toolbar)
    Toolbar toolbar;

    private Ticket ticket;
    private TicketChatRecyclerAdapter adapter;
    /**
     * True while the newest message is in view. newMessages scrolls down only when this is set, so
     * incoming messages don't pull away a user who is reading older ones.
     */
    private boolean autoScrollToBottom = true;
    private RecyclerView recyclerView;
    private Unbinder unbinder;
    /**
     * Set once a page of older messages comes back empty, and it stops further paging until
     * setMessages clears it.
     */
    private boolean noMoreItems = false;
    /**
     * False from the moment a page request is posted until appendMessages returns, so fast
     * scrolling can't fire a second loadMore.
     */
    private boolean loadingFinished = true;
    /**
     * Scratch values for the paging check, written and read only inside the scroll listener.
     */
    int visibleItemCount;
    int totalItemCount;
    int pastVisiblesItems;
    private Handler mHandler = new Handler();
    private ProgressDialog progressDialog;

    public static Intent getTicketIntent(Context context, Ticket ticket){
        Intent intent = new Intent(context, TicketChatActivity.class);
        intent.putExtra(EXTRA_TICKET, ticket);
        return intent;
    }

    public static Intent getTicketIdIntent(Context context, String ticketId){
        Intent intent = new Intent(context, TicketChatActivity.class);
        intent.putExtra(EXTRA_TICKET_ID, ticketId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and injection must happen before any
        // presenter call.
        setContentView(sd.dispatch.R.layout.fragment_ticket_messaging);
        initDaggerComponent();
        initDialog();
        unbinder = ButterKnife.bind(this);
        Intent intent = getIntent();
        // A full Ticket lets setup run now, but with only an id, setup waits for onTicketRead.
        // With neither extra, nothing past injection and binding runs.
        if(intent.hasExtra(EXTRA_TICKET)){
            ticket = (Ticket)intent.getSerializableExtra(EXTRA_TICKET);
            initRecycler();
            initToolbar();
            presenter.init(ticket);
        } else if(intent.hasExtra(EXTRA_TICKET_ID)){
            String ticketId = intent.getStringExtra(EXTRA_TICKET_ID);
            presenter.readTicket(ticketId);
        }
    }

    private void initDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(sd.dispatch.R.string.please_wait));
        // Not cancelable, so it stays up until hideReadingTicketProgress dismisses it.
        progressDialog.setCancelable(false);
    }

    @Override
    public void onTicketRead(Ticket ticket) {
        // Runs the same setup as the EXTRA_TICKET path, once the presenter has fetched the ticket.
        this.ticket = ticket;
        initRecycler();
        initToolbar();
        presenter.init(ticket);
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        // getSupportActionBar() can return null, hence the guard. The title reads ticket, so
        // ticket must be set before this runs.
        if(getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(sd.dispatch.R.string.ticket_no_x, String.valueOf(ticket.getTicketId())));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts like the back button.
        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initDaggerComponent() {
        DaggerMessagingComponent.builder()
                .appComponent(getAppComponent())
                .messagingModule(new MessagingModule())
                .build()
                .inject(this);
        // The view is attached right after injection, before onCreate makes any other presenter
        // call.
        presenter.attachView(this);
    }


    private void initRecycler() {
        adapter = new TicketChatRecyclerAdapter(this, ticket);
        // The callback passed here calls presenter.getMessages().
        messagesStatefullRecyclerView.init(adapter, ()-> presenter.getMessages());
        adapter.setListener(new TicketChatRecyclerAdapter.OnMessageActionsListener() {
            @Override
            public void onImageClicked(String imageUrl) {
                new ImageViewer.Builder<>(TicketChatActivity.this, new String[]{imageUrl})
                        .allowSwipeToDismiss(true)
                        .show();
            }

            @Override
            public void onTextLongClicked(String message) {
                // Gets a handle to the clipboard service.
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                        getSystemService(Context.CLIPBOARD_SERVICE);
// Creates a new text clip to put on the clipboard
                ClipData clip = ClipData.newPlainText("Ticket Message", message);
// Set the clipboard's primary clip.
                clipboard.setPrimaryClip(clip);
                Toast.makeText(TicketChatActivity.this, "Message Copied",
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onImageLongClicked(String imageUrl, String s3Id) {
            }
        });
        // Inflated without a parent, so the stateful view decides where it is placed.
        View emptyView  = LayoutInflater.from(this).inflate(sd.dispatch.R.layout.view_empty_orders, null, false);
        messagesStatefullRecyclerView.setEmptyView(emptyView);
        recyclerView = messagesStatefullRecyclerView.getRecyclerView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Reverse layout puts adapter position 0 at the bottom. The newest message therefore sits
        // at position 0, and scrollToBottom targets that position.
        linearLayoutManager.setReverseLayout(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is true while the list can still move down toward the
                // newest message. In that case the user is reading older messages, so auto-scroll
                // is turned off and the jump button is shown.
                if (recyclerView.canScrollVertically(1)) {
                    autoScrollToBottom = false;
                    scrollToBottomButton.setVisibility(View.VISIBLE);
                } else {
                    autoScrollToBottom = true;
                    scrollToBottomButton.setVisibility(View.INVISIBLE);
                }
                if(noMoreItems) return;
                // Only upward scrolling, toward older messages, can start paging.
                if(dy < 0) {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();
                    if (loadingFinished)
                    {
                        // Fires when the last adapter item, the oldest message, comes into view.
                        // For example, 10 visible rows starting at position 30 in a 40-item list
                        // give 10 + 30 >= 40.
                        if ( (visibleItemCount + pastVisiblesItems) >= totalItemCount)
                        {
                            // Cleared before posting, so later scroll events skip this block until
                            // appendMessages sets it back.
                            loadingFinished = false;
                            // Posted rather than run inline, so the adapter change happens outside
                            // the scroll callback. The null item is added at the end of the list,
                            // which is the top of the reversed view; appendMessages later calls
                            // removeLastAndAppend.
                            if (mHandler != null) mHandler.post(() -> {
                                adapter.add(null);
                                presenter.loadMore();
                            });
                        }
                    }
                }
            }
        });
    }

    @OnClick(sd.dispatch.R.id.messageFrameLayout)
    public void sendMessageClicked(){
        // Sending id 0 marks a new message, while a retry passes the sending id of the unsent
        // message.
        presenter.sendTextMessage(messageEditText.getText().toString(), 0);
        messageEditText.setText("");
    }

    @OnClick(sd.dispatch.R.id.messageImageButton)
    public void sendImageMessageClicked(){
        CropImageOptions options = new CropImageOptions();
        options.imageSourceIncludeGallery = true;
        options.imageSourceIncludeCamera = true;
        // No source URI is passed, so the image comes from the gallery or camera sources enabled
        // above.
        CropImageContractOptions cropImageContractOptions = new CropImageContractOptions(null, options);
        imagePicker.launch(cropImageContractOptions);
    }

    @Override
    public void showSendMessageTimeoutError(TicketMessage message) {
        // The row is looked up before the dialog opens. A negative result means the message is no
        // longer listed, and Cancel then removes nothing.
        int position = adapter.findNotSentMessageBySendingId(message.getSendingId());
        new AlertDialog.Builder(this)
                .setTitle(sd.dispatch.R.string.error_no_internet)
                .setMessage(sd.dispatch.R.string.message_not_sent_retry)
                .setPositiveButton(sd.dispatch.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // An image path takes priority over text, and a message with neither is
                        // not resent.
                        if(message.getImageUrl() != null){
                            presenter.sendImageMessage(message.getImageUrl(), message.getSendingId());
                        } else if(message.getMessage() != null){
                            presenter.sendTextMessage(message.getMessage(), message.getSendingId());
                        }
                    }
                })
                .setNegativeButton(sd.dispatch.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(position >= 0) adapter.removeMessageWithPosition(position);
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .show();
    }

    @Override
    public void addMessage(TicketMessage ticketMessage) {
        // Unlike newMessages, this always scrolls to the newest message.
        adapter.addLatestMessage(ticketMessage);
        messagesStatefullRecyclerView.updateState();
        scrollToBottom();
    }

    private void scrollToBottom(){
        // Posted so that the scroll runs after the adapter change has been applied.
        recyclerView.post(()->{
            recyclerView.smoothScrollToPosition(0);
        });
    }

    @Override
    public void showErrorMessage(String message) {
        // Any error switches the list to the business-error state as well as showing a toast.
        messagesStatefullRecyclerView.goToState(StatefulGroupView.State.BUSINESS_ERROR_STATE);
        Toast.makeText(TicketChatActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showTimeoutMessage() {
        messagesStatefullRecyclerView.goToState(StatefulGroupView.State.TIMEOUT_STATE);
    }

    @Override
    public void messageSent(TicketMessage ticketMessage) {
        int position = adapter.findNotSentMessageBySendingId(ticketMessage.getSendingId());
        // Replaces the pending row with the returned message. A sending id that is not found gives
        // a negative position and is ignored.
        if(position >= 0) adapter.updateMessage(position, ticketMessage);
    }

    @Override
    public void showProgress() {
        messagesStatefullRecyclerView.goToState(StatefulGroupView.State.PROGRESS_STATE);
    }

    @Override
    public void hideProgress() {
        messagesStatefullRecyclerView.goToState(StatefulGroupView.State.NORMAL_STATE);
    }

    @Override
    public void newMessages(List<TicketMessage> messages) {
        adapter.addLatestMessages(messages);
        if(autoScrollToBottom) scrollToBottom();
    }

    @Override
    public void setMessages(List<TicketMessage> messages) {
        // A fresh full list turns paging of older messages back on.
        noMoreItems = false;
        adapter.update(messages);
        messagesStatefullRecyclerView.updateState();
    }

    @Override
    public void appendMessages(List<TicketMessage> messages) {
        // An empty page is the only thing that marks the history as exhausted.
        if(messages.size() == 0) noMoreItems = true;
        // Runs after the scroll listener has appended a null row for this request.
        adapter.removeLastAndAppend(messages);
        messagesStatefullRecyclerView.updateState();
        // Paging can fire again only once this page has been added.
        loadingFinished = true;
    }

    @OnClick(sd.dispatch.R.id.messagesScrollToBottom)
    public void scrollToBottomClicked(){
        scrollToBottom();
    }

    @Override
    public void onDestroy() {
        // Views are unbound before the presenter is told the view is going away.
        unbinder.unbind();
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showReadingTicketProgress() {
        progressDialog.show();
    }

    @Override
    public void hideReadingTicketProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void errorReadingTicket(Throwable error, String ticketNumber) {
        new AlertDialog.Builder(this)
                .setTitle(sd.dispatch.R.string.error_try_again)
                .setCancelable(false)
                .setPositiveButton(sd.dispatch.R.string.error_try_again, (dialog, i) -> {
                    dialog.dismiss();
                    presenter.readTicket(ticketNumber);
                })
                .setNegativeButton(sd.dispatch.R.string.cancel, (dialog, i) -> {
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * Registered in a field initializer so that it exists before the activity starts, as the
     * Activity Result API requires. Only successful crops are sent, each as a new message with
     * sending id 0.
     */
    ActivityResultLauncher<CropImageContractOptions> imagePicker = registerForActivityResult(new CropImageContract(), result -> {
        if (result.isSuccessful()) {
            String imageUrl = result.getUriFilePath(this, true);
            presenter.sendImageMessage(imageUrl, 0);
        }
    });
}
