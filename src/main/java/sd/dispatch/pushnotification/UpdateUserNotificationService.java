/*
 * Uploads a refreshed push token for the logged-in driver and records it in the session once the
 * upload is accepted. enqueueWork packs the token in an Intent and queues it under a fixed job id.
 * onCreate injects the use case and session through a Dagger component built on the app component,
 * so injection is done before onHandleWork runs on the worker thread. The upload is skipped when
 * there is no access token or when the session already stores the same token.
 */
package sd.dispatch.pushnotification;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.JobIntentService;

import javax.inject.Inject;

import rx.Subscriber;
import rx.schedulers.Schedulers;

import sd.dispatch.application.DispatchApp;
import sd.dispatch.application.Session;
import sd.dispatch.domain.user.UpdateDriverDeviceTokenUseCase;
import sd.dispatch.pushnotification.di.DaggerUpdateNotificationServiceComponent;
import sd.dispatch.pushnotification.di.UpdateNotificationServiceModule;

public class UpdateUserNotificationService extends JobIntentService {

    private static final String TAG = "UpdateTokenService";

    /**
     * Every queued token uses this job id, so all of them are handled by this one service in turn.
     */
    private static final Integer JOB_ID = 1002;

    private static final String EXTRA_REFRESH_TOKEN = "EXTRA_REFRESH_TOKEN";

    @Inject UpdateDriverDeviceTokenUseCase mUpdateTokenUseCase;
    @Inject Session mSession;

    public static void enqueueWork(Context context, String refreshedToken) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_REFRESH_TOKEN, refreshedToken);
        enqueueWork(context, UpdateUserNotificationService.class, JOB_ID, intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initDaggerComponent();
    }

    private void initDaggerComponent() {
        DaggerUpdateNotificationServiceComponent.builder()
                .appComponent(((DispatchApp) getApplication()).getAppComponent())
                .updateNotificationServiceModule(new UpdateNotificationServiceModule(this))
                .build().inject(this);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        String refreshedToken = intent.getStringExtra(EXTRA_REFRESH_TOKEN);
        updateToken(refreshedToken);
    }

    private void updateToken(String refreshedToken) {
        Log.v(TAG, "update token");
        String localGcmToken = mSession.getDeviceGcmToken();
        // Any non-empty access token counts as logged in.
        boolean isLoggedIn = !TextUtils.isEmpty(mSession.getAccessToken());
        // Example: logged in, stored token "A" and new token "B" gives an upload, while new token
        // "A" stops without a call. refreshedToken must not be null when the user is logged in.
        if (isLoggedIn && !refreshedToken.equals(localGcmToken)) {
            UpdateDriverDeviceTokenUseCase.Request request = new UpdateDriverDeviceTokenUseCase.Request(refreshedToken);
            // The upload is awaited, so the work ends only after it succeeds or fails.
            mUpdateTokenUseCase.execute(request)
                    .subscribeOn(Schedulers.io())
                    .toBlocking()
                    .subscribe(new Subscriber<Void>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the stored token stays as it was, so the same token is
                            // sent again the next time this work runs with it.
                            Log.v(TAG, String.valueOf(e.getMessage()));
                        }

                        @Override
                        public void onNext(Void aVoid) {
                            Log.v(TAG, "Update user notification successfully: " + refreshedToken);
                            // The session keeps the new token only after the use case emits, and
                            // from then on the comparison above skips that token.
                            mSession.setDeviceGcmToken(refreshedToken);
                            stop();
                        }
                    });
        } else {
            stop();
        }
    }

    private void stop() {
        Log.v(TAG, "stop");
        stopSelf();
    }
}
