/*
 * Checks the driver inbox opened from the dashboard's drawer: listing, paging, opening a message,
 * and the not-viewed count on the drawer item. Opening the inbox and building the dashboard queue
 * jobs with the JobScheduler, so tests assert which service a pending job id names and then call
 * that service's onHandleWork themselves. ViewAllInboxMessagesService marks the messages viewed on
 * the backend and queues the count job again. GetNotViewedInboxMessagesTotalService puts the count
 * into the drawer title. Messages are sent on the test backend before sign-in, so the first load
 * already sees them.
 */
package sd.dispatch.inboxmessages.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sd.dispatch.AppTestSupport.backend;
import static sd.dispatch.AppTestSupport.newMobileNumber;
import static sd.dispatch.AppTestSupport.session;
import static sd.dispatch.AppTestSupport.showsText;
import static sd.dispatch.AppTestSupport.signIn;
import static sd.dispatch.AppTestSupport.waitUntil;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sd.dispatch.R;
import sd.dispatch.commons.widgets.StatefulRecyclerView;
import sd.dispatch.dispatches.presentation.DispatchActivity;
import sd.dispatch.inboxmessages.details.InboxMessageDetailsActivity;

@RunWith(RobolectricTestRunner.class)
public class InboxMessagesTest {

    /** Session keeps the driver and token in statics: leave no driver signed in for later tests. */
    @After
    public void signOut() {
        session().logout();
    }

    private static DispatchActivity openInbox() {
        sd.dispatch.AppTestSupport.forgetQueuedJobs();
        DispatchActivity dashboard = Robolectric.buildActivity(DispatchActivity.class).setup().get();
        // Taps the drawer entry without idling the looper; callers wait on the views instead.
        dashboard.<NavigationView>findViewById(R.id.nav_view).getMenu().performIdentifierAction(R.id.nav_inbox, 0);
        return dashboard;
    }

    @Test
    public void inboxListsMessagesAndMarksThemViewed() {
        String mobile = newMobileNumber();
        String driverId = backend().addDriver(mobile, "Inbox Driver", null);
        backend().sendInboxMessage(driverId, "Older news", "older summary", "older", "text", null);
        backend().sendInboxMessage(driverId, "Newer news", "newer summary", "newer", "text", null);
        signIn(mobile);
        DispatchActivity dashboard = openInbox();

        // Both titles must show before the job and count checks.
        waitUntil(() -> showsText(dashboard.findViewById(R.id.contentView), "Newer news")
                && showsText(dashboard.findViewById(R.id.contentView), "Older news"));
        JobScheduler scheduler = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Job 1003 was queued by opening the inbox and is still pending, so the backend still
        // counts both messages as not viewed.
        assertEquals(ViewAllInboxMessagesService.class.getName(), scheduler.getPendingJob(1003).getService().getClassName());
        assertEquals(2, backend().notViewedInboxMessages(driverId));

        // Runs the count job's work by hand. It reads the two not-viewed messages and puts their
        // number on the drawer item.
        Robolectric.buildService(GetNotViewedInboxMessagesTotalService.class).create().get().onHandleWork(new Intent());
        waitUntil(() -> "Inbox (2)".contentEquals(dashboard.<NavigationView>findViewById(R.id.nav_view).getMenu().findItem(R.id.nav_inbox).getTitle()));
        // Cancelled so that a pending job 1004 found below can only have been queued by the
        // view-all work.
        scheduler.cancel(1004);   // the count job has run

        Robolectric.buildService(ViewAllInboxMessagesService.class).create().get().onHandleWork(new Intent());
        // Marking all viewed brings the backend count to zero and queues job 1004 again.
        waitUntil(() -> backend().notViewedInboxMessages(driverId) == 0 && scheduler.getPendingJob(1004) != null);
        Robolectric.buildService(GetNotViewedInboxMessagesTotalService.class).create().get().onHandleWork(new Intent());
        // With nothing left unread, the title carries no count.
        waitUntil(() -> "Inbox".contentEquals(dashboard.<NavigationView>findViewById(R.id.nav_view).getMenu().findItem(R.id.nav_inbox).getTitle()));
    }

