/*
 * Fetches the app configuration as background work. enqueueWork schedules the job under a fixed
 * id. onCreate builds the Dagger graph that fills the injected fields, and onHandleWork then runs
 * the use case. A non-null configuration is handed to the session and then posted on the default
 * EventBus; errors are only printed.
 */
package sd.dispatch.appconfig

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import rx.schedulers.Schedulers
import sd.dispatch.appconfig.di.AppConfigModule
import sd.dispatch.appconfig.di.DaggerAppConfigComponent
import sd.dispatch.application.DispatchApp
import sd.dispatch.application.Session
import sd.dispatch.domain.appconfig.GetAppConfigUseCase

class AppConfigService : JobIntentService() {

    @Inject
    lateinit var getAppConfigUseCase: GetAppConfigUseCase

    @Inject
    lateinit var session: Session

    override fun onCreate() {
        super.onCreate()
        // Injection must finish here, before onHandleWork reads the lateinit fields, which would
        // otherwise throw UninitializedPropertyAccessException.
        initDaggerComponent()
    }

    private fun initDaggerComponent() {
        // The cast requires the application to be a DispatchApp, whose AppComponent supplies the
        // bindings this module needs.
        DaggerAppConfigComponent.builder()
                .appComponent((application as DispatchApp).appComponent)
                .appConfigModule(AppConfigModule())
                .build()
                .inject(this)
    }

    override fun onHandleWork(intent: Intent) = getAppConfig()

    private fun getAppConfig() {
        // The result is taken on the work's own thread, so the work is held open until it
        // completes.
        getAppConfigUseCase.execute(GetAppConfigUseCase.Request(10))
                .subscribeOn(Schedulers.io())
                .toBlocking()
                .subscribe({ appConfig ->
                    appConfig?.let {
                        // The session is updated before the event is posted, so subscribers that
                        // read the session see the new values.
                        session.invalidateAppConfig(it)
                        EventBus.getDefault().post(it)
                    }
                }, { it.printStackTrace() })
    }

    companion object {
        /**
         * JobIntentService expects the same job id for this service class on every enqueue.
         */
        private const val JOB_ID = 1001
        fun enqueueWork(context: Context) {
            JobIntentService.enqueueWork(context, AppConfigService::class.java, JOB_ID, Intent())
        }
    }
}
