package com.dalverix.touchapp.model.entity.other;

import java.io.Serializable;

/**
 * An image or video in the device gallery and its media type (AppConstants.MODE_*).
 */
public class ImageFile implements Serializable {

    private String imagePath;
    private int mediaType;

    public ImageFile(String imagePath, int mediaType) {
        this.imagePath = imagePath;
        this.mediaType = mediaType;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getMediaType() {
        return mediaType;
    }
}
