/*
 * Abstract base for a quiz question card binding. It holds the card, the question number, marks
 * and name texts, an answer view, an answer WebView and a custom layout as public final views. It
 * also holds one QuizQuestionOption variable, set through setQuestionOption.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.quiz.QuizQuestionOption;

public abstract class QuizQuestionBinding extends ViewDataBinding {

    // views
    public final View mAnswerView;
    public final LinearLayout mCustomLayout;
    public final CardView mQuestionCard;
    public final TextView mQuestionMarksText;
    public final WebView mAnswerWebView;
    public final TextView mQuestionNoText;
    public final TextView mQuestionNameText;
    // variables
    protected QuizQuestionOption mQuestionOption;

    /**
     * Each view is stored unchanged in the field matching its parameter position, so a subclass
     * must pass the views in exactly this order.
     */
    protected QuizQuestionBinding(android.databinding.DataBindingComponent bindingComponent, View root0, int localFieldCount
            , View answerView
            , LinearLayout customLayout
            , CardView questionCard
            , TextView questionMarksText
            , WebView answerWebView
            , TextView questionNoText
            , TextView questionNameText
    ) {
        super(bindingComponent, root0, localFieldCount);
        this.mAnswerView = answerView;
        this.mCustomLayout = customLayout;
        this.mQuestionCard = questionCard;
        this.mQuestionMarksText = questionMarksText;
        this.mAnswerWebView = answerWebView;
        this.mQuestionNoText = questionNoText;
        this.mQuestionNameText = questionNameText;
    }

    /**
     * QuizQuestionBindingImpl implements this by storing the value only.
     */
    public abstract void setQuestionOption(QuizQuestionOption questionOption);
}
