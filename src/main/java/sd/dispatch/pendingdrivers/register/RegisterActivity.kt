/*
 * Drives the driver registration screen: it collects personal, car and referral details plus
 * several groups of document photos, and hands them to the injected RegisterPresenter, which calls
 * back through the RegisterView methods to fill fields, show progress and report the outcome.
 * Images come from a camera-or-gallery choice that opens the cropper through one shared
 * ActivityResult launcher, and a request code travels with each launch so the cropped file reaches
 * the right grid or the profile picture. The profile picture's tag is shared state: it holds a
 * File for an image already stored remotely, a String path for a newly cropped local image, or
 * nothing. onCreate must bind views and inject the presenter before anything touches them, and
 * only then pass the spinner data and intent extras to the presenter.
 */
package sd.dispatch.pendingdrivers.register

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.list.listItems
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageView
import com.canhub.cropper.CropImageOptions
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

import java.util.AbstractMap
import java.util.Calendar

import javax.inject.Inject

import sd.dispatch.R
import sd.dispatch.application.LocalDispatchesManager
import sd.dispatch.application.Session
import sd.dispatch.application.utils.LocaleUtil
import sd.dispatch.application.utils.PreferenceUtil
import sd.dispatch.commons.BaseActivity
import sd.dispatch.commons.TimeUtil
import sd.dispatch.commons.widgets.ExpandableHeightGridView
import sd.dispatch.domain.pendingdriver.model.File
import sd.dispatch.domain.pendingdriver.model.FileType
import sd.dispatch.domain.pendingdriver.model.PendingDriver
import sd.dispatch.onboarding.OnboardingActivity
import sd.dispatch.pendingdrivers.register.di.DaggerRegisterActivityComponent
import sd.dispatch.pendingdrivers.register.di.RegisterActivityModule

/**
 * Acts as the RegisterView for the presenter: the presenter pushes data in through the override
 * methods, and user input flows back out through the presenter calls in listeners and
 * onRegisterClicked.
 */
class RegisterActivity : BaseActivity(), RegisterView {


    /**
     * Holds the intent extra keys and the request codes. The request codes are plain tags carried
     * through CropRegistrationImageContract, not codes passed to startActivityForResult.
     */
    companion object {
        private const val EXTRA_PENDING_DRIVER = "EXTRA_PENDING_DRIVER"
        private const val EXTRA_ACCESS_TOKEN = "EXTRA_ACCESS_TOKEN"
        /**
         * Builds the launch intent. The pending driver is optional, because a new registration has
         * none and a resubmission passes the existing record.
         */
        @JvmStatic
        fun getCallIntent(
            context: Context,
            pendingDriver: PendingDriver?,
            accessToken: String
        ): Intent {
            val intent = Intent(context, RegisterActivity::class.java)
            // Stored as a Serializable extra, since onCreate reads it back with
            // getSerializableExtra. A null driver still creates the key, so hasExtra alone cannot
            // tell whether a driver was passed.
            intent.putExtra(EXTRA_PENDING_DRIVER, pendingDriver)
            intent.putExtra(EXTRA_ACCESS_TOKEN, accessToken)
            return intent
        }

        /**
         * Each code names one destination for a cropped image: codes 1 to 6 map to the six
         * document grids and 7 to the profile picture. Values must stay distinct, because the crop
         * callback's when branches on them.
         */
        private const val ID_IMAGES_REQUEST_CODE = 1
        private const val CAR_INSIDE_IMAGES_REQUEST_CODE = 2
        private const val CAR_OUTSIDE_IMAGES_REQUEST_CODE = 3
        private const val DRIVER_LICENSE_IMAGES_REQUEST_CODE = 4
        private const val CAR_SEARCH_CERTIFICATE_IMAGES_REQUEST_CODE = 5
        private const val EMERGENCY_TRANSPORTATION_LICENSE_IMAGES_REQUEST_CODE = 6
        private const val PERSONAL_IMAGE_PICKER_REQUEST_CODE = 7
    }


    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar

    @BindView(R.id.scrollView)
    lateinit var scrollView: ScrollView

    @BindView(R.id.fullNameEditText)
    lateinit var fullNameEditText: EditText

    @BindView(R.id.yesRadioButton)
    lateinit var yesRadioButton: RadioButton

    @BindView(R.id.noRadioButton)
    lateinit var noRadioButton: RadioButton

    @BindView(R.id.referralViewGroup)
    lateinit var referralViewGroup: ViewGroup

    @BindView(R.id.referralMobileNumberEditText)
    lateinit var referralMobileNumberEditText: EditText

    @BindView(R.id.nationalIdEditText)
    lateinit var nationalIdEditText: EditText

    @BindView(R.id.driverLicenceEditText)
    lateinit var driverLicenceEditText: EditText

