// Stand-in for Huawei HMS Location (com.huawei.hms:location): a passed location settings check, not
// the real library.
package com.huawei.hms.location;

public final class LocationSettingsResponse {

    LocationSettingsResponse() {
    }
}
