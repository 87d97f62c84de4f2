/*
 * Stand-in for PlugPDF (not served by any registry here): PlugPDF. The licence check stays in
 * force: no key is accepted, so init always refuses the licence and the SDK stays uninitialised;
 * every later use refuses the same way.
 */
package com.epapyrus.plugpdf.core;

import android.content.Context;

public final class PlugPDF {

    private PlugPDF() {
    }

    public static void init(Context context, String licenseKey) {
        throw new PlugPDFException.InvalidLicense("The licence key was refused.");
    }

    /** Throws the licence error: nothing of the SDK may be used before init has succeeded. */
    public static void checkInitialized() {
        throw new PlugPDFException.InvalidLicense("PlugPDF is not initialised with a valid licence.");
    }

    public static void deployAssetFontResource(Context context) {
        checkInitialized();
    }

    public static void enableUncaughtExceptionHandler() {
        checkInitialized();
    }

    public static void setUpdateCheckEnabled(boolean enabled) {
        checkInitialized();
    }
}
