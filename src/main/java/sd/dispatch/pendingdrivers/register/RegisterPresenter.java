/*
 * Drives the driver registration form: init loads spinner labels and ids and picks defaults, the
 * view reports spinner changes by index, and onRegister validates the input, sends a
 * RegisterUseCase request off the main thread, then deletes remote files queued through
 * onRemoveRemoteImage before handing the returned driver to RegisterSubscriber. setPendingDriver
 * fills the form from an existing driver and clears the deletion queue; it runs both when the view
 * supplies a driver and after a successful registration. init must run before any selection or
 * setPendingDriver call, because the label and id arrays stay null until then.
 */
package sd.dispatch.pendingdrivers.register;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import sd.dispatch.R;
import sd.dispatch.application.Session;
import sd.dispatch.data.commons.ApiException;
import sd.dispatch.data.commons.ClientConnectionException;
import sd.dispatch.data.commons.ConnectionException;
import sd.dispatch.domain.commons.exceptions.InvalidRequestException;
import sd.dispatch.domain.pendingdriver.DeletePendingDriverFilesUseCase;
import sd.dispatch.domain.pendingdriver.RegisterUseCase;
import sd.dispatch.domain.pendingdriver.model.File;
import sd.dispatch.domain.pendingdriver.model.FileType;
import sd.dispatch.domain.pendingdriver.model.PendingDriver;
import sd.dispatch.domain.pendingdriver.model.PendingDriverStatus;

public class RegisterPresenter {
    private static final String TAG = "RegisterPresenter";
    /**
     * Minimum image counts checked in onRegister; a list shorter than its minimum stops
     * registration with that list's message.
     */
    private static final int MIN_CAR_OUTSIDE_IMAGES = 4 ;
    private static final int MIN_CAR_INSIDE_IMAGES = 1;
    private static final int MIN_CAR_SEARCH_CERT_IMAGES = 1;
    private static final int MIN_EMERGENCY_TRANSPORTATION_LICENSE_IMAGES = 0;
    private static final int MIN_DRIVER_LICENSE_IMAGES = 1;
    private static final int MIN_ID_IMAGES = 1 ;

    private final RegisterView mView;
    private final RegisterUseCase mUseCase;
    private DeletePendingDriverFilesUseCase deletePendingDriverFilesUseCase;
    private CompositeSubscription mCompositeSubscription ;
    private Session mSession ;

    /**
     * Parallel arrays: index i of a spinner's labels matches index i of its ids, so the view's
     * position maps straight to the id sent in the request.
     */
    private int[] carStatusIds;
    private Integer[] carYearsIds;
    private String[] carStatuses;
    private String[] carYears;
    private String deviceId;
    private String[] carConditioningStatuses;
    private String[] carConditioningStatusesIds;

    /**
     * Each selection keeps its index, which the on*Changed methods compare to skip repeats, and
     * its id, which goes into the request.
     */
    private int mSelectedCarYearId;
    private int mSelectedCarYearIndex;
    private int mSelectedCarStatusId;
    private int mSelectedCarStatusIndex;
    private String accessToken;
    private String mSelectedCarConditionId;
    private int mSelectedCarConditionIndex;

    private PendingDriver pendingDriver;
    /**
     * Ids of remote files the user removed; deleted only after a successful registration and
     * cleared whenever a driver is loaded.
     */
    private List<Integer> imagesToRemove = new ArrayList<>() ;

    public RegisterPresenter(RegisterView mView, RegisterUseCase mUseCase, DeletePendingDriverFilesUseCase deletePendingDriverFilesUseCase, Session mSession) {
        this.mView = mView;
        this.mUseCase = mUseCase;
        this.deletePendingDriverFilesUseCase = deletePendingDriverFilesUseCase ;
        this.mSession = mSession ;
        this.mCompositeSubscription = new CompositeSubscription();
    }

