/*
 * Static provider that asks MapsModule for the fused location client of the given MapsActivity. It
 * throws NullPointerException with a fixed message if the module returns null.
 */
package com.mideza.presentation.ui.maps.module;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.mideza.presentation.ui.maps.MapsActivity;

import dagger.internal.Preconditions;

public final class LocationModule {
  public static FusedLocationProviderClient provideFusedLocationClient(MapsModule module, MapsActivity activity) {
    return Preconditions.checkNotNull(module.provideFusedLocationClient(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
