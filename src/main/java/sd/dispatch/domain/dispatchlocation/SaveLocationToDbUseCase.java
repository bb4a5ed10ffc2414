/*
 * Wraps a single dispatch location fix in Request and hands it straight to the
 * DispatchLocationOfflineRepository injected through the constructor. execute passes the request
 * object itself to addDispatchLocation, with no checks and no thread switch of its own, so the
 * store call runs on the caller's thread.
 */
package sd.dispatch.domain.dispatchlocation;

import javax.inject.Inject;

/**
 * Stores one tracked fix of a dispatch in the offline store.
 */
public class SaveLocationToDbUseCase {

    /**
     * One fix of a dispatch; time is when the fix was taken.
     */
    public static class Request{

        private String dispatchId;
        private double latitude;
        private double longitude;
        private float speed;
        private float accuracy;
        private float bearing;
        private String provider;
        private double distance;
        private long locationTime;

        /**
         * Latitude and longitude are adjacent doubles, and speed, accuracy and bearing are
         * adjacent floats, so swapping any of them still compiles; keep this argument order at
         * call sites.
         */
        public Request(String dispatchId, double latitude, double longitude, float speed, float accuracy, float bearing, String provider, double distance, long locationTime) {
            this.dispatchId = dispatchId;
            this.latitude = latitude;
            this.longitude = longitude;
            this.speed = speed;
            this.accuracy = accuracy;
            this.bearing = bearing;
            this.provider = provider;
            this.distance = distance;
            this.locationTime = locationTime;
        }

        public String getDispatchId() {
            return dispatchId;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public float getSpeed() {
            return speed;
        }

        public float getAccuracy() {
            return accuracy;
        }

        public float getBearing() {
            return bearing;
        }

        public String getProvider() {
            return provider;
        }

        public double getDistance() {
            return distance;
        }

        public long getLocationTime() {
            return locationTime;
        }
    }

    private DispatchLocationOfflineRepository mRepository;

    @Inject
    public SaveLocationToDbUseCase(DispatchLocationOfflineRepository repository){
        mRepository = repository;
    }

    /**
     * No validation happens here, so a null request or a null dispatchId reaches the repository as
     * is.
     */
    public void execute(Request request){
        mRepository.addDispatchLocation(request);
    }
}
