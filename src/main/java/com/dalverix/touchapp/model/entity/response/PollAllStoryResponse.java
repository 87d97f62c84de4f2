/*
 * Holds a list of poll story entries together with a PaginationDetail, both stored and returned
 * unchanged.
 */
package com.dalverix.touchapp.model.entity.response;

import java.util.List;

public class PollAllStoryResponse extends BaseResponse {
    /**
     * Named paginationDetailDTO, whereas CommunicationResponse calls the same type
     * paginationDetail; the accessor names here follow this field.
     */
    private PaginationDetail paginationDetailDTO;
    private List<StoryPollListResponse> storyList;

    public PaginationDetail getPaginationDetailDTO() {
        return paginationDetailDTO;
    }

    public void setPaginationDetailDTO(PaginationDetail paginationDetailDTO) {
        this.paginationDetailDTO = paginationDetailDTO;
    }

    public List<StoryPollListResponse> getStoryList() {
        return storyList;
    }

    public void setStoryList(List<StoryPollListResponse> storyList) {
        this.storyList = storyList;
    }
}
