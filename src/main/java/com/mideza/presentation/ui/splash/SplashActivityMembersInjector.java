/*
 * Assigns the ConnectivityMonitor straight to SplashActivity's networkUtil field, which must be
 * visible from this package.
 */
package com.mideza.presentation.ui.splash;

import com.mideza.presentation.di.context.ConnectivityMonitor;

public final class SplashActivityMembersInjector {
  public static void injectNetworkUtil(SplashActivity instance, ConnectivityMonitor networkUtil) {
    instance.networkUtil = networkUtil;
  }
}
