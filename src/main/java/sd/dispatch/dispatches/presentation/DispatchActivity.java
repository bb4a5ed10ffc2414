/*
 * Hosts the driver's main screen. onCreate binds views, builds a per-activity Dagger component
 * that injects the presenter, picks the home fragment, registers on the EventBus and calls
 * mPresenter.init(). Drawer choices either swap the fragment in contentView or start another
 * activity, and the home bottom sheet is shown only while a HomeView fragment is displayed. As the
 * DispatchView, the activity renders what the presenter sends: online status, messages, progress,
 * performance figures and the drawer header. It also starts or stops the tracker service with a
 * repeating alarm. EventBus events for going offline, GPS turning off and the unread inbox count
 * reach the presenter or the drawer menu on the main thread.
 */
package sd.dispatch.dispatches.presentation;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Locale;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import sd.dispatch.R;
import sd.dispatch.appconfig.AppConfigService;
import sd.dispatch.balance.BalanceActivity;
import sd.dispatch.commons.BaseActivity;
import sd.dispatch.commons.DeviceInfoProvider;
import sd.dispatch.databinding.ViewNavHeaderBinding;
import sd.dispatch.dispatches.list.DispatchListActivity;
import sd.dispatch.dispatches.presentation.di.DaggerDispatchActivityComponent;
import sd.dispatch.dispatches.presentation.di.DispatchActivityModule;
import sd.dispatch.domain.performance.model.BasicPerformanceReportResponse;
import sd.dispatch.home.HomeFragment;
import sd.dispatch.home.HomeView;
import sd.dispatch.home.HuaweiHomeFragment;
import sd.dispatch.inboxmessages.InboxMessagesFragment;
import sd.dispatch.inboxmessages.services.GetNotViewedInboxMessagesTotalService;
import sd.dispatch.inboxmessages.services.NotViewedInboxMessagesTotalBadgeCountEvent;
import sd.dispatch.logout.LogoutIntentService;
import sd.dispatch.myprofile.viewprofile.ProfileActivity;
import sd.dispatch.onboarding.OnboardingActivity;
import sd.dispatch.performance.PerformanceFragment;
import sd.dispatch.settings.SettingsActivity;
import sd.dispatch.tickets.ticketslist.TicketsPagerFragment;
import sd.dispatch.tracker.OnGPSLocationOff;
import sd.dispatch.tracker.AlarmReceiver;
import sd.dispatch.tracker.Constant;
import sd.dispatch.tracker.TrackerService;
import sd.dispatch.tracker.events.OfflineEvent;
import sd.dispatch.utils.MobileServiceUtils;

/**
 * The driver's dashboard: a drawer with the driver's header and the app's sections, the content
 * area, and a bottom sheet with the online switch and today's trips, active time and earnings.
 */
