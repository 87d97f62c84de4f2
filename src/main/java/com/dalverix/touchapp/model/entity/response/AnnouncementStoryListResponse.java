/*
 * Returns one page of announcement stories together with its paging detail, both carried next to
 * the shared base response fields.
 */
package com.dalverix.touchapp.model.entity.response;

import java.util.ArrayList;

public class AnnouncementStoryListResponse extends BaseResponse {

  private ArrayList<AnnouncementStoryResponse> announcementStoryList;
  /**
   * PaginationDetail resolves to the class in this same package, not the one in the assignment
   * package that AssignmentStoryResponse names explicitly.
   */
  private PaginationDetail paginationDetailDTO;

    public ArrayList<AnnouncementStoryResponse> getAnnouncementStoryList() {
        return announcementStoryList;
    }

    public void setAnnouncementStoryList(ArrayList<AnnouncementStoryResponse> announcementStoryList) {
        this.announcementStoryList = announcementStoryList;
    }

    public PaginationDetail getPaginationDetailDTO() {
        return paginationDetailDTO;
    }

    public void setPaginationDetailDTO(PaginationDetail paginationDetailDTO) {
        this.paginationDetailDTO = paginationDetailDTO;
    }
}
