/*
 * Drives the driver dashboard. init first paints the cached driver and online flag from Session,
 * then starts three background loads: profile, online status and today's performance. Each load
 * runs on the io scheduler and delivers its result on the Android main thread. Switching online
 * goes through the server update use case, and the session, the saved driver, the view and the
 * background service change only once the server completes. Every request's subscription goes into
 * one CompositeSubscription that onDestroy clears, and every request's error goes through
 * handleError, where an unauthorized response logs out and opens the login page.
 */
package sd.dispatch.dispatches.presentation;

import java.util.Calendar;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import sd.dispatch.R;
import sd.dispatch.application.Session;
import sd.dispatch.commons.TimeUtil;
import sd.dispatch.data.commons.ApiException;
import sd.dispatch.data.commons.ConnectionException;
import sd.dispatch.data.commons.UnauthorizeException;
import sd.dispatch.domain.appconfig.model.AppConfig;
import sd.dispatch.domain.performance.GetBasicPerformanceReportUseCase;
import sd.dispatch.domain.performance.model.BasicPerformanceReportResponse;
import sd.dispatch.domain.user.GetDriverOnlineStatus;
import sd.dispatch.domain.user.GetDriverProfileUseCase;
import sd.dispatch.domain.user.UpdateDriverOnlineStatusUseCase;
import sd.dispatch.domain.user.model.Driver;

/**
 * Presenter of the dashboard: the driver's profile and status, the online switch and today's
 * summary.
 */
public class DispatchPresenter {

    /**
     * clear() unsubscribes every pending request but, unlike unsubscribe(), leaves the container
     * usable, so load methods called after onDestroy can still add to it.
     */
    private final CompositeSubscription compositeSubscription = new CompositeSubscription();
    private final DispatchView view;
    private final UpdateDriverOnlineStatusUseCase updateDriverOnlineStatusUseCase;
    private final GetDriverOnlineStatus getDriverOnlineStatus;
    private final GetDriverProfileUseCase getDriverProfileUseCase;
    private final GetBasicPerformanceReportUseCase getBasicPerformanceReportUseCase;
    private final Session session;

    public DispatchPresenter(DispatchView view,
                             UpdateDriverOnlineStatusUseCase updateDriverOnlineStatusUseCase,
                             GetDriverOnlineStatus getDriverOnlineStatus,
                             GetDriverProfileUseCase getDriverProfileUseCase,
                             GetBasicPerformanceReportUseCase getBasicPerformanceReportUseCase,
                             Session session) {
        this.view = view;
        this.updateDriverOnlineStatusUseCase = updateDriverOnlineStatusUseCase;
        this.getDriverOnlineStatus = getDriverOnlineStatus;
        this.getDriverProfileUseCase = getDriverProfileUseCase;
        this.getBasicPerformanceReportUseCase = getBasicPerformanceReportUseCase;
        this.session = session;
    }

    /**
     * Cached values are shown before the network loads so the screen is not empty meanwhile; a
     * null stored status counts as offline. The second argument is false here and in
     * loadOnlineStatus, while switch results and onDriverWentOffline pass true.
     */
    public void init() {
        Driver driver = session.getDriver();
        if (driver != null) {
            displayDriver(driver);
        }
        Boolean online = session.getOnlineStatus();
        view.updateOnlineStatus(online != null && online, false);
        loadDriverProfile();
        loadOnlineStatus();
        loadBasicPerformance();
    }

    public void onDestroy() {
        compositeSubscription.clear();
    }

    public void loadDriverProfile() {
        view.showProfileLoading();
        // onCompleted does nothing, so the profile spinner is hidden only in onNext or onError.
        Subscription subscription = getDriverProfileUseCase.execute(new GetDriverProfileUseCase.Request())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Driver>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProfileLoading();
                        handleError(e);
                    }

