// Stand-in for Fabric (io.fabric.sdk:fabric): starts the given kits; nothing runs here.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    public static void with(Context context, Object... kits) {
    }
}