public class DispatchActivity extends BaseActivity implements DispatchView,
        NavigationView.OnNavigationItemSelectedListener {

    /**
     * Null until the component injects it in onCreate; everything that touches it runs after that
     * point.
     */
    @Inject
    DispatchPresenter mPresenter;

    @BindView(R.id.nav_view)
    NavigationView navigationView;
    @BindView(R.id.parentView)
    ViewGroup parentView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.appVersionTextView)
    TextView appVersionTextView;
    @BindView(R.id.bottom_sheet)
    FrameLayout homeBottomSheet;
    @BindView(R.id.menuFab)
    FloatingActionButton menuFab;
    @BindView(R.id.onlineStatusTextView)
    TextView onlineStatusTextView;
    @BindView(R.id.onlineSwitch)
    FrameLayout onlineSwitch;
    @BindView(R.id.tripsShimmerViewGroup)
    ShimmerFrameLayout tripsShimmerViewGroup;
    @BindView(R.id.tripsShimmerView)
    View tripsShimmerView;
    @BindView(R.id.tripsTextView)
    TextView tripsTextView;
    @BindView(R.id.activeTimeShimmerViewGroup)
    ShimmerFrameLayout activeTimeShimmerViewGroup;
    @BindView(R.id.activeTimeShimmerView)
    View activeTimeShimmerView;
    @BindView(R.id.activeTimeTextView)
    TextView activeTimeTextView;
    @BindView(R.id.earningShimmerViewGroup)
    ShimmerFrameLayout earningShimmerViewGroup;
    @BindView(R.id.earningShimmerView)
    View earningShimmerView;
    @BindView(R.id.earningTextView)
    TextView earningTextView;

    /**
     * Binding over the drawer's header view, set in onCreate; all driver status and profile
     * methods write through it.
     */
    private ViewNavHeaderBinding navHeader;
    /**
     * Built lazily on the first showLoadProgress and reused afterwards; hideLoadProgress does
     * nothing before that.
     */
    private AlertDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispatch);
        // Views are bound before injection and before any listener is set, since both the lambdas
        // below and the presenter use them.
        ButterKnife.bind(this);
        // A new component is built on every creation, so a recreated activity also gets a new
        // presenter instance.
        DaggerDispatchActivityComponent.builder()
                .appComponent(getAppComponent())
                .dispatchActivityModule(new DispatchActivityModule(this))
                .build()
                .inject(this);

        // Index 0 is the first header view of the NavigationView; the header layout must match
        // ViewNavHeaderBinding.
        navHeader = ViewNavHeaderBinding.bind(navigationView.getHeaderView(0));
        navigationView.setNavigationItemSelectedListener(this);
        menuFab.setOnClickListener(v -> drawer.openDrawer(GravityCompat.START));
        onlineSwitch.setOnClickListener(v -> mPresenter.onOnlineSwitchClicked());
        appVersionTextView.setText(getAppVersionName());

        // Only on a fresh start: after recreation the fragment manager restores the previous
        // fragment, and replacing it here would discard it.
        if (savedInstanceState == null) {
            navigationView.setCheckedItem(R.id.nav_home);
            showContent(homeFragment());
        }
        showNotificationMessage(getIntent());
        // Paired with unregister in onDestroy; the three @Subscribe methods start receiving events
        // from this point on.
        EventBus.getDefault().register(this);
        // Both background jobs are queued on every creation, including recreations.
        AppConfigService.Companion.enqueueWork(this);
        GetNotViewedInboxMessagesTotalService.Companion.enqueueWork(this);
        // Called last, when views, the injected presenter and the event subscriptions are all
        // ready.
        mPresenter.init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showNotificationMessage(intent);
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops events from reaching the presenter while it is being torn
        // down.
        EventBus.getDefault().unregister(this);
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only a closed drawer lets the activity handle back
        // normally.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * A tapped general notification opens this screen with its title.
     */
    private void showNotificationMessage(Intent intent) {
        // An intent without this extra, such as a plain launch, shows no dialog.
        String message = intent.getStringExtra("EXTRA_NOTIFICATION_MESSAGE");
        if (message != null) {
            new AlertDialog.Builder(this)
                    .setMessage(message)
                    .setPositiveButton(R.string.ok, null)
                    .show();
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The drawer closes for every item, including those that open another activity.
        drawer.closeDrawer(GravityCompat.START);
        int id = item.getItemId();
        // Items up to nav_tickets replace the content fragment; the later ones start activities on
        // top, and logout ends the session.
        if (id == R.id.nav_home) {
            showContent(homeFragment());
        } else if (id == R.id.nav_orders) {
            showContent(OrdersFragment.Companion.getInstance());
        } else if (id == R.id.nav_performance) {
            showContent(PerformanceFragment.newInstance());
        } else if (id == R.id.nav_inbox) {
            showContent(InboxMessagesFragment.Companion.getInstance());
        } else if (id == R.id.nav_tickets) {
            showContent(TicketsPagerFragment.newInstance());
        } else if (id == R.id.nav_orders_history) {
            startActivity(new Intent(this, DispatchListActivity.class));
        } else if (id == R.id.nav_balance) {
            startActivity(new Intent(this, BalanceActivity.class));
        } else if (id == R.id.nav_profile) {
            startActivity(new Intent(this, ProfileActivity.class));
        } else if (id == R.id.nav_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
        } else if (id == R.id.nav_logout) {
            logout();
        }
        // Returning true makes NavigationView show the tapped item as selected, even for items
        // that only start another activity.
        return true;
    }

    /**
     * The home map on the driver's map provider: Huawei's when only it is present.
     */
    private Fragment homeFragment() {
        // Google Play services are preferred. The Huawei map is used only when Google is missing
        // and Huawei is present; with neither, HomeFragment is still returned.
        if (!MobileServiceUtils.isGooglePlayServicesAvailable(this)
                && MobileServiceUtils.isHuaweiMobileServiceAvailable(this)) {
            return HuaweiHomeFragment.newInstance();
        }
        return HomeFragment.newInstance();
    }

    private void showContent(Fragment fragment) {
        // The home sheet (online button, today's figures) belongs to the home map only.
        homeBottomSheet.setVisibility(fragment instanceof HomeView ? View.VISIBLE : View.GONE);
        // replace leaves a single fragment in contentView, and the transaction is applied
        // asynchronously after commit.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.contentView, fragment)
                .commit();
    }

    /**
     * Tapping the version label shows the same version as the title, with the full device info map
     * as the message.
     */
    @OnClick(R.id.appVersionTextView)
    void onAppVersionClicked() {
        new AlertDialog.Builder(this)
                .setTitle(getAppVersionName())
                .setMessage(DeviceInfoProvider.getDeviceInfo(this).toString())
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    private String getAppVersionName() {
        // String.valueOf turns whatever the device info holds under this key into text for the
        // label and the dialog title.
        return String.valueOf(DeviceInfoProvider.getDeviceInfo(this).get("app-version"));
    }

    /**
     * MAIN delivery means events posted from a background thread are handled on the UI thread,
     * where the presenter may update views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOfflineEvent(OfflineEvent event) {
        mPresenter.onDriverWentOffline();
    }

    /**
     * The inbox item of the drawer shows how many messages are not viewed yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotViewedInboxMessagesTotal(NotViewedInboxMessagesTotalBadgeCountEvent event) {
        // A count above zero puts it in the title, for example 3 gives the inbox_not_viewed string
        // with 3. A count of zero or less restores the plain inbox title.
        navigationView.getMenu().findItem(R.id.nav_inbox).setTitle(event.getCount() > 0
                ? getString(R.string.inbox_not_viewed, event.getCount()) : getString(R.string.inbox));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGPSLocationOff(OnGPSLocationOff event) {
        mPresenter.onGPSLocationOff();
    }

    @Override
    public void updateOnlineStatus(boolean online, boolean showToast) {
        // The selected state drives the switch's look, and the label is set from the same flag so
        // the two never disagree.
        onlineSwitch.setSelected(online);
        onlineStatusTextView.setText(online ? R.string.online : R.string.offline);
        if (showToast) {
            Toast.makeText(this, online ? R.string.you_are_online : R.string.you_are_offline, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showMessage(int resId) {
        Snackbar.make(parentView, resId, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showErrorMessage(int message) {
        Snackbar.make(parentView, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showErrorMessage(String message) {
        // A null message falls back to the generic try-again text, so Snackbar is never given
        // null.
        Snackbar.make(parentView, message == null ? getString(R.string.error_try_again) : message,
                Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showTimeoutMessage() {
        Snackbar.make(parentView, R.string.error_timeout, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void startLoginPage() {
        // CLEAR_TASK with NEW_TASK removes every activity in the task, so back from onboarding
        // cannot return here.
        Intent intent = OnboardingActivity.newInstance(this, false);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void showLoadProgress() {
        // setCancelable(false) blocks dismissing by back or outside touch, so only
        // hideLoadProgress closes it.
        if (progressDialog == null) {
            progressDialog = new AlertDialog.Builder(this)
                    .setMessage(R.string.please_wait)
                    .setCancelable(false)
                    .create();
        }
        progressDialog.show();
    }

    @Override
    public void hideLoadProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showPerformanceProgress() {
        // The same three-part swap applies to trips, active time and earnings;
        // hidePerformanceProgress reverses it.
        showShimmer(tripsShimmerViewGroup, tripsShimmerView, tripsTextView);
        showShimmer(activeTimeShimmerViewGroup, activeTimeShimmerView, activeTimeTextView);
        showShimmer(earningShimmerViewGroup, earningShimmerView, earningTextView);
    }

    @Override
    public void hidePerformanceProgress() {
        hideShimmer(tripsShimmerViewGroup, tripsShimmerView, tripsTextView);
        hideShimmer(activeTimeShimmerViewGroup, activeTimeShimmerView, activeTimeTextView);
        hideShimmer(earningShimmerViewGroup, earningShimmerView, earningTextView);
    }

    private void showShimmer(ShimmerFrameLayout group, View placeholder, TextView value) {
        placeholder.setVisibility(View.VISIBLE);
        value.setVisibility(View.GONE);
        // true also starts the shimmer animation, not just the overlay.
        group.showShimmer(true);
    }

    private void hideShimmer(ShimmerFrameLayout group, View placeholder, TextView value) {
        // Stopping the shimmer before revealing the value avoids animating over real figures.
        group.hideShimmer();
        placeholder.setVisibility(View.GONE);
        value.setVisibility(View.VISIBLE);
    }

    @Override
    public void displayBasicPerformance(BasicPerformanceReportResponse report) {
        // Missing figures show as 0 trips, "-" for time and 0.00 earnings. Locale.US keeps a dot
        // as the decimal sign, so 12.5 is formatted as "12.50" before it goes into
        // short_price_sdg.
        Integer trips = report.getCompletedDispatchesCount();
        tripsTextView.setText(String.valueOf(trips == null ? 0 : trips));
        activeTimeTextView.setText(report.getDurationFormatted() == null ? "-" : report.getDurationFormatted());
        Double earnings = report.getTotalEarnings();
        earningTextView.setText(getString(R.string.short_price_sdg,
                String.format(Locale.US, "%.2f", earnings == null ? 0.0 : earnings)));
    }

    @Override
    public void displayDriverStatus(boolean online, boolean active, boolean available) {
        // Each indicator image reflects its flag through its activated state, for which the
        // header's drawables define the look.
        navHeader.onlineImageView.setActivated(online);
        navHeader.activeImageView.setActivated(active);
        navHeader.availableImageView.setActivated(available);
    }

    /**
     * Starts the logout on the server with the current token, then clears the session here.
     */
    @Override
    public void logout() {
        // Tracking stops first. The token is read before mSession.logout() is called, so the
        // logout service receives the value held at that moment.
        runBackgroundService(false);
        Intent intent = new Intent(this, LogoutIntentService.class);
        intent.putExtra(LogoutIntentService.EXTRA_TOKEN, mSession.getAccessToken());
        startService(intent);
        mSession.logout();
        startLoginPage();
    }

    @Override
    public void displayPaymentBlockMessage() {
        navHeader.paymentBlockedMessageViewGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProfileLoading() {
        navHeader.driverProfileLoadProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProfileLoading() {
        navHeader.driverProfileLoadProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void displayDriverFullName(String name) {
        navHeader.userFullNameTextView.setText(name);
    }

    @Override
    public void displayDriverProfileImage(String profileImage) {
        // A null or blank URL skips loading and leaves the current image. A failed load shows
        // ic_avatar, and fit() scales to the view's size.
        if (profileImage != null && !profileImage.trim().isEmpty()) {
            Picasso.get().load(profileImage).fit().error(R.drawable.ic_avatar).into(navHeader.userProfileImageView);
        }
    }

    @Override
    public void displayDriverRating(Double avgRating) {
        // One decimal place with a dot, for example 4.26 becomes "4.3"; no rating shows the
        // no_rating text.
        navHeader.driverRatingTextView.setText(avgRating == null ? getString(R.string.no_rating)
                : String.format(Locale.US, "%.1f", avgRating));
    }

    @Override
    public void displayUploadProfileImageDialog() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.profile_image_required)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    @Override
    public void runBackgroundService(boolean start) {
        // The same target and request code 0 are used on every call, so the PendingIntent built
        // when stopping matches the one scheduled when starting, and cancel removes that alarm.
        Intent intent = new Intent(this, TrackerService.class);
        // While online, a repeating alarm has AlarmReceiver start the tracker again.
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        PendingIntent alarm = PendingIntent.getBroadcast(this, 0, new Intent(this, AlarmReceiver.class), PendingIntent.FLAG_IMMUTABLE);
        if (start) {
            // Started as a foreground service. The first alarm fires one CHECK_ORDER_DURATION
            // after now and then repeats at about that interval, waking the device if needed.
            ContextCompat.startForegroundService(this, intent);
            alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + Constant.CHECK_ORDER_DURATION, Constant.CHECK_ORDER_DURATION, alarm);
        } else {
            intent.putExtra(TrackerService.EXTRA_STOP_FLAG, true);
            // Stopping also cancels the alarm, so AlarmReceiver does not start the tracker again
            // while offline.
            stopService(intent);
            alarmManager.cancel(alarm);
        }
    }
}
