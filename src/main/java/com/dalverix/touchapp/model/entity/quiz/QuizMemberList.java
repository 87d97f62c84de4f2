package com.dalverix.touchapp.model.entity.quiz;

import com.dalverix.touchapp.model.entity.announcement.AnnouncementUserDetail;

/**
 * A member a quiz is assigned to, with the attend state and the result.
 */
public class QuizMemberList extends AnnouncementUserDetail {

    private String rollNo;
    private String quizSubmissionStatus;
    private double result;

    public String getRollNo() {
        return rollNo;
    }

    public String getQuizSubmissionStatus() {
        return quizSubmissionStatus;
    }

    public double getResult() {
        return result;
    }
}
