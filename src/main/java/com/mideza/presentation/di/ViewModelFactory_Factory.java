/*
 * Turns a provider of the ViewModel-class map into a provider of ViewModelFactory, building a new
 * factory from the map each time get() runs.
 */
package com.mideza.presentation.di;

import android.arch.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      viewModelProvider;

  public ViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
          viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelFactory get() {
    return newInstance(viewModelProvider);
  }

  public static ViewModelFactory newInstance(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
          viewModelProvider) {
    // Reads the map provider once per call. DaggerAppComponent wraps this factory in DoubleCheck,
    // so within that component the map is read only once.
    return new ViewModelFactory(viewModelProvider.get());
  }

  public static ViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
          viewModelProvider) {
    return new ViewModelFactory_Factory(viewModelProvider);
  }
}
