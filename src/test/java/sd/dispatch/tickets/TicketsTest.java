/*
 * Tests the support-ticket flow against the test backend. openTickets opens the tickets page from
 * the dashboard drawer and waits for its create chip. next follows the activity the last tap
 * started and asserts its class. Category names are suffixed with the driver's mobile number, so
 * each test finds its own rows among those left by others. Tickets are created through the form
 * when the form is under test, and otherwise directly through TicketsApiImpl. Requests finish
 * asynchronously, so waits poll either the backend or the view tree.
 */
package sd.dispatch.tickets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static sd.dispatch.AppTestSupport.appComponent;
import static sd.dispatch.AppTestSupport.backend;
import static sd.dispatch.AppTestSupport.clickText;
import static sd.dispatch.AppTestSupport.newMobileNumber;
import static sd.dispatch.AppTestSupport.session;
import static sd.dispatch.AppTestSupport.showsText;
import static sd.dispatch.AppTestSupport.signIn;
import static sd.dispatch.AppTestSupport.waitUntil;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import sd.dispatch.R;
import sd.dispatch.data.tickets.TicketsApiImpl;
import sd.dispatch.data.tickets.TicketsRetrofitService;
import sd.dispatch.dispatches.presentation.DispatchActivity;
import sd.dispatch.domain.tickets.CreateTicketUseCase;
import sd.dispatch.tickets.createticket.CreateTicketActivity;
import sd.dispatch.tickets.ticketchat.TicketChatActivity;

@RunWith(RobolectricTestRunner.class)
public class TicketsTest {

    @After
    public void signOut() {
        session().logout();
    }

    private static DispatchActivity openTickets() {
        DispatchActivity dashboard = Robolectric.buildActivity(DispatchActivity.class).setup().get();
        dashboard.<NavigationView>findViewById(R.id.nav_view).getMenu().performIdentifierAction(R.id.nav_tickets, 0);
        // The chip is null until the tickets page has been inflated.
        waitUntil(() -> dashboard.findViewById(R.id.createTicketChip) != null);
        return dashboard;
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the started intent carries its extras, such as the ticket to show, into
        // the new activity.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A blank description is refused on the screen before any request. */
    @Test
    public void driverOpensTicketThroughCategories() {
        String mobile = newMobileNumber();
        String driverId = backend().addDriver(mobile, "Ticket Driver", null);
        int payments = backend().addTicketCategory("Payments " + mobile, null);
        // The child category sits under payments. Picking the parent shows it, and picking the
        // child opens the description form.
        backend().addTicketCategory("Wrong fare " + mobile, payments);
        signIn(mobile);
        DispatchActivity dashboard = openTickets();
        dashboard.findViewById(R.id.createTicketChip).performClick();
        CreateTicketActivity activity = next(dashboard, CreateTicketActivity.class);
        View root = activity.getWindow().getDecorView();

        waitUntil(() -> showsText(root, "Payments " + mobile));
        clickText(root, "Payments " + mobile);
        waitUntil(() -> showsText(root, "Wrong fare " + mobile));
        clickText(root, "Wrong fare " + mobile);
        waitUntil(() -> activity.findViewById(R.id.ticket_descriptionEditText) != null);
        activity.<EditText>findViewById(R.id.ticket_descriptionEditText).setText("  ");
        activity.findViewById(R.id.submitTicketButton).performClick();
        // A whitespace-only description is refused with a toast on the screen.
        assertEquals(activity.getString(R.string.write_ticket_description), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();   // the submit button takes one click per frame
        activity.<EditText>findViewById(R.id.ticket_descriptionEditText).setText("Charged twice");
        activity.findViewById(R.id.submitTicketButton).performClick();

        // The second submit reaches the backend as one ticket, with the description and service id
        // "dispatch".
        waitUntil(() -> backend().ticketsOf(driverId).size() == 1);
        JsonObject ticket = backend().ticketsOf(driverId).get(0);
        assertEquals("Charged twice", ticket.get("description").getAsString());
        assertEquals("dispatch", ticket.get("service_id").getAsString());
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // A confirmation AlertDialog shows the new ticket's number, formatted with ticket_no_x.
        assertEquals(activity.getString(R.string.ticket_no_x, ticket.get("ticket_id").getAsInt()),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_ticket_created_no)).getText().toString());
    }

