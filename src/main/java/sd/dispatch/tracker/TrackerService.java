/*
 * Runs a started foreground Android service that tracks the driver's position while they are
 * online and reports each accepted fix to the dispatch backend. onCreate injects dependencies,
 * chooses a location source (Google fused, Huawei fused or the platform GPS provider) and
 * subscribes to socket streams for new or canceled dispatches, free-form notifications, forced
 * offline and provider switches. Every fix from any source goes through sendLocation, which
 * filters it, sends it by HTTP, socket or both according to AppConfig, posts it on EventBus and
 * adds the travelled distance to each picked dispatch. Loss of location, a failed update or a
 * server offline signal posts OfflineEvent and calls stop(). The session's last latitude and
 * longitude, the appConfig field and the socket connection are shared between these paths.
 */
package sd.dispatch.tracker;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.huawei.hms.location.FusedLocationProviderClient;
import com.huawei.hms.location.LocationCallback;
import com.huawei.hms.location.LocationSettingsRequest;
import com.huawei.hms.location.SettingsClient;

import java.util.Date;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import sd.dispatch.R;
import sd.dispatch.application.LocalDispatchesManager;
import sd.dispatch.application.Session;
import sd.dispatch.application.di.socket.SocketManager;
import sd.dispatch.commons.BaseService;
import sd.dispatch.data.commons.UnauthorizeException;
import sd.dispatch.dispatches.details.NewDriverLocationEvent;
import sd.dispatch.dispatches.events.OrderCanceledEvent;
import sd.dispatch.dispatches.presentation.DispatchActivity;
import sd.dispatch.dispatchnotification.DispatchNotificationService;
import sd.dispatch.domain.appconfig.model.AppConfig;
import sd.dispatch.domain.dispatch.model.Dispatch;
import sd.dispatch.domain.dispatchlocation.SaveLocationToDbUseCase;
import sd.dispatch.domain.tracker.UpdateDriverLocationUseCase;
import sd.dispatch.domain.tracker.model.UpdateLocationResponse;
import sd.dispatch.pushnotification.LemonNotificationManager;
import sd.dispatch.pushnotification.model.DispatchMessageDto;
import sd.dispatch.pushnotification.model.NotificationMessageDto;
import sd.dispatch.tracker.di.DaggerTrackerServiceComponent;
import sd.dispatch.tracker.di.TrackerServiceModule;
import sd.dispatch.tracker.events.OfflineEvent;
import sd.dispatch.utils.MobileServiceUtils;

/**
 * Lifecycle: onCreate builds all tracking and socket wiring, onStartCommand then promotes the
 * service to the foreground, and onDestroy or stop() tears it down; no work happens through
 * binding.
 */
public class TrackerService extends BaseService {

    public static final String TAG = TrackerService.class.getSimpleName();

    /**
     * Intent from the latest onStartCommand, kept so releaseLock can hand it back when tracking
     * ends or the Google client connection is suspended or fails; it is null until the first start
     * command and after a sticky restart.
     */
    private Intent mCallerIntent;

    @Inject
    SaveLocationToDbUseCase mSaveLocationLocallyUseCase;

    @Inject
    UpdateDriverLocationUseCase mUpdateDriverLocationUseCase;

    @Inject
    SocketManager mSocketManager;

    private Ringtone ringtone;

    @Inject
    Session mSession;

    private AppConfig appConfig;

    /**
     * Values compared with the provider string from AppConfig, the session GPS-only flag, socket
     * provider-switch messages and the open-trip location mode.
     */
    public static final String PROVIDER_GPS = "gps";
    public static final String PROVIDER_FUSED = "fused";

    public static final String EXTRA_STOP_FLAG = "EXTRA_STOP_FLAG";

    /**
     * Values of AppConfig.getLocationUpdateOption(); "mix" sends over the socket when it is
     * connected and otherwise over HTTP, and any other string matches no case, so nothing is sent.
     */
    public static final String LOCATION_UPDATE_OPTION_HTTP = "http";
    public static final String LOCATION_UPDATE_OPTION_SOCKET = "socket";
    public static final String LOCATION_UPDATE_OPTION_MIX = "mix";

    /**
     * Read from AppConfig only once, in onCreate; a later AppConfig event changes the socket mode
     * but not these, so new interval, displacement or accuracy values apply only after the service
     * is recreated.
     */
    private Long interval;
    private Long fastestInterval;
    private Long smallestDisplacement;
    private String provider;
    /**
     * Upper bound compared with Location.getAccuracy(), which is in meters; fixes with a larger
     * error radius are dropped in sendLocation.
     */
    private Long maxDistanceAccuracy;

    private LocationManager mLocationManager;
    /**
     * Both callbacks are kept in fields so stopFusedLocation can pass the same instances back to
     * removeLocationUpdates; a fresh instance would not cancel the running request.
     */
    private com.google.android.gms.location.LocationCallback mLocationCallback;
    LocationCallback huaweiLocationCallback;
    private GoogleApiClient mGoogleApiClient;
    private FusedLocationProviderClient mHuaweiFusedLocationProviderClient;

