// Stand-in for Play services' ResolvableApiException: a failure the user can fix on a settings screen.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Intent;

public class ResolvableApiException extends ApiException {
    private final Intent resolution;

    public ResolvableApiException(Intent resolution) {
        super(6);
        this.resolution = resolution;
    }

    /**
     * Starts a plain Intent; Play services launches the status's PendingIntent instead.
     */
    public void startResolutionForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(resolution, requestCode);
    }
}
