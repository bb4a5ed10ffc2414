/*
 * Hosts the onboarding screens in one fragment container and decides where a launch goes. When the
 * is-delayed extra is true, which is the default, it first shows HomeFragment. After a 2000 ms
 * delay it either opens DispatchActivity in a fresh task, if the session holds a driver, or swaps
 * in InboardingDriverFragment. With the extra false it makes that choice at once. The pending
 * routing runnable is posted in onResume and removed in onPause, and the Back key and toolbar home
 * button move between the registration and OTP fragments.
 */
package sd.dispatch.onboarding

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.WindowInsets
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import com.google.android.material.snackbar.Snackbar
import sd.dispatch.R
import sd.dispatch.commons.BaseActivity
import sd.dispatch.databinding.ActivityOnboardingBinding
import sd.dispatch.dispatches.presentation.DispatchActivity
import sd.dispatch.onboarding.home.HomeFragment
import sd.dispatch.onboarding.home.InboardingDriverFragment
import sd.dispatch.onboarding.otp.OTPFragment
import sd.dispatch.onboarding.registration.RegistrationFragment

class OnboardingActivity : BaseActivity() {

    lateinit var binding: ActivityOnboardingBinding

    /**
     * Bound to the main looper, so the routing runnable runs on the UI thread, where fragment
     * transactions and startActivity are allowed.
     */
    private val routeHandler = Handler(Looper.getMainLooper())
    /**
     * Non-null only while the delayed route is still pending, so onResume knows whether there is
     * anything to post.
     */
    private var routeRunnable: Runnable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // API 30 and above hides the status bar through the insets controller; older versions fall
        // back to the fullscreen window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }

        initToolbar()

        // Defaults to true when the extra is absent, so an intent built without newInstance still
        // gets the delayed splash route.
        if (intent.getBooleanExtra(EXTRA_IS_DELAYED, true)) {
            val ft = supportFragmentManager.beginTransaction()
            ft.replace(binding.fragmentContainer.id, HomeFragment.newInstance())
            ft.commit()

            routeRunnable = Runnable {
                // Cleared before routing, so a later onResume does not post it a second time.
                routeRunnable = null
                if (mSession.getDriver() != null) {
                    val intent = Intent(this, DispatchActivity::class.java)
                    // CLEAR_TASK together with NEW_TASK drops onboarding from the task, so Back
                    // from the dispatch screen cannot return here.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                } else {
                    val ft = supportFragmentManager.beginTransaction()
                    ft.replace(binding.fragmentContainer.id, InboardingDriverFragment.newInstance())
                    ft.commit()
                }
            }
        } else {
            if (mSession.getDriver() != null) {
                val intent = Intent(this, DispatchActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            } else {
                val ft = supportFragmentManager.beginTransaction()
                ft.replace(binding.fragmentContainer.id, InboardingDriverFragment.newInstance())
                ft.commit()
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Each resume posts the full 2000 ms again. For example, a pause at 1500 ms followed by a
        // return still waits another 2000 ms.
        routeRunnable?.let { routeHandler.postDelayed(it, 2000) }
    }

    override fun onPause() {
        // Removing the callback stops routing and fragment commits from happening while the
        // activity is not in the foreground.
        routeRunnable?.let { routeHandler.removeCallbacks(it) }
        super.onPause()
    }

    /**
     * Set by the first Back press on RegistrationFragment and reset 2000 ms later, giving a
     * two-second window for the second press.
     */
    private var doubleBackToExitPressedOnce = false
    override fun onBackPressed() {
        // Back behaves according to whichever fragment currently fills the container.
        when (val fragment = supportFragmentManager.findFragmentById(binding.fragmentContainer.id)) {
            is RegistrationFragment -> {
                // A second press within the window finishes this activity and every activity below
                // it in the same affinity.
                if (doubleBackToExitPressedOnce) {
                    // finishAffinity exists from API 16 (Jelly Bean); older devices only finish
                    // this activity.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        finishAffinity()
                    } else {
                        finish()
                    }
                }

                doubleBackToExitPressedOnce = true
                val snackbar = Snackbar
                    .make(
                        binding.root, "Please click BACK again to exit",
                        Snackbar.LENGTH_LONG
                    )
                snackbar.show()

                // Posted on a separate handler, so the removeCallbacks in onPause does not cancel
                // this reset.
                Handler(Looper.getMainLooper()).postDelayed({
                    doubleBackToExitPressedOnce = false
                }, 2000)

            }
            is OTPFragment -> {
                // Back from OTP replaces it with a new RegistrationFragment instead of popping the
                // back stack.
                val ft = supportFragmentManager.beginTransaction()
                ft.replace(binding.fragmentContainer.id, RegistrationFragment.newInstance(), "TAG")
                ft.commit()
            }
            else -> {
                super.onBackPressed()
            }
        }
    }

    private fun initToolbar() {
        // Makes the activity layout's toolbar the action bar, so its home button reaches
        // onOptionsItemSelected.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setTitle(R.string.register)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The home button shows a new RegistrationFragment whichever fragment is currently
            // displayed.
            android.R.id.home -> {
                val ft = supportFragmentManager.beginTransaction()
                ft.replace(binding.fragmentContainer.id, RegistrationFragment.newInstance(), "TAG")
                ft.commit()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        private const val EXTRA_IS_DELAYED = "is_delayed"

        @JvmStatic
        fun newInstance(context: Context, isDelayed: Boolean = true): Intent {
            val intent = Intent(context, OnboardingActivity::class.java)
            intent.putExtra(EXTRA_IS_DELAYED, isDelayed)
            return intent
        }
    }

}
