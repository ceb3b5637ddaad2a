/*
 * Declares the AndroidInjector subcomponent that injects MapsActivity, with a Builder extending
 * AndroidInjector.Builder for that activity.
 */
package com.mideza.presentation.di.module;

import com.mideza.presentation.ui.maps.MapsActivity;

public abstract class MapsActivityModule {

  // Injector subcomponent for MapsActivity
  public interface MapsActivitySubcomponent extends dagger.android.AndroidInjector<MapsActivity> {

    abstract class Builder extends dagger.android.AndroidInjector.Builder<MapsActivity> {

    }
  }
}
