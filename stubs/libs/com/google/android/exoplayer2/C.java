/* Stand-in for ExoPlayer r2.5 (not served by any registry here): C, the constants the app reads. */
package com.google.android.exoplayer2;

public final class C {

    /** A time or duration that is not known. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
    /** An index that is not set. */
    public static final int INDEX_UNSET = -1;

    /** Content types, as told apart by Util.inferContentType. */
    public static final int TYPE_DASH = 0;
    public static final int TYPE_SS = 1;
    public static final int TYPE_HLS = 2;
    public static final int TYPE_OTHER = 3;

    private C() {
    }
}
