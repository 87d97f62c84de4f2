package com.dalverix.touchapp.util;

import android.provider.MediaStore;

/**
 * Media kinds of a picked or captured file. They are the MediaStore MEDIA_TYPE values the gallery
 * query reads, so a gallery row can be compared with them directly.
 */
public class AppConstants {
    /** A photo. */
    public static final int MODE_SINGLE = MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
    /** A video. */
    public static final int MODE_ALL = MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;

    /** Names of the screens a media pick comes from, sent as EventMessage.forModule. */
    public static final class SourceType {
        public static final String GALLERY_SOURCE = "GALLERY_SOURCE";
    }
}
