package com.mideza.presentation.di.context;

import android.content.Context;

import dagger.a.c;
import javax.a.a_2;

/**
 * The Context is resolved from the provider each time, so no Context is held by this factory.
 */
public final class ConnectivityMonitorFactory implements c  {
  private final a_2<Context> contextProvider;

  @Override
  public Object b() {
    return provideConnectivityMonitor();
  }

  public ConnectivityMonitorFactory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public ConnectivityMonitor provideConnectivityMonitor() {
    return provideConnectivityMonitor(this.contextProvider);
  }

  /**
   * A new ConnectivityMonitor is built on every call.
   */
  public static ConnectivityMonitor provideConnectivityMonitor(a_2<Context> contextProvider) {
    return new ConnectivityMonitor(contextProvider.b());
  }

  public static  ConnectivityMonitorFactory create(a_2<Context> contextProvider) {
    return new  ConnectivityMonitorFactory(contextProvider);
  }
}
