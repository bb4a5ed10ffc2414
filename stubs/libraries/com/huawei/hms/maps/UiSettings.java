// Stand-in for Huawei HMS Maps (com.huawei.hms:maps): which built-in
// controls the map shows, not the real library.
package com.huawei.hms.maps;

public final class UiSettings {

    private boolean compassEnabled = true;

    UiSettings() {
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public void setCompassEnabled(boolean enabled) {
        this.compassEnabled = enabled;
    }
}
