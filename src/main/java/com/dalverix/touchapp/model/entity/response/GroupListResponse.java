/*
 * Holds three group lists and an int named from, each stored and returned without copying or
 * checks.
 */
package com.dalverix.touchapp.model.entity.response;

import com.dalverix.touchapp.model.entity.group.GroupDetail;

import java.io.Serializable;
import java.util.List;

public class GroupListResponse extends BaseResponse implements Serializable {
    /**
     * The general, created and joined lists are independent. Nothing here keeps them disjoint or
     * makes the first the union of the other two, so one group can appear in more than one list.
     */
    private List<GroupDetail> groupList;
    private List<GroupDetail> createdGroupList;
    private List<GroupDetail> joinedGroupList;
    /**
     * An int that reads 0 until set.
     */
    private int from;

    public List<GroupDetail> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<GroupDetail> groupList) {
        this.groupList = groupList;
    }

    public List<GroupDetail> getCreatedGroupList() {
        return createdGroupList;
    }

    public void setCreatedGroupList(List<GroupDetail> createdGroupList) {
        this.createdGroupList = createdGroupList;
    }

    public List<GroupDetail> getJoinedGroupList() {
        return joinedGroupList;
    }

    public void setJoinedGroupList(List<GroupDetail> joinedGroupList) {
        this.joinedGroupList = joinedGroupList;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }
}
