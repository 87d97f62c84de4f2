/*
 * Describes one poll story as shown to the current user: story metadata, timestamps, like and
 * comment counters, the author detail, assigned group names and the nested PollStoryResponse.
 * Apart from two derived checks, isOptionMenuShow and isGreaterThanZero, every member is a getter
 * or setter over one field. The object is Serializable, so the nested poll detail, the
 * AnnouncementUserDetail and the list elements must be serializable for the whole graph to be
 * written.
 */
package com.dalverix.touchapp.model.entity.response;

import com.dalverix.touchapp.model.entity.announcement.AnnouncementUserDetail;

import java.io.Serializable;
import java.util.List;

public class StoryPollListResponse extends BaseResponse implements Serializable {
    private int storyId;
    /**
     * The nested poll carries its own storyId, allowComments and related fields, and this class
     * never copies values between the two, so each must be set on the object that callers read
     * from.
     */
    private PollStoryResponse pollDetail;
    private boolean storyOwner;
    private boolean likedByCurrentUser;
    private String baseImageUrl;

    private String storyTitle;
    private String storyCoverImageUrl;
    private String storyDescription;
    private String storyType;
    /**
     * Schedule, last-modified and created times are raw long values; no method here compares or
     * formats them.
     */
    private long storyScheduledDate;
    private String storyActivationStatus;
    /**
     * Kept apart from pollDetail.getPollId(); nothing here checks that the two ids agree.
     */
    private int pollId;
    private boolean storyPublished;
    private int storyLikeCount;
    private int storyCommentCount;
    /**
     * Author detail, typed as AnnouncementUserDetail; null until set.
     */
    private AnnouncementUserDetail userDetail;
    /**
     * Holds group names as plain Strings, not GroupList objects as the nested poll does, so the
     * two group views are not linked.
     */
    private List<String> storyAssignedGroupNameList;
    private long storyLastModifiedOn;
    private boolean storyForParent;
    private long storyCreatedOn;
    private boolean storyHide;
    /**
     * Like the nested poll's field, an int rather than a boolean, passed through unchanged.
     */
    private int allowComments;

    /**
     * Returns the same value as isStoryOwner(): true only for the story's owner, so the option
     * menu is offered to nobody else. The if and else branches just pass that flag through.
     */
    public boolean isOptionMenuShow(){
        if(isStoryOwner()){
            return true;
        } else {
            return false;
        }
    }

    /**
     * True only when storyLikeCount is above zero: a count of 3 gives true, while 0 or any
     * negative value gives false. It reads the field directly, so the answer follows the latest
     * setStoryLikeCount call.
     */
    public boolean isGreaterThanZero(){
        if(storyLikeCount > 0){
            return true;
        } else {
            return false;
        }
    }

    public int getStoryId() {
        return storyId;
    }

    public void setStoryId(int storyId) {
        this.storyId = storyId;
    }

    public String getStoryTitle() {
        return storyTitle;
    }

    public void setStoryTitle(String storyTitle) {
        this.storyTitle = storyTitle;
    }

    public String getStoryCoverImageUrl() {
        return storyCoverImageUrl;
    }

    public void setStoryCoverImageUrl(String storyCoverImageUrl) {
        this.storyCoverImageUrl = storyCoverImageUrl;
    }

    public String getStoryDescription() {
        return storyDescription;
    }

    public void setStoryDescription(String storyDescription) {
        this.storyDescription = storyDescription;
    }

    public String getStoryType() {
        return storyType;
    }

    public void setStoryType(String storyType) {
        this.storyType = storyType;
    }

    public String getStoryActivationStatus() {
        return storyActivationStatus;
    }

    public void setStoryActivationStatus(String storyActivationStatus) {
        this.storyActivationStatus = storyActivationStatus;
    }

    public int getPollId() {
        return pollId;
    }

    public void setPollId(int pollId) {
        this.pollId = pollId;
    }

    public long getStoryScheduledDate() {
        return storyScheduledDate;
    }

    public void setStoryScheduledDate(long storyScheduledDate) {
        this.storyScheduledDate = storyScheduledDate;
    }

    public long getStoryLastModifiedOn() {
        return storyLastModifiedOn;
    }

    public void setStoryLastModifiedOn(long storyLastModifiedOn) {
        this.storyLastModifiedOn = storyLastModifiedOn;
    }

    public int getStoryLikeCount() {
        return storyLikeCount;
    }

    public void setStoryLikeCount(int storyLikeCount) {
        this.storyLikeCount = storyLikeCount;
    }

    public int getStoryCommentCount() {
        return storyCommentCount;
    }

    public void setStoryCommentCount(int storyCommentCount) {
        this.storyCommentCount = storyCommentCount;
    }

    public boolean isStoryPublished() {
        return storyPublished;
    }

    public void setStoryPublished(boolean storyPublished) {
        this.storyPublished = storyPublished;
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

    public void setStoryAssignedGroupNameList(List<String> storyAssignedGroupNameList) {
        this.storyAssignedGroupNameList = storyAssignedGroupNameList;
    }

    public PollStoryResponse getPollDetail() {
        return pollDetail;
    }

    public void setPollDetail(PollStoryResponse pollDetail) {
        this.pollDetail = pollDetail;
    }

    public boolean isStoryOwner() {
        return storyOwner;
    }

    public void setStoryOwner(boolean storyOwner) {
        this.storyOwner = storyOwner;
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

    public boolean isStoryForParent() {
        return storyForParent;
    }

    public void setStoryForParent(boolean storyForParent) {
        this.storyForParent = storyForParent;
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

    public int getAllowComments() {
        return allowComments;
    }

    public void setAllowComments(int allowComments) {
        this.allowComments = allowComments;
    }
}
