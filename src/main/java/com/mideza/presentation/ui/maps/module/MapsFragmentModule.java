/*
 * Declares the AndroidInjector subcomponent, with its Builder, through which an AnnounceActivity
 * receives its members.
 */
package com.mideza.presentation.ui.maps.module;

import com.mideza.presentation.ui.announce.AnnounceActivity;

public abstract class MapsFragmentModule {

  // Injector subcomponent for AnnounceActivity
  public interface AnnounceFragmentSubcomponent extends dagger.android.AndroidInjector<AnnounceActivity> {

    abstract class Builder extends dagger.android.AndroidInjector.Builder<AnnounceActivity> {
    }
  }
}