    /**
     * A single platform GPS listener; stopGPSLocation walks this array, so any listener added here
     * is also removed on stop.
     */
    private GpsLocationListener mLocationListeners[] = new GpsLocationListener[]{
            new GpsLocationListener(LocationManager.GPS_PROVIDER)
    };

    private DispatchingSocket mDispatchingSocket;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes binding unsupported; the service is driven only by start commands.
        Log.v(TAG, "onBind");
        return null;
    }

    /**
     * EventBus delivers AppConfig posts here on the main thread once onCreate has registered the
     * service. A null config falls back to the session's config and then to the default, and the
     * result replaces the field that sendLocation reads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppConfig(AppConfig mAppConfig) {
        if (mAppConfig == null) {
            if (mSession != null && mSession.getAppConfig() != null) {
                mAppConfig = mSession.getAppConfig();
            } else {
                mAppConfig = AppConfig.getDefaultConfig();
            }
        }
        this.appConfig = mAppConfig;
        applyLocationUpdateOption(mAppConfig);
    }

    /**
     * Brings the socket in line with the update option: "socket" and "mix" connect it if needed,
     * "http" disconnects it; an unrecognised option leaves the connection as it is.
     */
    private void applyLocationUpdateOption(@NonNull AppConfig mAppConfig) {
        switch (mAppConfig.getLocationUpdateOption()) {
            case LOCATION_UPDATE_OPTION_SOCKET:
            case LOCATION_UPDATE_OPTION_MIX:
                if (!mSocketManager.isConnected()) {
                    mSocketManager.connect();
                }
                break;
            case LOCATION_UPDATE_OPTION_HTTP:
                if (mSocketManager.isConnected()) {
                    mSocketManager.disconnect();
                }
                break;
        }
    }

    @Override
    public void onCreate() {
        Log.v(TAG, "onCreate");
        super.onCreate();

        // Injection must come first: mSession, mSocketManager and both use cases are null until
        // inject(this) runs, and the lines below use them.
        initDaggerComponent();

        // A forced provider from config wins; otherwise the session's GPS-only flag picks "gps" or
        // "fused". For example, force false with GPS-only true gives "gps", so the fused clients
        // are never built.
        boolean forceLocationProvider = mSession.getAppConfig().getForceLocationProvider();
        if (forceLocationProvider) {
            provider = mSession.getAppConfig().getLocationProvider();
        } else {
            if (mSession != null) {
                provider = mSession.getLocationModeIsGpsOnly() ? PROVIDER_GPS : PROVIDER_FUSED;
            } else {
                provider = PROVIDER_FUSED;
            }
        }

        // The dispatching socket wraps the same SocketManager whose connection state
        // applyLocationUpdateOption and sendLocation check.
        mDispatchingSocket = new DispatchingSocket(mSocketManager);

        if (mSession != null) {
            appConfig = mSession.getAppConfig();
        } else {
            appConfig = AppConfig.getDefaultConfig();
        }

        // Config values are widened to long; interval and fastestInterval are used as milliseconds
        // and smallestDisplacement as meters by the location APIs below.
        interval = (long) appConfig.getLocationUpdateInterval();
        fastestInterval = (long) appConfig.getLocationFastestUpdateInterval();
        smallestDisplacement = (long) appConfig.getLocationSmallestDisplacement();
        maxDistanceAccuracy = (long) appConfig.getMaxDistanceAccuracy();

        Log.v(TAG, "forceLocationProvider: " + forceLocationProvider);
        Log.v(TAG, "interval: " + interval);
        Log.v(TAG, "fastestInterval: " + fastestInterval);
        Log.v(TAG, "smallestDisplacement: " + smallestDisplacement);
        Log.v(TAG, "provider: " + provider);
        Log.v(TAG, "maxDistanceAccuracy: " + maxDistanceAccuracy);

        // For "fused" the source falls back in order: Google Play services, then Huawei Mobile
        // Services, then the platform GPS provider; any other provider string goes straight to
        // GPS.
        if (provider.equals(PROVIDER_FUSED)) {
            Log.v(TAG, "Init Fused provider");

            if (MobileServiceUtils.isGooglePlayServicesAvailable(this)) {
                buildGoogleApiClient();
            } else if (MobileServiceUtils.isHuaweiMobileServiceAvailable(this)) {
                buildHuaweiApiClient();
            } else {
                initGpsProvider();
            }
        } else {
            Log.v(TAG, "Init GPS provider");
            initGpsProvider();
        }

        // Each stream does its work on the io scheduler and delivers on the main thread, which is
        // what lets these subscribers show Toasts.
        mSocketManager.onError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object[]>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(TrackerService.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object[] response) {
                        // The raw socket error arguments are serialised with Gson only so they can
                        // be shown in the Toast.
                        Toast.makeText(TrackerService.this, "Socket error:" + new Gson().toJson(response), Toast.LENGTH_SHORT).show();
                    }
                });

        mSocketManager.onConnect()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object[]>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(TrackerService.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object[] response) {
                        Log.d(TAG, "onNext: connected!!!");
                    }
                });

        mSocketManager.onDisconnect()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object[]>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(TrackerService.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object[] response) {

                    }
                });

        mSocketManager.onReconnecting()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object[]>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(TrackerService.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object[] response) {

                    }
                });

        mDispatchingSocket.onNewDispatch()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DispatchMessageDto>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(DispatchMessageDto dispatchMessageDto) {
                        Log.d(TAG, "onNext: on new dispatch ???");
                        final DispatchMessageParser.MessageTypes messageType;
                        // The parser decides taxi or food from the message; a null type, or a type
                        // with no case here, drops the message without any action.
                        messageType = DispatchMessageParser.getMessageType(dispatchMessageDto);
                        if (messageType != null) {
                            switch (messageType) {
                                case TAXI_DISPATCH_MESSAGE:
                                    handleTaxiDispatchMessageNotification(dispatchMessageDto);
                                    break;
                                case FOOD_DISPATCH_MESSAGE:
                                    handleFoodDispatchMessageNotification(dispatchMessageDto);
                                    break;
                            }
                        }
                    }
                });
        mDispatchingSocket.onDispatchCanceled()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DispatchMessageDto>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(DispatchMessageDto dispatchMessageDto) {
                        // This stream reacts only to the plain Canceled status; the client, driver
                        // and support cancellation variants are ignored here, although the
                        // dispatch handlers below accept them.
                        final String dispatchId = dispatchMessageDto.getDispatchId();
                        final Dispatch.Status dispatchStatus = Dispatch.Status.fromValue(dispatchMessageDto.getStatusId());
                        if (dispatchStatus == Dispatch.Status.Canceled) {
                            String message = getString(R.string.dispatch_has_been_canceled);
                            // The notification id is the dispatch id from index 14 onward parsed
                            // as an int, so ids must be longer than 14 characters with only
                            // decimal digits after that point; the same id reuses and replaces the
                            // earlier notification for that dispatch.
                            Integer notificationId = Integer.valueOf(dispatchId.substring(14));
                            Intent mIntent = new Intent(TrackerService.this, DispatchActivity.class);
                            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            LemonNotificationManager.sendNotification(
                                    TrackerService.this, message, "", mIntent, notificationId, 2);
                            EventBus.getDefault().post(new OrderCanceledEvent(dispatchId));
                        }
                    }
                });

        mDispatchingSocket.onNotificationMessage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NotificationMessageDto>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(NotificationMessageDto notificationMessageDto) {
                        String message = notificationMessageDto.getTitle();
                        String body = notificationMessageDto.getBody();
                        // Each free-form message gets a random id in 0..99999998, so messages
                        // normally stack as separate notifications; a repeated id replaces the
                        // older one.
                        Integer notificationId = new Random().nextInt(99999999);
                        Intent mIntent = new Intent(TrackerService.this, DispatchActivity.class);
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        LemonNotificationManager.sendNotification(
                                TrackerService.this, message, body, mIntent, notificationId, 2);
                    }
                });

        mDispatchingSocket.onSwitchOffline()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // OfflineEvent is posted before stop() so listeners learn the driver went
                        // offline even though the service is about to shut down.
                        EventBus.getDefault().post(new OfflineEvent());
                        stop();
                    }
                });

        mDispatchingSocket.onSwitchLocationProvider()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DispatchingSocket.SwitchLocationProviderData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DispatchingSocket.SwitchLocationProviderData switchLocationProviderData) {
                        // Switches the live location source without restarting the service; the
                        // provider field and the intervals stay as set in onCreate.
                        applyLocationProvider(switchLocationProviderData.getProvider());
                    }
                });

        // Runs after all subscriptions exist so a connect triggered here reaches the onConnect and
        // onError subscribers above.
        applyLocationUpdateOption(appConfig);

        initRingtone();

        // Registration comes last so onAppConfig cannot run before the fields it changes are set;
        // stop() is where it is undone.
        EventBus.getDefault().register(this);
    }

    /**
     * Both sources are stopped before "fused" is rebuilt so two fused requests cannot run at once;
     * for any other value only the fused sources are stopped and the GPS listener is registered
     * again.
     */
    private void applyLocationProvider(@NonNull String provider) {
        if (provider.equals(PROVIDER_FUSED)) {
            stopGPSLocation();
            stopFusedLocation();

            if (MobileServiceUtils.isGooglePlayServicesAvailable(this)) {
                buildGoogleApiClient();
            } else if (MobileServiceUtils.isHuaweiMobileServiceAvailable(this)) {
                buildHuaweiApiClient();
            } else {
                initGpsProvider();
            }
        } else {
            stopFusedLocation();
            initGpsProvider();
        }
    }

    /**
     * New taxi dispatches (Pending) are queued for DispatchNotificationService, subject to the
     * open-trip check; any of the four cancellation statuses shows a cancellation notification and
     * posts OrderCanceledEvent with the id; other statuses are ignored.
     */
    private void handleTaxiDispatchMessageNotification(@NonNull DispatchMessageDto dispatchMessageDto) {
        final String dispatchId = dispatchMessageDto.getDispatchId();
        final Dispatch.Status dispatchStatus = Dispatch.Status.fromValue(dispatchMessageDto.getStatusId());

        Log.v(TAG, "dispatchMessageDto: " + dispatchMessageDto);
        if (dispatchStatus == Dispatch.Status.Pending) {
            Log.v(TAG, "---------- New Taxi dispatch");

            String provider = null;
            // A missing destination latitude or longitude marks an open trip. The provider is
            // derived again from appConfig and the session, using the same rule as onCreate.
            if (dispatchMessageDto.getDestLat() == null || dispatchMessageDto.getDestLng() == null) {
                if (appConfig.getForceLocationProvider())
                    provider = appConfig.getLocationProvider();
                else {
                    if (mSession.getLocationModeIsGpsOnly()) {
                        provider = PROVIDER_GPS;
                    } else {
                        provider = PROVIDER_FUSED;
                    }
                }

                String locationMode = appConfig.getAcceptOpenTripLocationMode();
                // "all" accepts any provider; otherwise the provider must equal the mode exactly.
                // For example, mode "gps" with provider "fused" returns here, so the driver never
                // sees the dispatch.
                if (!locationMode.equals("all") && !provider.equals(locationMode)) {
                    Log.d(TAG, "Sorry your provider is: " + provider + " and allowed mode for open trips is: " + locationMode);
                    return;
                }
            }

            // Only messages that pass the checks above reach the notification work queue.
            DispatchNotificationService.enqueueWork(this, dispatchMessageDto);
        } else if (dispatchStatus == Dispatch.Status.Canceled
                || dispatchStatus == Dispatch.Status.Canceled_by_client
                || dispatchStatus == Dispatch.Status.Canceled_by_driver
                || dispatchStatus == Dispatch.Status.Canceled_by_support) {
            Log.v(TAG, "---------- Canceled Taxi dispatch");

            String message = getString(R.string.dispatch_has_been_canceled);
            // Same id rule as the socket cancel stream: characters from index 14 on must parse as
            // an int.
            Integer notificationId = Integer.valueOf(dispatchId.substring(14));
            Intent mIntent = new Intent(TrackerService.this, DispatchActivity.class);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            LemonNotificationManager.sendNotification(
                    TrackerService.this, message, "", mIntent, notificationId, 2);
            EventBus.getDefault().post(new OrderCanceledEvent(dispatchId));
        }
    }

    /**
     * Mirrors the taxi handler but without the open-trip provider check, so every Pending food
     * dispatch is queued.
     */
    private void handleFoodDispatchMessageNotification(@NonNull DispatchMessageDto dispatchMessageDto) {
        final String dispatchId = dispatchMessageDto.getDispatchId();
        final Dispatch.Status dispatchStatus = Dispatch.Status.fromValue(dispatchMessageDto.getStatusId());

        if (dispatchStatus == Dispatch.Status.Pending) {
            Log.v(TAG, "---------- New Food dispatch");

            final String title = getString(R.string.you_have_new_dispatch);
            final String body = getString(R.string.you_have_new_dispatch_body);
            Intent mIntent = new Intent(TrackerService.this, DispatchActivity.class);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            Log.v(TAG, "dispatchMessageDto: " + dispatchMessageDto);
            DispatchNotificationService.enqueueWork(this, dispatchMessageDto);
        } else if (dispatchStatus == Dispatch.Status.Canceled
                || dispatchStatus == Dispatch.Status.Canceled_by_client
                || dispatchStatus == Dispatch.Status.Canceled_by_driver
                || dispatchStatus == Dispatch.Status.Canceled_by_support) {
            Log.v(TAG, "---------- Canceled Food dispatch");

            String message = getString(R.string.dispatch_has_been_canceled);
            Integer notificationId = Integer.valueOf(dispatchId.substring(14));
            Intent mIntent = new Intent(TrackerService.this, DispatchActivity.class);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            LemonNotificationManager.sendNotification(
                    TrackerService.this, message, "", mIntent, notificationId, 2);
            // Unlike the taxi path, this OrderCanceledEvent carries no dispatch id.
            EventBus.getDefault().post(new OrderCanceledEvent());
        }
    }

    @Override
    public void onDestroy() {
        Log.v(TAG, "onDestroy");
        super.onDestroy();

        // Location updates are removed before the socket is closed and stop() runs, so no late fix
        // can start a send while teardown is under way.
        stopFusedLocation();
        stopGPSLocation();

        releaseLock(mCallerIntent);
        mSocketManager.disconnect();
        stop();
    }

    /**
     * The Google request is removed only while its client is connected, then the client is
     * disconnected. Huawei removal is asynchronous and its result is only logged; the try block
     * covers exceptions thrown when the call is made.
     */
    private void stopFusedLocation() {
        Log.v(TAG, "stopFusedLocation");
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            com.google.android.gms.location.FusedLocationProviderClient mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
            mFusedLocationProviderClient.removeLocationUpdates(mLocationCallback);
            mGoogleApiClient.disconnect();
        }
        if (mHuaweiFusedLocationProviderClient != null) {
            try {
                mHuaweiFusedLocationProviderClient.removeLocationUpdates(huaweiLocationCallback)
                        .addOnSuccessListener(aVoid -> Log.d(TAG, "removeLocationUpdatesWithCallback onSuccess"))
                        .addOnFailureListener(e -> Log.e(TAG, "removeLocationUpdatesWithCallback onFailure:" + e.getMessage()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only unregisters the listeners if the LocationManager was ever obtained; a removal failure
     * is logged and the loop moves on to the next listener.
     */
    private void stopGPSLocation() {
        Log.v(TAG, "stopGPSLocation");
        if (mLocationManager != null) {
            for (int i = 0; i < mLocationListeners.length; i++) {
                try {
                    mLocationManager.removeUpdates(mLocationListeners[i]);
                } catch (Exception ex) {
                    Log.i(TAG, "fail to remove location listener, ignore", ex);
                }
            }
        }
    }

    /**
     * Shared shutdown path for every offline trigger: it stops EventBus delivery, removes the
     * foreground notification and asks the system to stop the service, which leads to onDestroy.
     */
    private void stop() {
        Log.v(TAG, "stop");
        EventBus.getDefault().unregister(this);
        stopForeground(true);
        stopSelf();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.v(TAG, "onStartCommand");

        // Stored for releaseLock; a sticky restart can deliver a null intent here, which
        // releaseLock tolerates.
        mCallerIntent = intent;

        displayForegroundNotification();

        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate again and rebuilds tracking.
        return START_STICKY;
    }

    private void displayForegroundNotification() {
        Intent mIntent = new Intent(this, DispatchActivity.class);
        // FLAG_IMMUTABLE is needed for PendingIntents on Android 12 and later; FLAG_UPDATE_CURRENT
        // refreshes the extras of an existing matching intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                mIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification =
                new NotificationCompat.Builder(this, "orders")
                        .setSmallIcon(R.drawable.ic_lemon_notification)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                        .setContentTitle(getString(R.string.app_online))
                        .setContentIntent(pendingIntent)
                        .setOngoing(true)
                        .build();
        // A fixed id, so repeated start commands replace the same ongoing notification on the
        // "orders" channel instead of adding new ones.
        int NOTIFICATION_ID = 1234;
        startForeground(NOTIFICATION_ID, notification);
    }

    /**
     * From API 18 each fix is checked by its own mock flag. On older releases the device-wide
     * mock-location setting is read instead, and any value other than "0" rejects every fix.
     */
    private static boolean isMockLocation(Context context, Location location) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return location != null && location.isFromMockProvider();
        } else {
            String mockLocationString = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION);
            return !mockLocationString.equals("0");
        }
    }

    /*
    Dagger implementation
     */
    private void initDaggerComponent() {
        // The component combines the application graph with a module built from this service and
        // fills the @Inject fields.
        DaggerTrackerServiceComponent.builder()
                .appComponent(getAppComponent())
                .trackerServiceModule(new TrackerServiceModule(this))
                .build()
                .inject(this);
    }

    /**
     * Runs from the Google client's onConnected. The request asks for high accuracy using the
     * intervals and minimum displacement read in onCreate.
     */
    private void requestFusedLocationUpdate() {
        Log.v(TAG, "requestFusedLocationUpdate");
        mLocationCallback = new com.google.android.gms.location.LocationCallback() {
            @Override
            public void onLocationResult(@NonNull LocationResult locationResult) {
                Log.d(TAG, "onLocationResult: " + locationResult.toString());
                super.onLocationResult(locationResult);
                // Only the newest location of each delivered batch is sent; the Huawei callback
                // sends every location in its batch.
                sendLocation(locationResult.getLastLocation());
            }

            @Override
            public void onLocationAvailability(@NonNull LocationAvailability locationAvailability) {
                super.onLocationAvailability(locationAvailability);
                Log.d(TAG, "onLocationAvailability");
                if (locationAvailability != null) {
                    Log.d(TAG, "onLocationAvailability: " + locationAvailability.isLocationAvailable());
                    // When Google reports location unavailable the driver is taken offline and the
                    // service stops, rather than waiting for it to come back.
                    if (!locationAvailability.isLocationAvailable()) {
                        EventBus.getDefault().post(new OfflineEvent());
                        stop();
                    }
                }
            }
        };

        LocationRequest locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(interval)
                .setFastestInterval(fastestInterval)
                .setSmallestDisplacement(smallestDisplacement);

        com.google.android.gms.location.FusedLocationProviderClient mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);

        // Looper.myLooper() binds delivery to the calling thread's looper, so callbacks arrive on
        // the thread that ran onConnected.
        mFusedLocationProviderClient.requestLocationUpdates(locationRequest, mLocationCallback, Looper.myLooper());
    }

    /**
     * Fixes are dropped when null, when there is no session, when mocked or when too inaccurate.
     * Accepted fixes are sent only while a driver exists and is online; the session's last
     * location is updated only in that case.
     */
    private void sendLocation(Location location) {
        if (location != null && mSession != null) {
            if (isMockLocation(this, location)) {
                return;
            }

            final double latitude = location.getLatitude();
            final double longitude = location.getLongitude();
            final String latitudeStr = String.valueOf(latitude);
            final String longitudeStr = String.valueOf(longitude);
            // getSpeed() is meters per second; times 3600 and divided by 1000 gives km/h. For
            // example 10 m/s gives 36 km/h.
            final float speed = ((location.getSpeed() * 60 * 60) / 1000);
            final float accuracy = location.getAccuracy();
            final float bearing = location.getBearing();
            final String provider = location.getProvider();
            final long time = location.getTime();

            // Compared in meters: with maxDistanceAccuracy 50, a fix reporting 65 is rejected and
            // one reporting exactly 50 is kept.
            if (location.getAccuracy() > maxDistanceAccuracy) {
                Log.v(TAG, "Invalid location accuracy");
                return;
            }

            Log.v(TAG, "************ New DispatchLocation: " + latitudeStr + "," + longitudeStr + " at: " + new Date(time).toString() + " speed: " + speed + " accuracy: " + accuracy + " bearing: " + bearing + " provider: " + provider);
            if (mSession.getDriver() != null && mSession.getOnlineStatus()) {
                final String driverId = mSession.getDriver().getDriverId();
                final UpdateDriverLocationUseCase.Request request = new UpdateDriverLocationUseCase.Request(driverId, latitudeStr, longitudeStr, speed, accuracy, bearing, provider);
                // Recovers the config if it is null, with the same session-then-default fallback
                // as onAppConfig.
                if (appConfig == null) {
                    if (mSession != null && mSession.getAppConfig() != null) {
                        appConfig = mSession.getAppConfig();
                    } else {
                        appConfig = AppConfig.getDefaultConfig();
                    }
                }

                // "socket" calls connect() when the socket is disconnected and then sends at once;
                // "mix" never connects on its own and uses HTTP while the socket is down.
                switch (appConfig.getLocationUpdateOption()) {
                    case LOCATION_UPDATE_OPTION_HTTP:
                        sendLocationByHttp(request);
                        break;
                    case LOCATION_UPDATE_OPTION_SOCKET:
                        if (!mSocketManager.isConnected()) {
                            mSocketManager.connect();
                        }
                        sendLocationBySocket(request);
                        break;
                    case LOCATION_UPDATE_OPTION_MIX:
                        if (mSocketManager.isConnected()) {
                            sendLocationBySocket(request);
                        } else {
                            sendLocationByHttp(request);
                        }
                        break;
                }

                // Posted for every accepted fix whatever transport was chosen, so map screens keep
                // updating even when the option matches no case.
                EventBus.getDefault().post(new NewDriverLocationEvent(latitudeStr, longitudeStr, bearing));
                final List<LocalDispatchesManager.LocalDispatch> mDispatches = mSession.getCurrentPickedDispatches();
                for (LocalDispatchesManager.LocalDispatch mDispatch : mDispatches) {
                    if (mDispatch != null && mDispatch.getStatus() == Dispatch.Status.Picked) {

                        final String dispatchId = mDispatch.getDispatchId();
                        final double distance;
                        final Double lastLatitude = mSession.getLastLocationLatitude();
                        final Double lastLongitude = mSession.getLastLocationLongitude();
                        // Distance is measured from the previous accepted fix to this one, in
                        // kilometers. With no previous fix (first fix after the session's last
                        // location was cleared) it counts as 0.
                        if (lastLatitude != null && lastLongitude != null) {
                            distance = (measureDistance(latitude, longitude, lastLatitude, lastLongitude) / 1000);
                        } else {
                            distance = 0;
                        }
                        Log.v(TAG, "Distance" + distance);

                        // The same segment distance is added to every picked dispatch, so two
                        // picked dispatches each gain, for example, 0.12 km from one 120 m move.
                        mSession.incrementDispatchDistance(dispatchId, distance);

                        saveLocation(dispatchId, latitude, longitude, speed, accuracy, bearing, provider, distance, time);
                    }
                }

                // The last location is updated only after the loop, because the distance above
                // needs the previous fix; moving these lines up would make every segment zero.
                mSession.setLastLocationLatitude(latitude);
                mSession.setLastLocationLongitude(longitude);
                mSession.setDriverSpeed(speed);
            }
        }
    }

    /**
     * The request runs on the io scheduler and its result is handled on the main thread;
     * onBackpressureDrop discards excess emissions instead of buffering them.
     */
    private void sendLocationByHttp(@NonNull UpdateDriverLocationUseCase.Request request) {
        Log.v(TAG, "************ Trying to send location By HTTP: " + request.getLatitude() + "," + request.getLongitude());
        mUpdateDriverLocationUseCase.execute(request)
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<UpdateLocationResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only an unauthorized error takes the driver offline; network and other
                        // errors are ignored, and the next fix simply tries again.
                        if (e instanceof UnauthorizeException) {
                            EventBus.getDefault().post(new OfflineEvent());
                            stop();
                        }
                    }

                    @Override
                    public void onNext(UpdateLocationResponse updateLocationResponse) {
                        Log.v(TAG, "************ Location sent by HTTP: " + request.getLatitude() + "," + request.getLongitude());
                        // On success the tone plays when sound is enabled and it is not already
                        // playing, so quick successes do not overlap. A response reporting failure
                        // takes the driver offline.
                        if (updateLocationResponse.getSuccess()) {
                            if (mSession.isLocationUpdateSoundEnabled() && ringtone != null && !ringtone.isPlaying()) {
                                ringtone.play();
                            }
                        } else {
                            EventBus.getDefault().post(new OfflineEvent());
                            stop();
                        }
                    }
                });
    }

    private void sendLocationBySocket(@NonNull UpdateDriverLocationUseCase.Request request) {
        Log.v(TAG, "************ Trying to send location By Socket: " + request.getLatitude() + "," + request.getLongitude());
        mDispatchingSocket.sendDriverLocationUpdate(request)
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<JSONObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.v(TAG, String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(JSONObject response) {
                        Log.d(TAG, "sendLocationBySocket: response = " + response.toString());
                        Log.v(TAG, "sendLocationBySocket: location sent by socket = " + request.getLatitude() + "," + request.getLongitude());
                        try {
                            // The socket reply must hold a boolean "success"; if it is missing or
                            // not a boolean, the JSONException is rethrown as a RuntimeException
                            // from onNext. True plays the tone and false takes the driver offline,
                            // as on the HTTP path.
                            boolean success = response.getBoolean("success");
                            if (success) {
                                if (mSession.isLocationUpdateSoundEnabled() && ringtone != null && !ringtone.isPlaying()) {
                                    ringtone.play();
                                }
                            } else {
                                EventBus.getDefault().post(new OfflineEvent());
                                stop();
                            }
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }
                });
    }

    /**
     * Persists one fix for one dispatch, together with the segment distance in kilometers and the
     * fix time in epoch milliseconds.
     */
    private void saveLocation(String dispatchId, double latitude, double longitude, float speed, float accuracy, float bearing, String provider, double distance, long time) {
        final SaveLocationToDbUseCase.Request dispatchRequest = new SaveLocationToDbUseCase.Request(dispatchId, latitude, longitude, speed, accuracy, bearing, provider, distance, time);
        mSaveLocationLocallyUseCase.execute(dispatchRequest);
    }

    /**
     * Location.distanceBetween writes the distance in meters into results[0] and the initial
     * bearing into results[1], which is why the array has two slots.
     */
    private float measureDistance(Double newLatitude, Double newLongitude, Double lastLatitude, Double lastLongitude) {
        float[] results = new float[2];
        Location.distanceBetween(lastLatitude, lastLongitude, newLatitude, newLongitude, results);
        return results[0];
    }

    /**
     * Updates start only once the client connects; a suspended or failed connection releases the
     * start intent's lock but does not stop the service or fall back to another provider.
     */
    protected synchronized void buildGoogleApiClient() {
        Log.v(TAG, "buildGoogleApiClient");
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(Bundle connectionHint) {
                        Log.v(TAG, "-------------- onConnected");
                        requestFusedLocationUpdate();
                    }

                    @Override
                    public void onConnectionSuspended(int cause) {
                        Log.v(TAG, "-------------- onConnectionSuspended");
                        releaseLock(mCallerIntent);
                    }
                })
                .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(ConnectionResult connectionResult) {
                        Log.v(TAG, "-------------- onConnectionFailed");
                        releaseLock(mCallerIntent);
                    }
                })
                .addApi(LocationServices.API)
                .build();
        mGoogleApiClient.connect();
    }

    /**
     * Unlike the Google request, only interval and priority are set here, so fastestInterval and
     * smallestDisplacement do not apply on Huawei devices.
     */
    protected synchronized void buildHuaweiApiClient() {
        mHuaweiFusedLocationProviderClient = com.huawei.hms.location.LocationServices.getFusedLocationProviderClient(this);
        SettingsClient settingsClient = com.huawei.hms.location.LocationServices.getSettingsClient(this);

        com.huawei.hms.location.LocationRequest huaweiLocationRequest = new com.huawei.hms.location.LocationRequest();
        huaweiLocationRequest.setInterval(interval);
        huaweiLocationRequest.setPriority(com.huawei.hms.location.LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(huaweiLocationRequest);
        LocationSettingsRequest locationSettingsRequest = builder.build();

        huaweiLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(com.huawei.hms.location.LocationResult locationResult) {
                // Every location in a non-empty batch is sent in order, so one batch can trigger
                // several sends and several distance increments.
                if (null != locationResult) {
                    List<Location> locations = locationResult.getLocations();
                    if (!locations.isEmpty()) {
                        for (Location location : locations) {
                            Log.d(TAG, "onLocationResult(HUAWEI) location[Longitude,Latitude,Accuracy]:" + location.getLongitude() + "," + location.getLatitude() + "," + location.getAccuracy());
                            sendLocation(location);
                        }
                    }
                }
            }

            @Override
            public void onLocationAvailability(com.huawei.hms.location.LocationAvailability locationAvailability) {
                if (locationAvailability != null) {
                    boolean flag = locationAvailability.isLocationAvailable();
                    Log.d(TAG, "onLocationAvailability(HUAWEI) isLocationAvailable:" + flag);
                    // Unavailability takes the driver offline and stops the service, matching the
                    // Google callback.
                    if (!flag) {
                        EventBus.getDefault().post(new OfflineEvent());
                        stop();
                    }
                }
            }
        };

        // Updates are requested only after the settings check succeeds; either failure is only
        // logged, which leaves the service running with no location source and no offline event.
        try {
            settingsClient.checkLocationSettings(locationSettingsRequest)
                    .addOnSuccessListener(locationSettingsResponse -> mHuaweiFusedLocationProviderClient.requestLocationUpdates(
                            huaweiLocationRequest, huaweiLocationCallback, Looper.getMainLooper())
                            .addOnSuccessListener(aVoid -> Log.d(TAG, "requestLocationUpdatesWithCallback(HUAWEI) onSuccess"))
                            .addOnFailureListener(e -> Log.e(TAG, "requestLocationUpdatesWithCallback(HUAWEI) onFailure:" + e.getMessage())))
                    .addOnFailureListener(e -> Log.e(TAG, "checkLocationSetting(HUAWEI) onFailure:" + e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The LocationManager is fetched once and reused. minTime is interval in milliseconds and
     * minDistance is smallestDisplacement in meters.
     */
    private void initGpsProvider() {
        if (mLocationManager == null) {
            mLocationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        }

        if (mLocationManager != null) {
            try {
                mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, interval, smallestDisplacement,
                        mLocationListeners[0]);
            } catch (java.lang.SecurityException ex) {
                Log.i(TAG, "fail to request location update, ignore", ex);
            } catch (IllegalArgumentException ex) {
                Log.d(TAG, "network provider does not exist, " + ex.getMessage());
            }
        }
    }

    private void initRingtone() {
        Uri notificationSound = Uri.parse(String.format(java.util.Locale.US, "android.resource://%s/%s", getPackageName(),
                R.raw.tone));
        Uri defaultNotificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        ringtone = RingtoneManager.getRingtone(getApplicationContext(), notificationSound);
    }

    /**
     * Hands the starting intent to AlarmReceiver.completeWakefulIntent; null intents, such as
     * before the first start command or after a sticky restart, are skipped.
     */
    private void releaseLock(Intent intent) {
        Log.v(TAG, "releaseLock");
        if (intent != null) {
            AlarmReceiver.completeWakefulIntent(intent);
        }
    }

    /**
     * Inner class, so each fix goes to the service's sendLocation and shares its session and
     * config state. The constructor argument is only logged.
     */
    private class GpsLocationListener implements LocationListener {

        public GpsLocationListener(String provider) {
            Log.v(TAG, "LocationListener " + provider);
        }

        @Override
        public void onLocationChanged(Location location) {
            Log.v(TAG, "onLocationChanged: " + location);
            sendLocation(location);
        }

        @Override
        public void onProviderDisabled(String provider) {
            Log.v(TAG, "onProviderDisabled: " + provider);
            EventBus.getDefault().post(new OfflineEvent());
            stop();
        }

        @Override
        public void onProviderEnabled(String provider) {
            Log.v(TAG, "onProviderEnabled: " + provider);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            Log.v(TAG, "onStatusChanged: " + provider);
        }
    }
}
