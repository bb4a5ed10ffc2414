/*
 * Declares the callbacks a presenter uses to update the home map screen. They cover drawing areas,
 * nearby drivers and target destinations, showing and changing the auto-dispatch range, starting
 * and stopping location requests, progress and error feedback, and moving to login or dispatch
 * details. The interface holds no state, and each implementation decides how to draw each update.
 */
package sd.dispatch.home;

import java.util.List;

import sd.dispatch.domain.areas.model.Area;
import sd.dispatch.domain.dispatch.model.Dispatch;
import sd.dispatch.domain.drivers.model.DriverLocation;
import sd.dispatch.domain.targetdestinations.model.TargetDestinationPoint;

/**
 * The map screen that HomePresenter drives (Google or Huawei map).
 */
public interface HomeView {

    void displayAreas(List<Area> areas);

    void displayDrivers(List<DriverLocation> driversLocation);

    /**
     * The range is a boxed Integer, so null can be passed and implementations must handle it.
     */
    void displayAutoDispatchRange(Integer range);

    void displayAutoDispatchRangeRadiusMeters(double latitude, double longitude, int totalRangeMeters);

    void updateAutoDispatchRangeSucceed(int range);

    void updateAutoDispatchRangeFailed();

    /**
     * Latitude and longitude are boxed and may be null, while zoom is always a primitive value.
     */
    void zoomTo(float zoom, Double latitude, Double longitude);

    void showMapLocationButton();

    void requestLocationUpdate();

    void stopLocationRequest();

    void redirectToLoginPage();

    void showLoadProgress();

    void hideLoadProgress();

    /**
     * Two overloads: this one takes a ready message string, and the next takes a string resource
     * id.
     */
    void showErrorMessage(String message);

    void showErrorMessage(int strId);

    void showTimeoutMessage();

    void startDispatchDetailsActivity(Dispatch dispatch);

    void showTargetDestinationButton();

    void hideTargetDestinationButton();

    void targetDestinationActive();

    void targetDestinationNotActive();

    void setTargetDestinationDuration(long targetDestinationTotalDurationMinutes);

    void setTargetDestinationDurationLeft(long durationLeft);

    void displayTargetDestinations(List<TargetDestinationPoint> targetDestinationPoints);

    void displayConfirmCancelTargetDestination();

    void openTargetDestinationsPicker(int remainingTargetDestinations, int maxTargetDestinationPoints);
}
