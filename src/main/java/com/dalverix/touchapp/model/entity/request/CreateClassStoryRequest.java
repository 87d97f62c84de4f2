/*
 * Serializable payload for creating or updating a class story (media story). It holds the
 * description, the media type, file, attachment, thumbnail and YouTube references, the target
 * groups, and the creator, organization and academic-year ids. The isUpdate flag together with
 * mediaStoryId tells a new story from an edit. The setters store values unchanged, with no
 * trimming or checks.
 */
package com.dalverix.touchapp.model.entity.request;

import com.dalverix.touchapp.model.entity.other.Group;

import java.io.Serializable;
import java.util.List;

public class CreateClassStoryRequest implements Serializable {

    private int userRoleDetailId;
    private int organizationId;
    private int currentAcademicYearId;

    public int getUserRoleDetailId() {
        return userRoleDetailId;
    }

    public void setUserRoleDetailId(int userRoleDetailId) {
        this.userRoleDetailId = userRoleDetailId;
    }

    /**
     * Stored by reference; the caller's list is shared, not copied.
     */
    private List<Group> groupList;

    public List<Group> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<Group> groupList) {
        this.groupList = groupList;
    }

    private String description;

    private String attachmentUrl;

    /**
     * A free-form string; nothing in this class limits the values it may hold.
     */
    private String mediaStoryType;

    private String filePath;

    /**
     * Stays 0 unless set, which is the value a new story carries when isUpdate is false.
     */
    private int mediaStoryId;

    private String videoThumbnailUrl;

    private String youTubeUrl;

    private int allowComments;

    /**
     * Defaults to false, so a request is treated as a create unless setUpdate(true) is called.
     */
    private boolean isUpdate;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public String getMediaStoryType() {
        return mediaStoryType;
    }

    public void setMediaStoryType(String mediaStoryType) {
        this.mediaStoryType = mediaStoryType;
    }

    public int getMediaStoryId() {
        return mediaStoryId;
    }

    public void setMediaStoryId(int mediaStoryId) {
        this.mediaStoryId = mediaStoryId;
    }

    public String getYouTubeUrl() {
        return youTubeUrl;
    }

    public void setYouTubeUrl(String youTubeUrl) {
        this.youTubeUrl = youTubeUrl;
    }

    public int getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(int organizationId) {
        this.organizationId = organizationId;
    }

    public int getAllowComments() {
        return allowComments;
    }

    public void setAllowComments(int allowComments) {
        this.allowComments = allowComments;
    }

    /**
     * Named isUpdate and setUpdate rather than getIsUpdate, following the JavaBean boolean pattern
     * for the field isUpdate.
     */
    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    public String getVideoThumbnailUrl() {
        return videoThumbnailUrl;
    }

    public void setVideoThumbnailUrl(String videoThumbnailUrl) {
        this.videoThumbnailUrl = videoThumbnailUrl;
    }

    public int getCurrentAcademicYearId() {
        return currentAcademicYearId;
    }

    public void setCurrentAcademicYearId(int currentAcademicYearId) {
        this.currentAcademicYearId = currentAcademicYearId;
    }
}
