/*
 * Abstract base for the quiz-attend screen binding. It holds twelve views of that screen as public
 * final fields, among them a question pager, an option list, previous and next buttons, time and
 * count texts, a toolbar and a progress layout. It also holds one QuizAttendActivity variable,
 * which a subclass sets through setActivity. The views are fixed at construction and used directly
 * by the screen's code.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.view.activity.QuizAttendActivity;

public abstract class QuizAttendActivityBinding extends ViewDataBinding {

    // views
    public final TextView mQuestionCountText;
    public final Button mPreviousButton;
    public final LinearLayout mBottomBarLayout;
    public final Button mNextButton;
    public final RelativeLayout mContentLayout;
    public final ViewPager mQuestionPager;
    public final RecyclerView mOptionRecycler;
    public final RelativeLayout mProgressLayout;
    public final Toolbar mToolbar;
    public final TextView mTitleText;
    public final TextView mTimeText;
    public final View mOverlayView;
    // variables
    protected QuizAttendActivity mActivity;

    /**
     * A subclass must pass the views in this parameter order, and each one is stored unchanged in
     * the matching field. localFieldCount goes to ViewDataBinding, which uses it for
     * observable-field tracking.
     */
    protected QuizAttendActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root0, int localFieldCount
            , TextView questionCountText
            , Button previousButton
            , LinearLayout bottomBarLayout
            , Button nextButton
            , RelativeLayout contentLayout
            , ViewPager questionPager
            , RecyclerView optionRecycler
            , RelativeLayout progressLayout
            , Toolbar toolbar
            , TextView titleText
            , TextView timeText
            , View overlayView
    ) {
        super(bindingComponent, root0, localFieldCount);
        this.mQuestionCountText = questionCountText;
        this.mPreviousButton = previousButton;
        this.mBottomBarLayout = bottomBarLayout;
        this.mNextButton = nextButton;
        this.mContentLayout = contentLayout;
        this.mQuestionPager = questionPager;
        this.mOptionRecycler = optionRecycler;
        this.mProgressLayout = progressLayout;
        this.mToolbar = toolbar;
        this.mTitleText = titleText;
        this.mTimeText = timeText;
        this.mOverlayView = overlayView;
    }

    /**
     * The only variable of this binding, and implementations decide whether setting it triggers a
     * rebind.
     */
    public abstract void setActivity(QuizAttendActivity activity);
}