    @BindView(R.id.carDescEditText)
    lateinit var carDescEditText: EditText

    @BindView(R.id.carPlateEditText)
    lateinit var carPlateEditText: EditText

    @BindView(R.id.carColorEditText)
    lateinit var carColorEditText: EditText

    @BindView(R.id.carStatusSpinner)
    lateinit var carStatusSpinner: Spinner

    @BindView(R.id.carConditioningStatusSpinner)
    lateinit var carConditioningStatusSpinner: Spinner

    @BindView(R.id.carYearModelSpinner)
    lateinit var carYearModelSpinner: Spinner

    @BindView(R.id.registerButton)
    lateinit var registerButton: Button

    /**
     * Each adapter backs one document grid and keeps that group's local paths and remote files.
     * onRegisterClicked reads each adapter's images list when the form is sent. The two car photo
     * grids are built with 8 and the other four with 4.
     */
    private val idImagesAdapter =
        MultipleImagesPickerAdapter(
            4
        )
    private val carInsideImagesAdapter =
        MultipleImagesPickerAdapter(
            8
        )
    private val carOutsideImagesAdapter =
        MultipleImagesPickerAdapter(
            8
        )
    private val driverLicenseImagesAdapter =
        MultipleImagesPickerAdapter(
            4
        )
    private val carSearchCertificateImagesAdapter =
        MultipleImagesPickerAdapter(
            4
        )
    private val emergencyTransportationLicenseImagesAdapter =
        MultipleImagesPickerAdapter(
            4
        )


    /**
     * Set by initDaggerComponent in onCreate. Any use before injection throws
     * UninitializedPropertyAccessException, so no presenter call may run earlier.
     */
    @Inject
    lateinit var mPresenter: RegisterPresenter

    /**
     * Registered as a property initializer so it exists before the activity starts, which
     * registerForActivityResult requires. The result entry's key is the request code recorded by
     * the contract, and it selects which adapter or view receives the file.
     */
    private val cropImage = registerForActivityResult(CropRegistrationImageContract()) {
        // A cancelled or failed crop arrives here as an unsuccessful result and is ignored without
        // any message.
        if (it.value.isSuccessful) {
            // Returns null when the cropper's output cannot be resolved to a file path. That case
            // shows the generic error toast instead of adding anything.
            val filePath = it.value.getUriFilePath(this, true)
            if (filePath != null) {
                when (it.key) {
                    ID_IMAGES_REQUEST_CODE -> {
                        idImagesAdapter.addImage(
                            path = filePath
                        )
                    }
                    CAR_INSIDE_IMAGES_REQUEST_CODE -> {
                        carInsideImagesAdapter.addImage(
                            path = filePath
                        )
                    }
                    CAR_OUTSIDE_IMAGES_REQUEST_CODE -> {
                        carOutsideImagesAdapter.addImage(
                            path = filePath
                        )
                    }
                    DRIVER_LICENSE_IMAGES_REQUEST_CODE -> {
                        driverLicenseImagesAdapter.addImage(
                            path = filePath
                        )
                    }
                    CAR_SEARCH_CERTIFICATE_IMAGES_REQUEST_CODE -> {
                        carSearchCertificateImagesAdapter.addImage(
                            path = filePath
                        )
                    }
                    EMERGENCY_TRANSPORTATION_LICENSE_IMAGES_REQUEST_CODE -> {
                        emergencyTransportationLicenseImagesAdapter.addImage(
                            path = filePath
                        )
                    }
                    PERSONAL_IMAGE_PICKER_REQUEST_CODE -> {
                        val profileImageView = findViewById<CircleImageView>(R.id.personalImageImageView)
                        // The tag records what the profile view currently shows: a File means a
                        // stored remote image, a String means a local cropped path.
                        val currentProfileImage = profileImageView.tag
                        // A previously uploaded image is replaced by the new local one
                        if (currentProfileImage != null && currentProfileImage is File) {
                            mPresenter.onRemoveRemoteImage(
                                currentProfileImage
                            )
                        }
                        // Clears any padding the layout gives the placeholder so the cropped
                        // picture fills the circle.
                        profileImageView.setPadding(0, 0, 0, 0)
                        Picasso.get()
                            .load("file://$filePath")
                            .into(
                                profileImageView
                            )
                        // Storing the path as a String marks the image as local. onRegisterClicked
                        // then sends this path rather than a remote URL.
                        profileImageView.tag = filePath
                    }
                }
            } else {
                showErrorMessage("unexpected error")
            }
        }
    }


    /**
     * Holds only the most recently shown progress dialog so hideLoadProgress can dismiss it.
     */
    private var mDialog: MaterialDialog? = null

