/*
 * Static setters that inject a MapsActivity: the presenter, the fused location client, the
 * high-accuracy location request and the ViewModelProvider.Factory are each written straight into
 * a field, so those fields must be visible in this package. Each method sets one field and checks
 * nothing, and the code shown here imposes no order between them.
 */
package com.mideza.presentation.ui.maps;

import android.arch.lifecycle.ViewModelProvider;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;

public final class MapsActivityMembersInjector {
   public static void injectPresenter(MapsActivity instance, MapsContract.Presenter presenter) {
       instance.presenter = presenter;
   }

  public static void injectFusedLocationClient(MapsActivity instance,
      FusedLocationProviderClient fusedLocationClient) {
      instance.mFusedLocationClient = fusedLocationClient;
  }

  public static void injectLocationRequest(MapsActivity instance,
      LocationRequest locationRequestHighAccuracy) {
      instance.mLocationRequestHighAccuracy = locationRequestHighAccuracy;
  }

  public static void injectViewModelFactory(MapsActivity instance, ViewModelProvider.Factory viewModelFactory) {
     instance.mViewModelFactory = viewModelFactory;
  }
}
