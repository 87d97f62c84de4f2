/*
 * Serializable holder for one poll attached to a story: its id, name, question, start and end
 * timestamps, attempt count and status string. It also holds the options to choose from and
 * several per-user flags and option ids. Every member is a plain getter or setter that returns or
 * stores a field unchanged, so any rule tying these values together lives outside this class.
 */
package com.dalverix.touchapp.model.entity.classStory;

import com.dalverix.touchapp.model.entity.poll.PollOptions;

import java.io.Serializable;
import java.util.List;

public class PollDetails implements Serializable {
    private int pollId;
    private String pollName;
    private String pollQuestion;
    /**
     * Start and end are independent longs that default to 0; nothing here checks that start comes
     * before end or derives pollDueStatus from them.
     */
    private long pollStartDate;
    private long pollEndDate;
    private int pollAttemptedCount;
    private String pollStatus;
    /**
     * votedPollOptionId, userSelectedPollOptionId and alreadyVoted are three separate fields that
     * this class never keeps in step, so setting one leaves the others as they were; the ids read
     * 0 until set.
     */
    private int votedPollOptionId;
    private boolean pollDueStatus;
    private boolean pollTypeQuickResult;
    private boolean alreadyVoted;
    private int userSelectedPollOptionId;

    /**
     * pollChecktag is declared below its accessors, but its initializer still runs at
     * construction, so a new PollDetails starts with pollChecktag true while every other boolean
     * here starts false.
     */
    public boolean isPollChecktag() {
        return pollChecktag;
    }

    public void setPollChecktag(boolean pollChecktag) {
        this.pollChecktag = pollChecktag;
    }

    private boolean pollChecktag=true;
    /**
     * The options list is kept and returned by reference, and is null until setPollOptions is
     * called.
     */
    private List<PollOptions> pollOptions;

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

    public int getPollAttemptedCount() {
        return pollAttemptedCount;
    }

    public void setPollAttemptedCount(int pollAttemptedCount) {
        this.pollAttemptedCount = pollAttemptedCount;
    }

    public String getPollStatus() {
        return pollStatus;
    }

    public void setPollStatus(String pollStatus) {
        this.pollStatus = pollStatus;
    }

    public int getVotedPollOptionId() {
        return votedPollOptionId;
    }

    public void setVotedPollOptionId(int votedPollOptionId) {
        this.votedPollOptionId = votedPollOptionId;
    }

    public boolean isPollDueStatus() {
        return pollDueStatus;
    }

    public void setPollDueStatus(boolean pollDueStatus) {
        this.pollDueStatus = pollDueStatus;
    }

    public boolean isPollTypeQuickResult() {
        return pollTypeQuickResult;
    }

    public void setPollTypeQuickResult(boolean pollTypeQuickResult) {
        this.pollTypeQuickResult = pollTypeQuickResult;
    }

    public boolean isAlreadyVoted() {
        return alreadyVoted;
    }

    public void setAlreadyVoted(boolean alreadyVoted) {
        this.alreadyVoted = alreadyVoted;
    }

    public List<PollOptions> getPollOptions() {
        return pollOptions;
    }

    public void setPollOptions(List<PollOptions> pollOptions) {
        this.pollOptions = pollOptions;
    }

    public int getUserSelectedPollOptionId() {
        return userSelectedPollOptionId;
    }

    public void setUserSelectedPollOptionId(int userSelectedPollOptionId) {
        this.userSelectedPollOptionId = userSelectedPollOptionId;
    }
}
