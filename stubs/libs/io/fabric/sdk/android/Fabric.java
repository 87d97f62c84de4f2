/*
 * Stand-in for Fabric (not served by any registry here): Fabric, which logs the kits it is given.
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public final class Fabric {

    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            Log.i("Fabric", "Starting " + kit.getIdentifier() + " for " + context.getPackageName());
        }
        return new Fabric();
    }
}
