/*
 * Runs the chat screens against the test backend. A signed-in driver opens MessagingActivity for a
 * channel, sees the client's messages, and sends text and a place picked on the map; the test then
 * checks the backend's stored copies for content and for their received and viewed counts. Sending
 * goes over the app component's messaging socket, so tests that send wait for it to connect, and
 * the @After disconnects it before logging out. MessageReceivedService is run directly to show a
 * pushed message being acknowledged.
 */
package sd.dispatch.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static sd.dispatch.AppTestSupport.appComponent;
import static sd.dispatch.AppTestSupport.backend;
import static sd.dispatch.AppTestSupport.newMobileNumber;
import static sd.dispatch.AppTestSupport.session;
import static sd.dispatch.AppTestSupport.showsText;
import static sd.dispatch.AppTestSupport.signIn;
import static sd.dispatch.AppTestSupport.waitUntil;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import sd.dispatch.R;
import sd.dispatch.commons.widgets.StatefulRecyclerView;
import sd.dispatch.placepicker.PlacePickerActivity;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {

    @After
    public void signOut() {
        appComponent().messagingSocket().getSocketManager().disconnect();
        session().logout();
    }

    /** The delivery indicator of the list row that shows the text. */
    private static ImageView tickOf(MessagingActivity activity, String text) {
        // Only the rows currently attached to the list are searched, so a row scrolled out of view
        // gives null and the caller's isShown then throws a NullPointerException.
        RecyclerView list = activity.<StatefulRecyclerView>findViewById(R.id.messagesStatefullRecyclerView).getRecyclerView();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (showsText(list.getChildAt(i), text)) return list.getChildAt(i).findViewById(R.id.recipientIndicatorImageView);
        }
        return null;
    }

    @Test
    public void driverChatsWithClient() {
        String mobile = newMobileNumber();
        String driverId = backend().addDriver(mobile, "Chat Driver", null);
        signIn(mobile);
        String channelId = backend().openChatChannel(driverId, "Client Amal");
        backend().sendClientMessage(channelId, "Where are you?");

        MessagingActivity activity = Robolectric.buildActivity(MessagingActivity.class,
                MessagingActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), channelId, "Client Amal", "+15550100001"))
                .setup().get();
        View root = activity.getWindow().getDecorView();
        waitUntil(() -> showsText(root, "Where are you?"));
        // The send below waits until the socket reports it is connected, so the test does not race
        // a connection that is still opening.
        waitUntil(() -> appComponent().messagingSocket().getSocketManager().isConnected());

        activity.<EditText>findViewById(R.id.messageEditText).setText("Two minutes away");
        activity.findViewById(R.id.messaging_send_message_view).performClick();
        // Once two messages are stored, the client's is at index 0 and the driver's is at index 1,
        // which the next lines read.
        waitUntil(() -> backend().chatMessagesOf(channelId).size() == 2);
        JsonObject sent = backend().chatMessagesOf(channelId).get(1);
        assertEquals("Two minutes away", sent.get("message").getAsString());
        assertEquals(session().getDriver().getIdentityId(), sent.get("identity_id").getAsString());
        // Waits both for the tick to be visible and for its drawable to come from
        // ic_baseline_done_24, so a row that still shows a different indicator does not pass.
        waitUntil(() -> tickOf(activity, "Two minutes away").isShown()   // stored: the sent tick
                && shadowOf(tickOf(activity, "Two minutes away").getDrawable()).getCreatedFromResId() == R.drawable.ic_baseline_done_24);

        String live = backend().sendClientMessage(channelId, "Thank you");
        waitUntil(() -> showsText(root, "Thank you"));
        // A new message starts with a viewed count of 1 for the sender's own view, as the push
        // test below shows, so 2 means the driver's view of the live message was reported.
        waitUntil(() -> backend().chatMessagesOf(channelId).get(2).get("viewed_count").getAsInt() == 2);
        // sendClientMessage returns the new message's id, so index 2 must be exactly the message
        // sent live and not some other entry.
        assertEquals(live, backend().chatMessagesOf(channelId).get(2).get("message_id").getAsString());
    }

    @Test
    public void chatIsShownOnceAfterRotation() {
        String mobile = newMobileNumber();
        String driverId = backend().addDriver(mobile, "Turning Driver", null);
        signIn(mobile);
        String channelId = backend().openChatChannel(driverId, "Client Dana");
        MessagingActivity activity = Robolectric.buildActivity(MessagingActivity.class,
                MessagingActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), channelId, "Client Dana", null))
                .setup().recreate().get();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof MessagingFragment).count());
    }

    @Test
    public void pushedMessageIsAcknowledgedAsReceived() {
        String mobile = newMobileNumber();
        String driverId = backend().addDriver(mobile, "Push Driver", null);
        signIn(mobile);
        String channelId = backend().openChatChannel(driverId, "Client Badr");
        String messageId = backend().sendClientMessage(channelId, "Hello");

        // The service is built and onHandleWork is called directly, with the message id carried in
        // the EXTRA_MESSAGE_ID extra.
        MessageReceivedService service = Robolectric.buildService(MessageReceivedService.class).create().get();
        service.onHandleWork(new Intent().putExtra("EXTRA_MESSAGE_ID", messageId));

        // received_count starts at the sender's own 1, so 2 means the driver acknowledged the
        // message. viewed_count staying at 1 shows that receiving a message alone does not mark it
        // viewed.
        waitUntil(() -> backend().chatMessagesOf(channelId).get(0).get("received_count").getAsInt() == 2);
        List<JsonObject> messages = backend().chatMessagesOf(channelId);
        assertEquals(1, messages.get(0).get("viewed_count").getAsInt());   // the sender's own
    }

    @Test
    public void driverSendsAPlacePickedOnTheMap() {
        String mobile = newMobileNumber();
        String driverId = backend().addDriver(mobile, "Place Driver", null);
        signIn(mobile);
        String channelId = backend().openChatChannel(driverId, "Client Camal");
        sd.dispatch.AppTestSupport.startImageLoader();
        MessagingActivity activity = Robolectric.buildActivity(MessagingActivity.class,
                MessagingActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), channelId, "Client Camal", null))
                .setup().get();
        waitUntil(() -> appComponent().messagingSocket().getSocketManager().isConnected());

        activity.findViewById(R.id.attachmentButton).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.locationViewGroup) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.locationViewGroup).performClick();
        // Robolectric only records the start, so the test builds PlacePickerActivity from the
        // recorded intent and later hands the picker's result back with receiveResult.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PlacePickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        PlacePickerActivity picker = Robolectric.buildActivity(PlacePickerActivity.class, pick.intent).setup().get();
        // Waits for the picker to settle on a place whose text starts with 15.58889, the latitude
        // that is later checked against the backend.
        waitUntil(() -> ((TextView) picker.findViewById(R.id.selectedPlaceTextView)).getText().toString().startsWith("15.58889"));
        picker.findViewById(R.id.okButton).performClick();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        waitUntil(() -> backend().chatMessagesOf(channelId).size() == 1);
        JsonObject location = backend().chatMessagesOf(channelId).get(0).getAsJsonObject("location");
        assertEquals(3, backend().chatMessagesOf(channelId).get(0).get("message_type_id").getAsInt());
        // The coordinates are compared within 1e-9, so the stored location must carry the full
        // values of the picked place, not just the prefix shown in the picker.
        assertEquals(15.5888852, location.get("lat").getAsDouble(), 1e-9);
        assertEquals(32.5243864, location.get("lng").getAsDouble(), 1e-9);
    }
}
