/*
 * Shows the driver's online, active and available flags and the device token from a Session, and
 * lets the user toggle location-update sound and GPS-only tracking, open battery-optimization
 * settings and switch the app language. ButterKnife binds the views in onCreate before any of them
 * is read or written. Switch changes go straight to the session. The GPS-only switch also restarts
 * TrackerService. Picking a language resets the font setup, applies the locale and relaunches
 * onboarding in a new task.
 */
package sd.dispatch.settings

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import sd.dispatch.R
import sd.dispatch.application.LocalDispatchesManager
import sd.dispatch.application.Session
import sd.dispatch.application.utils.LocaleUtil
import sd.dispatch.application.utils.PreferenceUtil
import sd.dispatch.commons.BaseActivity
import sd.dispatch.onboarding.OnboardingActivity
import sd.dispatch.tracker.TrackerService

/**
 * Toolbar up navigation is handled in onOptionsItemSelected, and the language dialog is opened by
 * the changeLanguageButton click binding.
 */
class SettingsActivity : BaseActivity() {
    companion object {
        private const val TAG = "SettingsActivity"
    }

    @BindView(sd.dispatch.R.id.toolbar)
    lateinit var mToolbar: Toolbar

    private lateinit var session: Session

    @BindView(R.id.driverOnlineTextView)
    lateinit var driverOnlineTextView: TextView

    @BindView(R.id.driverActiveTextView)
    lateinit var driverActiveTextView: TextView

    @BindView(R.id.driverAvailableTextView)
    lateinit var driverAvailableTextView: TextView

    @BindView(R.id.batteryOptimizationButton)
    lateinit var batteryOptimizationButton: TextView

    @BindView(R.id.currentDeviceTokenEditText)
    lateinit var currentDeviceTokenEditText: EditText

    @BindView(R.id.locationUpdateSoundSwitch)
    lateinit var locationUpdateSoundSwitch: Switch

    @BindView(R.id.gpsOnlySwitch)
    lateinit var gpsOnlySwitch: Switch

    @BindView(R.id.dispatchActionsRadiusEditText)
    lateinit var dispatchActionsRadiusEditText: EditText
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        // Binding must come before initToolbar and the view setup below, because the lateinit view
        // fields are only assigned here.
        ButterKnife.bind(this@SettingsActivity)
        initToolbar()

        val preferenceUtil = PreferenceUtil(this@SettingsActivity)
        // The same PreferenceUtil instance backs both the session and its LocalDispatchesManager.
        session =
            Session(preferenceUtil, LocaleUtil(this@SettingsActivity),
                LocalDispatchesManager(preferenceUtil)
            )
        val driver = session.getDriver()
        driverOnlineTextView.setText(if (driver.getOnline()) R.string.yes else R.string.no)
        // A null isActive is shown as "no", the same as false.
        driverActiveTextView.setText(if (driver.isActive != null && driver.isActive) R.string.yes else R.string.no)
        driverAvailableTextView.setText(if (driver.isAvailable != null && driver.isAvailable) R.string.yes else R.string.no)
        currentDeviceTokenEditText.setText(session.getDeviceGcmToken())

        // isIgnoringBatteryOptimizations needs API 23. On older versions the button keeps whatever
        // visibility the layout gives it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
            // When the app is already exempt, the button is hidden. Otherwise it opens the system
            // list where the user can change the exemption.
            if (powerManager.isIgnoringBatteryOptimizations(packageName)) {
                batteryOptimizationButton.visibility = View.GONE
            } else {
                batteryOptimizationButton.visibility = View.VISIBLE
                batteryOptimizationButton.setOnClickListener {
                    val intent = Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
                    startActivity(intent)
                }
            }
        }

        val isLocationUpdateSoundEnabled = session.isLocationUpdateSoundEnabled
        locationUpdateSoundSwitch.isChecked = isLocationUpdateSoundEnabled
        // Each toggle is saved at once. There is no separate save step.
        locationUpdateSoundSwitch.setOnCheckedChangeListener { compoundButton, enabled ->
            session.setLocationUpdateSoundEnable(enabled)
        }

        val isLocationModeGpsOnly = session.getLocationModeIsGpsOnly()
        gpsOnlySwitch.isChecked = isLocationModeGpsOnly
        // The preference is written before the restart, so the new TrackerService instance starts
        // after the mode has been stored.
        gpsOnlySwitch.setOnCheckedChangeListener { compoundButton, enabled ->
            session.setGpsOnlyLocationMode(enabled)
            restartTrackerService()
        }

        // This value comes from mSession's app config, not from the session built in this method.
        // For example, 50 is shown as "50m".
        val dispatchActionsRadius = mSession.appConfig.actionMinRadiusMeter
        dispatchActionsRadiusEditText.setText("${dispatchActionsRadius}m")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in initToolbar arrives as android.R.id.home and is treated like the
        // back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initToolbar() {
        setSupportActionBar(mToolbar)
        // The null check guards against a missing action bar. Title and up arrow are only set when
        // setSupportActionBar produced one.
        if (supportActionBar != null) {
            supportActionBar!!.setTitle(R.string.settings)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun restartTrackerService() {
        val trackerIntent = Intent(this@SettingsActivity, TrackerService::class.java)
        // Stopping and then starting with the same explicit intent makes the service run again,
        // picking up the current preferences.
        stopService(trackerIntent)
        startService(trackerIntent)
    }

    private fun changeLanguage(language: LocaleUtil.Language) {
        val localeUtil = LocaleUtil(this@SettingsActivity)
        // ViewPump is re-initialised with the app font and the AppCompatTextView style before the
        // locale changes, so relaunched screens inflate with this config.
        ViewPump.init(
            ViewPump.builder()
                .addInterceptor(
                    CalligraphyInterceptor(
                        CalligraphyConfig.Builder()
                            .setDefaultFontPath(getString(R.string.app_font))
                            .setFontAttrId(R.attr.fontPath)
                            .addCustomStyle(
                                AppCompatTextView::class.java,
                                android.R.attr.textViewStyle
                            )
                            .build()
                    )
                )
                .build()
        )

        localeUtil.setAppLocale(language)

        val intent = OnboardingActivity.newInstance(this@SettingsActivity, false)
        // CLEAR_TASK with NEW_TASK removes the existing activity stack, so every screen is
        // recreated under the new locale starting from onboarding.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    @OnClick(R.id.changeLanguageButton)
    fun onChangeLangButtonClicked() {
        val isArabicLocale = mSession.isArabicLocale
        val dialog = MaterialDialog(this@SettingsActivity)
        dialog.title(R.string.change_language)
        dialog.listItems(
            items = listOf(
                getString(R.string.arabic),
                getString(R.string.english),
                getString(R.string.urdu)
            ),
            selection = { _, which, _ ->
                if (which >= 0) {
                    // The index follows the order of the items list. For example, tapping the
                    // third item (index 2) gives URDU, and any other index falls back to ENGLISH.
                    val language: LocaleUtil.Language = when (which) {
                        0 -> LocaleUtil.Language.ARABIC
                        1 -> LocaleUtil.Language.ENGLISH
                        2 -> LocaleUtil.Language.URDU
                        else -> LocaleUtil.Language.ENGLISH
                    }
                    changeLanguage(language)
                }
                dialog.dismiss()
            }
        )
        // The dialog is dismissed in the selection callback whether or not a language was applied.
        dialog.show()
    }
}
