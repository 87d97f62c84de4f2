/*
 * Holds one skill's id, title and sticker image URL, all read-only; skillId reads 0 when it was
 * never filled, the same shape as AwardList.
 */
package com.dalverix.touchapp.model.entity.skilAndAward;

import java.io.Serializable;

/**
 * One skill of the organisation's skill catalogue.
 */
public class SkillList implements Serializable {

    private int skillId;
    private String skillTitle;
    private String stickerImageUrl;

    public int getSkillId() {
        return skillId;
    }

    public String getSkillTitle() {
        return skillTitle;
    }

    public String getStickerImageUrl() {
        return stickerImageUrl;
    }
}
