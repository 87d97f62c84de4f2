/*
 * Carries one EditAnnouncement object, null until set, through a plain getter and setter.
 */
package com.dalverix.touchapp.model.entity.response;

import com.dalverix.touchapp.model.entity.announcement.EditAnnouncement;

public class EditAnnouncementResponse extends BaseResponse {

    /**
     * Package-private, so code in the same package can read it without the getter.
     */
    EditAnnouncement announcement;

    public EditAnnouncement getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(EditAnnouncement announcement) {
        this.announcement = announcement;
    }
}
