// Stand-in for Play services' SettingsClient: location settings hold when the GPS provider is on.
package com.google.android.gms.location;

import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {
    private final LocationManager manager;

    SettingsClient(LocationManager manager) {
        this.manager = manager;
    }

    /** Fails with the location source settings screen as resolution when GPS is off. */
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        // The request is ignored; the library weighs its requests' priorities, not GPS alone.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? Tasks.forResult(new LocationSettingsResponse())
                : Tasks.forException(new ResolvableApiException(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
    }
}
