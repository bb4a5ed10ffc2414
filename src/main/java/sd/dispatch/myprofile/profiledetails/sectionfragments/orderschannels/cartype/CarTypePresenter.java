/*
 * Holds one CarType and drives a CarTypeView: it draws the car type's name, description, colors,
 * primary marker and toggle, and changes on the server whether the car type is selected.
 * attachView and init must run before onViewCreated or onEnableClicked, since those use view and
 * carType without checks. Enable and disable requests run on the IO scheduler and report back on
 * the main thread through CarTypeSelectionChangeSubscriber. They are kept in compositeSubscription
 * so onDestroy can cancel them before the view is dropped.
 */
package sd.dispatch.myprofile.profiledetails.sectionfragments.orderschannels.cartype;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import sd.dispatch.data.commons.ApiException;
import sd.dispatch.data.commons.ConnectionException;
import sd.dispatch.domain.cartypes.DisableCarTypeUseCase;
import sd.dispatch.domain.cartypes.EnableCarTypeUseCase;
import sd.dispatch.domain.cartypes.model.CarType;

public class CarTypePresenter {


    /**
     * Collects the in-flight requests; clear unsubscribes them and leaves the composite usable.
     */
    private CompositeSubscription compositeSubscription = new CompositeSubscription();
    private final EnableCarTypeUseCase enableCarTypeUseCase;
    private final DisableCarTypeUseCase disableCarTypeUseCase;
    private CarTypeView view;
    private CarType carType;


    public CarTypePresenter(EnableCarTypeUseCase enableCarTypeUseCase, DisableCarTypeUseCase disableCarTypeUseCase) {
        this.enableCarTypeUseCase = enableCarTypeUseCase;
        this.disableCarTypeUseCase = disableCarTypeUseCase;
    }

    public void attachView(CarTypeView view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public void init(CarType carType) {
        // A null car type is ignored, so an earlier one is kept.
        if (carType != null) {
            this.carType = carType;
        }
    }

    public void onDestroy() {
        // Clearing first stops pending callbacks, which call view without a null check, from
        // running after the view is set to null.
        this.compositeSubscription.clear();
        detachView();
    }

    public void onViewCreated() {
        displayCarType();
    }

    public void enableCarType() {
        // The switch stays hidden until the subscriber reports success or failure, so a second tap
        // can't start another request.
        view.showProgress();
        view.hideSwitch();
        Subscription disableCarSubscription =
                enableCarTypeUseCase.execute(new EnableCarTypeUseCase.Request(carType.getCarTypeId())) //Calls the use case
                        .subscribeOn(Schedulers.io()) //Run on IO thread.
                        .observeOn(AndroidSchedulers.mainThread()) //Observe on the main (UI) thread.
                        .subscribe(new CarTypeSelectionChangeSubscriber(true)); //Call back.

        this.compositeSubscription.add(disableCarSubscription);
    }

    private void disableCarType() {
        view.showProgress();
        view.hideSwitch();
        Subscription disableCarSubscription =
                disableCarTypeUseCase.execute(new DisableCarTypeUseCase.Request(carType.getCarTypeId())) //Calls the use case
                        .subscribeOn(Schedulers.io()) //Run on IO thread.
                        .observeOn(AndroidSchedulers.mainThread()) //Observe on the main (UI) thread.
                        .subscribe(new CarTypeSelectionChangeSubscriber(false)); //Call back.

        this.compositeSubscription.add(disableCarSubscription);

    }


    private void displayCarType() {
        if (carType != null) {
            view.setCarTypeName(carType.getCarName());
            view.setCarTypeDescription(carType.getDescription());
            view.applyCarTypeColors(carType.getCarTypeId());

            // A primary car type hides the toggle and shows the primary icon, while any other
            // shows the toggle and hides the icon.
            if (carType.isPrimary()) {
                view.disableSwitch();
                view.showPrimaryIcon();
            } else {

                view.enableSwitch();
                view.hidePrimaryIcon();
            }
            if (carType.isSelected()) {
                view.setSwitchSelected();
            } else {
                view.setSwitchUnSelected();
            }
        }
    }

    public void onEnableClicked() {
        // Turning off needs no confirmation; turning on first asks the view for the terms screen,
        // whose accepted result calls enableCarType.
        if (carType.isSelected()) {
            disableCarType();
        } else {
            view.showCarTypeTermsDialog(carType);
        }


    }


    /**
     * Call back for the result of enabling or disabling the car type.
     */
    private class CarTypeSelectionChangeSubscriber extends Subscriber<List<CarType>> {

        /**
         * True for an enable request, false for a disable request; written to carType on success.
         */
        private final Boolean enable;

        public CarTypeSelectionChangeSubscriber(Boolean enable) {
            this.enable = enable;
        }

        @Override
        public void onError(Throwable e) {
            view.hideProgress();
            view.showSwitch();
            // Redrawing from carType, whose selected flag is unchanged on failure, puts the button
            // back to its state before the request.
            displayCarType();
            // A ConnectionException shows the fixed timeout text, an ApiException the server's
            // message, and anything else the exception's own message.
            if (e instanceof ConnectionException) {
                view.showTimeoutMessage();
            } else if (e instanceof ApiException) {
                final ApiException ex = (ApiException) e;
                final String errorMessage = ex.getApiErrorResponse().getMessage();
                view.showErrorMessage(errorMessage);
            } else {
                view.showErrorMessage(e.getMessage());
            }

        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onNext(List<CarType> carTypeList) {
            view.hideProgress();
            view.showSwitch();
            // The returned list is not read; only the enable flag decides the new selected state
            // and the button label.
            carType.setSelected(enable);
            if (enable) {
                view.setSwitchSelected();
            } else {
                view.setSwitchUnSelected();
            }
        }
    }

}