    @Test
    public void openingMessagesShowsTextAndDecodedHtml() {
        String mobile = newMobileNumber();
        String driverId = backend().addDriver(mobile, "Reader Driver", null);
        String html = "<p>Bonus week</p>";
        backend().sendInboxMessage(driverId, "Plain", "plain summary", "Plain body text", "text", null);
        backend().sendInboxMessage(driverId, "Rich", "rich summary",
                Base64.encodeToString(html.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), "base64", null);
        signIn(mobile);
        DispatchActivity dashboard = openInbox();
        waitUntil(() -> dashboard.findViewById(R.id.statefulRecyclerView) != null);
        RecyclerView list = dashboard.<StatefulRecyclerView>findViewById(R.id.statefulRecyclerView).getRecyclerView();
        // Both rows must be laid out before clicking by position.
        waitUntil(() -> list.getChildCount() == 2);

        // Plain was sent first and is the second row; Rich is the first.
        list.getChildAt(1).performClick();
        // The row click starts the details screen from the dashboard, and its intent is replayed
        // into a built InboxMessageDetailsActivity.
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        InboxMessageDetailsActivity plain = Robolectric.buildActivity(InboxMessageDetailsActivity.class, intent).setup().get();
        waitUntil(() -> showsText(plain.findViewById(R.id.rootView), "Plain body text"));
        // A text message shows in the text view, with the web view and the image view hidden.
        assertFalse(plain.findViewById(R.id.messageWebView).isShown());
        assertFalse(plain.findViewById(R.id.inboxMessageImageView).isShown());

        list.getChildAt(0).performClick();
        InboxMessageDetailsActivity rich = Robolectric.buildActivity(InboxMessageDetailsActivity.class,
                shadowOf(dashboard).getNextStartedActivity()).setup().get();
        WebView web = rich.findViewById(R.id.messageWebView);
        // The HTML reaches the web view through loadDataWithBaseURL, which may happen only after
        // setup returns.
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        // The decoded markup sits inside a body element of the loaded page.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<body>" + html + "</body>"));
        assertTrue(web.isShown());
        // For a web message the text view is hidden instead.
        assertFalse(rich.findViewById(R.id.messageTextView).isShown());
    }

    @Test
    public void messageWithoutTypeOpensAsText() {
        String mobile = newMobileNumber();
        String driverId = backend().addDriver(mobile, "Untyped Driver", null);
        // The type is sent as null, and the body still shows as plain text.
        backend().sendInboxMessage(driverId, "Untyped", "untyped summary", "Untyped body text", null, null);
        signIn(mobile);
        DispatchActivity dashboard = openInbox();
        waitUntil(() -> dashboard.findViewById(R.id.statefulRecyclerView) != null);
        RecyclerView list = dashboard.<StatefulRecyclerView>findViewById(R.id.statefulRecyclerView).getRecyclerView();
        waitUntil(() -> list.getChildCount() == 1);

        list.getChildAt(0).performClick();
        InboxMessageDetailsActivity details = Robolectric.buildActivity(InboxMessageDetailsActivity.class,
                shadowOf(dashboard).getNextStartedActivity()).setup().get();
        waitUntil(() -> showsText(details.findViewById(R.id.rootView), "Untyped body text"));
    }

    @Test
    public void longInboxLoadsPageAfterPage() {
        String mobile = newMobileNumber();
        String driverId = backend().addDriver(mobile, "Long Inbox Driver", null);
        // With 45 messages and pages of 20, the list grows to 20, then 40, then 45.
        for (int i = 1; i <= 45; i++) {
            backend().sendInboxMessage(driverId, "News " + i, "s", "m", "text", null);
        }
        signIn(mobile);
        DispatchActivity dashboard = openInbox();
        waitUntil(() -> dashboard.findViewById(R.id.statefulRecyclerView) != null);
        RecyclerView list = dashboard.<StatefulRecyclerView>findViewById(R.id.statefulRecyclerView).getRecyclerView();
        waitUntil(() -> list.getAdapter().getItemCount() == 20);

        // Scrolling far past the end makes the list ask for the next page.
        list.scrollBy(0, 100000);
        waitUntil(() -> list.getAdapter().getItemCount() == 40);
        list.scrollBy(0, 100000);
        waitUntil(() -> list.getAdapter().getItemCount() == 45);   // a full second page is not the last
    }

    @Test
    public void dashboardDrawerShowsNotViewedTotal() {
        String mobile = newMobileNumber();
        String driverId = backend().addDriver(mobile, "Badge Driver", null);
        backend().sendInboxMessage(driverId, "One", "s", "m", "text", null);
        backend().sendInboxMessage(driverId, "Two", "s", "m", "text", null);
        signIn(mobile);
        sd.dispatch.AppTestSupport.forgetQueuedJobs();
        // Building the dashboard alone, without opening the inbox, queues the count job 1004.
        DispatchActivity dashboard = Robolectric.buildActivity(DispatchActivity.class).setup().get();
        JobScheduler scheduler = (JobScheduler) RuntimeEnvironment.getApplication()
                .getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertEquals(GetNotViewedInboxMessagesTotalService.class.getName(),
                scheduler.getPendingJob(1004).getService().getClassName());

        // the job scheduler does not run jobs by itself here: run the queued work
        Robolectric.buildService(GetNotViewedInboxMessagesTotalService.class).create().get().onHandleWork(new Intent());
        waitUntil(() -> "Inbox (2)".contentEquals(dashboard.<NavigationView>findViewById(R.id.nav_view)
                .getMenu().findItem(R.id.nav_inbox).getTitle()));
    }
}
