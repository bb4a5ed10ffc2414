/*
 * Dialog button callback that only dismisses the dialog it receives.
 */
package sd.dispatch.dispatches.details

import com.afollestad.materialdialogs.MaterialDialog

object DismissAddRemainderDialog2 : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()
    }
}
