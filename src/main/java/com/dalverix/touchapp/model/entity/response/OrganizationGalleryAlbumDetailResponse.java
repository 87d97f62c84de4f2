/*
 * Carries a single GalleryAlbumData object, unlike the album response beside it, which holds a
 * list.
 */
package com.dalverix.touchapp.model.entity.response;

import com.dalverix.touchapp.model.entity.schoolInfo.GalleryAlbumData;

public class OrganizationGalleryAlbumDetailResponse extends BaseResponse {
    /**
     * Null until set; the getter returns the same object the setter received.
     */
    private GalleryAlbumData galleryAlbumDetail;

    public GalleryAlbumData getGalleryAlbumDetail() {
        return galleryAlbumDetail;
    }

    public void setGalleryAlbumDetail(GalleryAlbumData galleryAlbumDetail) {
        this.galleryAlbumDetail = galleryAlbumDetail;
    }
}
