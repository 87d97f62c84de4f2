/*
 * Holds direct references to the views of a quiz question and option detail screen, one final
 * field per view, so callers reach them without looking up ids. A concrete subclass locates the
 * views, passes them to the constructor in a fixed order and implements the activity setter.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalverix.touchapp.view.activity.QuizQuestionOptionDetailActivity;

public abstract class AbstractQuestionOptionDetailBinding extends ViewDataBinding {
    public final RelativeLayout mainQuestionLayout;
    public final TextView optionText;
    public final TextView queText;
    public final TextView quesNo;
    public final TextView questionMarks;
    public final RecyclerView recyclerOptionView;
    public final ScrollView scrollLinearLayout;
    public final RelativeLayout titleText;
    public final Toolbar toolbar;
    public final WebView questionWebView;
    public final View separatorView;
    /**
     * Activity reference written by setActivity; the base class only declares it and never reads
     * it.
     */
    protected QuizQuestionOptionDetailActivity activity;

    /**
     * Every view argument is stored exactly as given, with no null checks, so a subclass must pass
     * views in this parameter order. localFieldCount goes to ViewDataBinding as the number of
     * observable fields the subclass tracks.
     */
    protected AbstractQuestionOptionDetailBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount, RelativeLayout mainQuestionLayout, TextView optionText, TextView queText, TextView quesNo, TextView questionMarks, RecyclerView recyclerOptionView, ScrollView scrollLinearLayout, RelativeLayout titleText, Toolbar toolbar, WebView questionWebView, View separatorView) {
        super(bindingComponent, root_, localFieldCount);
        this.mainQuestionLayout = mainQuestionLayout;
        this.optionText = optionText;
        this.queText = queText;
        this.quesNo = quesNo;
        this.questionMarks = questionMarks;
        this.recyclerOptionView = recyclerOptionView;
        this.scrollLinearLayout = scrollLinearLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.questionWebView = questionWebView;
        this.separatorView = separatorView;
    }

    /**
     * Implementations decide whether storing the activity also schedules a rebind.
     */
    public abstract void setActivity(QuizQuestionOptionDetailActivity activity);
}
