/*
 * Carries one story's display and metadata values as a serializable bean: text fields, long
 * timestamps, counters, flags, linked item ids and an UpcomningStoryUserDetail reference. Every
 * field has a plain getter and setter that stores or returns the value unchanged, with no
 * validation and no derived fields, so related values must be kept consistent by whoever sets
 * them. Fields never set keep Java defaults: 0 for numbers, false for flags and null for strings,
 * lists and the user detail.
 */
package com.dalverix.touchapp.model.entity.upcomningstory;

import java.io.Serializable;
import java.util.List;

public class UpcomningStoryDetail implements Serializable {
    private int storyId;
    private String storyTitle;
    private String storyCoverImageUrl;
    private String storyDescription;
    private String storyType;
    private String  storyActivationStatus;
    /**
     * These four long timestamps have no link to startDate, endDate, startTime, endTime or
     * timeAgo; each setter changes only its own field.
     */
    private long storyScheduledDate;
    private long storyDueDate;
    private long storyCreatedOn;
    private long storyLastModifiedOn;
    private boolean storyPublished;
    private  boolean storyForParent;
    /**
     * Stored as given and never computed from storyCreatedOn or any other field in this class.
     */
    private String timeAgo;
    /**
     * Explicitly null like the default, so readers must handle a missing list; the setter stores
     * the caller's list reference without copying it.
     */
    private List<String> storyAssignedGroupNameList=null;
    /**
     * Held by reference; serializing a story also serializes this object, so it needs to be
     * serializable whenever it is non-null.
     */
    private UpcomningStoryUserDetail userDetail;
    /**
     * Both counters are plain stored ints; nothing in this class increments them or ties
     * storyLikeCount to likedByCurrentUser, so code that changes one must update the other itself.
     */
    private int storyLikeCount;
    private int storyCommentCount;
    /**
     * These five ids each read 0 until set; nothing here checks which of them are non-zero or that
     * they match storyType.
     */
    private int assignmentId;
    private int mediaStoryId;
    private int  pollId;
    private int  quizId;
    private int  announcementId;
    private String baseImageUrl;
    /**
     * Flags start false; setStoryHide, setStoryOwner and setLikedByCurrentUser only overwrite
     * their own field and affect no counter or list.
     */
    private boolean storyHide;
    /**
     * Stored as a bare int with no range check; the class gives it no meaning beyond returning
     * what setViewColor stored.
     */
    private int viewColor;
    private boolean storyOwner;
    private boolean likedByCurrentUser;
    /**
     * Kept as Strings with no parsing or format check, so any text, including null, is accepted
     * and returned as is.
     */
    private String startDate;
    private String endDate;
    /**
     * A single name kept separately from storyAssignedGroupNameList; setting one leaves the other
     * unchanged.
     */
    private String groupName;
    private String startTime;
    private String endTime;

    public UpcomningStoryUserDetail getUserDetail() {
        return userDetail;
    }

    /**
     * Replaces the reference without copying; later changes to the passed object show through
     * getUserDetail.
     */
    public void setUserDetail(UpcomningStoryUserDetail userDetail) {
        this.userDetail = userDetail;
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

    public long getStoryDueDate() {
        return storyDueDate;
    }

    public void setStoryDueDate(long storyDueDate) {
        this.storyDueDate = storyDueDate;
    }

    public long getStoryCreatedOn() {
        return storyCreatedOn;
    }

    public void setStoryCreatedOn(long storyCreatedOn) {
        this.storyCreatedOn = storyCreatedOn;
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

    public List<String> getStoryAssignedGroupNameList() {
        return storyAssignedGroupNameList;
    }

    public void setStoryAssignedGroupNameList(List<String> storyAssignedGroupNameList) {
        this.storyAssignedGroupNameList = storyAssignedGroupNameList;
    }

    public boolean isStoryForParent() {
        return storyForParent;
    }

    public void setStoryForParent(boolean storyForParent) {
        this.storyForParent = storyForParent;
    }

    public String getTimeAgo() {
        return timeAgo;
    }

    public void setTimeAgo(String timeAgo) {
        this.timeAgo = timeAgo;
    }

    public String getBaseImageUrl() {
        return baseImageUrl;
    }

    public void setBaseImageUrl(String baseImageUrl) {
        this.baseImageUrl = baseImageUrl;
    }

    public boolean isStoryHide() {
        return storyHide;
    }

    public void setStoryHide(boolean storyHide) {
        this.storyHide = storyHide;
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

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getViewColor() {
        return viewColor;
    }

    public void setViewColor(int viewColor) {
        this.viewColor = viewColor;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
