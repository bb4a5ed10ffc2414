/*
 * Screen contract that FoodLiveOrderPresenter drives: it shows order details, progress and errors,
 * navigates on success or lost authorization, handles location, map and timer display, and
 * computes distance itself from coordinates the presenter passes.
 */
package sd.dispatch.liveorder.food;

public interface FoodLiveOrderView {

    void finishSuccess();
    /**
     * Closes the screen, passing back the dispatch id when one is given.
     */
    void finishSuccess(String dispatchId);
    void showErrorMessage(String msg);
    /**
     * Takes a string resource id, such as the timeout message, instead of raw text.
     */
    void showErrorMessage(int msgId);
    void showDispatchTimeoutMsg();
    void redirectToLoginPage();
    void showLoadProgress();
    void hideLoadProgress();
    void showActions();
    void showRestaurantInfo(String restaurantName, String imageUrl);
    void showAddress(String fromAddress, String toAddress, Double distanceKm);
    void requestLocationUpdate();
    void calculateDistance(double latitude, double longitude, Double pickupLat, Double pickupLng);
    void openMapPage(Double pickupLat, Double pickupLng, Double destLat, Double destLng);
    void displayMarker(Double pickupLat, Double pickupLng, Double destLat, Double destLng);
    void setTimerViewValue(String secondVal);

    void rejectSuccess();
}
