/*
 * Callbacks through which OrdersChannelsPresenter drives the screen: progress, a retry prompt on
 * timeout, error text, and the primary and optional car types.
 */
package sd.dispatch.myprofile.profiledetails.sectionfragments.orderschannels;

import java.util.List;

import sd.dispatch.domain.cartypes.model.CarType;

public interface OrdersChannelsView {
	void showProgress();

	void hideProgress();

	void showTimeoutMessage();

	void showErrorMessage(String message);

	void displayOptionalCarTypes(List<CarType> carTypes);

	void displayPrimaryCarType(CarType carType);
}
