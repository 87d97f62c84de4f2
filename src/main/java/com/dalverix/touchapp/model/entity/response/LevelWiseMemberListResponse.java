package com.dalverix.touchapp.model.entity.response;

import com.dalverix.touchapp.model.entity.group.LevelwiseMember;

import java.util.List;

/**
 * The members that can be selected, level by level.
 */
public class LevelWiseMemberListResponse extends BaseResponse {

    private List<LevelwiseMember> levelwiseMemberList;

    public List<LevelwiseMember> getLevelwiseMemberList() {
        return levelwiseMemberList;
    }
}
