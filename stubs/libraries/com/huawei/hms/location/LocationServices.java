// Stand-in for Huawei HMS Location (com.huawei.hms:location), not the real library: the entry points to
// the fused location provider, which here is the device's LocationManager (see DeviceLocation).
package com.huawei.hms.location;

import android.content.Context;

public final class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}
