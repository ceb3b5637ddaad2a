// Stand-in for Play services' LocationServices: clients over the context's LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;

public final class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(manager(context));
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(manager(context));
    }

    /**
     * Here clients get the platform LocationManager, not Google Play services.
     */
    private static LocationManager manager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }
}