    @Test
    public void driverSeesTicketsAndChatsWithSupport() {
        String mobile = newMobileNumber();
        backend().addDriver(mobile, "Support Driver", null);
        int parent = backend().addTicketCategory("Account " + mobile, null);
        int child = backend().addTicketCategory("Login " + mobile, parent);
        signIn(mobile);
        // Built from the app component's Retrofit instance and response converter, this client
        // calls the same backend the screens use.
        TicketsApiImpl api = new TicketsApiImpl(appComponent().ticketsRetrofit().create(TicketsRetrofitService.class),
                appComponent().responseBodyConverter());
        int open = api.createTicket(new CreateTicketUseCase.Request(parent, child, null, "Cannot log in", "dispatch"))
                .toBlocking().first().getTicketId();
        int closed = api.createTicket(new CreateTicketUseCase.Request(parent, child, null, "Old issue", "dispatch"))
                .toBlocking().first().getTicketId();
        backend().closeTicket(closed);
        // One ticket is closed and the other answered. Only the open one then shows the
        // under-process status, so clicking that text opens its chat.
        backend().answerTicket(open, "Please try again now");

        DispatchActivity dashboard = openTickets();
        View root = dashboard.getWindow().getDecorView();
        String under = dashboard.getString(R.string.status_under_process);
        waitUntil(() -> showsText(root, under));
        clickText(root, under);
        TicketChatActivity chat = next(dashboard, TicketChatActivity.class);
        waitUntil(() -> showsText(chat.getWindow().getDecorView(), "Please try again now"));
        chat.<EditText>findViewById(R.id.messageEditText).setText("It works, thanks");
        chat.findViewById(R.id.messaging_send_message_view).performClick();
        waitUntil(() -> backend().ticketMessagesOf(open).size() == 2);
        List<JsonObject> messages = backend().ticketMessagesOf(open);
        // The second message on the ticket is the driver's, and its created_by_id is the signed-in
        // driver's identity id.
        assertEquals("It works, thanks", messages.get(1).get("message").getAsString());
        assertEquals(session().getDriver().getIdentityId(), messages.get(1).get("created_by_id").getAsString());
        backend().answerTicket(open, "Glad to hear it");   // support answers while the chat is open
        long answered = System.currentTimeMillis();
        waitUntil(() -> System.currentTimeMillis() > answered + 5000);   // pulled every 10 s
        waitUntil(() -> showsText(chat.getWindow().getDecorView(), "Glad to hear it"));

        dashboard.findViewById(R.id.closedChip).performClick();
        String closedStatus = dashboard.getString(R.string.status_closed);
        // The closed chip filters the list, so the closed status appears and the under-process one
        // disappears.
        waitUntil(() -> showsText(root, closedStatus) && !showsText(root, under));
    }

    /** Leaving a chat opened by ticket id before the ticket arrives: the late answer reaches no screen. */
    @Test
    public void leavingChatWhileTicketIsRead() {
        String mobile = newMobileNumber();
        backend().addDriver(mobile, "Leaving Driver", null);
        int parent = backend().addTicketCategory("Cards " + mobile, null);
        int child = backend().addTicketCategory("Declined " + mobile, parent);
        signIn(mobile);
        TicketsApiImpl api = new TicketsApiImpl(appComponent().ticketsRetrofit().create(TicketsRetrofitService.class),
                appComponent().responseBodyConverter());
        int ticketId = api.createTicket(new CreateTicketUseCase.Request(parent, child, null, "Card declined", "dispatch"))
                .toBlocking().first().getTicketId();

        Intent intent = TicketChatActivity.getTicketIdIntent(RuntimeEnvironment.getApplication(), String.valueOf(ticketId));
        // The chat is built from the ticket id alone and destroyed right after create. The ticket
        // request is still outstanding when the screen is gone.
        Robolectric.buildActivity(TicketChatActivity.class, intent).create().destroy();
        List<Throwable> crashes = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));   // as the main thread dies
        try {
            long left = System.currentTimeMillis();
            // A two-second wait lets the late answer arrive after the screen has been destroyed.
            waitUntil(() -> System.currentTimeMillis() > left + 2000);
        } finally {
            // The handler is reset in finally so no later test inherits it.
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        // Nothing may have been thrown while the late answer was handled.
        assertEquals(List.of(), crashes);
    }
}
