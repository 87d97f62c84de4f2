/*
 * Carries a list of GalleryAlbumData entries and implements Serializable, unlike the single-album
 * response.
 */
package com.dalverix.touchapp.model.entity.response;

import com.dalverix.touchapp.model.entity.schoolInfo.GalleryAlbumData;

import java.io.Serializable;
import java.util.List;

public class OrganizationGalleryAlbumResponse extends BaseResponse implements Serializable {
    /**
     * The setter stores the caller's list itself, so later changes to that list show through the
     * getter.
     */
    private List<GalleryAlbumData> galleryAlbumDetailList;

    public List<GalleryAlbumData> getGalleryAlbumDetailList() {
        return galleryAlbumDetailList;
    }

    public void setGalleryAlbumDetailList(List<GalleryAlbumData> galleryAlbumDetailList) {
        this.galleryAlbumDetailList = galleryAlbumDetailList;
    }
}
