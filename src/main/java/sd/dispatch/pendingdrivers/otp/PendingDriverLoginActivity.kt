/*
 * Runs the pending-driver phone login: a phone-entry fragment, then an SMS-code fragment. A
 * PendingDriverLoginPresenter does the work and answers through PendingDriverLoginView. Fragment
 * actions reach the presenter through listener objects. The presenter responds by swapping
 * fragments, toggling a blocking progress dialog, showing toasts, or starting RegisterActivity.
 * onCreate must inject before attaching the presenter, and onDestroy notifies and then detaches
 * it.
 */
package sd.dispatch.pendingdrivers.otp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import com.afollestad.materialdialogs.MaterialDialog
import javax.inject.Inject
import sd.dispatch.R
import sd.dispatch.commons.BaseActivity
import sd.dispatch.commons.BaseFragment
import sd.dispatch.domain.pendingdriver.model.PendingDriver
import sd.dispatch.pendingdrivers.otp.di.DaggerPendingDriverLoginComponent
import sd.dispatch.pendingdrivers.otp.di.PendingDriverLoginModule
import sd.dispatch.pendingdrivers.register.RegisterActivity

class PendingDriverLoginActivity : BaseActivity(), PendingDriverLoginView  {

    @Inject
    lateinit var presenter: PendingDriverLoginPresenter

    private lateinit var dialog: MaterialDialog
    /**
     * Holds the last fragment passed to replaceFragment so that codeSentSuccess can reach it.
     */
    private var currentFragment: BaseFragment? = null

    companion object {
        @JvmStatic
        fun getCallIntent(context: Context): Intent {
            return Intent(context, PendingDriverLoginActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_pending_driver_login)

        // The presenter is lateinit, so injection must come before attachView.
        initDaggerComponent()

        presenter.attachView(this)
        // The dialog is lateinit too, so showProgress or hideProgress before this line would
        // throw.
        initMaterialDialog()
        initToolbar()

        replaceFragment(PendingDriverOTPFragment.newInstance(object : PendingDriverOTPFragment.ActionsListener {
            override fun onContinueClicked(phoneNumber: String) {
                // The number is stored first because onContinueClicked takes no argument.
                presenter.setMobileNumber(phoneNumber)
                presenter.onContinueClicked()
            }
        }))
    }

    private fun initToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setTitle(R.string.register_new_account)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow behaves exactly like the back button.
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()

        presenter.onDestroy()
        presenter.detachView()
    }

    private fun initMaterialDialog() {
        // Being non-cancelable, the dialog closes only through hideProgress.
        dialog = MaterialDialog(this)
            .cancelable(false)
            .message(R.string.please_wait)
            .cornerRadius(8f)
    }

    private fun initDaggerComponent() {
        DaggerPendingDriverLoginComponent.builder()
            .appComponent(appComponent)
            .pendingDriverLoginModule(PendingDriverLoginModule())
            .build().inject(this)
    }

    override fun openVerifyPage(phoneNumber: String) {
        // Verify and resend taps in the SMS fragment go straight to the presenter.
        replaceFragment(PendingDriverVerifySMSFragment.newInstance(phoneNumber, object : PendingDriverVerifySMSFragment.ActionsListener {
            override fun onVerifyClicked(code: String) {
                presenter.onVerifyClicked(code)
            }

            override fun onResendCode() {
                presenter.resendCode()
            }
        }))
    }

    override fun showErrorMessage(msg: Int) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
    }

    override fun showErrorMessage(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
    }

    override fun showTimeoutMessage() {
        Toast.makeText(this, R.string.error_timeout, Toast.LENGTH_LONG).show()
    }

    override fun hideProgress() {
        dialog.dismiss()
    }

    override fun showProgress() {
        dialog.show()
    }

    override fun openRegistrationPage(pendingDriver: PendingDriver?, accessToken: String) {
        startActivity(RegisterActivity.getCallIntent(this, pendingDriver, accessToken))
        // Finishing removes this screen, so going back from registration does not return here.
        finish()
    }

    override fun codeSentSuccess() {
        // If the SMS fragment is not the current fragment, the code-sent signal is dropped.
        if (currentFragment is PendingDriverVerifySMSFragment) {
            val f = currentFragment as PendingDriverVerifySMSFragment
            f.onCodeSent()
        }
    }

    private fun replaceFragment(fragment: BaseFragment) {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.contentView, fragment)
            .commit()
        // The transaction commit is asynchronous, but the field is updated immediately.
        currentFragment = fragment
    }
}
