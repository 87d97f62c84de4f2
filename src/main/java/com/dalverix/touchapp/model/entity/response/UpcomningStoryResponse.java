/*
 * Carries a list of UpcomningStoryDetail entries and is Serializable, which succeeds only if those
 * entries are Serializable as well.
 */
package com.dalverix.touchapp.model.entity.response;

import com.dalverix.touchapp.model.entity.upcomningstory.UpcomningStoryDetail;

import java.io.Serializable;
import java.util.List;

public class UpcomningStoryResponse extends BaseResponse implements Serializable {

    private List<UpcomningStoryDetail> storyList;

    public List<UpcomningStoryDetail> getStoryList() {
        return storyList;
    }

    public void setStoryList(List<UpcomningStoryDetail> storyList) {
        this.storyList = storyList;
    }
}
