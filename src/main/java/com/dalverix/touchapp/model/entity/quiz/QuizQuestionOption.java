package com.dalverix.touchapp.model.entity.quiz;

import java.io.Serializable;
import java.util.List;

/**
 * A quiz question with its options. selectedOptionId is the option the user chose, null when none;
 * selectdAnswer marks the question as answered on the attend screen.
 */
public class QuizQuestionOption implements Serializable {

    private int questionId;
    private int quizQuestionId;
    private String questionText;
    private int questionMark;
    private List<QuizOption> optionList;
    private Integer selectedOptionId;
    private boolean selectdAnswer;

    public int getQuestionId() {
        return questionId;
    }

    public int getQuizQuestionId() {
        return quizQuestionId;
    }

    public String getQuestionText() {
        return questionText;
    }

    public int getQuestionMark() {
        return questionMark;
    }

    public List<QuizOption> getOptionList() {
        return optionList;
    }

    public Integer getSelectedOptionId() {
        return selectedOptionId;
    }

    public boolean isSelectdAnswer() {
        return selectdAnswer;
    }

    public void setSelectdAnswer(boolean selectdAnswer) {
        this.selectdAnswer = selectdAnswer;
    }
}
