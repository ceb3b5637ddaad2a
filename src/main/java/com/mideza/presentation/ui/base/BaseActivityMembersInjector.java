/*
 * Sets the two DispatchingAndroidInjector fields on a BaseActivity2 instance by direct assignment,
 * one for support-library fragments and one for framework android.app.Fragment. Those fields must
 * stay accessible from this package.
 */
package com.mideza.presentation.ui.base;

import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class BaseActivityMembersInjector {
  public static void injectSupportFragmentInjector(BaseActivity2 instance,
                                                   DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }

  public static void injectFragmentInjector(BaseActivity2 instance,
                                            DispatchingAndroidInjector<android.app.Fragment> fragmentInjector) {
    instance.frameworkFragmentInjector = fragmentInjector;
  }
}
