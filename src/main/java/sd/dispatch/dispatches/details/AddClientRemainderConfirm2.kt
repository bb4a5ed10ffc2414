package sd.dispatch.dispatches.details

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.getInputField

/**
 * Same behaviour as AddClientRemainderConfirm, kept as its own class so it can be attached to a
 * second dialog.
 */
class AddClientRemainderConfirm2(val activity: DispatchDetailsActivity) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()
        val remainder = dialog.getInputField().text.toString()
        // Empty or non-numeric text is ignored, after the dialog has already been dismissed.
        activity.mPresenter.addClientRemainder(remainder.toDoubleOrNull() ?: return)
    }
}
