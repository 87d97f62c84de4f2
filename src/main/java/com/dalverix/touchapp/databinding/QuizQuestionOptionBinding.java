/*
 * Abstract base for a quiz question row binding. It keeps a root layout, a question number text, a
 * question image, a CircularTextView for the marks and a WebView for the question text as public
 * final views. It also holds one QuizQuestionOption variable.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.quiz.QuizQuestionOption;
import com.dalverix.touchapp.util.CircularTextView;

public abstract class QuizQuestionOptionBinding extends ViewDataBinding {

    // views
    public final RelativeLayout mRootLayout;
    public final TextView mQuestionNoText;
    public final AppCompatImageView mQuestionImage;
    public final CircularTextView mQuestionMarksText;
    public final WebView mQuestionWebView;
    // variables
    protected QuizQuestionOption mQuestionOption;

    /**
     * Views are stored unchanged in parameter order, and the subclass passes each mapped slot
     * already cast to the declared type.
     */
    protected QuizQuestionOptionBinding(android.databinding.DataBindingComponent bindingComponent, View root0, int localFieldCount
            , RelativeLayout rootLayout
            , TextView questionNoText
            , AppCompatImageView questionImage
            , CircularTextView questionMarksText
            , WebView questionWebView
    ) {
        super(bindingComponent, root0, localFieldCount);
        this.mRootLayout = rootLayout;
        this.mQuestionNoText = questionNoText;
        this.mQuestionImage = questionImage;
        this.mQuestionMarksText = questionMarksText;
        this.mQuestionWebView = questionWebView;
    }

    /**
     * The only variable this binding holds, and implementations choose whether it triggers a
     * rebind.
     */
    public abstract void setQuestionOption(QuizQuestionOption questionOption);
}
