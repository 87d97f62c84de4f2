package com.dalverix.touchapp.model.entity.response;

import com.dalverix.touchapp.model.entity.group.GroupDetail;
import com.dalverix.touchapp.model.entity.group.Member;

import java.util.List;

/**
 * One group and its members.
 */
public class GroupDetailResponse extends BaseResponse {

    private GroupDetail groupDetail;
    private List<Member> memberList;

    /**
     * Stores the member count as text on the group detail, which the screen binds.
     */
    public void setTotalMember(String totalMember) {
        groupDetail.setTotalMember(totalMember);
    }

    public GroupDetail getGroupDetail() {
        return groupDetail;
    }

    public List<Member> getMemberList() {
        return memberList;
    }
}
