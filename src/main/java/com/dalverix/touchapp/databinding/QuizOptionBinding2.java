/*
 * Abstract base for a quiz option row binding. It holds the row layout, the option number layout
 * with its CircularTextView, and a WebView for the option. It also holds one QuizOption variable,
 * set through setQuizOption.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.dalverix.touchapp.model.entity.quiz.QuizOption;
import com.dalverix.touchapp.util.CircularTextView;

public abstract class QuizOptionBinding2 extends ViewDataBinding {

    // views
    public final RelativeLayout mMainLayout;
    public final RelativeLayout mOptionNoLayout;
    public final CircularTextView mOptionNoText;
    public final WebView mOptionWebView;
    // variables
    protected QuizOption mQuizOption;

    /**
     * Views are stored unchanged in parameter order, and the subclass supplies each one already
     * cast to the declared type.
     */
    protected QuizOptionBinding2(android.databinding.DataBindingComponent bindingComponent, View root0, int localFieldCount
            , RelativeLayout mainLayout
            , RelativeLayout optionNoLayout
            , CircularTextView optionNoText
            , WebView optionWebView
    ) {
        super(bindingComponent, root0, localFieldCount);
        this.mMainLayout = mainLayout;
        this.mOptionNoLayout = optionNoLayout;
        this.mOptionNoText = optionNoText;
        this.mOptionWebView = optionWebView;
    }

    public abstract void setQuizOption(QuizOption quizOption);
}
