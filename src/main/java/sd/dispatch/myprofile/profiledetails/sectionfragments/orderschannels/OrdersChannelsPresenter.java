/*
 * Loads car types for the orders-channels screen and sends the outcome to an OrdersChannelsView.
 * attachView must be called before getCarTypes, because getCarTypes calls the view at once. The
 * request runs on the io scheduler, and results come back on the Android main thread through
 * CarTypesSubscriber. Every subscription goes into one CompositeSubscription, so onDestroy can
 * cancel all pending loads before dropping the view.
 */
package sd.dispatch.myprofile.profiledetails.sectionfragments.orderschannels;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import sd.dispatch.data.commons.ApiException;
import sd.dispatch.data.commons.ConnectionException;
import sd.dispatch.domain.cartypes.GetCarTypesUseCase;
import sd.dispatch.domain.cartypes.model.CarType;

public class OrdersChannelsPresenter {

    private OrdersChannelsView view;
    private GetCarTypesUseCase getCarTypesUseCase;

    private CompositeSubscription compositeSubscription = new CompositeSubscription();


    public OrdersChannelsPresenter(GetCarTypesUseCase getCarTypesUseCase) {
        this.getCarTypesUseCase = getCarTypesUseCase;
    }

    public void attachView(OrdersChannelsView view) {
        this.view = view;
    }

    public void onDestroy() {
        // clear unsubscribes everything but, unlike unsubscribe, leaves the composite reusable. It
        // runs before detachView, so pending loads are cancelled while the view is still set.
        compositeSubscription.clear();
        detachView();
    }

    private void detachView() {
        view = null;
    }


    public void getCarTypes() {
        view.showProgress();
        Subscription subscription = getCarTypesUseCase.execute(new GetCarTypesUseCase.Request())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CarTypesSubscriber());
        compositeSubscription.add(subscription);
    }

    private class CarTypesSubscriber extends Subscriber<List<CarType>> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            view.hideProgress();
            // Connection failures show the retry prompt. API errors show the message from the
            // server's error body, and any other error shows the exception's own message.
            if (e instanceof ConnectionException) {
                view.showTimeoutMessage();
            } else if (e instanceof ApiException) {
                ApiException receivedException = (ApiException) e;
                view.showErrorMessage(receivedException.getApiErrorResponse().getMessage());
            } else {
                view.showErrorMessage(e.getMessage());
            }
        }

        @Override
        public void onNext(List<CarType> carTypes) {
            view.hideProgress();
            List<CarType> optionalCarTypes = new ArrayList<>();
            CarType primaryCarType = null;
            // Each primary entry overwrites the one before it. For example, with [A primary, B, C
            // primary] the primary shown is C, the optional list is [B], and A is not displayed.
            for (CarType carType : carTypes) {
                if (carType.isPrimary()) {
                    primaryCarType = carType;
                } else {
                    optionalCarTypes.add(carType);
                }
            }
            if (primaryCarType != null) {
                view.displayPrimaryCarType(primaryCarType);
            }
            view.displayOptionalCarTypes(optionalCarTypes);
        }
    }
}
