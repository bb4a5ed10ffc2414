/*
 * Shows the driver registration instructions and lets registration start only once the terms
 * checkbox is ticked. If it is unticked, a dismissable dialog appears; if it is ticked, the
 * pending driver login screen opens. The terms label joins a plain prompt with the terms title
 * coloured red, and tapping it opens the terms page in a WebViewDialog. Other screens start this
 * one through getCallIntent.
 */
package sd.dispatch.pendingdrivers.register

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import kotlin.jvm.JvmStatic
import sd.dispatch.R
import sd.dispatch.commons.BaseActivity
import sd.dispatch.pendingdrivers.otp.PendingDriverLoginActivity

class RegistrationInstructionsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_registration_instructions)
        initToolbar()
        // The checkbox is read at click time, so each tap uses its current state.
        findViewById<Button>(R.id.startRegistrationButton).setOnClickListener {
            if (!findViewById<CheckBox>(R.id.termsCheckBox).isChecked) {
                val title = getString(R.string.terms_conditions)
                val message = getString(R.string.please_review_terms_conditions)
                showDismissableDialog(title, message)
            } else {
                startActivity(
                    PendingDriverLoginActivity.getCallIntent(
                        this
                    )
                )
            }
        }

        // The red span covers the whole terms title, from 0 to its length, with no span flags.
        val link = SpannableString(getString(R.string.terms_conditions))
        link.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.red)),
            0,
            link.length,
            0
        )

        findViewById<TextView>(R.id.termsTextView).text = TextUtils.concat(
            SpannableString(getString(R.string.agree_terms_condition)),
            " ",
            link
        )


        // The whole label is clickable, not just the red part.
        findViewById<TextView>(R.id.termsTextView).setOnClickListener {
            WebViewDialog.getInstance("https://docs.example/terms.html")
                .show(supportFragmentManager, "TERMS_DIALOG")
        }
    }


    /**
     * Shows the up arrow, which onOptionsItemSelected treats as a back press.
     */
    private fun initToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.let {
            it.setHomeButtonEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
            it.setTitle(R.string.register_new_account)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Acts as a back press, so up returns to the previous screen rather than a fixed
            // parent.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }


    companion object {
        @JvmStatic
        fun getCallIntent(context: Context): Intent {
            return Intent(context, RegistrationInstructionsActivity::class.java)
        }
    }
}
