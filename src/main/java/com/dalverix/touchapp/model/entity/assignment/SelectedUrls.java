/*
 * Describes one selected attachment by its id, base URL, display name and image URL, plus a flag
 * for whether it came from the SD card. All values pass through plain setters and getters with no
 * validation, and the class implements Serializable.
 */
package com.dalverix.touchapp.model.entity.assignment;

import java.io.Serializable;

public class SelectedUrls implements Serializable {

    private int attachmentId;
    private String attechmetBaseUrl;
    /**
     * Defaults to false, so an instance counts as not from the SD card until setFromSDCard(true)
     * is called. In the same way, attachmentId reads 0 until it is set.
     */
    private boolean fromSDCard;
    private String attechmetDisplayName;
    private String baseImageUrl;


    public int getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(int attachmentId) {
        this.attachmentId = attachmentId;
    }

    public String getAttechmetBaseUrl() {
        return attechmetBaseUrl;
    }

    public void setAttechmetBaseUrl(String attechmetBaseUrl) {
        this.attechmetBaseUrl = attechmetBaseUrl;
    }

    public boolean isFromSDCard() {
        return fromSDCard;
    }

    public void setFromSDCard(boolean fromSDCard) {
        this.fromSDCard = fromSDCard;
    }

    public String getAttechmetDisplayName() {
        return attechmetDisplayName;
    }

    public void setAttechmetDisplayName(String attechmetDisplayName) {
        this.attechmetDisplayName = attechmetDisplayName;
    }

    public String getBaseImageUrl() {
        return baseImageUrl;
    }

    public void setBaseImageUrl(String baseImageUrl) {
        this.baseImageUrl = baseImageUrl;
    }
}
