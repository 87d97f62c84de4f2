/*
 * Holds the data for one story as plain fields, each with a getter and setter, on top of whatever
 * BaseResponse carries, and can be written with Java serialization. A story has a type string and
 * one int id slot for each kind of content: assignment, announcement, media story, poll and quiz.
 * Each kind also has a matching nested detail object, and the story carries counts, timestamps and
 * flags for the current user. The only computed value is isStatusPending, which combines the
 * ownership flag with the published flag; every other getter returns exactly what was last set.
 */
package com.dalverix.touchapp.model.entity.classStory;

import com.dalverix.touchapp.model.entity.announcement.AnnouncementUserDetail;
import com.dalverix.touchapp.model.entity.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes the referenced detail objects, the user detail and the group list
 * along with this object, so each one present must itself be serializable or writing fails with
 * NotSerializableException.
 */
public class ClassStory extends BaseResponse implements Serializable {

    private String baseImageUrl;
    private int storyId;
    private String storyTitle;
    private String storyCoverImageUrl;
    private String storyDescription;
    private String storyType;
    private String storyActivationStatus;
    /**
     * The content ids are primitive ints, so an id that was never set reads as 0 rather than null;
     * this class does not check which id is filled or whether it matches storyType.
     */
    private int assignmentId;
    private int announcementId;
    private int mediaStoryId;
    private int pollId;
    private int quizId;
    /**
     * Timestamps are plain longs that default to 0 when unset; this class fixes no unit or time
     * zone, and storyCreatedOn below is kept separately from these two.
     */
    private long storyScheduledDate;
    private long storyLastModifiedOn;
    private int storyLikeCount;
    private int storyCommentCount;
    /**
     * Unlike the other flags, this one is a Boolean wrapper and so may be null, which matters in
     * isStatusPending.
     */
    private Boolean storyPublished;
    private boolean storyForParent;
    private boolean storyHide;
    private boolean likedByCurrentUser;
    /**
     * The getter hands back this same list and the setter stores the caller's list as given, so
     * changes made through either reference show up in this object.
     */
    private List<String> storyAssignedGroupNameList;
    private AnnouncementUserDetail userDetail;
    /**
     * Each detail object pairs with one of the id fields above and stays null until its setter is
     * called; nothing here keeps the two in step.
     */
    private AssignmentDetails assignmentDetail;
    private AnnouncementDetails announcementDetail;
    private QuizDetails quizDetail;
    private PollDetails pollDetail;
    private MediaStoryDetails mediaStoryDetail;
    private boolean storyOwner;
    private String groupName;
    /**
     * Stored as ready-made text; it is not derived from storyCreatedOn or any other timestamp in
     * this class.
     */
    private String timeAgo;
    private long storyCreatedOn;
    /**
     * Held as an int rather than a boolean, and this class gives no meaning to its values; it
     * reads 0 until set.
     */
    private int allowComments;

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

    public int getAssignmentId() {
        return assignmentId;
    }

    public void setAssignmentId(int assignmentId) {
        this.assignmentId = assignmentId;
    }

    public int getMediaStoryId() {
        return mediaStoryId;
    }

    public void setMediaStoryId(int mediaStoryId) {
        this.mediaStoryId = mediaStoryId;
    }

    public int getPollId() {
        return pollId;
    }

    public void setPollId(int pollId) {
        this.pollId = pollId;
    }

    public int getQuizId() {
        return quizId;
    }

    public void setQuizId(int quizId) {
        this.quizId = quizId;
    }

    public int getAnnouncementId() {
        return announcementId;
    }

    public void setAnnouncementId(int announcementId) {
        this.announcementId = announcementId;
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

    public Boolean getStoryPublished() {
        return storyPublished;
    }

    public void setStoryPublished(Boolean storyPublished) {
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

    public AssignmentDetails getAssignmentDetail() {
        return assignmentDetail;
    }

    public void setAssignmentDetail(AssignmentDetails assignmentDetail) {
        this.assignmentDetail = assignmentDetail;
    }

    public AnnouncementDetails getAnnouncementDetail() {
        return announcementDetail;
    }

    public void setAnnouncementDetail(AnnouncementDetails announcementDetail) {
        this.announcementDetail = announcementDetail;
    }

    public QuizDetails getQuizDetail() {
        return quizDetail;
    }

    public void setQuizDetail(QuizDetails quizDetail) {
        this.quizDetail = quizDetail;
    }

    public PollDetails getPollDetail() {
        return pollDetail;
    }

    public void setPollDetail(PollDetails pollDetail) {
        this.pollDetail = pollDetail;
    }

    public MediaStoryDetails getMediaStoryDetail() {
        return mediaStoryDetail;
    }

    public void setMediaStoryDetail(MediaStoryDetails mediaStoryDetail) {
        this.mediaStoryDetail = mediaStoryDetail;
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

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * True only when the current user owns the story and it is not yet published. Owner true with
     * published false gives true, and owner true with published true gives false. Owner false
     * gives false without reading storyPublished, because && short-circuits. When storyOwner is
     * true, storyPublished must be non-null, since the ! unboxes it and a null would throw
     * NullPointerException.
     */
    public boolean isStatusPending() {
        return storyOwner && !storyPublished;
    }

    public String getTimeAgo() {
        return timeAgo;
    }

    public void setTimeAgo(String timeAgo) {
        this.timeAgo = timeAgo;
    }

    public long getStoryCreatedOn() {
        return storyCreatedOn;
    }

    public void setStoryCreatedOn(long storyCreatedOn) {
        this.storyCreatedOn = storyCreatedOn;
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
