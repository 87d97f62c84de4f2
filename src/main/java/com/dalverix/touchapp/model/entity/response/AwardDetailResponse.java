package com.dalverix.touchapp.model.entity.response;

import java.io.Serializable;
import java.util.List;

/**
 * One award with its sticker, credit, and the times it was assigned to the user.
 */
public class AwardDetailResponse extends BaseResponse {

    private String awardTitle;
    private int awardCredit;
    private String stickerImageUrl;
    private int totalCount;
    private List<AssignedDetail> assignedDetailList;

    /**
     * One time the award or skill was assigned: by whom, and when (epoch milliseconds).
     */
    public static class AssignedDetail implements Serializable {
        private String assignedByName;
        private Long assignedDate;

        public String getAssignedByName() {
            return assignedByName;
        }

        public Long getAssignedDate() {
            return assignedDate;
        }
    }

    public String getAwardTitle() {
        return awardTitle;
    }

    public int getAwardCredit() {
        return awardCredit;
    }

    public String getStickerImageUrl() {
        return stickerImageUrl;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<AssignedDetail> getAssignedDetailList() {
        return assignedDetailList;
    }
}
