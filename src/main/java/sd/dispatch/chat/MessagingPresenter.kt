package sd.dispatch.chat

import android.net.Uri
import android.text.TextUtils
import android.util.Base64

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers.io

import java.io.File
import java.util.Random
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import org.json.JSONObject

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

import sd.dispatch.application.Session
import sd.dispatch.data.commons.ApiException
import sd.dispatch.data.commons.ConnectionException
import sd.dispatch.domain.chat.GetMessagesUseCase
import sd.dispatch.domain.chat.models.Message

/**
 * Loads a channel's history page by page over REST (newest first) and exchanges live messages over
 * the chat socket. Text, location and image messages all go out through the socket's
 * message:send; an image goes as its file content in Base64, since the chat API has no upload.
 */
class MessagingPresenter(
    private val getMessagesUseCase: GetMessagesUseCase,
    private val messagingSocket: MessagingSocket,
    private val session: Session
) {

    companion object {
        private const val PAGE_SIZE = 20
        /**
         * The socket gives no answer when the server never acknowledges, so a send is given up
         * after this long.
         */
        private const val SEND_TIMEOUT_SECONDS = 30L
    }

    private var view: MessagingView? = null
    private var channelId: String? = null
    /**
     * Id of the oldest message loaded so far; the next older page is asked for before it.
     */
    private var oldestMessageId: String? = null
    private val random = Random()
    private val compositeSubscription = CompositeSubscription()
    private val compositeDisposable = CompositeDisposable()

    fun attachView(view: MessagingView) {
        this.view = view
    }

    /**
     * Call after attachView, since both steps report to the view. With a null channel id, no
     * history is loaded.
     */
    fun init(channelId: String?) {
        this.channelId = channelId
        getMessages()
        listenToSocket()
    }

    private fun listenToSocket() {
        // Connects only when not already connected, so calling init again opens no second
        // connection.
        if (!messagingSocket.socketManager.isConnected) {
            messagingSocket.socketManager.connect()
        }

        compositeDisposable.add(messagingSocket.onNewMessage()
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe({ message ->
                if (message.channelId == channelId) {
                    view?.newMessages(listOf(message))
                    // The chat is open, so a message shown here has been seen.
                    compositeDisposable.add(messagingSocket.messageViewed(message.messageId)
                        .subscribeOn(io())
                        .subscribe({}, { it.printStackTrace() }))
                }
            }, { it.printStackTrace() }))

        // Sent, received and viewed all carry the message with its new counts.
        listOf(messagingSocket.onMessageSent(), messagingSocket.onMessageReceived(), messagingSocket.onMessageViewed())
            .forEach { updates ->
                compositeDisposable.add(updates
                    .subscribeOn(io())
                    .observeOn(mainThread())
                    .subscribe({ message ->
                        if (message.channelId == channelId) {
                            view?.updateMessage(message)
                        }
                    }, { it.printStackTrace() }))
            }
    }

    /**
     * Loads the newest page and replaces the list.
     */
    fun getMessages() {
        val channelId = channelId ?: return
        view?.showProgress()
        compositeSubscription.add(getMessagesUseCase.execute(GetMessagesUseCase.Request(channelId, PAGE_SIZE, null, null))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ messages ->
                view?.hideProgress()
                // Pages come newest first, so the last item is the oldest. An empty page leaves no
                // marker, and loadOlder then ends at once.
                oldestMessageId = messages.lastOrNull()?.messageId
                view?.setMessages(messages)
            }, { showLoadError(it) }))
    }

    /**
     * Loads the page before the oldest loaded message; with nothing loaded there is no older page,
     * so an empty page is passed on at once.
     */
    fun loadOlder() {
        val channelId = channelId ?: return
        val beforeMessageId = oldestMessageId
        if (beforeMessageId == null) {
            view?.appendMessages(emptyList())
            return
        }
        compositeSubscription.add(getMessagesUseCase.execute(GetMessagesUseCase.Request(channelId, PAGE_SIZE, beforeMessageId, null))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ messages ->
                messages.lastOrNull()?.let { oldestMessageId = it.messageId }
                view?.appendMessages(messages)
            }, { showLoadError(it) }))
    }

    private fun showLoadError(e: Throwable) {
        view?.hideProgress()
        // A connection failure shows as a timeout, and ApiException shows the server's message.
        // Anything else shows its own message, or an empty string.
        when (e) {
            is ConnectionException -> view?.showTimeoutMessage()
            is ApiException -> view?.showErrorMessage(e.apiErrorResponse.message)
            else -> view?.showErrorMessage(e.message ?: "")
        }
    }

    fun sendTextMessage(text: String) {
        // Blank text is ignored.
        if (TextUtils.isEmpty(text.trim())) {
            return
        }
        val message = newLocalMessage(Message.MessageType.TEXT)
        message.message = text
        send(message, Single.just(text))
    }

    fun sendLocationMessage(lat: Double, lng: Double) {
        val message = newLocalMessage(Message.MessageType.LOCATION)
        message.location = message.Location(lat, lng)
        send(message, Single.just(JSONObject().put("lat", lat).put("lng", lng)))
    }

    fun sendImageMessage(filePath: String?) {
        if (filePath == null) {
            return
        }
        val message = newLocalMessage(Message.MessageType.IMAGE)
        // The local file is shown until the stored message brings the server's file_url.
        message.fileUrl = Uri.fromFile(File(filePath)).toString()
        // The file is read and encoded on subscription, which happens on the io scheduler, not on
        // the caller's thread.
        send(message, Single.fromCallable { Base64.encodeToString(File(filePath).readBytes(), Base64.NO_WRAP) })
    }

    /**
     * A message from the driver, not yet stored; its sending id lets messageSent find it again.
     */
    private fun newLocalMessage(type: Message.MessageType): Message {
        val message = Message()
        message.channelId = channelId
        message.messageTypeId = type.messageTypeId
        message.identityId = session.driver?.identityId
        message.fullName = session.driver?.fullName
        // nextInt(900000) gives 0..899999, so the sending id is 1..900000 and never 0. It is
        // random, so two pending messages can share one.
        message.sendingId = random.nextInt(900000) + 1
        return message
    }

    /**
     * The message is shown before sending; with a null channel id, nothing is shown or sent. The
     * 30 second timeout also covers reading the content.
     */
    private fun send(message: Message, content: Single<out Any>) {
        val channelId = channelId ?: return
        view?.addMessage(message)
        compositeDisposable.add(content
            .flatMap { messagingSocket.sendMessage(channelId, message.messageTypeId, it) }
            .timeout(SEND_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe({ sentMessage ->
                sentMessage.sendingId = message.sendingId
                // The stored message carries the local sending id, so the view can match it to the
                // pending one.
                view?.messageSent(sentMessage)
            }, { e ->
                if (e is TimeoutException) {
                    view?.showSendMessageTimeoutError(message)
                } else {
                    view?.toast(e.message ?: "")
                }
            }))
    }

    /**
     * A message of this channel joins the list; one of another channel is left to the view to
     * announce.
     */
    fun onNewMessageEvent(event: NewMessageEvent) {
        if (event.message.channelId == channelId) {
            view?.newMessages(listOf(event.message))
        } else {
            view?.displayNotificationFromOtherUser(event)
        }
    }

    /**
     * clear(), not dispose(), so both composites stay usable. History uses RxJava 1 subscriptions
     * and the socket uses RxJava 2 disposables, so both are cleared.
     */
    fun onDestroy() {
        compositeSubscription.clear()
        compositeDisposable.clear()
        view = null
    }
}
