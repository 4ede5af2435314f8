/*
 * Stand-in for Google Play services location: the update interval handed on to LocationManager.
 */
package com.google.android.gms.location;

public class LocationRequest {
    private long interval;

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        return this;
    }

    public LocationRequest setPriority(int priority) {
        return this;
    }

    long getInterval() {
        return interval;
    }
}
