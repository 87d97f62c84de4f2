/*
 * Serializable payload for creating an announcement. It bundles the announcement object, the
 * target groups, attachment paths, a comment flag and the creator and academic-year ids. Each
 * setter stores its argument directly.
 */
package com.dalverix.touchapp.model.entity.request;

import com.dalverix.touchapp.model.entity.announcement.Announcement;
import com.dalverix.touchapp.model.entity.other.Group;

import java.io.Serializable;
import java.util.List;

public class CreateAnnouncementRequest implements Serializable {

    private int userRoleDetailId;
    private int currentAcademicYearId;

    public int getUserRoleDetailId() {
        return userRoleDetailId;
    }

    public void setUserRoleDetailId(int userRoleDetailId) {
        this.userRoleDetailId = userRoleDetailId;
    }

    private List<Group> groupList;
    private Announcement announcement;
    /**
     * Starts as an empty string rather than null, so getImagePath returns a non-null value until a
     * caller sets null explicitly.
     */
    private String ImagePath="";
    /**
     * Also starts empty, so an announcement without a PDF still reports a non-null path.
     */
    private String pdfPath="";
    /**
     * An int rather than a boolean, so the caller chooses the encoding; it defaults to 0.
     */
    private int allowComments;

    public List<Group> getGroupList() {
        return groupList;
    }

    /**
     * Keeps the caller's list instance, so later changes to that list show through this request.
     */
    public void setGroupList(List<Group> groupList) {
        this.groupList = groupList;
    }

    public Announcement getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(Announcement announcement) {
        this.announcement = announcement;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public void setImagePath(String imagePath) {
        ImagePath = imagePath;
    }

    public String getPdfPath() {
        return pdfPath;
    }

    public void setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
    }

    public int getAllowComments() {
        return allowComments;
    }

    public void setAllowComments(int allowComments) {
        this.allowComments = allowComments;
    }

    public int getCurrentAcademicYearId() {
        return currentAcademicYearId;
    }

    public void setCurrentAcademicYearId(int currentAcademicYearId) {
        this.currentAcademicYearId = currentAcademicYearId;
    }
}
