/*
 * Loads one inbox message by id and tells an attached view how to show it. initId stores the id
 * and starts the fetch, which runs the use case on the io scheduler and delivers on the main
 * thread. A result is routed by message type to the text or Base64 display, and a failure is
 * mapped by its type to an error message. The fetched message is kept for a later image tap, and
 * all subscriptions collect in one CompositeSubscription that onDestroy clears. Every view call
 * goes through a nullable reference, so nothing is shown before attachView or after detachView.
 */
package sd.dispatch.inboxmessages.details

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

import sd.dispatch.R
import sd.dispatch.data.commons.ApiException
import sd.dispatch.data.commons.ClientConnectionException
import sd.dispatch.data.commons.TimeoutConnectionException
import sd.dispatch.domain.inboxmessages.GetInboxMessageByIdUseCase
import sd.dispatch.domain.inboxmessages.model.InboxMessage

class InboxMessageDetailsPresenter(
        private val getInboxMessageByIdUseCase: GetInboxMessageByIdUseCase
) {

    /**
     * Holds every fetch started here, retries included, so that onDestroy can unsubscribe them all
     * together.
     */
    private val compositeSubscription = CompositeSubscription()
    private var view: InboxMessageDetailsView? = null
    /**
     * 0 means no id was given. initId leaves it at 0 in that case and fetches nothing.
     */
    private var id: Int = 0

    /**
     * Set only by a successful non-null result. onMessageImageClicked reads it, and it can only be
     * reached after displayMessageImage has attached the tap listener for that same result.
     */
    private lateinit var message: InboxMessage

    /**
     * Example: initId(0) does nothing, while initId(42) stores 42 and starts a fetch.
     */
    fun initId(inboxMessageId: Int) {
        if (inboxMessageId != 0) {
            this.id = inboxMessageId
            getInboxMessageDetails()
        }
    }

    /**
     * Public so that the view's retry action can call it again with the stored id. Each call adds
     * a new subscription and does not cancel an earlier one.
     */
    fun getInboxMessageDetails() {
        view?.showProgress()

        val subscription = getInboxMessageByIdUseCase.execute(GetInboxMessageByIdUseCase.Request(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { message ->
                            view?.hideProgress()
                            // A null result hides the progress bar and then shows nothing.
                            if (message != null) {
                                this.message = message

                                // The image is shown before the body, so both the text and the
                                // Base64 paths get it. A null or empty URL skips the image.
                                if (!message.imageUrl.isNullOrEmpty()) {
                                    view?.displayMessageImage(message.imageUrl!!)
                                }

                                // Only the BASE64 type takes the WebView path; every other type,
                                // TEXT included, is shown as plain text.
                                when (message.messageTypeValue) {
                                    InboxMessage.MessageType.BASE64 -> {
                                        displayBase64Message(message)
                                    }
                                    else -> {
                                        displayTextMessage(message)
                                    }
                                }
                            }
                        },
                        { e ->
                            view?.hideProgress()

                            // The checks run in order: timeout, then no connection, then API
                            // errors with the server's message. Any other error shows its own
                            // message only when it has one, and otherwise nothing is shown.
                            when (e) {
                                is TimeoutConnectionException -> {
                                    view?.showTimeoutMessage()
                                }
                                is ClientConnectionException -> {
                                    view?.showErrorMessage(R.string.error_no_internet)
                                }
                                is ApiException -> {
                                    view?.showErrorMessage(e.apiErrorResponse.message)
                                }
                                else -> {
                                    val errMessage = e.message

                                    //TODO Handle all exceptions please
                                    if (errMessage != null) {
                                        view?.showErrorMessage(errMessage)
                                    }
                                }
                            }
                        }
                )
        // The subscription is tracked so that onDestroy can stop it from calling the view later.
        compositeSubscription.add(subscription)
    }

    private fun displayBase64Message(message: InboxMessage) {
        view?.displayBase64Message(message)
    }

    private fun displayTextMessage(message: InboxMessage) {
        view?.displayTextMessage(message)
    }

    fun attachView(view: InboxMessageDetailsView) {
        this.view = view
    }

    fun detachView() {
        view = null
    }

    fun onDestroy() {
        compositeSubscription.clear()
    }

    /**
     * Goes to the attached view; if this runs before attachView, the title is dropped.
     */
    fun initTitle(title: String?) {
        view?.displayToolbar(title)
    }

    /**
     * The caption is the message text only for TEXT messages. Other types, such as BASE64 with its
     * encoded body, get an empty caption.
     */
    fun onMessageImageClicked() {
        view?.displayFullScreenImageAndMessage(
                if (message.messageTypeValue == InboxMessage.MessageType.TEXT) {
                    message.message!!
                } else {
                    ""
                },
                imageUrl = message.imageUrl!!
        )
    }

}
