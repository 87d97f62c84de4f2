/*
 * Declares the views of one quiz question card (number, marks, a web view for the question text,
 * an option container and a view named quizView) together with the QuizQuestionOption the card
 * represents. QuizOptionBinding supplies the views from its mapped array and implements
 * setQuizOption.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.quiz.QuizQuestionOption;

public abstract class AbstractQuizOptionBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout customLinearLayout;
    @NonNull
    public final TextView questionMarksView;
    @NonNull
    public final WebView quizQuestionNameView;
    @NonNull
    public final TextView quizQuestionNoView;
    @NonNull
    public final View quizView;

    /**
     * The option bound to this card; starts as null and is set through the subclass setter.
     */
    protected QuizQuestionOption quizOption;

    protected AbstractQuizOptionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout customLinearLayout
        , TextView questionMarksView
        , WebView quizQuestionNameView
        , TextView quizQuestionNoView
        , View quizView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customLinearLayout = customLinearLayout;
        this.questionMarksView = questionMarksView;
        this.quizQuestionNameView = quizQuestionNameView;
        this.quizQuestionNoView = quizQuestionNoView;
        this.quizView = quizView;
    }
    /**
     * Takes a possibly null option; the subclass decides what binding it triggers.
     */
    public abstract void setQuizOption(@Nullable QuizQuestionOption quizOption);
}
