/*
 * Carries the voters of one poll option: the option's name, a voter count and the list of voter
 * details, on top of whatever BaseResponse supplies.
 */
package com.dalverix.touchapp.model.entity.response;

import com.dalverix.touchapp.model.entity.poll.PollVoterDetail;

import java.io.Serializable;
import java.util.List;

public class  PollVotersListResponse extends BaseResponse implements Serializable {
    private String pollOptionName;
    /**
     * Kept as a String and never derived from pollVotersList, so it can differ from that list's
     * size; it is null until set.
     */
    private String noOfPollVoters;
    private List<PollVoterDetail> pollVotersList;

    public String getNoOfPollVoters() {
        return noOfPollVoters;
    }

    public void setNoOfPollVoters(String noOfPollVoters) {
        this.noOfPollVoters = noOfPollVoters;
    }
    public String getPollOptionName() {
        return pollOptionName;
    }

    public void setPollOptionName(String pollOptionName) {
        this.pollOptionName = pollOptionName;
    }

    public List<PollVoterDetail> getPollVotersList() {
        return pollVotersList;
    }

    public void setPollVotersList(List<PollVoterDetail> pollVotersList) {
        this.pollVotersList = pollVotersList;
    }
}
