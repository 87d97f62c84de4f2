/*
 * Wraps one PollStoryResponse named pollDetail, null until set, through a plain getter and setter.
 */
package com.dalverix.touchapp.model.entity.response;

public class PollEditResponse extends BaseResponse {

    private PollStoryResponse pollDetail;

    public PollStoryResponse getPollDetail() {
        return pollDetail;
    }

    public void setPollDetail(PollStoryResponse pollDetail) {
        this.pollDetail = pollDetail;
    }
}
