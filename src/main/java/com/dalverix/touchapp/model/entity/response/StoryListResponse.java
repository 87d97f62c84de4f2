/*
 * Returns one page of class stories with its pagination detail, extending BaseResponse.
 */
package com.dalverix.touchapp.model.entity.response;

import com.dalverix.touchapp.model.entity.classStory.ClassStory;

import java.util.List;

public class StoryListResponse extends BaseResponse {
    /**
     * Named paginationDetailDTO, so its accessors are getPaginationDetailDTO and
     * setPaginationDetailDTO rather than the getPaginationDetail used by the quiz list responses.
     */
    private PaginationDetail paginationDetailDTO;
    private List<ClassStory> storyList;

    public PaginationDetail getPaginationDetailDTO() {
        return paginationDetailDTO;
    }

    public void setPaginationDetailDTO(PaginationDetail paginationDetailDTO) {
        this.paginationDetailDTO = paginationDetailDTO;
    }

    public List<ClassStory> getStoryList() {
        return storyList;
    }

    public void setStoryList(List<ClassStory> storyList) {
        this.storyList = storyList;
    }
}