    /**
     * Requests camera access when it is missing. A grant does not resume the picker, so the user
     * has to choose the camera again; a denial only shows a toast.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (!it) {
            Toast.makeText(this, R.string.camera_permission_denied, Toast.LENGTH_SHORT)
                .show()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
        // Binding must come before initToolbar and the other setup steps, because they all use the
        // @BindView fields.
        ButterKnife.bind(this)
        initToolbar()
        // Injection has to finish before mPresenter.init and the listeners below, which call the
        // presenter.
        initDaggerComponent()
        initMobileNumberEditText(referralMobileNumberEditText)
        // Read once and handed to the presenter with the spinner data.
        val androidId =
            Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

        // The name and id arrays are read from resources in pairs and passed together, so each
        // pair must keep the same length and order in the resource files.
        val carStatuses = resources.getStringArray(R.array.car_statuses)
        val carStatusIds = resources.getIntArray(R.array.car_statuses_id)
        val carConditioningStatuses = resources.getStringArray(R.array.car_conditioning_statuses)
        val carConditioningStatusIds = resources.getStringArray(R.array.car_conditioning_statuses_ids)
        // Years are kept both as numbers and as display strings at matching indexes, so a spinner
        // position maps to a model year.
        val modelYearValues = arrayListOf<Int>()
        val modelYearStrings = arrayListOf<String>()
        val calendar = Calendar.getInstance()
        val thisYear = calendar[Calendar.YEAR]
        // The range includes the current year, giving thisYear − 1999 entries, with position 0
        // meaning the year 2000.
        for (i in 2000..thisYear) {
            modelYearValues.add(i)
            modelYearStrings.add(i.toString())
        }

        // The presenter receives every lookup table before any intent data. setAccessToken and
        // setPendingDriver are called after it, lower down.
        mPresenter.init(
            carStatuses,
            carStatusIds,
            modelYearStrings.toTypedArray(),
            modelYearValues.toTypedArray(),
            androidId,
            carConditioningStatuses,
            carConditioningStatusIds,
        )

        // Click listeners, unlike a checked-change listener, fire only on user taps. Setting
        // isChecked from code in displayPendingDriverFields therefore does not run this block.
        yesRadioButton.setOnClickListener {
            if (yesRadioButton.isChecked) {
                referralViewGroup.visibility = View.VISIBLE
                // Posting waits until the newly visible referral group has been laid out, so the
                // scroll reaches the true bottom.
                scrollView.post { scrollView.fullScroll(ScrollView.FOCUS_DOWN) }
            }
        }
        // Hiding the group leaves its text in place. onRegisterClicked drops the referral by
        // checking yesRadioButton, not by clearing the field.
        noRadioButton.setOnClickListener {
            if (noRadioButton.isChecked) {
                referralViewGroup.visibility = View.GONE
            }
        }


        // Shared by all six grids. A local image exists only in the adapter, so removing it needs
        // no presenter call.
        val onRemoveLocalImage = { imagePath: String,
                                   adapter: MultipleImagesPickerAdapter ->
            adapter.removeImage(imagePath)
        }
        // A remote image is removed from the grid and also reported to the presenter, so the
        // stored copy can be handled when the form is sent.
        val onRemoveRemoteImageClickHandler = { file: File,
                                                adapter: MultipleImagesPickerAdapter ->
            adapter.removeImage(file = file)
            mPresenter.onRemoveRemoteImage(file)
        }

        idImagesAdapter.setOnRemoveLocalImageClickListener(onRemoveLocalImage)
        idImagesAdapter.setOnRemoveRemoteImageClickListener(onRemoveRemoteImageClickHandler)
        carInsideImagesAdapter.setOnRemoveLocalImageClickListener(onRemoveLocalImage)
        carInsideImagesAdapter.setOnRemoveRemoteImageClickListener(onRemoveRemoteImageClickHandler)
        carOutsideImagesAdapter.setOnRemoveLocalImageClickListener(onRemoveLocalImage)
        carOutsideImagesAdapter.setOnRemoveRemoteImageClickListener(onRemoveRemoteImageClickHandler)
        driverLicenseImagesAdapter.setOnRemoveLocalImageClickListener(onRemoveLocalImage)
        driverLicenseImagesAdapter.setOnRemoveRemoteImageClickListener(onRemoveRemoteImageClickHandler)
        carSearchCertificateImagesAdapter.setOnRemoveLocalImageClickListener(onRemoveLocalImage)
        carSearchCertificateImagesAdapter.setOnRemoveRemoteImageClickListener(
            onRemoveRemoteImageClickHandler
        )
        emergencyTransportationLicenseImagesAdapter.setOnRemoveLocalImageClickListener(
            onRemoveLocalImage
        )
        emergencyTransportationLicenseImagesAdapter.setOnRemoveRemoteImageClickListener(
            onRemoveRemoteImageClickHandler
        )

        // Each grid opens the same picker, and only the request code changes. That code decides
        // which adapter the crop callback fills.
        idImagesAdapter.setOnAddImageClickListener {
            startImagePicker(ID_IMAGES_REQUEST_CODE)
        }
        carInsideImagesAdapter.setOnAddImageClickListener {
            startImagePicker(CAR_INSIDE_IMAGES_REQUEST_CODE)
        }
        carOutsideImagesAdapter.setOnAddImageClickListener {
            startImagePicker(CAR_OUTSIDE_IMAGES_REQUEST_CODE)
        }
        driverLicenseImagesAdapter.setOnAddImageClickListener {
            startImagePicker(DRIVER_LICENSE_IMAGES_REQUEST_CODE)
        }
        carSearchCertificateImagesAdapter.setOnAddImageClickListener {
            startImagePicker(CAR_SEARCH_CERTIFICATE_IMAGES_REQUEST_CODE)
        }
        emergencyTransportationLicenseImagesAdapter.setOnAddImageClickListener {
            startImagePicker(EMERGENCY_TRANSPORTATION_LICENSE_IMAGES_REQUEST_CODE)
        }

        // Expanded mode makes each grid take its full content height inside the ScrollView instead
        // of scrolling on its own.
        findViewById<ExpandableHeightGridView>(R.id.IdImagesGridView).isExpanded = true
        findViewById<ExpandableHeightGridView>(R.id.IdImagesGridView)
            .setAdapter(idImagesAdapter)
        findViewById<ExpandableHeightGridView>(R.id.carInsideImagesGridView).isExpanded = true
        findViewById<ExpandableHeightGridView>(R.id.carInsideImagesGridView)
            .setAdapter(carInsideImagesAdapter)
        findViewById<ExpandableHeightGridView>(R.id.carOutsideImagesGridView).isExpanded = true
        findViewById<ExpandableHeightGridView>(R.id.carOutsideImagesGridView)
            .setAdapter(carOutsideImagesAdapter)
        findViewById<ExpandableHeightGridView>(R.id.driverLicenseImagesGridView).isExpanded = true
        findViewById<ExpandableHeightGridView>(R.id.driverLicenseImagesGridView)
            .setAdapter(driverLicenseImagesAdapter)
        findViewById<ExpandableHeightGridView>(R.id.carSearchCertificateImagesGridView).isExpanded =
            true
        findViewById<ExpandableHeightGridView>(R.id.carSearchCertificateImagesGridView)
            .setAdapter(carSearchCertificateImagesAdapter)
        findViewById<ExpandableHeightGridView>(R.id.emergencyTransportationLicenseImagesGridView).isExpanded =
            true
        findViewById<ExpandableHeightGridView>(R.id.emergencyTransportationLicenseImagesGridView)
            .setAdapter(emergencyTransportationLicenseImagesAdapter)

        // Passed as read from the intent, so it is null when the extra is absent.
        mPresenter.setAccessToken(
            intent.getStringExtra(EXTRA_ACCESS_TOKEN)
        )
        // Both checks are needed: getCallIntent always writes the key, but its value may be null
        // for a new registration.
        if (intent.hasExtra(EXTRA_PENDING_DRIVER) && intent.getSerializableExtra(
                EXTRA_PENDING_DRIVER
            ) != null
        ) {
            val pendingDriver =
                intent.getSerializableExtra(EXTRA_PENDING_DRIVER) as PendingDriver


            mPresenter.setPendingDriver(pendingDriver)
        }
    }

    /**
     * Fills the form from an existing pending driver. Images are loaded separately through
     * displayDocuments and displayProfileImage.
     */
    override fun displayPendingDriverFields(pendingDriver: PendingDriver) {
        fullNameEditText.setText(pendingDriver.fullName)
        driverLicenceEditText.setText(pendingDriver.driverLicence)
        carDescEditText.setText(pendingDriver.carDesc)
        carPlateEditText.setText(pendingDriver.carPlate)
        carColorEditText.setText(pendingDriver.carColor)
        nationalIdEditText.setText(pendingDriver.nationalId)


        val referralNumber = pendingDriver.referralNumber
        // The referral section opens only for a non-empty stored number. Otherwise it keeps the
        // state from onCreate, with the prefix alone in the field.
        if (!referralNumber.isNullOrEmpty()) {
            referralViewGroup.visibility = View.VISIBLE
            // Inserts the space the field's watcher requires after the prefix. A number "+249"
            // followed by digits becomes "+249 " followed by digits, so the watcher keeps it
            // instead of resetting the field.
            referralMobileNumberEditText.setText(referralNumber.replace("+249", "+249 "))
            // Setting this from code does not fire the click listener, so the visibility is set
            // directly just above.
            yesRadioButton.isChecked = true
        }
        // This hides the rejection card, so if displayNeedChangesMessage runs before this method
        // its message is hidden again. The presenter must call this method first.
        findViewById<CardView>(R.id.changesRequiredViewGroup).visibility = View.GONE

    }

