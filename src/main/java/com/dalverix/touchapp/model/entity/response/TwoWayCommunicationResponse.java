package com.dalverix.touchapp.model.entity.response;

import com.dalverix.touchapp.model.entity.communication.TwoWayCommunicationDetail;

import java.util.List;

public class TwoWayCommunicationResponse extends BaseResponse {

    private CommunicationListResponse communicationDetail;
    private List<TwoWayCommunicationDetail> communicationReplyList;
    /**
     * getTotalReplaies never reads this field; whatever setTotalReplaies stores is not returned.
     */
    private int totalReplaies;

    public CommunicationListResponse getCommunicationDetail() {
        return communicationDetail;
    }

    public void setCommunicationDetail(CommunicationListResponse communicationDetail) {
        this.communicationDetail = communicationDetail;
    }

    public List<TwoWayCommunicationDetail> getCommunicationReplyList() {
        return communicationReplyList;
    }

    public void setCommunicationReplyList(List<TwoWayCommunicationDetail> communicationReplyList) {
        this.communicationReplyList = communicationReplyList;
    }

    /**
     * Returns the size of communicationReplyList. That list must be set first, because a null list
     * throws NullPointerException here.
     */
    public int getTotalReplaies() {
        return communicationReplyList.size();
    }

    public void setTotalReplaies(int totalReplaies) {
        this.totalReplaies = totalReplaies;
    }
}
