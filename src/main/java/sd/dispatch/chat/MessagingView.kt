/*
 * Lists the calls a chat screen must support so that messaging logic can drive it: progress
 * display, setting, adding and updating messages, notices from other users, and error and timeout
 * messages.
 */
package sd.dispatch.chat

import sd.dispatch.domain.chat.models.Message

interface MessagingView {
    fun showProgress()
    fun hideProgress()
    fun setMessages(messages: List<Message>)
    fun newMessages(messages: List<Message>)
    fun appendMessages(messages: List<Message>)
    fun addMessage(message: Message)
    fun updateMessage(message: Message)
    fun messageSent(message: Message)
    fun toast(message: String)
    fun showErrorMessage(errorMessage: String)
    fun displayNotificationFromOtherUser(event: NewMessageEvent)
    fun showSendMessageTimeoutError(message: Message)
    fun showTimeoutMessage()
}
