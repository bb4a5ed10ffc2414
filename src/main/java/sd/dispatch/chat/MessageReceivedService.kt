/*
 * Processes an incoming chat message id in the background by handing it to MessageReceivedUseCase.
 * Callers queue work through enqueueWork, which packs the id into an intent. The service builds
 * its Dagger graph in onCreate, so the use case is injected before any onHandleWork call reads it.
 */
package sd.dispatch.chat

import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService

import javax.inject.Inject

import rx.schedulers.Schedulers

import sd.dispatch.application.DispatchApp
import sd.dispatch.chat.di.DaggerMessageReceivedServiceComponent
import sd.dispatch.chat.di.MessagingModule
import sd.dispatch.domain.chat.MessageReceivedUseCase

class MessageReceivedService: JobIntentService() {

    @Inject
    lateinit var messageReceivedUseCase: MessageReceivedUseCase

    companion object {

        /**
         * Every enqueue for this service uses this one job id.
         */
        private const val JOB_ID = 948
        private const val EXTRA_MESSAGE_ID = "EXTRA_MESSAGE_ID"

        fun enqueueWork(context: Context, messageId: String) {
            val intent = Intent().apply {
                putExtra(EXTRA_MESSAGE_ID, messageId)
            }

            JobIntentService.enqueueWork(
                context,
                MessageReceivedService::class.java,
                JOB_ID,
                intent
            )
        }
    }

    override fun onCreate() {
        super.onCreate()
        // This must run before onHandleWork, because messageReceivedUseCase is lateinit and
        // reading it before injection throws.
        initDaggerComponent()
    }

    private fun initDaggerComponent() {
        // The cast requires the application object to be a DispatchApp that exposes appComponent.
        DaggerMessageReceivedServiceComponent
            .builder()
            .appComponent((application as DispatchApp).appComponent)
            .messagingModule(MessagingModule())
            .build()
            .inject(this)
    }

    override fun onHandleWork(intent: Intent) {
        // Intents without the id are dropped, and the use case is not called.
        if (intent.hasExtra(EXTRA_MESSAGE_ID)) {
            val messageId = intent.getStringExtra(EXTRA_MESSAGE_ID)!!
            // The call is awaited, so onHandleWork returns only after the use case finishes;
            // errors are only printed.
            messageReceivedUseCase.execute(MessageReceivedUseCase.Request(messageId))
                .subscribeOn(Schedulers.io())
                .toBlocking()
                .subscribe({

                }, {
                    it.printStackTrace()
                })
        }
    }
}
