/*
 * Tests the driver profile screens against the test backend. Each test builds a company driver
 * with a selected car and signs in; openProfile reaches ProfileActivity through the dashboard
 * drawer, and openSection opens one details section from a profile row. Tests then read the shown
 * values, or change channels, photo or payout accounts, and check the backend's stored state after
 * each change. RecyclerViewRow finds and clicks a list row by its text.
 */
package sd.dispatch.myprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sd.dispatch.AppTestSupport.appComponent;
import static sd.dispatch.AppTestSupport.backend;
import static sd.dispatch.AppTestSupport.newMobileNumber;
import static sd.dispatch.AppTestSupport.session;
import static sd.dispatch.AppTestSupport.showsText;
import static sd.dispatch.AppTestSupport.signIn;
import static sd.dispatch.AppTestSupport.waitUntil;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.canhub.cropper.CropImage;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sd.dispatch.R;
import sd.dispatch.data.carselect.CarSelectApiImpl;
import sd.dispatch.data.carselect.CarSelectRetrofitService;
import sd.dispatch.dispatches.presentation.DispatchActivity;
import sd.dispatch.domain.carselect.SelectCarUseCase;
import sd.dispatch.myprofile.profiledetails.ProfileDetailsDetailsActivity;
import sd.dispatch.myprofile.profiledetails.sectionfragments.orderschannels.cartype.CarTypeTermsActivity;
import sd.dispatch.myprofile.viewprofile.ProfileActivity;

@RunWith(RobolectricTestRunner.class)
public class MyProfileTest {

    @After
    public void signOut() {
        // Signs out after each test so the next driver starts from a fresh session.
        session().logout();
    }

    /** A signed-in driver of a company, driving its car ABC 1234 (Toyota Camry); returns the driver id. */
    private static String driverWithCar(String mobile, String name) {
        // A new company per call keeps each test's fleet apart on the shared backend.
        String companyId = backend().addCompany("Profile fleet");
        String driverId = backend().addDriver(mobile, name, companyId);
        String companyCarId = backend().addCompanyCar(companyId, "1234", "ABC", "Toyota", "Camry");
        signIn(mobile);
        // The car is selected through the app's own API client under the signed-in session;
        // toBlocking().first() waits for the call to finish before the second sign-in reloads the
        // session.
        new CarSelectApiImpl(appComponent().retrofit().create(CarSelectRetrofitService.class), appComponent().responseBodyConverter())
                .selectCar(new SelectCarUseCase.Request(companyCarId)).toBlocking().first();
        signIn(mobile);
        return driverId;
    }

    private static ProfileActivity openProfile() {
        DispatchActivity dashboard = Robolectric.buildActivity(DispatchActivity.class).setup().get();
        // Acts as if the profile item in the drawer were tapped; the resulting intent is checked
        // and then used to build the profile screen.
        dashboard.<NavigationView>findViewById(R.id.nav_view).getMenu().performIdentifierAction(R.id.nav_profile, 0);
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
    }

