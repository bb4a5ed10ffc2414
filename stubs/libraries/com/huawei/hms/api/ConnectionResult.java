// Stand-in for Huawei HMS Base (com.huawei.hms:base): result codes of the HMS availability check, not
// the real library.
package com.huawei.hms.api;

public final class ConnectionResult {

    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;

    private ConnectionResult() {
    }
}