                    @Override
                    public void onNext(Driver driver) {
                        view.hideProfileLoading();
                        // The driver is saved before it is displayed, so the session copy that
                        // updateOnlineStatus later edits is the fresh one.
                        session.saveDriver(driver);
                        displayDriver(driver);
                        AppConfig appConfig = session.getAppConfig();
                        // A blank value counts as missing: "  " trims to "" and is treated like
                        // null.
                        boolean noProfileImage = driver.getProfileImage() == null
                                || driver.getProfileImage().trim().isEmpty();
                        // With no cached AppConfig the upload dialog is never shown, even when the
                        // image is missing.
                        if (appConfig != null && appConfig.getForceUploadProfilePic() && noProfileImage) {
                            view.displayUploadProfileImageDialog();
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Boolean.TRUE.equals turns a null flag into false, so a driver with missing fields shows as
     * offline, inactive and unavailable instead of throwing. The payment-block message is only
     * ever shown here, never hidden.
     */
    private void displayDriver(Driver driver) {
        view.displayDriverFullName(driver.getFullName());
        view.displayDriverProfileImage(driver.getProfileImage());
        view.displayDriverRating(driver.getAvgRating());
        view.displayDriverStatus(Boolean.TRUE.equals(driver.getOnline()),
                Boolean.TRUE.equals(driver.isActive()), Boolean.TRUE.equals(driver.isAvailable()));
        if (Boolean.TRUE.equals(driver.isPaymentBlock())) {
            view.displayPaymentBlockMessage();
        }
    }

    public void loadOnlineStatus() {
        Subscription subscription = getDriverOnlineStatus.execute(new GetDriverOnlineStatus.Request())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onNext(Boolean online) {
                        // The server's answer replaces the cached flag shown by init; null again
                        // means offline.
                        boolean isOnline = online != null && online;
                        updateOnlineStatus(isOnline);
                        view.updateOnlineStatus(isOnline, false);
                        view.runBackgroundService(isOnline);
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Asks the server to switch the driver to the other status; the screen follows its answer.
     */
    public void onOnlineSwitchClicked() {
        // A null session status counts as offline, so the click asks the server to go online.
        Boolean current = session.getOnlineStatus();
        switchOnlineStatus(!(current != null && current));
    }

    /**
     * GPS went off: the driver goes offline on the server too, as with the online button.
     */
    public void onGPSLocationOff() {
        switchOnlineStatus(false);
    }

    /**
     * online is captured by the anonymous subscriber and applied in onCompleted; onNext carries
     * nothing for Void. On error only the progress is hidden and the error shown, so the session,
     * the view and the service keep their previous state.
     */
    private void switchOnlineStatus(final boolean online) {
        view.showLoadProgress();
        Subscription subscription = updateDriverOnlineStatusUseCase.execute(new UpdateDriverOnlineStatusUseCase.Request(online))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoadProgress();
                        updateOnlineStatus(online);
                        view.updateOnlineStatus(online, true);
                        view.runBackgroundService(online);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoadProgress();
                        handleError(e);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * The saved driver's flag, which Settings shows, follows the session's online status.
     */
    private void updateOnlineStatus(boolean online) {
        // The session flag is updated first; if no driver is cached, only that flag changes.
        session.updateOnlineStatus(online);
        Driver driver = session.getDriver();
        if (driver != null) {
            driver.setOnline(online);
            session.saveDriver(driver);
        }
    }

    /**
     * The tracker stopped (the server switched the driver off, or GPS went off).
     */
    public void onDriverWentOffline() {
        updateOnlineStatus(false);
        view.updateOnlineStatus(false, true);
        view.runBackgroundService(false);
    }

    /**
     * Today's trips, active time and earnings, from midnight to the end of the day.
     */
    public void loadBasicPerformance() {
        // from is today at 00:00:00.000 local time. to adds one day and takes off one millisecond,
        // so a call at 14:30 asks for 00:00:00.000 to 23:59:59.999 of the same day. Calendar.add
        // rolls over month and year ends. Both bounds pass through TimeUtil.getUtcTime before the
        // request.
        Calendar from = Calendar.getInstance();
        from.set(Calendar.HOUR_OF_DAY, 0);
        from.set(Calendar.MINUTE, 0);
        from.set(Calendar.SECOND, 0);
        from.set(Calendar.MILLISECOND, 0);
        Calendar to = (Calendar) from.clone();
        to.add(Calendar.DAY_OF_MONTH, 1);
        to.add(Calendar.MILLISECOND, -1);
        view.showPerformanceProgress();
        Subscription subscription = getBasicPerformanceReportUseCase
                .execute(new GetBasicPerformanceReportUseCase.Request(TimeUtil.getUtcTime(from), TimeUtil.getUtcTime(to)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BasicPerformanceReportResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hidePerformanceProgress();
                        handleError(e);
                    }

                    @Override
                    public void onNext(BasicPerformanceReportResponse report) {
                        view.hidePerformanceProgress();
                        view.displayBasicPerformance(report);
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * The types are checked in this order and the first match wins. An ApiException shows the
     * message from the server's error response; anything else shows the generic try-again string.
     */
    private void handleError(Throwable e) {
        if (e instanceof UnauthorizeException) {
            session.logout();
            view.startLoginPage();
        } else if (e instanceof ConnectionException) {
            view.showTimeoutMessage();
        } else if (e instanceof ApiException) {
            view.showErrorMessage(((ApiException) e).getApiErrorResponse().getMessage());
        } else {
            view.showErrorMessage(R.string.error_try_again);
        }
    }
}
