/*
 * Holds one dispatch id with its list of locations as a mutable value object.
 */
package sd.dispatch.domain.dispatchlocation.models;

import java.util.List;

public class DispatchLocation {

    private String dispatchId;
    private List<Location> locations;

    /**
     * The list reference is stored as given, not copied, so later changes to it by the caller show
     * through getLocations.
     */
    public DispatchLocation(String dispatchId, List<Location> locations) {
        this.dispatchId = dispatchId;
        this.locations = locations;
    }

    public String getDispatchId() {
        return dispatchId;
    }

    public List<Location> getLocations() {
        return locations;
    }

    public void setDispatchId(String dispatchId) {
        this.dispatchId = dispatchId;
    }

    public void setLocations(List<Location> locations) {
        this.locations = locations;
    }
}
