/*
 * Holds the state of one poll attached to a story: its question, options, target groups, schedule,
 * status, vote and engagement counters, and the current user's choice. Every field is a plain
 * value set through its setter and read back unchanged by its getter, with no validation or
 * derived values. StoryPollListResponse nests an instance as its poll detail, and the Serializable
 * marker lets the object graph be written with Java serialization, which succeeds only if the
 * GroupList and PollOptions elements are serializable too.
 */
package com.dalverix.touchapp.model.entity.response;

import com.dalverix.touchapp.model.entity.announcement.GroupList;
import com.dalverix.touchapp.model.entity.poll.PollOptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PollStoryResponse implements Serializable {
    private int pollId;
    /**
     * Declared as the List interface, while pollOptions below is the concrete ArrayList, so a
     * caller setting options must pass an ArrayList but may pass any List here.
     */
    private List<GroupList> groupList;
    private ArrayList<PollOptions> pollOptions;
    private String pollName;
    private String pollQuestion;
    /**
     * Start and end are raw long values; nothing here compares them, so an end before the start is
     * stored as given.
     */
    private long pollStartDate;
    private long pollEndDate;
    private boolean pollTypeQuickResult;
    private String pollStatus;
    private int pollAttemptedCount;
    private int createdBy;
    private int likeCount;
    private int commentCount;
    private String groupName;
    /**
     * Two separate option ids kept side by side; both default to 0 when unset, and no code here
     * keeps them equal or ties either to an entry in pollOptions.
     */
    private int userSelectedPollOptionId;
    private int votedPollOptionId;
    private boolean published;
    private String pollActivationStatus;
    private int storyId;
    private String storyCoverImageURL;
    /**
     * An int rather than a boolean, so any numeric code is passed through; StoryPollListResponse
     * carries its own allowComments and nothing links the two.
     */
    private int allowComments;
    /**
     * The only field with a non-default initial value: it starts true, so a new or partly filled
     * object reports true until setPollChecktag(false) is called.
     */
    private boolean pollChecktag = true;
    private boolean alreadyVoted;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it are seen by
     * every other holder of this object.
     */
    public ArrayList<PollOptions> getPollOptions() {
        return pollOptions;
    }
    public void setPollOptions(ArrayList<PollOptions> pollOptions) {
        this.pollOptions = pollOptions;
    }

    public List<GroupList> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<GroupList> groupList) {
        this.groupList = groupList;
    }

    public boolean isPollChecktag() {
        return pollChecktag;
    }

    public void setPollChecktag(boolean pollChecktag) {
        this.pollChecktag = pollChecktag;
    }

    /**
     * Reads the alreadyVoted field, which defaults to false; callers must use this spelling, since
     * no isAlreadyVoted accessor exists.
     */
    public boolean isAllReadyVoted() {
        return alreadyVoted;
    }

    public void setAllReadyVoted(boolean alreadyVoted) {
        this.alreadyVoted = alreadyVoted;
    }

    public int getVotedPollOptionId() {
        return votedPollOptionId;
    }

    public void setVotedPollOptionId(int votedPollOptionId) {
        this.votedPollOptionId = votedPollOptionId;
    }

    public int getPollId() {
        return pollId;
    }

    public void setPollId(int pollId) {
        this.pollId = pollId;
    }

    public String getPollName() {
        return pollName;
    }

    public void setPollName(String pollName) {
        this.pollName = pollName;
    }

    public String getPollQuestion() {
        return pollQuestion;
    }

    public void setPollQuestion(String pollQuestion) {
        this.pollQuestion = pollQuestion;
    }

    public long getPollStartDate() {
        return pollStartDate;
    }

    public void setPollStartDate(long pollStartDate) {
        this.pollStartDate = pollStartDate;
    }

    public long getPollEndDate() {
        return pollEndDate;
    }

    public void setPollEndDate(long pollEndDate) {
        this.pollEndDate = pollEndDate;
    }

    public boolean isPollTypeQuickResult() {
        return pollTypeQuickResult;
    }

    public void setPollTypeQuickResult(boolean pollTypeQuickResult) {
        this.pollTypeQuickResult = pollTypeQuickResult;
    }

    public int getPollAttemptedCount() {
        return pollAttemptedCount;
    }

    public void setPollAttemptedCount(int pollAttemptedCount) {
        this.pollAttemptedCount = pollAttemptedCount;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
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

    public String getPollStatus() {
        return pollStatus;
    }

    public void setPollStatus(String pollStatus) {
        this.pollStatus = pollStatus;
    }

    public int getUserSelectedPollOptionId() {
        return userSelectedPollOptionId;
    }

    public void setUserSelectedPollOptionId(int userSelectedPollOptionId) {
        this.userSelectedPollOptionId = userSelectedPollOptionId;
    }

    public boolean isPublished() {
        return published;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    public String getPollActivationStatus() {
        return pollActivationStatus;
    }

    public void setPollActivationStatus(String pollActivationStatus) {
        this.pollActivationStatus = pollActivationStatus;
    }

    public int getStoryId() {
        return storyId;
    }

    public void setStoryId(int storyId) {
        this.storyId = storyId;
    }

    public String getStoryCoverImageURL() {
        return storyCoverImageURL;
    }

    public void setStoryCoverImageURL(String storyCoverImageURL) {
        this.storyCoverImageURL = storyCoverImageURL;
    }

    public int getAllowComments() {
        return allowComments;
    }

    public void setAllowComments(int allowComments) {
        this.allowComments = allowComments;
    }
}
