/*
 * Shows the phone-entry step. It inflates the layout and prefills the number field with a greyed
 * "+249 " prefix that an edit cannot remove. On continue it hands the field's raw text to an
 * ActionsListener. The listener is held only in a field set by newInstance or setActionsListener,
 * so it is not part of the fragment's saved state.
 */
package sd.dispatch.pendingdrivers.otp

import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import butterknife.ButterKnife
import butterknife.OnClick
import sd.dispatch.R
import sd.dispatch.commons.BaseFragment

class PendingDriverOTPFragment : BaseFragment() {

  /**
   * While null, a continue click does nothing.
   */
  private var listener: ActionsListener? = null

  companion object {
    @JvmStatic fun newInstance(listener: ActionsListener) = PendingDriverOTPFragment().apply {
      setActionsListener(listener)
    }
  }

  fun setActionsListener(listener: ActionsListener) {
    this.listener = listener
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?): View {
    val view = inflater.inflate(R.layout.pending_driver_otp_layout, container, false)
    // The ButterKnife binding links continueButton to onContinueButtonClicked.
    ButterKnife.bind(this, view)
    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // requireView succeeds here because onCreateView has already returned the view.
    this.initMobileNumberEditText()
  }

  private fun initMobileNumberEditText() {
    val mobileCode = "+249 "

    requireView().findViewById<EditText>(R.id.mobileNumberEditText).setText(mobileCode)

    val ss1 = SpannableString(mobileCode)

    // The span covers indices 0 to 5, the five characters of "+249 ". The literal 5 must match
    // mobileCode's length.
    ss1.setSpan(ForegroundColorSpan(resources.getColor(R.color.colorSecondaryText)), 0, 5,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    requireView().findViewById<EditText>(R.id.mobileNumberEditText).setText(ss1)

    // Places the cursor after the prefix so typing starts there.
    requireView().findViewById<EditText>(R.id.mobileNumberEditText).setSelection(
        requireView().findViewById<EditText>(R.id.mobileNumberEditText).text.length)

    requireView().findViewById<EditText>(R.id.mobileNumberEditText).addTextChangedListener(
        object : TextWatcher {
          // Must equal mobileCode above, since the prefix check and the reset both use this copy.
          private val code = "+249 "

          override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

          }

          override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

          }

          // Any edit that damages the prefix resets the whole field to the prefix alone,
          // discarding typed digits. For example, deleting the space in "+249 0912" leaves
          // "+2490912", which becomes "+249 ". The setText calls re-enter this watcher, but the
          // new text passes the check, so it stops after one pass.
          override fun afterTextChanged(s: Editable) {
            if (!s.toString().startsWith(code)) {
              requireView().findViewById<EditText>(R.id.mobileNumberEditText).setText(code)

              val ss1 = SpannableString(code)

              ss1.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@PendingDriverOTPFragment.activity!!, R.color.colorSecondaryText)),
                  0,
                  code.length,
                  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

              requireView().findViewById<EditText>(R.id.mobileNumberEditText).setText(ss1)

              requireView().findViewById<EditText>(R.id.mobileNumberEditText).setSelection(
                  requireView().findViewById<EditText>(R.id.mobileNumberEditText).text.length)
            }
          }
        })
  }

  @OnClick(R.id.continueButton)
  fun onContinueButtonClicked() {
    // The text is sent as shown, prefix and spaces included, e.g. "+249 0912345678".
    val phoneNumber =
        requireView().findViewById<EditText>(R.id.mobileNumberEditText).text.toString()

    this.listener?.onContinueClicked(phoneNumber)
  }

  interface ActionsListener {
    fun onContinueClicked(phoneNumber: String)
  }

}
