/*
 * Builds a ConnectivityMonitor from a Context supplied by a Provider. get() and the instance
 * provideConnectivityMonitor() both delegate to the static overload. That overload resolves the
 * Context afresh on each call and constructs a new monitor, so this class caches no instance.
 */
package com.mideza.presentation.di.context;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConnectivityMonitorFactory implements Factory  {
  private final Provider<Context> contextProvider;

  @Override
  public Object get() {
    return provideConnectivityMonitor();
  }

  public ConnectivityMonitorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public ConnectivityMonitor provideConnectivityMonitor() {
    return provideConnectivityMonitor(this.contextProvider);
  }

  public static ConnectivityMonitor provideConnectivityMonitor(Provider<Context> contextProvider) {
    // contextProvider.get() runs on every call, and its result goes straight to the constructor
    // without a null check.
    return new ConnectivityMonitor(contextProvider.get());
  }

  public static  ConnectivityMonitorFactory create(Provider<Context> contextProvider) {
    return new  ConnectivityMonitorFactory(contextProvider);
  }
}
