/*
 * Declares the AndroidInjector subcomponent for SplashActivity and its Builder; the module class
 * itself has no members besides this nested interface.
 */
package com.mideza.presentation.di.module;

import com.mideza.presentation.ui.splash.SplashActivity;

public abstract class SplashActivityModule {

  // Injector subcomponent for SplashActivity
  public interface SplashActivitySubcomponent extends dagger.android.AndroidInjector<SplashActivity> {

    abstract class Builder extends dagger.android.AndroidInjector.Builder<SplashActivity> {

    }
  }

}