    public void init(String [] carStatuses, int[] carStatusIds , String [] carYears , Integer [] carYearsIds , String deviceId , String[] carConditioningStatuses , String[] carConditioningStatusesIds){
        this.carStatuses = carStatuses ;
        this.carStatusIds = carStatusIds ;
        this.carYears = carYears ;
        this.carYearsIds = carYearsIds ;
        this.deviceId = deviceId ;
        this.carConditioningStatuses = carConditioningStatuses ;
        this.carConditioningStatusesIds = carConditioningStatusesIds ;

        mView.initCarStatusesSpinner(carStatuses);
        mView.initCarYearsSpinner(carYears);
        mView.initCarConditioningSpinner(carConditioningStatuses);

        // Calls the select methods directly rather than the on*Changed ones, because the stored
        // indexes start at 0 and onCarStatusChanged(0) would return early without setting the id.
        selectCarStatus(0);
        mView.selectCarStatus(0);

        selectCarCondition(0);
        mView.selectCarConditionStatus(0);

        // Defaults to the last year: with five years the index is 4. An empty year array gives -1,
        // which getCarYearIdFromIndex turns into id 0.
        selectCarYear(carYearsIds.length - 1);
        mView.selectCarYear(carYearsIds.length -1 );

        // With a driver already in the session the screen finishes at once, passing the current
        // pendingDriver field, which is null unless setPendingDriver ran before.
        if(mSession.getDriver() != null)
            mView.finishSuccess(pendingDriver);
    }

    public void unbindView() {
        // clear unsubscribes pending requests so their callbacks stop reaching the view, but
        // leaves the composite usable for later registrations.
        mCompositeSubscription.clear();
    }

