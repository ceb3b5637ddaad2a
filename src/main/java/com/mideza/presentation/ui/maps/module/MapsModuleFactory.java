/*
 * Fetches MapsModule's LocationRequest and throws NullPointerException with a fixed message if the
 * module returns null.
 */
package com.mideza.presentation.ui.maps.module;

import com.google.android.gms.location.LocationRequest;

import dagger.internal.Preconditions;

public final class MapsModuleFactory {
  public static LocationRequest provideLocationRequest(MapsModule module) {
    return Preconditions.checkNotNull(module.provideLocationRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
