package com.dalverix.touchapp.model.entity.announcement;

import java.io.Serializable;

/**
 * The announcement fields the add-announcement form edits (two-way bound).
 */
public class Announcement implements Serializable {

    private String title;
    private String description;
    private String startDate;
    private String startTime;
    /**
     * 0 for a new announcement; an edited one keeps its id so the update names it.
     */
    private int announcementId;

    public int getAnnouncementId() {
        return announcementId;
    }

    public void setAnnouncementId(int announcementId) {
        this.announcementId = announcementId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
