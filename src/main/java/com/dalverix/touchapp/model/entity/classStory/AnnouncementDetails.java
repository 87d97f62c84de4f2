/*
 * Read-only announcement data for one story item: id, title, description, image URL and attachment
 * URL, exposed through getters only.
 */
package com.dalverix.touchapp.model.entity.classStory;

import java.io.Serializable;

/**
 * The announcement part of a class story item.
 */
public class AnnouncementDetails implements Serializable {

    /**
     * announcementId is a primitive int, so an unset id reads as 0, not null.
     */
    private int announcementId;
    private String announcementTitle;
    private String announcementDescription;
    private String announcementImageUrl;
    private String attachmentURL;

    public int getAnnouncementId() {
        return announcementId;
    }

    public String getAnnouncementTitle() {
        return announcementTitle;
    }

    public String getAnnouncementDescription() {
        return announcementDescription;
    }

    public String getAnnouncementImageUrl() {
        return announcementImageUrl;
    }

    public String getAttachmentURL() {
        return attachmentURL;
    }
}
