/*
 * Runs as queued background work that marks every inbox message viewed through an injected use
 * case, then queues GetNotViewedInboxMessagesTotalService so the total is fetched again. onCreate
 * injects the use case from a component built on the application's AppComponent, and onHandleWork
 * blocks on it until it ends.
 */
package sd.dispatch.inboxmessages.services

import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService

import javax.inject.Inject

import rx.schedulers.Schedulers

import sd.dispatch.application.DispatchApp
import sd.dispatch.domain.inboxmessages.ViewAllInboxMessagesUseCase
import sd.dispatch.inboxmessages.services.di.DaggerInboxMessagesServicesComponent
import sd.dispatch.inboxmessages.services.di.InboxMessagesServicesModule

/**
 * Background work that marks all of the driver's inbox messages as viewed.
 */
class ViewAllInboxMessagesService : JobIntentService() {

    @Inject
    lateinit var viewAllInboxMessagesUseCase: ViewAllInboxMessagesUseCase

    override fun onCreate() {
        super.onCreate()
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
        // The enqueue in onNext runs once per emitted item, so a use case that completes without
        // emitting queues no refetch, and an error only prints a stack trace and queues nothing.
        viewAllInboxMessagesUseCase.execute(ViewAllInboxMessagesUseCase.Request())
                .subscribeOn(Schedulers.io())
                .toBlocking()
                // Once all are viewed, the drawer's not viewed count is fetched again.
                .subscribe({ GetNotViewedInboxMessagesTotalService.enqueueWork(applicationContext) }, { it.printStackTrace() })
    }

    companion object {
        /**
         * Differs from the ID of GetNotViewedInboxMessagesTotalService, which this service
         * enqueues after its own work.
         */
        private const val JOB_ID = 1003

        /**
         * The caller passes a Fragment's context, which is null once the fragment is detached;
         * then nothing is enqueued.
         */
        fun enqueueWork(context: Context?) {
            if (context == null) return
            JobIntentService.enqueueWork(context, ViewAllInboxMessagesService::class.java, JOB_ID, Intent())
        }
    }
}
