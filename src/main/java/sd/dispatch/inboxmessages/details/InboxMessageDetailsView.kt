/*
 * Declares what an inbox message details screen must provide: showing a message as text, as an
 * image, full-screen with its image or as base64, plus a toolbar title, progress, errors and
 * timeouts.
 */
package sd.dispatch.inboxmessages.details

import sd.dispatch.domain.inboxmessages.model.InboxMessage

interface InboxMessageDetailsView {

    fun displayTextMessage(message: InboxMessage)

    fun displayToolbar(title: String?)

    fun hideProgress()

    fun showErrorMessage(err: Int)

    fun showErrorMessage(err: String)

    fun showProgress()

    fun showTimeoutMessage()

    fun displayMessageImage(imageUrl: String)

    fun displayFullScreenImageAndMessage(message: String, imageUrl: String)

    fun displayBase64Message(message: InboxMessage)
}
