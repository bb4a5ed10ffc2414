/*
 * Drives the profile screen from session data and three asynchronous use cases. Name, plate and
 * avatar come from the stored driver, while selected car types, payment methods and avatar uploads
 * run on the io scheduler and are delivered on the main thread. Call attachView before the display
 * and fetch methods, because they use view without a null check. Each request toggles a progress
 * indicator around its work and shares one error mapping, and every subscription is collected so
 * onDestroy can cancel them all before releasing the view.
 */
package sd.dispatch.myprofile.viewprofile;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import sd.dispatch.application.Session;
import sd.dispatch.data.commons.ApiException;
import sd.dispatch.data.commons.ConnectionException;
import sd.dispatch.domain.cartypes.GetCarTypesUseCase;
import sd.dispatch.domain.cartypes.model.CarType;
import sd.dispatch.domain.driverpaymentmethods.GetDriverPaymentMethodsUseCase;
import sd.dispatch.domain.driverpaymentmethods.model.DriverPaymentMethod;
import sd.dispatch.domain.user.UpdateProfileUseCase;
import sd.dispatch.domain.user.model.Driver;

public class ProfilePresenter {

    /**
     * Collects every running request so one clear in onDestroy cancels them all; clear, unlike
     * unsubscribe, leaves the composite usable for later requests.
     */
    private CompositeSubscription compositeSubscription = new CompositeSubscription();
    private ProfileView view;
    private GetCarTypesUseCase getCarTypesUseCase;
    private GetDriverPaymentMethodsUseCase getDriverPaymentMethodsUseCase;
    private UpdateProfileUseCase updateProfileUseCase;
    private Session session;

    public ProfilePresenter(GetCarTypesUseCase getCarTypesUseCase, GetDriverPaymentMethodsUseCase getDriverPaymentMethodsUseCase,
                            UpdateProfileUseCase updateProfileUseCase, Session session) {
        this.getCarTypesUseCase = getCarTypesUseCase;
        this.getDriverPaymentMethodsUseCase = getDriverPaymentMethodsUseCase;
        this.updateProfileUseCase = updateProfileUseCase;
        this.session = session;
    }

    public void attachView(ProfileView view) {
        this.view = view;
    }

    /**
     * Only drops the view reference; requests already started stay subscribed until onDestroy.
     */
    public void detachView() {
        this.view = null;
    }

    public void onDestroy() {
        // Cancelling first stops pending callbacks, which all touch view, before view is set to
        // null.
        compositeSubscription.clear();
        detachView();
    }

    /**
     * Reads the driver synchronously from the session, so it reflects any driver saved by an
     * earlier avatar update.
     */
    public void displayMyProfile() {
        Driver driver = session.getDriver();
        // The image loads only when its value has non-blank text; null, empty or spaces-only
        // values such as "  " are skipped.
        if (driver.getProfileImage() != null && driver.getProfileImage().trim().length() > 0) {
            view.loadProfileImage(driver.getProfileImage());
        }
        view.displayProfile(driver.getFullName(), driver.getCarPlate());
    }

    public void getCarTypes() {
        // The text view is hidden while loading and shown again only on success; after a failure
        // it stays hidden and only the progress disappears.
        view.hideChannelsTextView();
        view.displayChannelsProgress();
        Subscription subscription = getCarTypesUseCase.execute(new GetCarTypesUseCase.Request())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(result -> {
                    // Keeps the names of selected types only, in list order; for example, types A
                    // selected, B not selected and C selected give [A, C].
                    List<String> carTypes = new ArrayList<>();
                    for (CarType carType: result) {
                        if (carType.isSelected()) {
                            carTypes.add(carType.getCarName());
                        }
                    }
                    return carTypes;
                }).subscribe(new Subscriber<List<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideChannelsProgress();
                        // All three requests share this error mapping: a connection failure shows
                        // the timeout message, an API failure shows the message from the server's
                        // error response, and anything else shows the throwable's own message.
                        if (e instanceof ConnectionException) {
                            view.showTimeoutMessage();
                        } else if (e instanceof ApiException) {
                            ApiException exception = (ApiException) e;
                            view.showErrorMessage(exception.getApiErrorResponse().getMessage());
                        } else {
                            view.showErrorMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(List<String> carTypes) {
                        view.hideChannelsProgress();
                        view.displayChannelsTextView();
                        // Joins with a comma and a space, so [A, C] becomes "A, C"; an empty
                        // selection displays an empty string.
                        String carNames = TextUtils.join(", ", carTypes);
                        view.displayCarNames(carNames);
                    }
                });
        // Added so onDestroy cancels it; calling getCarTypes again starts another request
        // alongside any earlier one.
        compositeSubscription.add(subscription);
    }

    public void updateProfileImage(String imagePath) {
        view.showUpdateProfileImageLoading();
        Subscription subscription = updateProfileUseCase.execute(new UpdateProfileUseCase.Request(imagePath))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Driver>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideUpdateProfileImageLoading();
                        if (e instanceof ConnectionException) {
                            view.showTimeoutMessage();
                        } else if (e instanceof ApiException) {
                            ApiException exception = (ApiException) e;
                            view.showErrorMessage(exception.getApiErrorResponse().getMessage());
                        } else {
                            view.showErrorMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(Driver driver) {
                        view.hideUpdateProfileImageLoading();
                        // The success message appears for every emitted result, even when driver
                        // is null and nothing is saved.
                        view.showProfileImagesUpdatedMessage();

                        if (driver != null) {
                            // Saving to the session lets a later displayMyProfile show the new
                            // image.
                            session.saveDriver(driver);
                            // Unlike displayMyProfile, this check does not trim, so only null and
                            // empty values skip displayNewAvatar.
                            if (driver.getProfileImage() != null && driver.getProfileImage().length() > 0) {
                                view.displayNewAvatar(driver.getProfileImage());
                            }
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    public void getDriverPaymentMethods() {
        view.hidePaymentMethodsTextView();
        view.displayPaymentMethodsProgress();
        Subscription subscription = getDriverPaymentMethodsUseCase.execute(new GetDriverPaymentMethodsUseCase.Request())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<DriverPaymentMethod>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hidePaymentMethodsProgress();
                        if (e instanceof ConnectionException) {
                            view.showTimeoutMessage();
                        } else if (e instanceof ApiException) {
                            ApiException exception = (ApiException) e;
                            view.showErrorMessage(exception.getApiErrorResponse().getMessage());
                        } else {
                            view.showErrorMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(List<DriverPaymentMethod> driverPaymentMethods) {
                        view.hidePaymentMethodsProgress();
                        view.displayPaymentMethodsTextView();
                        // The list is handed over unchanged, and formatting is left to the view.
                        view.displayDriverPaymentMethods(driverPaymentMethods);
                    }
                });
        compositeSubscription.add(subscription);
    }
}
