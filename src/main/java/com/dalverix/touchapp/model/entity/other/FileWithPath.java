package com.dalverix.touchapp.model.entity.other;

import android.net.Uri;

import java.io.File;

/**
 * A file on the device with its path and content uri, as the image helpers hand them back.
 */
public class FileWithPath {

    private File file;
    private String filePath;
    private Uri uri;

    public FileWithPath(File file, String filePath, Uri uri) {
        this.file = file;
        this.filePath = filePath;
        this.uri = uri;
    }

    public File getFile() {
        return file;
    }

    public String getFilePath() {
        return filePath;
    }

    public Uri getUri() {
        return uri;
    }
}
