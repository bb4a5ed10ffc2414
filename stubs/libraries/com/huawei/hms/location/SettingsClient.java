// Stand-in for Huawei HMS Location (com.huawei.hms:location), not the real library: checks the device's
// location settings. Updates come from the GPS provider (see DeviceLocation), so the check passes
// when that provider is enabled.
package com.huawei.hms.location;

import android.content.Context;
import android.location.LocationManager;

import com.huawei.hmf.tasks.Task;

public class SettingsClient {

    private final LocationManager manager;

    SettingsClient(Context context) {
        this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        if (!request.requests.isEmpty() && !manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // Plain Exception here; the real client fails with an ApiException holding a status
            // code.
            return DoneTask.failed(new Exception("location settings not satisfied: the GPS provider is off"));
        }
        return DoneTask.succeeded(new LocationSettingsResponse());
    }
}