    /**
     * Shows the card with the rejection text. A null reason leaves the message view empty while
     * the card is still shown.
     */
    override fun displayNeedChangesMessage(rejectReason: String?) {
        findViewById<CardView>(R.id.changesRequiredViewGroup).visibility =
            View.VISIBLE
        findViewById<TextView>(R.id.changesRequiredMessageTextView).text =
            rejectReason
    }

    /**
     * Clearing every grid first lets the presenter call this again without duplicating images.
     * Local images added by the user are dropped as well.
     */
    override fun displayDocuments(files: List<File>) {
        idImagesAdapter.clearImages()
        carInsideImagesAdapter.clearImages()
        carOutsideImagesAdapter.clearImages()
        driverLicenseImagesAdapter.clearImages()
        carSearchCertificateImagesAdapter.clearImages()
        emergencyTransportationLicenseImagesAdapter.clearImages()

        // Files are sorted into grids by their file type id. A file whose type matches none of the
        // six branches is skipped.
        for (file in files) {
            when (file.fileType.id) {
                FileType.Types.ID_IMAGE.value -> {
                    idImagesAdapter.addImage(file = file)
                }
                FileType.Types.CAR_INSIDE_IMAGE.value -> {
                    carInsideImagesAdapter.addImage(file = file)

                }
                FileType.Types.CAR_OUTSIDE_IMAGE.value -> {
                    carOutsideImagesAdapter.addImage(file = file)
                }
                FileType.Types.DRIVER_LICENSE_IMAGE.value -> {
                    driverLicenseImagesAdapter.addImage(file = file)

                }
                FileType.Types.CAR_SEARCH_CERTIFICATE_IMAGE.value -> {
                    carSearchCertificateImagesAdapter.addImage(file = file)

                }
                FileType.Types.EMERGENCY_TRANSPORT_LICENSE_IMAGE.value -> {
                    emergencyTransportationLicenseImagesAdapter.addImage(file = file)
                }
            }
        }

    }

