/*
 * Groups a communication's detail, held as a nested CommunicationListResponse, with its list of
 * TwoWayCommunicationDetail replies and a total reply count.
 */
package com.dalverix.touchapp.model.entity.response;

import com.dalverix.touchapp.model.entity.communication.TwoWayCommunicationDetail;

import java.util.List;

public class TwoWayCommunicationResponse extends BaseResponse {

    private CommunicationListResponse communicationDetail;
    /**
     * Null until set; the getter returns this same list, not a copy.
     */
    private List<TwoWayCommunicationDetail> communicationReplyList;
    /**
     * Total reply count, returned by getTotalReplaies.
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
     * Returns the stored total reply count.
     */
    public int getTotalReplaies() {
        return totalReplaies;
    }

    /**
     * The count is stored exactly as given and is never derived from communicationReplyList, so
     * the two can disagree, for example a total of 5 while only 3 replies are in the list.
     */
    public void setTotalReplaies(int totalReplaies) {
        this.totalReplaies = totalReplaies;
    }
}
