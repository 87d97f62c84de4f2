/*
 * Describes one announcement story: ids, text, image and attachment links, author detail, assigned
 * group names, counters and display flags. Most members only store and return values. A few
 * derived getters turn stored state into view decisions, such as whether the option menu shows or
 * whether the like count is positive. The class is Serializable, so for Java serialization to
 * succeed every non-transient field value it holds must be serializable too.
 */
package com.dalverix.touchapp.model.entity.response;

import com.dalverix.touchapp.model.entity.announcement.AnnouncementUserDetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AnnouncementStoryResponse implements Serializable {
    private int id;
    private int storyId;
    private String title;
    private String coverImageURL;
    private String organizationId;
    private int likeCount;
    private int commentCount;
    private String createdUserRoleDetailId;
    /**
     * Author detail kept as an object; nothing in this class fills it, so it stays null until set.
     */
    private AnnouncementUserDetail userDetail;
    /**
     * Starts null, not empty, so readers must check for null before iterating when no group names
     * were supplied.
     */
    private List<String> storyAssignedGroupNameList = null;
    private boolean storyOwner;
    private String groupName;
    private boolean likedByCurrentUser;
    private boolean announcementStatusIsPending;
    private String description;
    private String baseImageUrl;
    private long scheduledDate;
    private String imageURL;
    private long storyCreatedOn;
    private boolean storyHide;
    private String attachmentURL;
    /**
     * Stored as an int rather than a boolean, so callers compare it against numbers themselves;
     * this class gives no meaning to particular values.
     */
    private int allowComments;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStoryId() {
        return storyId;
    }

    public void setStoryId(int storyId) {
        this.storyId = storyId;
    }

    /**
     * Accepts any List. A call whose argument has the static type ArrayList binds to the more
     * specific ArrayList overload instead, but both assign the same field, so the result is
     * identical.
     */
    public void setStoryAssignedGroupNameList(List<String> storyAssignedGroupNameList) {
        this.storyAssignedGroupNameList = storyAssignedGroupNameList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverImageURL() {
        return coverImageURL;
    }

    public void setCoverImageURL(String coverImageURL) {
        this.coverImageURL = coverImageURL;
    }

    public String getCreatedUserRoleDetailId() {
        return createdUserRoleDetailId;
    }

    public void setCreatedUserRoleDetailId(String createdUserRoleDetailId) {
        this.createdUserRoleDetailId = createdUserRoleDetailId;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public AnnouncementUserDetail getUserDetail() {
        return userDetail;
    }

    public void setUserDetail(AnnouncementUserDetail userDetail) {
        this.userDetail = userDetail;
    }

    public List<String> getStoryAssignedGroupNameList() {
        return storyAssignedGroupNameList;
    }

    /**
     * If this overload were removed, ArrayList arguments would bind to the List version and still
     * work; removing the List version would instead break callers that pass a plain List.
     */
    public void setStoryAssignedGroupNameList(ArrayList<String> storyAssignedGroupNameList) {
        this.storyAssignedGroupNameList = storyAssignedGroupNameList;
    }

    public boolean isStoryOwner() {
        return storyOwner;
    }

    public void setStoryOwner(boolean storyOwner) {
        this.storyOwner = storyOwner;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Reuses storyOwner rather than a field of its own, so the menu flag is true exactly when
     * storyOwner is true and cannot be set separately.
     */
    public boolean isOptionMenuShow() {
        return storyOwner;
    }

    /**
     * True only for a strictly positive likeCount: 0 gives false, 1 gives true, and a negative
     * value also gives false.
     */
    public boolean isGreaterThanZero(){
        return likeCount > 0;
    }

    public boolean isAnnouncementStatusIsPending() {
        return announcementStatusIsPending;
    }

    public void setAnnouncementStatusIsPending(boolean announcementStatusIsPending) {
        this.announcementStatusIsPending = announcementStatusIsPending;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getScheduledDate() {
        return scheduledDate;
    }

    public void setScheduledDate(long scheduledDate) {
        this.scheduledDate = scheduledDate;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public boolean isLikedByCurrentUser() {
        return likedByCurrentUser;
    }

    public void setLikedByCurrentUser(boolean likedByCurrentUser) {
        this.likedByCurrentUser = likedByCurrentUser;
    }

    public String getBaseImageUrl() {
        return baseImageUrl;
    }

    public void setBaseImageUrl(String baseImageUrl) {
        this.baseImageUrl = baseImageUrl;
    }

    public long getStoryCreatedOn() {
        return storyCreatedOn;
    }

    public void setStoryCreatedOn(long storyCreatedOn) {
        this.storyCreatedOn = storyCreatedOn;
    }

    public boolean isStoryHide() {
        return storyHide;
    }

    public void setStoryHide(boolean storyHide) {
        this.storyHide = storyHide;
    }

    public String getAttachmentURL() {
        return attachmentURL;
    }

    public void setAttachmentURL(String attachmentURL) {
        this.attachmentURL = attachmentURL;
    }

    public int getAllowComments() {
        return allowComments;
    }

    public void setAllowComments(int allowComments) {
        this.allowComments = allowComments;
    }
}
