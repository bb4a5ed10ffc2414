/*
 * Runs as queued background work that reads the not viewed inbox message total through an injected
 * use case and posts it on the default EventBus for whatever shows the badge. onCreate injects the
 * use case from a component built on the application's AppComponent, and onHandleWork then blocks
 * until the use case finishes.
 */
package sd.dispatch.inboxmessages.services

import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

import rx.schedulers.Schedulers

import sd.dispatch.application.DispatchApp
import sd.dispatch.domain.inboxmessages.GetNotViewedInboxMessagesTotalUseCase
import sd.dispatch.inboxmessages.services.di.DaggerInboxMessagesServicesComponent
import sd.dispatch.inboxmessages.services.di.InboxMessagesServicesModule

/**
 * Background work that fetches the number of not viewed inbox messages and posts it on the
 * EventBus as a NotViewedInboxMessagesTotalBadgeCountEvent.
 */
class GetNotViewedInboxMessagesTotalService : JobIntentService() {

    @Inject
    lateinit var getNotViewedInboxMessagesTotalUseCase: GetNotViewedInboxMessagesTotalUseCase

    override fun onCreate() {
        super.onCreate()
        // Must run in onCreate, before any work reaches onHandleWork, which reads the injected use
        // case.
        initDaggerComponent()
    }

    private fun initDaggerComponent() {
        DaggerInboxMessagesServicesComponent.builder()
                .appComponent((application as DispatchApp).appComponent)
                .inboxMessagesServicesModule(InboxMessagesServicesModule())
                .build()
                .inject(this)
    }

    override fun onHandleWork(intent: Intent) {
        // toBlocking holds the worker thread until the use case ends, so the job does not finish
        // before the event is posted. An error only prints a stack trace and posts nothing, and a
        // null response is skipped.
        getNotViewedInboxMessagesTotalUseCase.execute(GetNotViewedInboxMessagesTotalUseCase.Request())
                .subscribeOn(Schedulers.io())
                .toBlocking()
                .subscribe({ response ->
                    response?.let {
                        EventBus.getDefault().post(NotViewedInboxMessagesTotalBadgeCountEvent(it.unreadCount))
                    }
                }, { it.printStackTrace() })
    }

    companion object {
        /**
         * Every enqueue of this class uses this same ID, which differs from the one
         * ViewAllInboxMessagesService uses.
         */
        private const val JOB_ID = 1004

        fun enqueueWork(context: Context) {
            JobIntentService.enqueueWork(context, GetNotViewedInboxMessagesTotalService::class.java, JOB_ID, Intent())
        }
    }
}
