// Stand-in for Crashlytics (com.crashlytics.sdk.android:crashlytics): reported exceptions go to the log.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    /**
     * Only writes to the log; Crashlytics itself records a non-fatal report.
     */
    public static void logException(Throwable throwable) {
        Log.e("Crashlytics", "logException", throwable);
    }
}
