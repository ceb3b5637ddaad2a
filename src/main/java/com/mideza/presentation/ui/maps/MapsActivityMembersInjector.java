package com.mideza.presentation.ui.maps;

import android.arch.lifecycle.s;

import com.google.android.gms.location.LocationRequest;

public final class MapsActivityMembersInjector {
   /**
    * Direct field writes. The MapsActivity fields must stay non-private and are set without null
    * checks.
    */
   public static void injectPresenter(MapsActivity instance, MapsContract.View2 presenter) {
       instance.presenter = presenter;
   }

  public static void injectFusedLocationClient(MapsActivity instance,
      com.google.android.gms.location.b_2 fusedLocationClient) {
      instance.fusedLocationClient = fusedLocationClient;
  }

  /**
   * The injected request is stored under the high-accuracy field name.
   */
  public static void injectLocationRequest(MapsActivity instance,
      LocationRequest locationRequestHighAccuracy) {
      instance.locationRequestHighAccuracy = locationRequestHighAccuracy;
  }

  public static void injectViewModelFactory(MapsActivity instance, s.b_2 viewModelFactory) {
     instance.viewModelFactory = viewModelFactory;
  }
}
