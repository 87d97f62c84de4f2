package com.dalverix.touchapp.model.entity.schoolInfo;

import java.io.Serializable;

/**
 * One image of a gallery album.
 */
public class AlbumImages implements Serializable {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
