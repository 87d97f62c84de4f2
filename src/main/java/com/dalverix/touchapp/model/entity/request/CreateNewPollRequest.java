/*
 * Serializable payload for creating or editing a poll. It holds the name, question, options,
 * target groups, comment flag, and creator, organization and academic-year ids. Dates and times
 * are kept in two independent forms: long values and several String fields. Every String setter
 * trims its argument, so passing null throws NullPointerException. The numeric, boolean and list
 * setters store values unchanged.
 */
package com.dalverix.touchapp.model.entity.request;

import com.dalverix.touchapp.model.entity.other.Group;
import com.dalverix.touchapp.model.entity.poll.PollOptions;

import java.io.Serializable;
import java.util.List;

public class CreateNewPollRequest implements Serializable {

    /**
     * Defaults to 0 when not set; nothing in this class gives 0 any other meaning.
     */
    private int pollId;
    private String pollName;
    private String pollQuestion;
    /**
     * A long kept apart from the String date and time fields; nothing here derives one form from
     * the other, so callers must set both consistently.
     */
    private long pollStartDate;
    private long pollEndDate;
    /**
     * Defaults to false when not set.
     */
    private boolean pollTypeQuickResult;
    private int createdBy;
    /**
     * Stored by reference, so the options list is shared with the caller rather than copied.
     */
    private List<PollOptions> pollOptions;
    private List<Group> groupList;
    /**
     * Separate start time text; trimmed on set, for example " 09:30 " is stored as "09:30".
     */
    private String pollStartTime;
    private String pollEndTime;
    /**
     * One of four String date fields, together with the two schedule dates. Each is set and
     * trimmed on its own, with no parsing or checking against the others.
     */
    private String pollTempStartDate;
    private String pollTempEndDate;
    private int organizationId;
    private int allowComments;
    /**
     * Trimmed like the other strings; it is not checked against pollScheduleEndDate or against the
     * long dates.
     */
    private String pollScheduleStartDate;
    private String pollScheduleEndDate;

    private int currentAcademicYearId;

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
        // A name made only of spaces is stored as an empty string after the trim.
        this.pollName = pollName.trim();
    }

    public String getPollQuestion() {
        return pollQuestion;
    }

    public void setPollQuestion(String pollQuestion) {
        this.pollQuestion = pollQuestion.trim();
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

    public int getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public List<PollOptions> getPollOptions() {
        return pollOptions;
    }

    public void setPollOptions(List<PollOptions> pollOptions) {
        this.pollOptions = pollOptions;
    }

    public List<Group> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<Group> groupList) {
        this.groupList = groupList;
    }

    public String getPollStartTime() {
        return pollStartTime;
    }

    public void setPollStartTime(String pollStartTime) {
        // Requires a non-null argument, because trim is called on it before it is stored.
        this.pollStartTime = pollStartTime.trim();
    }

    public String getPollEndTime() {
        return pollEndTime;
    }

    public void setPollEndTime(String pollEndTime) {
        this.pollEndTime = pollEndTime.trim();
    }

    public String getPollTempStartDate() {
        return pollTempStartDate;
    }

    public void setPollTempStartDate(String pollTempStartDate) {
        this.pollTempStartDate = pollTempStartDate.trim();
    }

    public String getPollTempEndDate() {
        return pollTempEndDate;
    }

    public void setPollTempEndDate(String pollTempEndDate) {
        this.pollTempEndDate = pollTempEndDate.trim();
    }

    public String getPollScheduleStartDate() {
        return pollScheduleStartDate;
    }

    public void setPollScheduleStartDate(String pollScheduleStartDate) {
        // The value is kept as text; no date parsing happens here.
        this.pollScheduleStartDate = pollScheduleStartDate.trim();
    }

    public String getPollScheduleEndDate() {
        return pollScheduleEndDate;
    }

    public void setPollScheduleEndDate(String pollScheduleEndDate) {
        this.pollScheduleEndDate = pollScheduleEndDate.trim();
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
        // An int flag with no range check; it defaults to 0.
        this.allowComments = allowComments;
    }

    public int getCurrentAcademicYearId() {
        return currentAcademicYearId;
    }

    public void setCurrentAcademicYearId(int currentAcademicYearId) {
        this.currentAcademicYearId = currentAcademicYearId;
    }
}
