// Stand-in for Huawei HMS Location (com.huawei.hms:location): how often fixes are wanted, not the real
// library.
package com.huawei.hms.location;

public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private long interval;
    private int priority;

    /** Milliseconds between fixes. */
    public LocationRequest setInterval(long millis) {
        this.interval = millis;
        return this;
    }

    long getInterval() {
        return interval;
    }

    public LocationRequest setPriority(int priority) {
        // Stored but never read; the real client uses it to choose location sources.
        this.priority = priority;
        return this;
    }
}
