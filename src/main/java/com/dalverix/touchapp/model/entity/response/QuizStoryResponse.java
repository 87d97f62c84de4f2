/*
 * A quiz list row that mixes server fields with fields the screen fills. The four display strings
 * startDate, startTime, endDate and endTime stay null until they are set. storyHide, likeCount,
 * commentCount, likedByCurrentUser and groupName also have setters, so a screen can change them on
 * the row in place; all other fields are read-only.
 */
package com.dalverix.touchapp.model.entity.response;

import com.dalverix.touchapp.model.entity.announcement.AnnouncementUserDetail;

import java.io.Serializable;
import java.util.List;

/**
 * One quiz story in the quiz list. id is the quiz id. The display dates and times are filled in by
 * the screen from startDateTime and endDateTime (epoch milliseconds).
 */
public class QuizStoryResponse implements Serializable {

    /**
     * id and storyId are distinct values, id for the quiz and storyId for the story, so code that
     * needs one must not pass the other.
     */
    private int id;
    private int storyId;
    private String title;
    private AnnouncementUserDetail userDetail;
    /**
     * startDateTime and endDateTime are primitive longs, so an absent value reads as 0 and formats
     * as the epoch start in the display strings derived from it.
     */
    private long startDateTime;
    private long endDateTime;
    private String startDate;
    private String startTime;
    private String endDate;
    private String endTime;
    private String quizSubmissionStatus;
    private boolean dueStatus;
    private boolean published;
    private boolean storyOwner;
    private boolean storyHide;
    /**
     * allowComments is an int flag rather than a boolean, matching
     * MediaStoryDetailForEditResponse, where 1 means comments are allowed.
     */
    private int allowComments;
    private int likeCount;
    /**
     * likeCount, commentCount and likedByCurrentUser are set independently, and nothing here keeps
     * the count in step with the liked flag.
     */
    private int commentCount;
    private boolean likedByCurrentUser;
    private long storyCreatedOn;
    private long storyScheduledDate;
    /**
     * storyAssignedGroupNameList holds the assigned group names, while groupName is a separate
     * settable string; setGroupName does not change the list.
     */
    private List<String> storyAssignedGroupNameList;
    private String groupName;

    public int getId() {
        return id;
    }

    public int getStoryId() {
        return storyId;
    }

    public String getTitle() {
        return title;
    }

    public AnnouncementUserDetail getUserDetail() {
        return userDetail;
    }

    public long getStartDateTime() {
        return startDateTime;
    }

    public long getEndDateTime() {
        return endDateTime;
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

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getQuizSubmissionStatus() {
        return quizSubmissionStatus;
    }

    public boolean isDueStatus() {
        return dueStatus;
    }

    public boolean isPublished() {
        return published;
    }

    public boolean isStoryOwner() {
        return storyOwner;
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

    public boolean isLikedByCurrentUser() {
        return likedByCurrentUser;
    }

    public void setLikedByCurrentUser(boolean likedByCurrentUser) {
        this.likedByCurrentUser = likedByCurrentUser;
    }

    public long getStoryCreatedOn() {
        return storyCreatedOn;
    }

    public long getStoryScheduledDate() {
        return storyScheduledDate;
    }

    public List<String> getStoryAssignedGroupNameList() {
        return storyAssignedGroupNameList;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
