/*
 * Verifies a one-time passcode for a mobile number. It injects an OTPPresenter through a Dagger
 * component, gives it the number from the arguments and the device ANDROID_ID, and forwards
 * completed code entry and resend taps to it. The presenter answers through the OTPView callbacks:
 * a blocking progress dialog, Snackbar errors, a restarted countdown on passcodeRequestSuccess,
 * or, on verifySuccess, a new task at SelectCarActivity or DispatchActivity. A 60-second Rx
 * countdown switches between the timer and retry layouts.
 */
package sd.dispatch.onboarding.otp

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import sd.dispatch.R
import sd.dispatch.carselect.SelectCarActivity
import sd.dispatch.commons.BaseFragment
import sd.dispatch.databinding.FragmentOTPBinding
import sd.dispatch.dispatches.presentation.DispatchActivity
import sd.dispatch.onboarding.otp.di.DaggerOTPFragmentComponent
import sd.dispatch.onboarding.otp.di.OTPFragmentModule

class OTPFragment : BaseFragment(), OTPView {

    @Inject lateinit var presenter: OTPPresenter
    lateinit var binding : FragmentOTPBinding

    /**
     * Stays null until showLoadProgress first runs; each call replaces the reference with a newly
     * shown dialog.
     */
    private var dialog: MaterialDialog? = null
    /**
     * Assigned by initTimerSubscription, which onViewCreated calls before anything can cancel it.
     */
    lateinit var timerSubscription : Subscription
    /**
     * Seconds left, shared between the countdown callback and the timer text.
     */
    private var timer : Int = 60

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentOTPBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Injection must come first, because initView and the setters below use the injected
        // presenter.
        initDaggerComponent()
        initTimerSubscription()
        initToolbar()

        presenter.initView(this)

        // Passes null when the fragment was created without a mobile number.
        presenter.setMobileNumber(arguments?.getString(EXTRA_MOBILE_NUMBER))
        presenter.setAndroidId(
            Settings.Secure.getString(
                requireActivity().contentResolver,
                Settings.Secure.ANDROID_ID
            )
        )

        // The listener receives the full entered code; focus is cleared before verification
        // starts.
        binding.otpViewOtpview.setOtpCompletionListener {
            binding.otpViewOtpview.clearFocus()
            presenter.onOTPVerify(it)
        }
        binding.resendTextView.setOnClickListener { presenter.resendOTP() }

    }

    private fun initToolbar() {
        (activity as AppCompatActivity).setSupportActionBar(view!!.findViewById<Toolbar>(R.id.toolbar))
        (activity as AppCompatActivity).supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setTitle(R.string.register)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Pops the parent manager's most recent back stack entry, if there is one.
                parentFragmentManager.popBackStack()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    fun initDaggerComponent() {
        DaggerOTPFragmentComponent.builder()
            .oTPFragmentModule(OTPFragmentModule())
            .appComponent((appComponent))
            .build()
            .inject(this)
    }

    /**
     * The interval fires first at zero delay, so 59 shows at once. The display reaches 0 at about
     * 59 s, when the retry layout replaces the timer. takeWhile ends the stream once timer turns
     * negative.
     */
    private fun initTimerSubscription() {
        // Reset so that every restart counts down from 60.
        timer = 60

        binding.linearTimerLayout.visibility = View.VISIBLE
        binding.linearRetryLayout.visibility = View.GONE
        binding.timerTextView.text = timer.toString()

        timerSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .takeWhile { timer >= 0 }
            .subscribe {
                timer -= 1
                binding.timerTextView.text = timer.toString()

                if (timer == 0) {
                    binding.linearTimerLayout.visibility = View.GONE
                    binding.linearRetryLayout.visibility = View.VISIBLE
                }
            }

    }

    override fun showLoadProgress() {
        // Not cancelable, so only hideProgressDialog can remove it.
        dialog = MaterialDialog(requireContext())
            .title(R.string.login)
            .message(R.string.please_wait)
            .cancelable(false)
            .apply {
                show()
            }
    }

    override fun hideProgressDialog() {
        // Guards the case where no dialog has been shown yet.
        if (dialog != null) {
            dialog!!.dismiss()
        }
    }

    override fun passcodeRequestSuccess() {
        hideProgressDialog()
        // Cancelling before restarting keeps two intervals from decrementing timer together, which
        // would double the countdown speed.
        cancelTimerSubscription()
        initTimerSubscription()
    }

    private fun cancelTimerSubscription() {
        // Skips an already finished or cancelled subscription.
        if(!timerSubscription.isUnsubscribed) {
            timerSubscription.unsubscribe()
        }
    }

    override fun handlePasscodeError(e: Throwable) {
        // The Throwable is not inspected; every passcode error shows the same fixed message.
        Snackbar.make(binding.root, R.string.not_valid_passcode, Snackbar.LENGTH_LONG)
            .show()
    }

    override fun showErrorMessage(msg: String?) {
        // A null message falls back to error_try_again.
        Snackbar.make(binding.root, msg?:resources.getString(R.string.error_try_again), Snackbar.LENGTH_LONG).also { it.show() }
    }

    override fun showErrorMessage(msg: Int?) {
        // A null resource id falls back to error_try_again.
        Snackbar.make(binding.root, msg?:R.string.error_try_again, Snackbar.LENGTH_LONG).also { it.show() }
    }

    override fun verifySuccess() {
        // With a company id the driver goes to SelectCarActivity for that company, otherwise
        // straight to DispatchActivity. Either way the task is cleared.
        val intent = if (presenter.haveCompanyId()) {
            SelectCarActivity.newInstance(requireContext(), presenter.getCompanyId())
        } else {
            Intent(context, DispatchActivity::class.java)
        }
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    override fun showTimeoutMessage() {
        Snackbar.make(binding.root, R.string.error_timeout, Snackbar.LENGTH_LONG).also { it.show() }
    }

    override fun showExceedLimitErrorMessage() {
        Snackbar.make(binding.root, R.string.please_try_after_some_time, Snackbar.LENGTH_LONG).also { it.show() }
    }

    override fun showInvalidMobileNumber() {
        Snackbar.make(binding.root, R.string.invalid_mobile_number, Snackbar.LENGTH_LONG).also { it.show() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinds the presenter so it holds no reference to the destroyed fragment.
        presenter.unbindView()
    }

    companion object {

        private const val EXTRA_MOBILE_NUMBER = "mobile_number"

        @JvmStatic
        fun newInstance(mobileNumber: String?): OTPFragment {
            return OTPFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_MOBILE_NUMBER, mobileNumber)
                }
            }
        }
    }

}
