package com.dalverix.touchapp.model.entity.quiz;

import java.io.Serializable;

/**
 * One option of a quiz question. isQuestionOptionCorrect is "Y" for a right answer; selectdAnswer
 * marks the option chosen on the attend screen.
 */
public class QuizOption implements Serializable {

    private int questionOptionId;
    private String questionOptionText;
    private String isQuestionOptionCorrect;
    private boolean selectdAnswer;

    public int getQuestionOptionId() {
        return questionOptionId;
    }

    public String getQuestionOptionText() {
        return questionOptionText;
    }

    public String getIsQuestionOptionCorrect() {
        return isQuestionOptionCorrect;
    }

    public boolean isSelectdAnswer() {
        return selectdAnswer;
    }

    public void setSelectdAnswer(boolean selectdAnswer) {
        this.selectdAnswer = selectdAnswer;
    }
}
