package com.dalverix.touchapp.model.entity.response;

import java.util.List;

/**
 * One skill with its sticker, credit, and the times it was assigned to the user.
 */
public class SkillDetailResponse extends BaseResponse {

    private String skillTitle;
    private int skillCredit;
    private String stickerImageUrl;
    private int totalCount;
    private List<AwardDetailResponse.AssignedDetail> assignedDetailList;

    public String getSkillTitle() {
        return skillTitle;
    }

    public int getSkillCredit() {
        return skillCredit;
    }

    public String getStickerImageUrl() {
        return stickerImageUrl;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<AwardDetailResponse.AssignedDetail> getAssignedDetailList() {
        return assignedDetailList;
    }
}
