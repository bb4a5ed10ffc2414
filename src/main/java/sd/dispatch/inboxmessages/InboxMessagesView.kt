/*
 * Callbacks the presenter uses to drive the inbox screen: progress, errors, and replacing or
 * appending pages.
 */
package sd.dispatch.inboxmessages

import sd.dispatch.domain.inboxmessages.model.InboxMessage

interface InboxMessagesView {

    fun showProgress()

    fun hideProgress()

    fun showTimeoutMessage()

    fun showErrorMessage(msgRes: Int)

    fun showErrorMessage(msg: String)

    fun displayInboxMessages(inboxMessages: List<InboxMessage>)

    fun appendInboxMessages(inboxMessages: List<InboxMessage>)
}
