/*
 * Stand-in for Google Play services location (it needs Google Play services on the device): the
 * priority constant the service passes.
 */
package com.google.android.gms.location;

public final class Priority {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private Priority() {
    }
}
