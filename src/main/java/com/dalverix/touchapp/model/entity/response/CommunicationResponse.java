/*
 * Wraps a list of communication entries with pagination data and a reply flag, passing each
 * through unchanged accessors.
 */
package com.dalverix.touchapp.model.entity.response;

import java.util.List;

public class CommunicationResponse extends BaseResponse {
    private PaginationDetail paginationDetail;
    /**
     * The accessors for this field are named getCommunicationListResponse and
     * setCommunicationListResponse. Code that binds by JavaBean property therefore sees
     * communicationListResponse, while code that binds by field sees communicationList.
     */
    private List<CommunicationListResponse> communicationList;
    private boolean communicationReplyEnabled;

    public PaginationDetail getPaginationDetail() {
        return paginationDetail;
    }

    public void setPaginationDetail(PaginationDetail paginationDetail) {
        this.paginationDetail = paginationDetail;
    }

    public List<CommunicationListResponse> getCommunicationListResponse() {
        return communicationList;
    }

    public void setCommunicationListResponse(List<CommunicationListResponse> communicationList) {
        this.communicationList = communicationList;
    }

    public boolean isCommunicationReplyEnabled() {
        return communicationReplyEnabled;
    }

    public void setCommunicationReplyEnabled(boolean communicationReplyEnabled) {
        this.communicationReplyEnabled = communicationReplyEnabled;
    }
}
