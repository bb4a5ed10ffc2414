/*
 * Covers the application flow for new drivers: from the login screen's register link, through the
 * terms screen, to RegisterActivity with its image pickers and success dialog. It also covers
 * resubmitting after the backend sends an application back with a reason. The helpers request and
 * verify an OTP through the app's own PendingDriverApiImpl, which gives the pending driver record
 * and the access token the form is opened with. The images are small temporary files holding the
 * PNG bytes, so the test can compare what the backend stored with what was picked.
 */
package sd.dispatch.pendingdrivers.register;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sd.dispatch.AppTestSupport.appComponent;
import static sd.dispatch.AppTestSupport.backend;
import static sd.dispatch.AppTestSupport.newMobileNumber;
import static sd.dispatch.AppTestSupport.showsText;
import static sd.dispatch.AppTestSupport.startImageLoader;
import static sd.dispatch.AppTestSupport.waitUntil;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.canhub.cropper.CropImage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sd.dispatch.R;
import sd.dispatch.data.pendingdriver.PendingDriverApiImpl;
import sd.dispatch.data.pendingdriver.PendingDriverRetrofitService;
import sd.dispatch.domain.pendingdriver.PendingDriverOTPUseCase;
import sd.dispatch.domain.pendingdriver.PendingDriverSMSVerifyUseCase;
import sd.dispatch.domain.pendingdriver.RegisterUseCase;
import sd.dispatch.domain.user.model.PendingDriverLoginResponse;
import sd.dispatch.login.LoginActivity;
import sd.dispatch.onboarding.OnboardingActivity;
import sd.dispatch.pendingdrivers.otp.PendingDriverLoginActivity;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /**
     * These bytes are written into every temporary image, and each uploaded file is later compared
     * with them byte for byte.
     */
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G'};

    @Before
    public void device() {
        backend();
        // A fixed ANDROID_ID makes the device id the app reads the same on every run.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-10");
    }

    @Test
    public void registerButtonOpensTheTermsWhichMustBeTickedBeforeThePhoneCheck() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.registerTextView).performClick();
        RegistrationInstructionsActivity terms = Robolectric.buildActivity(RegistrationInstructionsActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();

        // Pressing start before the checkbox is ticked must not navigate. Instead, a dialog asks
        // the user to review the terms.
        terms.findViewById(R.id.startRegistrationButton).performClick();
        assertNull(shadowOf(terms).getNextStartedActivity());
        assertTrue(showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                terms.getString(R.string.please_review_terms_conditions)));

        terms.findViewById(R.id.termsTextView).performClick();
        // Idling the looper commits the dialog fragment's transaction, so the fragment can then be
        // found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        WebViewDialog page = (WebViewDialog) terms.getSupportFragmentManager().findFragmentByTag("TERMS_DIALOG");
        assertEquals("https://docs.example/terms.html",
                shadowOf((WebView) page.requireView().findViewById(R.id.webView)).getLastLoadedUrl());

        ((CheckBox) terms.findViewById(R.id.termsCheckBox)).setChecked(true);
        // Once the checkbox is ticked, the same button opens the phone check.
        terms.findViewById(R.id.startRegistrationButton).performClick();
        assertEquals(PendingDriverLoginActivity.class.getName(),
                shadowOf(terms).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void applicationIsSentWithItsCroppedImagesThenSharedToSupport() throws Exception {
        String mobile = applicantNumber();
        RegisterActivity form = openForm(verify(mobile));
        fill(form, "Omar Ali", "Blue");
        pick(form, form.findViewById(R.id.personalImageImageView));
        // Makes eight picks: one ID image, one inside image, four outside images (that grid is
        // listed four times), one licence and one certificate. Together with the personal photo,
        // that makes nine files.
        for (int grid : new int[]{R.id.IdImagesGridView, R.id.carInsideImagesGridView, R.id.carOutsideImagesGridView,
                R.id.carOutsideImagesGridView, R.id.carOutsideImagesGridView, R.id.carOutsideImagesGridView,
                R.id.driverLicenseImagesGridView, R.id.carSearchCertificateImagesGridView}) {
            // Child 0 of each grid is clicked every time, including four times in the outside
            // grid. Child 0 therefore stays the add slot, and picked images are placed after it.
            pick(form, ((GridView) form.findViewById(grid)).getChildAt(0).findViewById(R.id.imageView));
        }
        form.findViewById(R.id.registerButton).performClick();
        MaterialDialog done = successDialog();
        // Searches only the parent of the support number view, not the whole dialog window.
        assertFalse(showsText((View) done.findViewById(R.id.supportMobileNumberTextView).getParent(),
                form.getString(R.string.register_success)));   // the dialog's title only

        JsonObject applicant = backend().pendingDriver(mobile);
        assertEquals("Omar Ali", applicant.get("full_name").getAsString());
        assertEquals(1, applicant.get("car_type_id").getAsInt());
        Map<String, Integer> counts = new HashMap<>();
        for (JsonElement file : applicant.getAsJsonArray("files")) {
            // Counts the files by their file_type name and checks that each stored file holds
            // exactly the PNG bytes, so no image was changed on the way.
            counts.merge(file.getAsJsonObject().getAsJsonObject("file_type").get("name").getAsString(), 1, Integer::sum);
            assertArrayEquals(PNG, backend().fileContent(file.getAsJsonObject().get("image_url").getAsString()));
        }
        assertEquals(Integer.valueOf(4), counts.get("car_outside_images"));
        // Nine files in all: the personal photo plus the eight grid picks.
        assertEquals(9, applicant.getAsJsonArray("files").size());

        // The positive button hands off to an external view intent. Only the action and the fixed
        // start of its data are checked, so the text the app appends is not compared.
        DialogActionExtKt.getActionButton(done, WhichButton.POSITIVE).performClick();
        Intent share = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, share.getAction());
        assertTrue(share.getData().toString().startsWith("https://api.whatsapp.com/send?phone=15550100000&text="));
    }

    @Test
    public void missingFieldIsRefusedBeforeAnythingIsSent() {
        String mobile = applicantNumber();
        RegisterActivity form = openForm(verify(mobile));
        // An empty car colour is the only missing field.
        fill(form, "Omar Ali", "");
        form.findViewById(R.id.registerButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(form.getString(R.string.all_fields_required), ShadowToast.getTextOfLatestToast());
        // The backend has no record for the number, so nothing was sent.
        assertNull(backend().pendingDriver(mobile));
    }

    @Test
    public void applicationSentBackShowsTheReasonAndIsCorrected() throws Exception {
        String mobile = applicantNumber();
        PendingDriverApiImpl api = api();
        String token = verify(mobile).getAccessToken();
        // Sends a first application directly through the API. It has the personal image plus image
        // lists of 2, 1, 4, 1, 1 and 0 paths, which makes ten files.
        api.register(new RegisterUseCase.Request("Sara Adam", "N-77", "device", 1, "L-77", "PL 9", "Red", 1, "1",
                "Corolla", 2020, null, image(), images(2), images(1), images(4), images(1), images(1), images(0), token))
                .toBlocking().first();
        // Reviews the application with a reason that the reopened form must show.
        backend().reviewPendingDriver(mobile, 2, "The car plate photo is blurred");

        // A fresh OTP verification returns the pending driver record with its earlier data, and
        // that record fills the form.
        RegisterActivity form = openForm(verify(mobile));
        assertEquals(View.VISIBLE, form.findViewById(R.id.changesRequiredViewGroup).getVisibility());
        assertEquals("The car plate photo is blurred",
                ((TextView) form.findViewById(R.id.changesRequiredMessageTextView)).getText().toString());
        assertEquals("Sara Adam", ((EditText) form.findViewById(R.id.fullNameEditText)).getText().toString());

        GridView ids = form.findViewById(R.id.IdImagesGridView);
        // The two images in the ID grid are the two paths in the first image list sent above.
        assertEquals(3, ids.getChildCount());   // add slot and two uploaded images
        // Removing one of the two ID images brings the ten files down to the nine asserted after
        // resubmission.
        ids.getChildAt(1).findViewById(R.id.removeImageButton).performClick();
        ((EditText) form.findViewById(R.id.carColorEditText)).setText("Black");
        // Idles so the removal and the colour change are applied before the form is sent.
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.registerButton).performClick();
        MaterialDialog done = successDialog();

        JsonObject applicant = backend().pendingDriver(mobile);
        assertEquals("Black", applicant.get("car_color").getAsString());
        assertEquals(9, applicant.getAsJsonArray("files").size());
        assertEquals(1, applicant.get("status_id").getAsInt());   // waits for review again

        // The negative button leaves the form: it starts OnboardingActivity and finishes the form.
        DialogActionExtKt.getActionButton(done, WhichButton.NEGATIVE).performClick();
        Intent onboarding = shadowOf(form).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), onboarding.getComponent().getClassName());
        assertTrue(form.isFinishing());
    }

    @Test
    public void termsClosedBeforeTheirPageHasLoadedStayClosedWhenItLoads() {
        RegistrationInstructionsActivity terms = Robolectric.buildActivity(RegistrationInstructionsActivity.class,
                RegistrationInstructionsActivity.getCallIntent(RuntimeEnvironment.getApplication())).setup().get();
        terms.findViewById(R.id.termsTextView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WebViewDialog page = (WebViewDialog) terms.getSupportFragmentManager().findFragmentByTag("TERMS_DIALOG");
        WebView web = page.requireView().findViewById(R.id.webView);
        // Dismisses the dialog before its page reports any progress, then fakes the page finishing
        // at 100 percent. That late callback must not bring the dialog back.
        page.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertNull(terms.getSupportFragmentManager().findFragmentByTag("TERMS_DIALOG"));
    }

    @Test
    public void correctionSentAfterTheSessionHasExpiredShowsAnError() throws Exception {
        String mobile = applicantNumber();
        String token = verify(mobile).getAccessToken();
        api().register(new RegisterUseCase.Request("Sara Adam", "N-77", "device", 1, "L-77", "PL 9", "Red", 1, "1",
                "Corolla", 2020, null, image(), images(2), images(1), images(4), images(1), images(1), images(0), token))
                .toBlocking().first();
        backend().reviewPendingDriver(mobile, 2, "The car plate photo is blurred");

        // Started here just as openForm does, because this test builds the form directly.
        startImageLoader();
        RegisterActivity form = Robolectric.buildActivity(RegisterActivity.class, RegisterActivity.getCallIntent(
                RuntimeEnvironment.getApplication(), verify(mobile).getPendingDriver(), "expired-token")).setup().get();
        int toasts = ShadowToast.shownToastCount();
        form.findViewById(R.id.registerButton).performClick();
        // Waits for any new toast, measured against the count taken before the click, without
        // matching its text.
        waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertFalse(form.isFinishing());
        // The stored application still has its first colour, so the rejected correction changed
        // nothing.
        assertEquals("Red", backend().pendingDriver(mobile).get("car_color").getAsString());
    }

    private static String applicantNumber() {
        return "+249" + newMobileNumber().substring(4);
    }

    private static PendingDriverApiImpl api() {
        // Builds the app's pending-driver API over the app component's Retrofit instance and
        // response converter, so these requests go where the app's own requests go.
        return new PendingDriverApiImpl(appComponent().retrofit().create(PendingDriverRetrofitService.class),
                appComponent().responseBodyConverter());
    }

    /** The phone check through the app's own API classes, as the verify screen does it. */
    private static PendingDriverLoginResponse verify(String mobile) {
        PendingDriverApiImpl api = api();
        api.pendingDriverOtp(new PendingDriverOTPUseCase.Request(mobile)).toBlocking().first();
        // The backend exposes the last OTP sent to the number. It is parsed to an int because the
        // verify request takes a number, so a code such as 0042 is sent as 42.
        int code = Integer.parseInt(backend().lastPendingDriverOtp(mobile));
        return api.pendingDriverLogin(new PendingDriverSMSVerifyUseCase.Request(mobile, code)).toBlocking().first();
    }

    private static RegisterActivity openForm(PendingDriverLoginResponse verified) {
        startImageLoader();
        return Robolectric.buildActivity(RegisterActivity.class, RegisterActivity.getCallIntent(
                RuntimeEnvironment.getApplication(), verified.getPendingDriver(), verified.getAccessToken())).setup().get();
    }

    private static void fill(RegisterActivity form, String name, String color) {
        int[] fields = {R.id.fullNameEditText, R.id.nationalIdEditText, R.id.driverLicenceEditText,
                R.id.carPlateEditText, R.id.carColorEditText, R.id.carDescEditText};
        // The values pair with the fields by index, so both arrays must stay the same length.
        String[] values = {name, "N-123", "L-456", "PL 123", color, "Corolla"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) form.findViewById(fields[i])).setText(values[i]);
        }
    }

    /** Chooses the gallery for a picker and hands back the cropper's result for a small image. */
    private static void pick(RegisterActivity form, View picker) throws Exception {
        // The app copies each crop to a cache file named after the second it arrives in.
        long second = System.currentTimeMillis() / 1000;
        // Waits until the clock enters the next second, so two picks never land in the same second
        // and overwrite each other's cache file.
        waitUntil(() -> System.currentTimeMillis() / 1000 != second);
        picker.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView sources = ShadowDialog.getLatestDialog().findViewById(com.afollestad.materialdialogs.R.id.md_recyclerview_content);
        sources.getChildAt(1).performClick();   // gallery
        // Choosing the gallery starts the cropper for a result. The test answers that request
        // directly instead of running the cropper.
        Intent crop = shadowOf(form).getNextStartedActivityForResult().intent;
        // Builds a cropper result whose uri points to a fresh temporary image, with the other
        // fields left null, empty or zero.
        Intent result = new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(
                null, Uri.fromFile(new File(image())), null, new float[0], null, 0, null, 1));
        // Delivers the result as if the cropper had returned OK, then idles so the form adds the
        // image.
        shadowOf(form).receiveResult(crop, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MaterialDialog successDialog() {
        // Waits until the latest dialog is the success dialog, recognised by its support number
        // view, because other dialogs can be the latest one in the meantime.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.supportMobileNumberTextView) != null);
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private static String image() throws Exception {
        // Each call writes a new temporary file, so the paths never repeat.
        File file = File.createTempFile("photo", ".png");
        Files.write(file.toPath(), PNG);
        return file.getPath();
    }

    private static List<String> images(int count) throws Exception {
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            paths.add(image());
        }
        return paths;
    }
}
