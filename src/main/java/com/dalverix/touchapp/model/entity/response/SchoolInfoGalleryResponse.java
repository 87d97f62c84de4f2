/*
 * Carries the school information gallery as a list of SchoolInfoGalleryDetail images under
 * BaseResponse; the list is null until set and is returned without copying.
 */
package com.dalverix.touchapp.model.entity.response;

import com.dalverix.touchapp.model.entity.schoolInfo.SchoolInfoGalleryDetail;

import java.util.List;

public class SchoolInfoGalleryResponse extends BaseResponse {
    private List<SchoolInfoGalleryDetail> imageList;

    public List<SchoolInfoGalleryDetail> getImageList() {
        return imageList;
    }

    public void setImageList(List<SchoolInfoGalleryDetail> imageList) {
        this.imageList = imageList;
    }
}
