/*
 * Stand-in for ExoPlayer r2.5 (not served by any registry here): Util, the members the app calls.
 */
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.google.android.exoplayer2.C;

import java.util.Locale;

public final class Util {

    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private Util() {
    }

    /** The content type named by the end of the URI's path. */
    public static int inferContentType(Uri uri) {
        return inferContentType(uri.getPath());
    }

    /** The content type named by a file name's extension; C.TYPE_OTHER for plain media files. */
    public static int inferContentType(String fileName) {
        String name = fileName == null ? "" : fileName.toLowerCase(Locale.US);
        if (name.endsWith(".mpd")) {
            return C.TYPE_DASH;
        } else if (name.endsWith(".m3u8")) {
            return C.TYPE_HLS;
        } else if (name.endsWith(".ism") || name.endsWith(".isml") || name.matches(".*\\.ism(l)?/manifest.*")) {
            return C.TYPE_SS;
        }
        return C.TYPE_OTHER;
    }

    /** "applicationName/versionName (Linux;Android release) ExoPlayerLib/2.5". */
    public static String getUserAgent(Context context, String applicationName) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "?";
        }
        return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE
                + ") ExoPlayerLib/2.5";
    }
}