    public void onRegister(String fullName , String nationalId , String driverLicence, String carPlate,
                           String carColor, String carDesc , String referralMobile , String profileImage,
                           List<String> idsImages , List<String> carInsideImages , List<String> carOutsideImages ,
                           List<String> driverLicenseImages , List<String> carSearchCertImages ,
                           List<String> emergencyTransportationLicenseImages){

        // Formatted before validation so the request carries the normalised number; a null
        // referral stays null and is not required.
        referralMobile = formatMobile(referralMobile) ;

        // Trim is used only for the emptiness test; the request sends the untrimmed values. Each
        // check returns at its first failure, so only one message shows.
        if (TextUtils.isEmpty(fullName.trim())
                || TextUtils.isEmpty(driverLicence.trim())
                || TextUtils.isEmpty(nationalId.trim())
                || TextUtils.isEmpty(carPlate.trim())
                || TextUtils.isEmpty(carColor.trim())
                || TextUtils.isEmpty(carDesc.trim())
                || TextUtils.isEmpty(carDesc.trim())
        ) {
            mView.showErrorMessage(R.string.all_fields_required);
            return;
        }
        String name = fullName ;
        // Accepts letters in any script and whitespace only; "Ab 2" fails at the '2'.
        for (int i = 0; i < name.length(); i++) {

            if (!Character.isLetter(name.charAt(i)) && !Character.isWhitespace(name.charAt(i))) {
                mView.showErrorMessage(R.string.only_characters_are_allowed_for_full_name);
                return;
            }
        }
        // size() is called on each list, so all image lists must be non-null; the emergency
        // transportation list is passed on without a count check.
        if(profileImage == null){
            mView.showErrorMessage(R.string.profile_image_required);
            return;
        }
        if(idsImages.size() < MIN_ID_IMAGES){
            mView.showErrorMessage(R.string.id_images_required);
            return ;
        }
        if(carInsideImages.size() < MIN_CAR_INSIDE_IMAGES){
            mView.showErrorMessage(R.string.car_inside_images_required);
            return ;
        }
        if(carOutsideImages.size() < MIN_CAR_OUTSIDE_IMAGES){
            mView.showErrorMessage(R.string.required_car_outside_images);
            return ;
        }

        if(driverLicenseImages.size() < MIN_DRIVER_LICENSE_IMAGES){
            mView.showErrorMessage(R.string.driver_license_images_required);
            return ;
        }

        if(carSearchCertImages.size() < MIN_CAR_SEARCH_CERT_IMAGES){
            mView.showErrorMessage(R.string.car_search_certificate_images_required);
            return ;
        }

        // Progress stays up until RegisterSubscriber's onNext or onError hides it.
        mView.showLoadProgress();

        // The selected ids come from the stored spinner state, not from the arguments, and
        // accessToken is whatever setAccessToken stored last.
        RegisterUseCase.Request request = new RegisterUseCase.Request(fullName ,nationalId , deviceId , 1 , driverLicence , carPlate ,
                carColor , mSelectedCarStatusId , mSelectedCarConditionId , carDesc  , mSelectedCarYearId  , referralMobile , profileImage ,
                idsImages , carInsideImages , carOutsideImages , driverLicenseImages , carSearchCertImages ,
                emergencyTransportationLicenseImages , accessToken);

        // The use case is subscribed on the io scheduler and its result delivered on the main
        // thread; flatMap then chains the queued file deletions, so the subscriber sees one driver
        // after both steps, or the first error from either.
        Subscription subscription = mUseCase.execute(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMap(this::getRemoveImagesObservable)
                .subscribe(new RegisterSubscriber()) ;

        // Tracked so unbindView can cancel the request if the view goes away.
        mCompositeSubscription.add(subscription);

    }

    // Strips spaces; a local number with a leading zero after the first space becomes +249 form
    private String formatMobile(String mobile) {

        if(mobile == null){
            return null;
        }

        String formattedMobile = mobile.replace(" " , "") ;
        // Only the part after the first space is examined: "x 0123" becomes "+249123", "x 012 34"
        // becomes "+24912" because later parts are dropped, and "0123" or "x  0123" (empty second
        // part) only lose their spaces.
        if(mobile.split(" ").length > 1
                && !TextUtils.isEmpty(mobile.split(" ")[1])){
            if(mobile.split(" ")[1].startsWith("0")){
                String numberWithoutZero = mobile.split(" ")[1].substring(1) ;

                formattedMobile = "+249"+numberWithoutZero ;
            }
        }
        return formattedMobile ;
    }

    public void onCarStatusChanged(int i) {
        // Returns early when i is already selected, so a repeated report changes nothing.
        if (mSelectedCarStatusIndex == i) {
            return;
        }

        selectCarStatus(i);
    }

    public void onCarConditionChanged(int i) {
        if (mSelectedCarConditionIndex == i) {
            return;
        }

        selectCarCondition(i);
    }


    private void selectCarStatus(int i) {
        mSelectedCarStatusIndex = i;
        mSelectedCarStatusId = getCarStatusIdFromIndex(i);
        Log.v(TAG, "select car status: " + mSelectedCarStatusId);
    }

    private void selectCarCondition(int i) {
        mSelectedCarConditionIndex = i;
        mSelectedCarConditionId = getCarConditionStatusIdFromIndex(i);
        Log.v(TAG, "select car condition status: " + mSelectedCarConditionId);
    }

    private int getCarStatusIdFromIndex(int i) {
        // No bounds check: an index outside carStatusIds throws.
        return carStatusIds[i];
    }

    private String getCarConditionStatusIdFromIndex(int i) {
        return carConditioningStatusesIds[i];
    }

    /**
     * Linear search that keeps the last matching index and falls back to 0, the first entry, when
     * the id is absent or null.
     */
    private int getCarConditionStatusIndexById(String id) {
        int result = 0;
        for (int i = 0; i < carConditioningStatusesIds.length; i++) {
            if (carConditioningStatusesIds[i].equals(id)) {
                result = i;
            }
        }
        return result;
    }

    public void onCarYearChanged(int i) {
        if (mSelectedCarYearIndex == i) {
            return;
        }
        selectCarYear(i);
    }

    private void selectCarYear(int i) {
        mSelectedCarYearIndex = i;
        mSelectedCarYearId = getCarYearIdFromIndex(i);
        Log.v(TAG, "select car year: " + mSelectedCarYearId);
    }

    private int getCarYearIdFromIndex(int i) {
        // Out-of-range indexes, such as -1 from a year not in the list, map to id 0 instead of
        // throwing.
        if (i >= 0 &&i < carYearsIds.length) {
            return carYearsIds[i];
        }
        return 0;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken ;
    }

    public void setPendingDriver(PendingDriver driver) {
        // Resets the deletion queue first, then fills the form; each spinner goes through its
        // on*Changed method, so an unchanged index keeps its stored id, and the view is told to
        // select the index either way.
        this.pendingDriver = driver ;
        imagesToRemove.clear();
        mView.displayPendingDriverFields(driver);
        setCarYear();
        setCarStatus();
        setCarConditionStatus();
        displayProfileImage();
        mView.displayDocuments(driver.getFiles());

        if(driver.getStatus() == PendingDriverStatus.Status.NEED_UPDATE){
            mView.displayNeedChangesMessage(driver.getRejectReason());
        }
    }

    private void displayProfileImage() {
        // Shows only the first avatar file; with none, displayProfileImage is not called.
        for (File f :pendingDriver.getFiles()) {
            if(f.getFileType().getId() == FileType.Types.AVATAR_IMAGE.getValue()){
                mView.displayProfileImage(f);
                break ;
            }
        }
    }

    private void setCarYear() {
        int year = getCarYearIndexByYear(pendingDriver.getCarModelYear());
        onCarYearChanged(year);
        mView.selectCarYear(year);
    }



    private void setCarStatus() {
        int index = getCarStatusIndexById(pendingDriver.getCarStatusId());

        onCarStatusChanged(index);
        mView.selectCarStatus(index);
    }

    private void setCarConditionStatus() {
        int index = getCarConditionStatusIndexById(pendingDriver.getCarConditioningStatusId());
        onCarConditionChanged(index);
        mView.selectCarConditionStatus(index);
    }

    private int getCarStatusIndexById(Integer carStatusId) {
        // Maps by position without consulting carStatusIds: id 3 gives index 2.
        return carStatusId - 1 ;
    }

    private int getCarYearIndexByYear(String year) {
        List<String> list = Arrays.asList(carYears);

        // Returns -1 when the year label is missing or null; setCarYear passes that on to both the
        // presenter and the view.
        int index = list.indexOf(year);

        return index ;
    }

    public void onRemoveRemoteImage(File file) {
        // Only queues the id; nothing is deleted until registration succeeds.
        imagesToRemove.add(file.getId());
    }

    private Observable<PendingDriver> getRemoveImagesObservable(PendingDriver driver) {
        // With queued ids, runs one delete request for the whole list and maps its result back to
        // the registered driver, so the next step always receives a PendingDriver; a failed delete
        // reaches onError even though registration went through.
        if(imagesToRemove.size() > 0){
            return deletePendingDriverFilesUseCase.execute(new DeletePendingDriverFilesUseCase.Request(imagesToRemove ,accessToken ))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(v -> {
                            return driver ;
                        });
        }else {
            return Observable.just(driver);
        }
    }


    /**
     * Receives the final driver or the first error; onCompleted does nothing because onNext and
     * onError already hide progress.
     */
    private class RegisterSubscriber extends Subscriber<PendingDriver> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            mView.hideLoadProgress();
            // Log.v throws when the message is null, as it is for many exceptions, so it is
            // converted to text first.
            Log.v(TAG, String.valueOf(e.getMessage()));

            // Checks run in this order, so an exception matching several types gets the first
            // matching branch's message.
            if (e instanceof InvalidRequestException) {
                mView.showErrorMessage(R.string.all_fields_required);
            } else if (e instanceof ClientConnectionException) {
                mView.showErrorMessage(R.string.error_no_internet);
            } else if (e instanceof ConnectionException) {
                mView.showTimeoutMessage();
            } else if (e instanceof ApiException) {
                ApiException exception = (ApiException) e;

                // HTTP 401 shows the invalid credentials message; other API errors show the
                // server's own text.
                if (exception.getApiErrorResponse().getHttpCode() == 401) {
                    mView.showErrorMessage(R.string.invalid_username_or_password);
                } else {
                    mView.showErrorMessage(exception.getApiErrorResponse().getMessage());
                }
            } else {
                // Falls back to toString when the exception has no message.
                mView.showErrorMessage(e.getMessage() != null ? e.getMessage() : e.toString());
            }
        }


        @Override
        public void onNext(PendingDriver driver) {
            mView.hideLoadProgress();
            // Reloads the form from the server's driver, which also clears the deletion queue,
            // before finishing.
            setPendingDriver(driver);
            mView.finishSuccess(driver);

        }
    }
}
