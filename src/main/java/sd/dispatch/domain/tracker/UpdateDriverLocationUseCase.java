/*
 * Packs one driver location fix into a request whose fields Gson names for the JSON body, and
 * hands it unchanged to the injected TrackerRepository. execute returns the repository's
 * Observable as is, adding no validation or scheduling of its own.
 */
package sd.dispatch.domain.tracker;

import com.google.gson.annotations.SerializedName;

import javax.inject.Inject;

import rx.Observable;

import sd.dispatch.domain.commons.UseCase;
import sd.dispatch.domain.tracker.model.UpdateLocationResponse;

public class UpdateDriverLocationUseCase implements UseCase<UpdateDriverLocationUseCase.Request, UpdateLocationResponse> {
    private TrackerRepository mRepository;

    @Inject
    public UpdateDriverLocationUseCase(TrackerRepository repository) {
        mRepository = repository;
    }

    @Override
    public Observable<UpdateLocationResponse> execute(Request requestValues) {
        // No checks run here: a null request or empty coordinates go straight to the repository.
        return mRepository.updateDriverLocation(requestValues);
    }

    /**
     * Coordinates are held as strings while speed, accuracy and bearing are floats. Only latitude
     * and longitude have getters; the other fields are package-private, so outside this package
     * Gson reaches them by reflection.
     */
    public static class Request implements UseCase.RequestValues {
        @SerializedName("driver_id")
        String driverId;
        @SerializedName("latitude")
        String latitude;
        @SerializedName("longitude")
        String longitude;
        @SerializedName("speed")
        float speed;
        @SerializedName("accuracy")
        float accuracy;
        @SerializedName("bearing")
        float bearing;
        @SerializedName("provider")
        String provider;

        public Request(String driverId, String latitude, String longitude, float speed, float accuracy, float bearing, String provider) {
            this.driverId = driverId;
            this.latitude = latitude;
            this.longitude = longitude;
            this.speed = speed;
            this.accuracy = accuracy;
            this.bearing = bearing;
            this.provider = provider;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
