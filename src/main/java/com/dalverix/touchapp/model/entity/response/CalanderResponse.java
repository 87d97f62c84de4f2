/*
 * Gathers four lists for one calendar reply (events, assignments, polls and quizzes) next to the
 * shared base response fields. Each field carries a Gson SerializedName whose value equals the
 * field name. As a result, the JSON keys stay fixed even if a Java field is renamed.
 */
package com.dalverix.touchapp.model.entity.response;

import com.dalverix.touchapp.model.entity.assignment.AssignmentDetail;
import com.dalverix.touchapp.model.entity.calendarEvents.CalendarQuizEvents;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CalanderResponse extends BaseResponse {
    @SerializedName(value = "eventList")
    private List<EventList> eventList;
    @SerializedName(value = "assignmentList")
    private List<AssignmentDetail> assignmentList;
    /**
     * Reuses StoryPollListResponse as the element type, so any change to that class also changes
     * how poll entries in this reply are read by Gson.
     */
    @SerializedName(value = "pollList")
    private List<StoryPollListResponse> pollList;
    @SerializedName(value = "quizList")
    private List<CalendarQuizEvents> quizList;

    public List<EventList> getEventList() {
        return eventList;
    }

    public void setEventList(List<EventList> eventList) {
        this.eventList = eventList;
    }

    public List<AssignmentDetail> getAssignmentList() {
        return assignmentList;
    }

    public void setAssignmentList(List<AssignmentDetail> assignmentList) {
        this.assignmentList = assignmentList;
    }

    public List<StoryPollListResponse> getPollList() {
        return pollList;
    }

    public void setPollList(List<StoryPollListResponse> pollList) {
        this.pollList = pollList;
    }

    public List<CalendarQuizEvents> getQuizList() {
        return quizList;
    }

    public void setQuizList(List<CalendarQuizEvents> quizList) {
        this.quizList = quizList;
    }
}
