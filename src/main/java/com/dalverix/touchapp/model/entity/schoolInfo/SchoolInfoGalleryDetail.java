package com.dalverix.touchapp.model.entity.schoolInfo;

import java.io.Serializable;

/**
 * One image of the school gallery.
 */
public class SchoolInfoGalleryDetail implements Serializable {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
