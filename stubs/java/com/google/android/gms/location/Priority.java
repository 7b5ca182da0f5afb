// Stand-in for Google Play services location (a Google service, not here): request accuracy levels.
package com.google.android.gms.location;

public final class Priority {

    /** Wants the most accurate fix: the GPS provider, helped by the network one. */
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private Priority() {
    }
}
