/*
 * Shows the driver's own profile (name, car plate, avatar, car types and payment methods) and lets
 * the driver replace the avatar after a camera permission check and an oval cropper. The fragment
 * is a passive view: onCreate injects it with Dagger and attaches it to ProfilePresenter,
 * onViewCreated asks for the profile, and onResume reloads car types and payment methods. The
 * presenter then calls back into the show, hide, display and message methods. Tapping a section
 * row opens the details activity for that section, and a cropped image path is handed to
 * presenter.updateProfileImage.
 */
package sd.dispatch.myprofile.viewprofile

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat

import butterknife.ButterKnife
import butterknife.OnClick

import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.google.android.material.snackbar.Snackbar
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

import javax.inject.Inject

import sd.dispatch.R
import sd.dispatch.commons.BaseFragment
import sd.dispatch.domain.driverpaymentmethods.model.DriverPaymentMethod
import sd.dispatch.myprofile.profiledetails.ProfileDetailsDetailsActivity
import sd.dispatch.myprofile.profiledetails.ProfileDetailsPresenter
import sd.dispatch.myprofile.viewprofile.di.DaggerProfileComponent
import sd.dispatch.myprofile.viewprofile.di.ProfileModule

class ProfileFragment : BaseFragment(), ProfileView {

    /**
     * Filled only by inject() in initDaggerComponent, so any use before onCreate throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: ProfilePresenter

    /**
     * Registered as a property initializer, so it is set up while the fragment is constructed;
     * activity-result launchers must be registered before the fragment is started. Unsuccessful
     * results, such as a cancelled crop, are silently ignored.
     */
    private val cropImage =
        registerForActivityResult(CropImageContract()) { result ->
            if (result.isSuccessful) {
                // Use the returned uri.
                val uriPath = result.getUriFilePath(requireContext(), true)
                // A null path shows an error toast and never reaches the presenter.
                if (uriPath != null)
                    presenter.updateProfileImage(uriPath)
                else showErrorMessage("unexpected error")
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first, because attachView reads the lateinit presenter.
        initDaggerComponent()
        presenter.attachView(this)
    }

    private fun initDaggerComponent() {
        DaggerProfileComponent.builder().appComponent(appComponent)
            .profileModule(ProfileModule())
            .build().inject(this)
    }

    /**
     * Only the toolbar home arrow is handled, by acting as back. Any other item returns false
     * without calling super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            requireActivity().onBackPressed()
            return true
        }
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.profile_fragment_layout, container, false)
        // Binds the @OnClick handlers below to views in this layout. Without it the section rows
        // and avatar taps do nothing.
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so the presenter's callbacks can reach views through
        // requireView().
        presenter.displayMyProfile()
    }

    override fun onResume() {
        super.onResume()
        // Car types and payout accounts are reloaded on every resume, so changes made in the
        // details screens show up when returning to this fragment.
        presenter.getCarTypes()
        presenter.getDriverPaymentMethods()
    }

    /**
     * This and the other view callbacks look widgets up through requireView(), which throws if the
     * presenter calls them before the view exists or after it is destroyed.
     */
    override fun showUpdateProfileImageLoading() {
        requireView().findViewById<ProgressBar>(R.id.profileImageProgressBar).visibility =
            View.VISIBLE
    }

    override fun hideUpdateProfileImageLoading() {
        requireView().findViewById<ProgressBar>(R.id.profileImageProgressBar).visibility =
            View.GONE
    }

    override fun showProfileImagesUpdatedMessage() {
        Toast.makeText(context, R.string.profile_image_updated, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        // The presenter is released before the fragment's own teardown in super.onDestroy().
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * Same Picasso load into the same avatar view as displayNewAvatar.
     */
    override fun loadProfileImage(profileImage: String) {
        Picasso.get().load(profileImage)
            .into(requireView().findViewById<CircleImageView>(R.id.userAvatarCircleImageView))
    }

    override fun displayProfile(fullName: String, carPlate: String) {
        requireView().findViewById<TextView>(R.id.fullNameTextView).text = fullName
        requireView().findViewById<TextView>(R.id.carPlateTextView).text = carPlate
    }

    /**
     * The car types block reuses the order channels widgets. carTypesProgressBar and
     * orderChannelsTextView are toggled together by the presenter.
     */
    override fun displayChannelsProgress() {
        requireView().findViewById<ProgressBar>(R.id.carTypesProgressBar).visibility =
            View.VISIBLE
    }

    override fun hideChannelsProgress() {
        requireView().findViewById<ProgressBar>(R.id.carTypesProgressBar).visibility =
            View.GONE
    }

    override fun hideChannelsTextView() {
        requireView().findViewById<TextView>(R.id.orderChannelsTextView).visibility = View.GONE
    }

    override fun displayChannelsTextView() {
        requireView().findViewById<TextView>(R.id.orderChannelsTextView).visibility = View.VISIBLE
    }

    override fun showTimeoutMessage() {
        Toast.makeText(context, R.string.error_timeout, Toast.LENGTH_SHORT).show()
    }

    override fun displayPaymentMethodsProgress() {
        requireView().findViewById<ProgressBar>(R.id.paymentMethodsProgressBar).visibility =
            View.VISIBLE
    }

    override fun displayPaymentMethodsTextView() {
        requireView().findViewById<TextView>(R.id.driverPaymentMethodsTextView).visibility =
            View.VISIBLE
    }

    override fun hidePaymentMethodsProgress() {
        requireView().findViewById<ProgressBar>(R.id.paymentMethodsProgressBar).visibility =
            View.GONE
    }

    override fun hidePaymentMethodsTextView() {
        requireView().findViewById<TextView>(R.id.driverPaymentMethodsTextView).visibility =
            View.GONE
    }

    /**
     * Each id is mapped to a display name and joined with " ,". For example, ids [1, 3] give names
     * at array indexes 0 and 2, as "first ,third". An invalid id only skips that entry and shows
     * one toast per failure. If every id fails, the text view is cleared.
     */
    override fun displayDriverPaymentMethods(paymentMethods: List<DriverPaymentMethod>) {
        val items = ArrayList<String>()
        paymentMethods.forEach {
            try {
                // paymentMethodId is treated as 1-based: paymentMethodId 1 maps to index 0 of
                // payment_methods_names, so an id of 0 or one past the array size throws and lands
                // in the catch below.
                val selectedMethodText = resources.getStringArray(R.array.payment_methods_names)[it.paymentMethodId-1]
                items.add(selectedMethodText)
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
            }
        }
        // The separator puts the space before the comma, so joined names read "A ,B" rather than
        // "A, B".
        val joinedText =  TextUtils.join(" ,", items)
        requireView().findViewById<TextView>(R.id.driverPaymentMethodsTextView).text = joinedText
    }

    override fun showErrorMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Receives one already-joined string, unlike payment methods, which are formatted here.
     */
    override fun displayCarNames(names: String) {
        requireView().findViewById<TextView>(R.id.orderChannelsTextView).text = names
    }

    /**
     * Both the FAB and the avatar image start the same flow.
     */
    @OnClick(R.id.updateAvatarFab, R.id.userAvatarCircleImageView)
    fun onProfileImageFabClicked() {
        val context = context
        // The !! throws NullPointerException if the tap arrives while the fragment is detached.
        if (ActivityCompat.checkSelfPermission(context!!, Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            // With the permission already granted, Dexter is skipped and the cropper opens at
            // once.
            openCropper()
        } else {
            Dexter.withContext(context)
                .withPermission(Manifest.permission.CAMERA)
                .withListener(object : PermissionListener {
                    override fun onPermissionGranted(permissionGrantedResponse: PermissionGrantedResponse) {
                        openCropper()
                    }

                    // Denial only informs the user. The Snackbar's dismiss action has an empty
                    // body and just closes it.
                    override fun onPermissionDenied(permissionDeniedResponse: PermissionDeniedResponse) {
                        Snackbar.make(
                            requireView().findViewById<CoordinatorLayout>(R.id.profileParentView),
                            R.string.camera_permission_denied_nearby,
                            Snackbar.LENGTH_LONG
                        )
                            .setAction(R.string.dismiss) { }
                            .show()
                    }

                    // No rationale is shown: the request simply continues, so the system dialog
                    // appears again.
                    override fun onPermissionRationaleShouldBeShown(
                        permissionRequest: PermissionRequest,
                        permissionToken: PermissionToken
                    ) {
                        Log.v(TAG, "onPermissionRationaleShouldBeShown")
                        permissionToken.continuePermissionRequest()
                    }
                }).check()
        }
    }

    private fun openCropper() {
        // No source uri is passed, so the cropper itself supplies the image. The crop shape is
        // oval with a fixed aspect ratio, matching the circular avatar view.
        cropImage.launch(CropImageContractOptions(null, CropImageOptions(
            guidelines = CropImageView.Guidelines.ON,
            cropShape = CropImageView.CropShape.OVAL,
            fixAspectRatio = true
        )))
    }

    /**
     * This and the three handlers below open the same details activity, differing only in the
     * ProfileSections value. Changes made there are picked up by onResume on return.
     */
    @OnClick(R.id.driverProfileViewGroup)
    fun onDriverProfileViewGroupClicked() {
        startActivity(ProfileDetailsDetailsActivity.getIntent(context,ProfileDetailsPresenter.ProfileSections.DRIVER_INFORMATION))
    }

    @OnClick(R.id.carInformationViewGroup)
    fun onCarInfoViewGroupClicked() {
        startActivity(ProfileDetailsDetailsActivity.getIntent(context,ProfileDetailsPresenter.ProfileSections.CAR_INFORMATION))
    }

    @OnClick(R.id.orderChannelsViewGroup)
    fun onOrderChannelsViewGroupClicked() {
        startActivity(ProfileDetailsDetailsActivity.getIntent(context,ProfileDetailsPresenter.ProfileSections.ORDER_CHANNELS))
    }

    @OnClick(R.id.driverPaymentMethodsViewGroup)
    fun onDriverPaymentMethodsViewGroupClicked() {
        startActivity(ProfileDetailsDetailsActivity.getIntent(context,ProfileDetailsPresenter.ProfileSections.PAYMENT_METHODS))
    }

    /**
     * Shows the avatar after a successful update, loading it the same way as loadProfileImage.
     */
    override fun displayNewAvatar(profileImage: String) {
        Picasso.get().load(profileImage)
            .into(requireView().findViewById<CircleImageView>(R.id.userAvatarCircleImageView))
    }

    companion object {
        const val TAG = "ProfileFragment"

        /**
         * Returns a fresh instance with no arguments bundle; all data comes from the presenter.
         */
        @JvmStatic
        fun getInstance(): ProfileFragment {
            return ProfileFragment()
        }
    }
}