    /**
     * Tagging the view with the File marks the picture as remote. A later crop will report it for
     * removal, and onRegisterClicked will send its imageUrl.
     */
    override fun displayProfileImage(file: File) {
        val profileImageView = findViewById<CircleImageView>(R.id.personalImageImageView)
        profileImageView.setPadding(0, 0, 0, 0)
        profileImageView.tag = file
        Picasso
            .get()
            .load(file.imageUrl)
            .error(R.drawable.ic_avatar)
            .placeholder(R.drawable.ic_avatar)
            .into(profileImageView)
    }


    /**
     * Offers camera at index 0 and gallery at index 1, matching the order of the list items, then
     * crops to an oval for the profile picture.
     */
    @OnClick(R.id.personalImageImageView)
    fun onPersonalImageClicked() {
        MaterialDialog(this)
            .listItems(
                items = listOf(
                    getString(R.string.camera),
                    getString(R.string.gallery)
                )
            ) { _, index, _ ->
                when (index) {
                    0 -> {
                        // The camera source is opened only when permission is already granted.
                        // Otherwise the permission is requested and nothing is launched on this
                        // tap.
                        if (ContextCompat.checkSelfPermission(
                                this,
                                Manifest.permission.CAMERA
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            // A null source URI lets the cropper pick the image itself, limited
                            // here to the camera. The result is resized to fit within 500 by 500
                            // pixels, keeping its proportions.
                            val options = CropImageContractOptions(null, CropImageOptions(
                                guidelines = CropImageView.Guidelines.ON,
                                cropShape = CropImageView.CropShape.OVAL,
                                fixAspectRatio = true,
                                imageSourceIncludeGallery = false, imageSourceIncludeCamera = true,
                                outputCompressQuality = 70,
                                outputRequestWidth = 500, outputRequestHeight = 500,
                                outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE
                            ))

                            cropImage.launch(AbstractMap.SimpleEntry(PERSONAL_IMAGE_PICKER_REQUEST_CODE, options))
                        } else {
                            permissionLauncher.launch(Manifest.permission.CAMERA)
                        }
                    }
                    1 -> {
                        // Same crop settings as the camera branch, but the image source is limited
                        // to the gallery, which needs no runtime permission here.
                        val options = CropImageContractOptions(null, CropImageOptions(
                            guidelines = CropImageView.Guidelines.ON,
                            cropShape = CropImageView.CropShape.OVAL,
                            fixAspectRatio = true,
                            imageSourceIncludeGallery = true, imageSourceIncludeCamera = false,
                            outputCompressQuality = 70,
                            outputRequestWidth = 500, outputRequestHeight = 500,
                            outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE
                        ))

                        cropImage.launch(AbstractMap.SimpleEntry(PERSONAL_IMAGE_PICKER_REQUEST_CODE, options))
                    }
                }
            }
            .show()
    }


    /**
     * Dismisses any progress dialog still open and detaches the view from the presenter, so later
     * presenter callbacks do not reach a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        hideLoadProgress()
        mPresenter.unbindView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow behaves like the back button.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The title and up arrow are set only when an action bar exists after setSupportActionBar.
     */
    private fun initToolbar() {
        setSupportActionBar(mToolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setTitle(R.string.register_account)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
    }


    private fun initDaggerComponent() {
        DaggerRegisterActivityComponent
            .builder()
            .appComponent(appComponent)
            .registerActivityModule(
                RegisterActivityModule(this)
            )
            .build()
            .inject(this)
    }

    // Keeps the greyed-out country code prefix at the start of the field
    private fun initMobileNumberEditText(mobileNumberEditText: EditText) {
        // The plain text is replaced at once by the styled version below. The watcher is attached
        // afterwards, so neither call reaches it.
        mobileNumberEditText.setText("+249 ")
        var spannable = SpannableString("+249 ")
        // Colors the five prefix characters, 0 to 5. The exclusive-exclusive flag keeps digits
        // typed after the prefix out of the span, so they show in the normal color.
        spannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.colorSecondaryText
                )
            ),
            0,
            5,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mobileNumberEditText.setText(spannable)
        // Puts the cursor after the prefix so typing appends digits.
        mobileNumberEditText.setSelection(mobileNumberEditText.text.length)
        mobileNumberEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Any edit that breaks the prefix resets the whole field. Deleting the space from
            // "+249 " followed by digits leaves text without the prefix, and the field returns to
            // "+249 " alone, dropping the digits.
            override fun afterTextChanged(s: Editable) {
                if (!s.toString()
                        .startsWith("+249 ")
                ) {
                    // setText here calls this watcher again, but the new text starts with the
                    // prefix, so the second call changes nothing and the loop ends.
                    mobileNumberEditText.setText("+249 ")
                    spannable = SpannableString("+249 ")
                    spannable.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                this@RegisterActivity,
                                R.color.colorSecondaryText
                            )
                        ),
                        0,
                        "+249 ".length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    mobileNumberEditText.setText(spannable)
                    mobileNumberEditText.setSelection(mobileNumberEditText.text.length)
                }
            }
        })
    }

    /**
     * Gathers the form as raw strings and image lists and leaves all validation to the presenter.
     */
    @OnClick(R.id.registerButton)
    fun onRegisterClicked() {
        val fullName = fullNameEditText.text.toString()
        val nationalId = nationalIdEditText.text.toString()
        val driverLicence = driverLicenceEditText.text.toString()
        val carPlate = carPlateEditText.text.toString()
        val carColor = carColorEditText.text.toString()
        val carDesc = carDescEditText.text.toString()
        // The referral is sent only when "yes" is checked, and it keeps the "+249 " prefix with
        // its space. If only the prefix is present, that prefix is what gets sent.
        val referralMobile =
            if (yesRadioButton.isChecked) referralMobileNumberEditText.text.toString() else null
        val personalImageTagObject = findViewById<CircleImageView>(R.id.personalImageImageView).tag
        var personalImageLocalPath: String? = null
        var personalImageRemoteUrl: String? = null
        // The tag decides the kind of profile image. A File yields a remote URL, a String yields a
        // local path, and no tag leaves both null.
        when (personalImageTagObject) {
            is File -> {
                personalImageRemoteUrl = personalImageTagObject.imageUrl
            }
            is String -> {
                personalImageLocalPath = personalImageTagObject.toString()
            }
        }
        // A newly cropped local image takes priority over the remote URL. Only one of them is set
        // anyway, since the tag holds a single value.
        mPresenter.onRegister(
            fullName,
            nationalId,
            driverLicence,
            carPlate,
            carColor,
            carDesc,
            referralMobile,
            personalImageLocalPath ?: personalImageRemoteUrl,
            idImagesAdapter.images,
            carInsideImagesAdapter.images,
            carOutsideImagesAdapter.images,
            driverLicenseImagesAdapter.images,
            carSearchCertificateImagesAdapter.images,
            emergencyTransportationLicenseImagesAdapter.images
        )
    }


    override fun showTimeoutMessage() {
        Toast.makeText(this, R.string.error_timeout, Toast.LENGTH_SHORT)
            .show()
    }

    override fun showErrorMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT)
            .show()
    }

    override fun showErrorMessage(resId: Int) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * Shows a success dialog with the support number and two exits: message support on WhatsApp,
     * or return to onboarding as a fresh task.
     */
    override fun finishSuccess(pendingDriver: PendingDriver) {
        val contentView =
            LayoutInflater.from(this)
                .inflate(
                    R.layout.registration_success_message_layout,
                    null,
                    false
                )

        val preferenceUtil =
            PreferenceUtil(this)
        // The session is built here from new helper objects rather than injected.
        // appConfig.supportMobileNumber is read through it both for display and for the WhatsApp
        // link.
        val session =
            Session(
                preferenceUtil,
                LocaleUtil(this),
                LocalDispatchesManager(preferenceUtil)
            )

        contentView.findViewById<TextView>(R.id.supportMobileNumberTextView)
            .text = session.appConfig.supportMobileNumber
        // The dialog cannot be cancelled, so the user has to pick one of the two buttons.
        MaterialDialog(this).apply {
            cancelable(false)
            title(R.string.register_success)
            customView(
                view = contentView,
                scrollable = true
            )
            positiveButton(R.string.share_to_whatsapp) {
                try {
                    // The WhatsApp link takes the number without the leading "+".
                    val supportMobileNumber =
                        session.appConfig.supportMobileNumber.replace(
                            "+",
                            ""
                        )
                    val message =
                        buildWhatsAppMessage(
                            pendingDriver
                        )
                    // The message is placed into the query string exactly as buildWhatsAppMessage
                    // returns it.
                    val url = "https://api.whatsapp.com/send?phone=$supportMobileNumber&text=$message"
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                } catch (e: Exception) {
                    // Any exception from building or starting the view intent ends up here and
                    // shows this fixed toast.
                    Toast.makeText(
                        this@RegisterActivity,
                        "WhatsApp not installed",
                        Toast.LENGTH_LONG
                    )
                        .show()
                }
            }
            negativeButton(R.string.ok) {
                val intent =
                    OnboardingActivity.newInstance(
                        this@RegisterActivity,
                        false
                    )
                // The two flags together make onboarding the only activity in a new task, and
                // finish() then closes this screen as well.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                finish()
            }
            show()
        }
    }

    /**
     * Returns a title line, an empty line, then the name, phone number and formatted registration
     * date as three labeled lines, each ending in CRLF. The labels and title are fixed Arabic
     * text.
     */
    internal fun buildWhatsAppMessage(pendingDriver: PendingDriver): String {
        var message = ""
        message += "الإسم: " + pendingDriver.fullName + "\r\n"
        message += "رقم الهاتف: " + pendingDriver.mobileNumber + "\r\n"
        message += "تاريخ التسجيل: " +
                TimeUtil.getDate(pendingDriver.createdAt) + "\r\n"
        val title = "مرحبا, قمت بالتسجيل في تطبيق سهم"
        return "$title\r\n\r\n$message"
    }

    /**
     * Shows a dialog that cannot be cancelled and keeps a reference to it, so hideLoadProgress can
     * dismiss it later.
     */
    override fun showLoadProgress() {
        MaterialDialog(this).apply {
            title(R.string.register_account)
            message(R.string.please_wait)
            cancelable(false)
            show()
        }.also {
            mDialog = it
        }

    }


    /**
     * Does nothing when no dialog was shown or it is already closed, so calling it more than once
     * is harmless.
     */
    override fun hideLoadProgress() {
        if (mDialog != null && mDialog!!.isShowing) {
            mDialog?.dismiss()
        }
    }

    /**
     * Positions reported to the presenter index the array given here. Android reports an initial
     * selection once the spinner is laid out, so the presenter receives a position without any
     * user action.
     */
    override fun initCarStatusesSpinner(carStatuses: Array<String>) {
        val adapter = ArrayAdapter(
            this,
            R.layout.item_spinner,
            carStatuses
        )
        carStatusSpinner.adapter = adapter
        carStatusSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                mPresenter.onCarStatusChanged(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
    }

    /**
     * Selecting from code also fires onItemSelected when the position changes, so the presenter
     * hears the change back through onCarStatusChanged.
     */
    override fun selectCarStatus(index: Int) {
        carStatusSpinner.setSelection(index)
    }

    override fun selectCarConditionStatus(index: Int) {
        carConditioningStatusSpinner.setSelection(index)
    }

    /**
     * Works like the status spinner. Positions follow the year strings built in onCreate, where
     * position 0 is the year 2000.
     */
    override fun initCarYearsSpinner(carYears: Array<String>) {
        val adapter = ArrayAdapter(
            this,
            R.layout.item_spinner,
            carYears
        )
        carYearModelSpinner.adapter = adapter
        carYearModelSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                mPresenter.onCarYearChanged(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
    }

    /**
     * Same pattern as the other spinners: the presenter receives only the position and is
     * responsible for mapping it to an id.
     */
    override fun initCarConditioningSpinner(carConditioningStatuses: Array<String>) {
        val adapter = ArrayAdapter(
            this,
            R.layout.item_spinner,
            carConditioningStatuses
        )
        carConditioningStatusSpinner.adapter = adapter
        carConditioningStatusSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                mPresenter.onCarConditionChanged(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
    }


    /**
     * Like the other select methods, a changed position calls back into the presenter through the
     * spinner listener.
     */
    override fun selectCarYear(index: Int) {
        carYearModelSpinner.setSelection(index)
    }

    // Crop contract that carries the request code through, so the result reaches the right picker
    class CropRegistrationImageContract() :
        ActivityResultContract<Map.Entry<Int, CropImageContractOptions>, Map.Entry<Int, CropImageView.CropResult>>() {

        /**
         * Holds the request code from the last createIntent so parseResult can tag the result. It
         * lives only in this contract instance, and every result carries the code of the most
         * recent launch.
         */
        private var code = 0
        /**
         * CropImageOptions validates itself when it is constructed, so invalid options fail before
         * the crop screen opens. The request code is recorded at the same time the intent is built.
         */
        override fun createIntent(context: Context, input: Map.Entry<Int, CropImageContractOptions>): Intent {
            // The code is recorded before the intent is built, so the value is already set by the
            // time parseResult runs.
            code = input.key

            // The source URI and the options go into one bundle under the cropper's extra keys,
            // which is how CropImageActivity reads its input.
            return Intent(context, CropImageActivity::class.java).apply {
                putExtra(
                    CropImage.CROP_IMAGE_EXTRA_BUNDLE,
                    Bundle().apply {
                        putParcelable(
                            CropImage.CROP_IMAGE_EXTRA_SOURCE,
                            input.value.uri
                        )
                        putParcelable(
                            CropImage.CROP_IMAGE_EXTRA_OPTIONS,
                            input.value.cropImageOptions
                        )
                    }
                )
            }
        }

        /**
         * Pairs the recorded code with the crop result, so one registered launcher can serve every
         * picker on the screen.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Map.Entry<Int, CropImageView.CropResult> {
            val result = intent?.getParcelableExtra<Parcelable>(CropImage.CROP_IMAGE_EXTRA_RESULT) as? CropImage.ActivityResult

            // Both a missing result and a cancel code turn into CancelledResult, so the callback
            // only acts when the crop succeeded.
            return if (result == null || resultCode == Activity.RESULT_CANCELED) {
                AbstractMap.SimpleEntry<Int, CropImageView.CropResult>(code, CropImage.CancelledResult)
            } else {
                AbstractMap.SimpleEntry<Int, CropImageView.CropResult>(code, result)
            }
        }
    }

    /**
     * Camera-or-gallery chooser for the document grids. The given code is forwarded to the cropper
     * and selects the destination adapter when the result returns.
     */
    private fun startImagePicker(code:Int) {
        MaterialDialog(this)
            .listItems(
                items = listOf(
                    getString(R.string.camera),
                    getString(R.string.gallery)
                )
            ) { _, index, _ ->
                when (index) {
                    0 -> {
                        if (ContextCompat.checkSelfPermission(
                                this,
                                Manifest.permission.CAMERA
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            // Document crops are rectangular and saved as PNG, resized to fit
                            // within 600 by 600 pixels, unlike the oval 500-pixel profile crop.
                            val options = CropImageContractOptions(null, CropImageOptions(
                                guidelines = CropImageView.Guidelines.ON,
                                cropShape = CropImageView.CropShape.RECTANGLE,
                                outputCompressFormat = Bitmap.CompressFormat.PNG,
                                imageSourceIncludeGallery = false, imageSourceIncludeCamera = true,
                                outputCompressQuality = 65,
                                outputRequestWidth = 600, outputRequestHeight = 600,
                                outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE
                            ))

                            cropImage.launch(AbstractMap.SimpleEntry(code, options))
                        } else {
                            // Without camera permission, the permission is requested and this tap
                            // launches no cropper.
                            permissionLauncher.launch(Manifest.permission.CAMERA)
                        }
                    }
                    1 -> {
                        // The gallery source needs no permission check and launches the cropper
                        // with the same request code.
                        val options = CropImageContractOptions(null, CropImageOptions(
                            guidelines = CropImageView.Guidelines.ON,
                            cropShape = CropImageView.CropShape.RECTANGLE,
                            outputCompressFormat = Bitmap.CompressFormat.PNG,
                            imageSourceIncludeGallery = true, imageSourceIncludeCamera = false,
                            outputCompressQuality = 65,
                            outputRequestWidth = 600, outputRequestHeight = 600,
                            outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE
                        ))

                        cropImage.launch(AbstractMap.SimpleEntry(code, options))
                    }
                }
            }
            .show()
    }



}
