// Stand-in for Huawei HMS Maps (com.huawei.hms:maps): map set-up, not the real library. The key is
// kept; nothing here needs it, since no map tiles are fetched.
package com.huawei.hms.maps;

import android.content.Context;

public final class MapsInitializer {

    private static String apiKey;

    private MapsInitializer() {
    }

    public static void setApiKey(String key) {
        apiKey = key;
    }

    /**
     * Does nothing here; the real call sets up the map SDK before use.
     */
    public static void initialize(Context context) {
    }
}
