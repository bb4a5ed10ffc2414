/*
 * Receives push messages from Firebase Cloud Messaging and turns each data payload into a local
 * action. onNewToken hands a new device token to UpdateUserNotificationService. onMessageReceived
 * asks MessageParser for the type, parses the payload into the matching DTO and calls one handler.
 * The handlers post notifications through LemonNotificationManager, queue background work
 * (DispatchNotificationService for pending dispatches, MessageReceivedService for chat) or post an
 * OrderCanceledEvent on the default EventBus. Taxi dispatches without a destination are checked
 * against the location rules in the session's AppConfig before any work is queued.
 */
package sd.dispatch.pushnotification;

import android.content.Intent;
import android.location.LocationManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import sd.dispatch.R;
import sd.dispatch.application.DispatchApp;
import sd.dispatch.application.Session;
import sd.dispatch.chat.MessageReceivedService;
import sd.dispatch.dispatches.events.OrderCanceledEvent;
import sd.dispatch.dispatches.presentation.DispatchActivity;
import sd.dispatch.dispatchnotification.DispatchNotificationService;
import sd.dispatch.domain.appconfig.model.AppConfig;
import sd.dispatch.domain.dispatch.model.Dispatch;
import sd.dispatch.inboxmessages.details.InboxMessageDetailsActivity;
import sd.dispatch.pushnotification.MessageParser.MessageTypes;
import sd.dispatch.pushnotification.model.ChatMessageDto;
import sd.dispatch.pushnotification.model.DispatchMessageDto;
import sd.dispatch.pushnotification.model.NotificationInboxDto;
import sd.dispatch.pushnotification.model.NotificationMessageDto;
import sd.dispatch.pushnotification.model.TicketMessage;
import sd.dispatch.tickets.ticketchat.TicketChatActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private final static String TAG = "MessagingService";

    /**
     * The token is not uploaded here; it is queued as work so the upload runs outside this
     * callback.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.v(TAG, "FCM Token: " + token);
        UpdateUserNotificationService.enqueueWork(this, token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.v("onMessageReceived: ", remoteMessage.getFrom());

        // Only the data map is read; this method ignores any notification part of the
        // RemoteMessage.
        Map<String, String> data = remoteMessage.getData();

        Log.v(TAG, "OnMessageReceived: " + new Gson().toJson(data));

        MessageParser parser = new MessageParser();

        // A null type means MessageParser did not recognise the payload, and such messages reach
        // only the logging helper.
        MessageTypes messageType = parser.getMessageType(data);

        if (messageType == null) {
            Log.v(TAG, "---------- Not supported message");
            //TODO monitor this type of messages
            handleNotSupportedMessageType(data);
        } else if (messageType.equals(MessageTypes.TAXI_DISPATCH_MESSAGE)) {
            Log.v(TAG, "---------- Taxi dispatch");
            DispatchMessageDto dispatchMessageDto = parser.parseDispatchMessage(data);
            handleTaxiDispatchMessageNotification(dispatchMessageDto);

        } else if (messageType.equals(MessageTypes.FOOD_DISPATCH_MESSAGE)) {
            Log.v(TAG, "---------- Food dispatch");
            DispatchMessageDto dispatchMessageDto = parser.parseDispatchMessage(data);
            handleFoodDispatchMessageNotification(dispatchMessageDto);

        } else if (messageType.equals(MessageTypes.NOTIFICATION_MESSAGE)) {
            Log.v(TAG, "---------- General Notification Message");
            NotificationMessageDto messageDto = parser.parseNotificationMessage(data);
            handleGeneralMessageNotification(messageDto);

        } else if (messageType.equals(MessageTypes.NOTIFICATION_INBOX)) {
            Log.v(TAG, "---------- Inbox Message");
            NotificationInboxDto messageDto = parser.parseNotificationInbox(data);
            handleInboxNotification(messageDto);

        } else if (messageType.equals(MessageTypes.NEW_TICKET_MESSAGE) || messageType.equals(MessageTypes.TICKET_STATUS_UPDATE)) {
            Log.v(TAG, "---------- Ticket Message");
            // New tickets and ticket status updates share one parser and one handler.
            TicketMessage messageDto = parser.parseNewTicketMessage(data);
            handleTicketMessageNotification(messageDto);

        } else if (messageType.equals(MessageTypes.CHAT_MESSAGE)) {
            Log.v(TAG, "---------- Inbox Message");
            ChatMessageDto messageDto = parser.parseChatMessageDto(data);
            handleChatMessageNotification(messageDto);
        }

    }

    /**
     * Posts a task-stack notification that opens DispatchActivity, then queues
     * MessageReceivedService with the full message id.
     */
    private void handleChatMessageNotification(ChatMessageDto messageDto){

        String title = messageDto.getNotificationTitle();
        String body = messageDto.getNotificationBody();
        // The message id must have at least five characters, the first five all digits, or
        // substring or parseInt throws. For example, an id starting with "48213" gives
        // notification id 48213, so two messages sharing that prefix replace each other's
        // notification.
        String id = messageDto.getMessageId().substring(0,5); // The msg id is so long. This chop reduces the id to something less huge
        int chatId = Integer.parseInt(id);
        Intent intent = new Intent(this, DispatchActivity.class);
        LemonNotificationManager.sendTaskStackNotification(this, title, body,null, intent, chatId,NotificationCompat.PRIORITY_MAX);
        // The service gets the full message id, not the shortened one.
        MessageReceivedService.Companion.enqueueWork(this, messageDto.getMessageId());
    }


    private void handleTicketMessageNotification(TicketMessage messageDto){

        // Tapping opens the ticket chat with DispatchActivity beneath it, and no picture URL is
        // passed.
        Intent intent = TicketChatActivity.getTicketIdIntent(this, messageDto.getTicketId());

        // The notification id comes from the current time rather than the ticket id, so a second
        // message for the same ticket is not matched to the first by id.
        LemonNotificationManager.sendTaskStackNotification(this, getString(R.string.ticket_no_x, messageDto.getTicketId()), messageDto.getMessage(),
                null, intent, (int) new Date().getTime()/1000, NotificationCompat.PRIORITY_MAX);
    }

    private void handleInboxNotification(NotificationInboxDto message) {
        String title = message.getTitle();
        String body = message.getBody();
        // The inbox message id is both the notification id and the id passed to the details
        // screen, so a repeat of the same inbox message replaces its own notification.
        int notificationId = message.getInboxMessageId();
        Intent intent = InboxMessageDetailsActivity.createIntent(this, notificationId, title);
        // The image URL may be null or empty, and then no picture is fetched.
        LemonNotificationManager.sendTaskStackNotification(this, title, body,
                message.getNotificationImageUrl(), intent, notificationId, NotificationCompat.PRIORITY_MAX);

    }

    private void handleGeneralMessageNotification(NotificationMessageDto message) {
        String title = message.getTitle();
        String body = message.getBody();
        int notificationId = 0; //the same id to view general notification only once in current session
        Intent intentDispatchInfo = new Intent(this, DispatchActivity.class);
        intentDispatchInfo.putExtra("EXTRA_NOTIFICATION_MESSAGE", title);
        // NEW_TASK together with CLEAR_TASK clears the existing task, so DispatchActivity starts
        // fresh with the title in EXTRA_NOTIFICATION_MESSAGE.
        intentDispatchInfo.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Uses the plain variant, so no parent stack is built.
        LemonNotificationManager.sendNotification(this, title, body, intentDispatchInfo, notificationId, NotificationCompat.PRIORITY_MAX);
    }

    /**
     * A pending dispatch is queued to DispatchNotificationService, sometimes after a location-mode
     * check. Any of the four cancel statuses posts a cancel notification and an OrderCanceledEvent
     * carrying the dispatch id. All other statuses are ignored.
     */
    private void handleTaxiDispatchMessageNotification(DispatchMessageDto dispatchMessageDto) {
        String dispatchId = dispatchMessageDto.getDispatchId();
        Dispatch.Status dispatchStatus = Dispatch.Status.fromValue(dispatchMessageDto.getStatusId());
        Log.v(TAG, "dispatchMessageDto: " + dispatchMessageDto);

        //Separate between Canceling and New order events
        Session session = ((DispatchApp) getApplication()).getAppComponent().session();
        AppConfig appConfig = session.getAppConfig();
        if (dispatchStatus == Dispatch.Status.Pending) {
            Log.v(TAG, "---------- New Taxi dispatch");
            // The provider check applies only when the destination latitude or longitude is
            // missing. Dispatches with both values set go straight to the queue.
            if (dispatchMessageDto.getDestLat() == null || dispatchMessageDto.getDestLng() == null) {
                // Only show when the user's location mode is correct to
                // avoid to mess up the availability on the list.
                String selectedLocationProvider;
                // The provider the driver is taken to use is the one forced by AppConfig, else GPS
                // when the session is GPS-only, else fused. Example: no forced provider and
                // GPS-only false gives "fused", and if getAcceptOpenTripLocationMode returns "gps"
                // the check below fails.
                if (appConfig.getForceLocationProvider()) {
                    selectedLocationProvider = appConfig.getLocationProvider();
                } else if (session.getLocationModeIsGpsOnly()) {
                    selectedLocationProvider = LocationManager.GPS_PROVIDER;
                } else {
                    selectedLocationProvider = LocationManager.FUSED_PROVIDER;
                }
                String allowedLocationProvider = appConfig.getAcceptOpenTripLocationMode();
                // "all" accepts any provider; otherwise the selected provider must equal the
                // allowed value exactly.
                if (!allowedLocationProvider.equals("all") &&
                        !selectedLocationProvider.equals(allowedLocationProvider)) {
                    Log.d(TAG, "Sorry your provider is: "+ selectedLocationProvider +
                            " and allowed mode for open trips is:" + allowedLocationProvider);
                    // Returning here drops the dispatch: nothing is queued and no notification is
                    // shown.
                    return;
                }
            }
            // The service receives the whole DTO, and this method posts no notification for a new
            // dispatch.
            DispatchNotificationService.enqueueWork(this, dispatchMessageDto);

        } else if (dispatchStatus == Dispatch.Status.Canceled
                || dispatchStatus == Dispatch.Status.Canceled_by_client
                || dispatchStatus == Dispatch.Status.Canceled_by_driver
                || dispatchStatus == Dispatch.Status.Canceled_by_support) {
            Log.v(TAG, "---------- Canceled Taxi dispatch");
            String notificationTitle = getString(R.string.dispatch_has_been_canceled);
            String notificationMessage = "";
            // dispatchId must be longer than 14 characters, and everything from index 14 on must
            // parse as an int, or substring or valueOf throws. The parsed tail becomes the
            // notification id, so a later cancel for the same dispatch replaces this notification.
            Integer notificationId = Integer.valueOf(dispatchId.substring(14));

            Intent intentDispatchInfo = new Intent(this, DispatchActivity.class);
            intentDispatchInfo.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            LemonNotificationManager.sendNotification(this, notificationTitle, notificationMessage, intentDispatchInfo, notificationId, NotificationCompat.PRIORITY_MAX);

            // Subscribers on the default EventBus learn which dispatch was canceled.
            EventBus.getDefault().post(new OrderCanceledEvent(dispatchId));
        }
    }

    /**
     * Works like the taxi handler without the location check, so pending food dispatches go
     * straight to DispatchNotificationService.
     */
    private void handleFoodDispatchMessageNotification(DispatchMessageDto dispatchMessageDto) {
        String dispatchId = dispatchMessageDto.getDispatchId();
        Dispatch.Status dispatchStatus = Dispatch.Status.fromValue(dispatchMessageDto.getStatusId());
        if (dispatchStatus == Dispatch.Status.Pending) {
            Log.v(TAG, "---------- New Food dispatch");
            String notificationTitle = getString(R.string.you_have_new_dispatch);
            String notificationMessage = getString(R.string.you_have_new_dispatch_body);
            Intent intentDispatchInfo = new Intent(this, DispatchActivity.class);
            intentDispatchInfo.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            Log.v(TAG, "dispatchMessageDto: " + dispatchMessageDto);
            DispatchNotificationService.enqueueWork(this, dispatchMessageDto);

        } else if (dispatchStatus == Dispatch.Status.Canceled
                || dispatchStatus == Dispatch.Status.Canceled_by_client
                || dispatchStatus == Dispatch.Status.Canceled_by_driver
                || dispatchStatus == Dispatch.Status.Canceled_by_support) {
            Log.v(TAG, "---------- Canceled Food dispatch");
            String notificationTitle = getString(R.string.dispatch_has_been_canceled);
            String notificationMessage = "";
            Integer notificationId = Integer.valueOf(dispatchId.substring(14));

            Intent intentDispatchInfo = new Intent(this, DispatchActivity.class);
            intentDispatchInfo.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            LemonNotificationManager.sendNotification(this, notificationTitle, notificationMessage, intentDispatchInfo, notificationId, NotificationCompat.PRIORITY_MAX);

            // Unlike the taxi handler, this event is built without a dispatch id.
            EventBus.getDefault().post(new OrderCanceledEvent());
        }
    }

    /**
     * Joins the payload keys into one string, each followed by ", ", in the map iterator's order;
     * for keys a and b the result is "a, b, ".
     */
    private void handleNotSupportedMessageType(Map<String, String> messageData) {
        Log.v(TAG, "dispatch_type is null");
        Iterator it = messageData.keySet().iterator();
        String keys = "";
        while (it.hasNext()) {
            keys += it.next() + ", ";
        }
    }

}
