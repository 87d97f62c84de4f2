/*
 * Wraps a package-private list of AwardList entries, each its own object, in a response with the
 * shared base fields.
 */
package com.dalverix.touchapp.model.entity.response;

import com.dalverix.touchapp.model.entity.skilAndAward.AwardList;

import java.util.List;

public class AwardListResponse extends BaseResponse {
      List <AwardList> awardList;

    public List<AwardList> getAwardList() {
        return awardList;
    }

    public void setAwardList(List<AwardList> awardList) {
        this.awardList = awardList;
    }
}
