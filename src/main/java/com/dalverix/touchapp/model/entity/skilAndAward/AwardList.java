/*
 * Holds one award's id, title and sticker image URL, all read-only; awardId reads 0 when it was
 * never filled.
 */
package com.dalverix.touchapp.model.entity.skilAndAward;

import java.io.Serializable;

/**
 * One award of the organisation's award catalogue.
 */
public class AwardList implements Serializable {

    private int awardId;
    private String awardTitle;
    private String stickerImageUrl;

    public int getAwardId() {
        return awardId;
    }

    public String getAwardTitle() {
        return awardTitle;
    }

    public String getStickerImageUrl() {
        return stickerImageUrl;
    }
}
