/*
 * Sends a logout request on a background thread: each start command injects dependencies and saves
 * the intent's access token in a field, then the worker thread runs the logout use case and blocks
 * until it ends. A result clears the session's dispatches; an error is only printed.
 */
package sd.dispatch.logout;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import javax.inject.Inject;

import rx.Subscriber;

import sd.dispatch.application.DispatchApp;
import sd.dispatch.application.Session;
import sd.dispatch.application.di.AppComponent;
import sd.dispatch.domain.user.LogoutUseCase;
import sd.dispatch.logout.di.DaggerLogoutIntentServiceComponent;

public class LogoutIntentService extends IntentService {

    /**
     * Intent extra key under which callers put the access token to log out.
     */
    public static final String EXTRA_TOKEN = "EXTRA_TOKEN";

    private static final String TAG = "LogoutIntentService";

    @Inject
    LogoutUseCase logoutUseCase;
    @Inject
    Session mSession;

    //Local fields
    private String accessToken;

    public LogoutIntentService() {
        super("LogoutIntentService");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Injection must finish before super.onStartCommand queues the intent, because
        // onHandleIntent uses logoutUseCase on the worker thread.
        initDaggerComponent();

        // A null intent leaves the token from an earlier start unchanged.
        if (intent != null) {
            accessToken = intent.getStringExtra(EXTRA_TOKEN);
        }

        return super.onStartCommand(intent, flags, startId);
    }

    private void initDaggerComponent() {
        AppComponent appComponent = ((DispatchApp) getApplication()).getAppComponent();

        DaggerLogoutIntentServiceComponent.builder()
                .appComponent(appComponent)
                .build().inject(LogoutIntentService.this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // toBlocking keeps the worker thread inside this call until the request completes or
        // fails.
        logoutUseCase.execute(new LogoutUseCase.Request(accessToken))
                .toBlocking()
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        Log.d(TAG, "API logged out");

                        mSession.clearDispatches();
                    }
                });
    }

}