    /** Clicks a profile row and opens the details screen it starts. */
    private static ProfileDetailsDetailsActivity openSection(ProfileActivity profile, int rowId) {
        shadowOf(Looper.getMainLooper()).idle();   // lets ButterKnife accept the next click
        profile.findViewById(rowId).performClick();
        // The row click only records an intent, which is checked and then built into the details
        // activity.
        Intent intent = shadowOf(profile).getNextStartedActivity();
        assertEquals(ProfileDetailsDetailsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ProfileDetailsDetailsActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        // The view must be a TextView or subclass; EditText fields are read the same way.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsDriverCarTypesAndUploadsCroppedPhoto() throws Exception {
        String mobile = newMobileNumber();
        String driverId = driverWithCar(mobile, "Profile Driver");
        // Standard is added with the flag set and XL without; the profile's channels text is
        // expected to list only Standard.
        backend().addCarType(driverId, 1, "Standard", "Everyday rides", true);
        backend().addCarType(driverId, 2, "XL", "Large cars", false);
        ProfileActivity profile = openProfile();

        assertEquals("Profile Driver", text(profile, R.id.fullNameTextView));
        assertEquals("ABC 1234", text(profile, R.id.carPlateTextView));
        // Car types load after the screen opens, so the text is awaited.
        waitUntil(() -> "Standard".equals(text(profile, R.id.orderChannelsTextView)));

        // Robolectric creates manifest providers only on first use; the app process creates Picasso's at start.
        sd.dispatch.AppTestSupport.startImageLoader();
        // Four bytes, the start of the PNG signature, serve as the photo content to upload.
        File photo = File.createTempFile("avatar", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // Camera permission is granted before the avatar button is tapped, and the test expects
        // that tap to start the cropper activity.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        profile.findViewById(R.id.updateAvatarFab).performClick();
        Intent crop = shadowOf(profile).getNextStartedActivity();
        assertNotNull(crop);
        // The cropper's result is built by hand with the temp file as both the original and the
        // cropped image, and returned as if cropping had finished.
        Intent result = new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                new CropImage.ActivityResult(Uri.fromFile(photo), Uri.fromFile(photo), null, new float[0], null, 0, null, 1));
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, result);

        // The upload is done once the session driver carries a profile image.
        waitUntil(() -> session().getDriver().getProfileImage() != null);
        assertEquals(profile.getString(R.string.profile_image_updated), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void driverAndCarSectionsShowSessionDriver() {
        String mobile = newMobileNumber();
        String driverId = driverWithCar(mobile, "Info Driver");
        // Car status 2 is expected to show as "Fair" in the car section.
        backend().setLicenceAndCarStatus(driverId, "DL-4455667", 2);
        // Signs in again after the backend change so the session driver, which these sections
        // show, includes the new licence and status.
        signIn(mobile);
        ProfileActivity profile = openProfile();

        ProfileDetailsDetailsActivity driverInfo = openSection(profile, R.id.driverProfileViewGroup);
        assertEquals("Info Driver", text(driverInfo, R.id.fullNameEditText));
        assertEquals(mobile, text(driverInfo, R.id.mobileNumberEditText));
        assertEquals("DL-4455667", text(driverInfo, R.id.driverLicenceEditText));

        ProfileDetailsDetailsActivity carInfo = openSection(profile, R.id.carInformationViewGroup);
        assertEquals("ABC 1234", text(carInfo, R.id.carPlateEditText));
        // Colour and model year are not passed to addCompanyCar; White and 2020 come from the car
        // as the backend stores it.
        assertEquals("White", text(carInfo, R.id.carColorEditText));
        assertEquals("Toyota Camry", text(carInfo, R.id.carDescEditText));
        assertEquals("2020", text(carInfo, R.id.carModelYearEditText));
        assertEquals("Fair", text(carInfo, R.id.carStatusEditText));
    }

    @Test
    public void orderChannelIsEnabledAfterTermsAndDisabledAgain() {
        String mobile = newMobileNumber();
        String driverId = driverWithCar(mobile, "Channels Driver");
        backend().addCarType(driverId, 1, "Standard", "Everyday rides", true);
        backend().addCarType(driverId, 2, "XL", "Large cars", false);
        ProfileDetailsDetailsActivity channels = openSection(openProfile(), R.id.orderChannelsViewGroup);
        // Standard sits in the separate primary container, so the first enable button in this
        // container is XL's.
        waitUntil(() -> showsText(channels.findViewById(R.id.carTypesContainerViewGroup), "XL"));
        TextView xlButton = channels.findViewById(R.id.carTypesContainerViewGroup).findViewById(R.id.enableTextView);
        assertEquals(channels.getString(R.string.enable), xlButton.getText().toString());

        // Enabling a channel first starts the terms screen.
        xlButton.performClick();
        Intent termsIntent = shadowOf(channels).getNextStartedActivity();
        assertEquals(CarTypeTermsActivity.class.getName(), termsIntent.getComponent().getClassName());
        CarTypeTermsActivity terms = Robolectric.buildActivity(CarTypeTermsActivity.class, termsIntent).setup().get();
        terms.<CheckBox>findViewById(R.id.termsCheckBox).setChecked(true);
        terms.findViewById(R.id.okButton).performClick();
        // Checking the box and pressing OK sets RESULT_OK, which is then delivered to the channels
        // screen by hand since Robolectric does not pass it between built activities.
        assertEquals(Activity.RESULT_OK, shadowOf(terms).getResultCode());
        shadowOf(channels).receiveResult(termsIntent, Activity.RESULT_OK, null);

        // The label flips to disable once the backend has stored the selection.
        waitUntil(() -> channels.getString(R.string.disable).contentEquals(xlButton.getText()));
        assertTrue(backend().isCarTypeSelected(driverId, 2));

        // Disabling needs no terms screen; the label goes back to enable once the backend drops
        // the selection.
        xlButton.performClick();
        waitUntil(() -> channels.getString(R.string.enable).contentEquals(xlButton.getText()));
        assertFalse(backend().isCarTypeSelected(driverId, 2));
    }

    @Test
    public void primaryOrderChannelHasNoSwitch() {
        String mobile = newMobileNumber();
        String driverId = driverWithCar(mobile, "Primary Driver");
        backend().addCarType(driverId, 1, "Standard", "Everyday rides", true);
        ProfileDetailsDetailsActivity channels = openSection(openProfile(), R.id.orderChannelsViewGroup);
        View primary = channels.findViewById(R.id.primaryCarTypeContainerViewGroup);
        waitUntil(() -> showsText(primary, "Standard"));

        // The primary channel shows an icon instead of an enable switch yet is still selected on
        // the backend.
        assertEquals(View.GONE, primary.findViewById(R.id.enableTextView).getVisibility());
        assertEquals(View.VISIBLE, primary.findViewById(R.id.primaryCarTypeImageView).getVisibility());
        assertTrue(backend().isCarTypeSelected(driverId, 1));
    }

    @Test
    public void payoutAccountIsAddedEditedAndDeleted() {
        String mobile = newMobileNumber();
        String driverId = driverWithCar(mobile, "Payout Driver");
        ProfileDetailsDetailsActivity accounts = openSection(openProfile(), R.id.driverPaymentMethodsViewGroup);
        // The decor view lets row searches cover the whole window of the accounts screen.
        View root = accounts.getWindow().getDecorView();

        // The first toolbar menu item opens the add-account dialog.
        MenuBuilder menu = (MenuBuilder) accounts.<Toolbar>findViewById(R.id.toolbar).getMenu();
        menu.performItemAction(menu.getItem(0), 0);
        MaterialDialog add = (MaterialDialog) ShadowDialog.getLatestDialog();
        add.<EditText>findViewById(R.id.accountNameEditText).setText("Jane Driver");
        add.<EditText>findViewById(R.id.accountNumberEditText).setText("SA0380000000608010167519");
        add.<CheckBox>findViewById(R.id.primaryAccountCheckBox).setChecked(true);
        DialogActionExtKt.getActionButton(add, WhichButton.POSITIVE).performClick();
        waitUntil(() -> showsText(root, "Jane Driver"));
        JsonArray stored = backend().bankAccounts(driverId);
        assertEquals(1, stored.size());
        JsonObject account = stored.get(0).getAsJsonObject();
        assertEquals("SA0380000000608010167519", account.get("accountNumber").getAsString());
        assertTrue(account.get("primary").getAsBoolean());
        // A freshly opened profile summarises the stored account in its payment methods row.
        ProfileActivity profile = openProfile();   // the profile lists the stored account
        waitUntil(() -> "Bank account".equals(text(profile, R.id.driverPaymentMethodsTextView)));

        // Clicking the row opens the same dialog prefilled for editing; only the name is changed.
        RecyclerViewRow.click(root, "Jane Driver");
        MaterialDialog edit = (MaterialDialog) ShadowDialog.getLatestDialog();
        edit.<EditText>findViewById(R.id.accountNameEditText).setText("Jane D. Driver");
        DialogActionExtKt.getActionButton(edit, WhichButton.POSITIVE).performClick();
        waitUntil(() -> showsText(root, "Jane D. Driver"));
        assertEquals("Jane D. Driver", backend().bankAccounts(driverId).get(0).getAsJsonObject().get("accountName").getAsString());

        RecyclerViewRow.click(root, "Jane D. Driver");
        // Delete opens a confirmation in which the negative button is the one that removes the
        // account.
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteDriverPaymentMethodButton).performClick();
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.NEGATIVE).performClick();
        // Both the backend and the list must drop the account, since the row is removed after the
        // backend call.
        waitUntil(() -> backend().bankAccounts(driverId).size() == 0 && !showsText(root, "Jane D. Driver"));
    }

    /** Clicks the list row that shows the text. */
    private static final class RecyclerViewRow {
        /**
         * Fails the test if no row shows the text.
         */
        static void click(View root, String text) {
            View row = find(root, text);
            assertNotNull(row);
            row.performClick();
        }

        /**
         * Depth-first search that returns the first ViewGroup that is a direct child of a
         * RecyclerView and shows the text; other groups are searched inside, and plain views or a
         * miss give null.
         */
        private static View find(View view, String text) {
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                if (group.getParent() instanceof androidx.recyclerview.widget.RecyclerView && showsText(group, text)) {
                    return group;
                }
                for (int i = 0; i < group.getChildCount(); i++) {
                    View found = find(group.getChildAt(i), text);
                    if (found != null) return found;
                }
            }
            return null;
        }
    }
}
