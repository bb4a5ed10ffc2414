/*
 * Handles an incoming dispatch message as queued background work. enqueueWork wraps the message in
 * an Intent and queues it. onCreate injects the two use cases that onHandleWork then uses in
 * order: first it saves the message as a pending dispatch, then it starts the receive call for the
 * dispatch id, then it shows a notification and opens a live-order screen. The screen is chosen by
 * whether Google Play services are available, and how the notification is built depends on the
 * Android API level.
 */
package sd.dispatch.dispatchnotification;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.JobIntentService;

import javax.inject.Inject;

import rx.Subscriber;

import sd.dispatch.R;
import sd.dispatch.application.DispatchApp;
import sd.dispatch.dispatchnotification.di.DaggerDispatchNotificationServiceComponent;
import sd.dispatch.dispatchnotification.di.DispatchNotificationServiceComponent;
import sd.dispatch.dispatchnotification.di.DispatchNotificationServiceModule;
import sd.dispatch.domain.dispatch.ReceiveDispatchUseCase;
import sd.dispatch.domain.dispatch.model.DispatchIdRequest;
import sd.dispatch.domain.pendingdispatch.SavePendingDispatchToDbUseCase;
import sd.dispatch.liveorder.liveorder2.HuaweiLiveOrderActivity;
import sd.dispatch.liveorder.liveorder2.LiveOrder2Activity;
import sd.dispatch.pushnotification.LemonNotificationManager;
import sd.dispatch.pushnotification.model.DispatchMessageDto;
import sd.dispatch.utils.MobileServiceUtils;

public class DispatchNotificationService extends JobIntentService {

    /**
     * JobIntentService expects every enqueue for one service class to use the same job id, so this
     * value is fixed.
     */
    private static final int JOB_ID = 932;
    public static final Integer TAXI_REFERENCE_TYPE = 1;
    public static final Integer FOOD_REFERENCE_TYPE = 2;

    /**
     * This key carries the dispatch id to whichever live-order activity is opened.
     */
    private static final String EXTRA_DISPATCH_ID = "EXTRA_DISPATCH_ID";
    private static final String EXTRA_DISPATCH_MESSAGE = "EXTRA_DISPATCH_MESSAGE";

    @Inject
    ReceiveDispatchUseCase mReceiveDispatchUseCase;

    @Inject
    SavePendingDispatchToDbUseCase mSavePendingDispatchToDbUseCase;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must happen here, before any onHandleWork call reads the two @Inject fields.
        initDaggerComponent();
    }

    public static void enqueueWork(Context context, DispatchMessageDto message) {
        Intent intent = new Intent();
        // The message is stored as a Serializable extra and read back with getSerializableExtra
        // and a cast. The Intent needs no component, because enqueueWork binds it to this service
        // class.
        intent.putExtra(EXTRA_DISPATCH_MESSAGE, message);
        enqueueWork(context, DispatchNotificationService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        if (intent != null) {
            // The message extra is required: its getters are called with no null check on the
            // result.
            DispatchMessageDto message = (DispatchMessageDto) intent.getSerializableExtra(EXTRA_DISPATCH_MESSAGE);
            String dispatchId = message.getDispatchId();
            Integer referenceType = message.getReferenceType();
            SavePendingDispatchToDbUseCase.Request savePendingDispatchToDbRequest = new SavePendingDispatchToDbUseCase.Request(
                    dispatchId,
                    message.getDispatchType(),
                    message.getFromAddress(),
                    message.getToAddress(),
                    message.getPickupLat(),
                    message.getPickupLng(),
                    message.getDestLat(),
                    message.getDestLng(),
                    message.getDistanceKm(),
                    message.getPrice(),
                    message.getCarTypeId(),
                    message.getEstimatedDuration(),
                    message.getNote(),
                    message.getCounter(),
                    referenceType,
                    message.getReferenceData(),
                    message.getStaticMapFileId(),
                    message.getDistanceToClient(),
                    message.getRouteRefToClient(),
                    message.getDriverLatitude(),
                    message.getDriverLongitude(),
                    message.getPeakRate(),
                    message.getDispatchSchemaVersion(),
                    message.getShortPoints(),
                    message.getChannelId());
            // The full message is persisted before the receive call and the notification are made.
            mSavePendingDispatchToDbUseCase.execute(savePendingDispatchToDbRequest);


            DispatchIdRequest request = new DispatchIdRequest(dispatchId);
            // The notification below does not depend on this subscription's outcome. Completion
            // and values are ignored, and errors are only printed.
            mReceiveDispatchUseCase.execute(request).subscribe(new Subscriber<Void>() {
                @Override
                public void onCompleted() { }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                }

                @Override
                public void onNext(Void aVoid) { }
            });
            // referenceType is passed in as sendNotification's dispatchType parameter.
            sendNotification(getString(R.string.you_have_new_dispatch), getString(R.string.you_have_new_dispatch_body),
                    dispatchId, referenceType);
        }
    }

    private void initDaggerComponent() {
        // The cast requires the running Application to be a DispatchApp, whose app component
        // becomes the parent of this service's component.
        DispatchNotificationServiceComponent dispatchNotificationServiceComponent = DaggerDispatchNotificationServiceComponent.builder()
                .appComponent(((DispatchApp) getApplication()).getAppComponent())
                .dispatchNotificationServiceModule(new DispatchNotificationServiceModule(this))
                .build();

        // This fills mSavePendingDispatchToDbUseCase and mReceiveDispatchUseCase on this instance.
        dispatchNotificationServiceComponent.inject(this);
    }

    private void sendNotification(String title, String message, String dispatchId, Integer dispatchType) {

        Intent notificationIntent;
        // With Google Play services available, LiveOrder2Activity is opened; otherwise
        // HuaweiLiveOrderActivity is. Both receive the dispatch id under the same key.
        if (MobileServiceUtils.isGooglePlayServicesAvailable(this)) {
            notificationIntent = new Intent(this, LiveOrder2Activity.class);
            notificationIntent.putExtra(EXTRA_DISPATCH_ID, dispatchId);
        } else {
            notificationIntent = new Intent(this, HuaweiLiveOrderActivity.class);
            notificationIntent.putExtra(EXTRA_DISPATCH_ID,dispatchId);
        }
        // The notification id is taken from the numeric tail of the dispatch id
        int dispatchCurrentId = Integer.valueOf(dispatchId.substring(14));
        // SDK 29 is Android 10. The two branches pass different last arguments to the notification
        // call and set the intent flags at different points, one after the notification call and
        // one before it.
        if (Build.VERSION.SDK_INT < 29) {
            LemonNotificationManager.sendNotificationWithContentIntent(this, title, message,
                    notificationIntent, dispatchCurrentId ,0, null,false);
            // Starting an activity from a Service context requires FLAG_ACTIVITY_NEW_TASK, and
            // SINGLE_TOP reuses the activity if it is already on top.
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(notificationIntent);
        }else{
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            LemonNotificationManager.sendNotificationWithContentIntent(this, title, message,
                    notificationIntent, dispatchCurrentId,0, "call",true);
            startActivity(notificationIntent);
        }
    }
}
