package sd.dispatch.onboarding.registration

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import sd.dispatch.R
import sd.dispatch.commons.BaseFragment
import sd.dispatch.databinding.FragmentRegistrationBinding
import sd.dispatch.dispatches.presentation.DispatchActivity
import sd.dispatch.onboarding.OnboardingActivity
import sd.dispatch.onboarding.otp.OTPFragment
import sd.dispatch.onboarding.registration.di.DaggerRegistrationFragmentComponent
import sd.dispatch.onboarding.registration.di.RegistrationFragmentModule

/**
 * Takes the driver's mobile number and asks for a login code; the code step follows.
 */
class RegistrationFragment : BaseFragment(), RegistrationView {
    @Inject lateinit var presenter: RegistrationPresenter

    lateinit var binding: FragmentRegistrationBinding

    private var dialog: MaterialDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentRegistrationBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come before presenter is read, since a lateinit read earlier throws.
        DaggerRegistrationFragmentComponent.builder()
            .registrationFragmentModule(RegistrationFragmentModule())
            .appComponent(appComponent)
            .build()
            .inject(this)
        presenter.bindView(this)
        // The device's ANDROID_ID reaches the presenter on every view creation.
        presenter.init(Settings.Secure.getString(requireActivity().contentResolver, Settings.Secure.ANDROID_ID))
        binding.btnRegister.setOnClickListener {
            presenter.onLogin(binding.mobileNumberEditText.text.toString())
        }
        binding.changeLanguageTextView.setOnClickListener {
            // The locale is swapped first, then onboarding restarts in a new task. CLEAR_TASK
            // drops the old activities so they are rebuilt in the new language.
            appComponent.localeUtil().swapLocale()
            val intent = OnboardingActivity.newInstance(requireContext(), false)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    override fun showLoadProgress() {
        // Not cancelable, so the user cannot dismiss it while login runs. hideLoadProgress is the
        // only place it is closed.
        dialog = MaterialDialog(requireContext())
            .title(R.string.login)
            .message(R.string.please_wait)
            .cancelable(false)
            .apply { show() }
    }

    override fun hideLoadProgress() {
        // Does nothing when no progress dialog was ever shown.
        dialog?.dismiss()
    }

    override fun openOTPPage(mobileNumber: String?) {
        // No back-stack entry is added, so back from the code screen does not return here.
        parentFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, OTPFragment.newInstance(mobileNumber))
            .commit()
    }

    override fun showErrorMessage(message: String?) {
        // A null message falls back to the generic try-again text.
        Snackbar.make(binding.root, message ?: getString(R.string.error_try_again), Snackbar.LENGTH_LONG).show()
    }

    override fun showErrorMessage(resId: Int) {
        Snackbar.make(binding.root, resId, Snackbar.LENGTH_LONG).show()
    }

    override fun showExceedLimitErrorMessage() {
        Snackbar.make(binding.root, R.string.please_try_after_some_time, Snackbar.LENGTH_LONG).show()
    }

    override fun finishSuccess() {
        val intent = Intent(context, DispatchActivity::class.java)
        // Clearing the task means back from the dispatch screen leaves the app instead of
        // returning to login.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    override fun showTimeoutMessage() {
        Snackbar.make(binding.root, R.string.error_timeout, Snackbar.LENGTH_LONG).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
    }

    companion object {
        @JvmStatic
        fun newInstance(): RegistrationFragment = RegistrationFragment()
    }
}
