/*
 * Sets the activity injector on an App by writing straight to its activityInjector field, and
 * keeps no state of its own.
 */
package com.mideza.presentation;

import android.app.Activity;

import dagger.android.DispatchingAndroidInjector;

/** Members injector for {@link App}. */
public final class AppInjection {
  public static void injectActivityInjector(App instance,
      DispatchingAndroidInjector<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }
}
