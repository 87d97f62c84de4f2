package com.dalverix.touchapp.model.entity.response;

import com.dalverix.touchapp.model.entity.group.GroupDetail;

import java.util.List;

/**
 * A media story's settings for editing: whether comments are allowed (1) and its groups.
 */
public class MediaStoryDetailForEditResponse extends BaseResponse {

    private int allowComments;
    private List<GroupDetail> groupList;

    public int getAllowComments() {
        return allowComments;
    }

    public List<GroupDetail> getGroupList() {
        return groupList;
    }
}
