/*
 * Screen operations the presenter calls: showing the profile, car names and payment methods;
 * paired show and hide calls for the channels area, the payment methods area and the avatar
 * upload; and timeout, error and success messages.
 */
package sd.dispatch.myprofile.viewprofile;

import java.util.List;

import sd.dispatch.domain.driverpaymentmethods.model.DriverPaymentMethod;

public interface ProfileView {

    /**
     * loadProfileImage is called with the stored driver's image on first display, and
     * displayNewAvatar after an upload returns.
     */
    void loadProfileImage(String profileImageUrl);

    void displayNewAvatar(String profileImage);

    void displayProfile(String name, String carPlate);

    void displayChannelsTextView();

    void hideChannelsTextView();

    void displayChannelsProgress();

    void hideChannelsProgress();

    void displayDriverPaymentMethods(List<DriverPaymentMethod> driverPaymentMethods);

    void showTimeoutMessage();

    void showErrorMessage(String message);

    void displayCarNames(String carNames);

    void showUpdateProfileImageLoading();

    void hideUpdateProfileImageLoading();

    void showProfileImagesUpdatedMessage();

    void hidePaymentMethodsTextView();

    void displayPaymentMethodsProgress();

    void hidePaymentMethodsProgress();

    void displayPaymentMethodsTextView();
}
