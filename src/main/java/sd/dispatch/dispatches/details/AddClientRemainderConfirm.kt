/*
 * Confirm callback for a dialog: dismisses it, parses the input field as a double, and passes the
 * number to the activity's presenter.
 */
package sd.dispatch.dispatches.details

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.getInputField

class AddClientRemainderConfirm(val activity: DispatchDetailsActivity) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()
        val remainder = dialog.getInputField().text.toString()
        // Empty or non-numeric text returns without calling the presenter.
        activity.mPresenter.addClientRemainder(remainder.toDoubleOrNull() ?: return)
    }
}
