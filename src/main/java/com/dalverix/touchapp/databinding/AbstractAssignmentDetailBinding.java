/*
 * Declares the typed view fields of the quiz detail layout and its one bound variable, on top of
 * ViewDataBinding. A concrete binding hands every view to the protected constructor. The
 * constructor forwards the component, root view and local field count to ViewDataBinding, then
 * stores each view in its final field. The QuizStoryDetailResponse variable sits in a protected
 * field that this class never assigns. setResponse is left to the concrete binding, which decides
 * how the value is kept and used.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.response.QuizStoryDetailResponse;

/**
 * Views of the quiz detail layout and the quiz story response it shows.
 */
public abstract class AbstractAssignmentDetailBinding extends ViewDataBinding {
    /**
     * The 45 view fields are public and final, so each is assigned exactly once in the constructor
     * and the set of views stays fixed for the life of the binding. Callers read the views
     * straight from these fields. Adding a view means a field, a constructor parameter, an
     * assignment here and a matching argument wherever this constructor is called.
     */
    public final Button btnViewClassDetail;
    public final Button btnViewQuestion;
    public final LinearLayout ownerLayout;
    public final CollapsingToolbarLayout collapsingLayout;
    public final TextView dueDateView;
    public final LinearLayout layoutDescription;
    public final LinearLayout layoutDueDate;
    public final LinearLayout attendStatusLayout;
    public final LinearLayout layoutStartDate;
    public final LinearLayout layoutTotalQdTime;
    public final LinearLayout layoutTotalQue;
    public final LinearLayout layoutTotalQueMarks;
    public final CoordinatorLayout summaryView;
    public final TextView qdDescription;
    public final TextView qdDuedate;
    public final TextView qdMarks;
    public final TextView qdQuizname;
    public final TextView qdSdate;
    public final TextView quizStatusView;
    public final TextView qdTime;
    public final TextView qdTotalque;
    public final TextView description;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final TextView titleView;
    public final RelativeLayout contentLayout;
    public final TextView quizStatus;
    public final TextView attendStatus;
    public final AppBarLayout quizappbar;
    public final RelativeLayout rootLayout;
    public final TextView startDateView;
    public final Button startQuizBtn;
    public final LinearLayout studentListLayout;
    public final TextView stxt3;
    public final TextView durationView;
    public final Toolbar toolbar;
    public final TextView totalMarksView;
    public final TextView totalQuestionsView;
    public final TextView txt1;
    public final TextView txt2;
    public final TextView txt3;
    public final TextView txt4;
    public final TextView txt5;
    public final TextView txt6;
    public final TextView txt7;
    /**
     * Unlike the views, the bound variable is mutable and only visible to subclasses and the
     * package. It stays null from construction until something assigns it, since this class never
     * does, so code reading it before setResponse runs must allow for null.
     */
    protected QuizStoryDetailResponse response;

    /**
     * Arguments are matched to fields by position, and many share a type. Swapping two TextView
     * arguments in a call, say qdDuedate and qdMarks, still compiles but binds each field to the
     * other's view, so callers must keep exactly this order.
     */
    protected AbstractAssignmentDetailBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, Button btnViewClassDetail, Button btnViewQuestion,
            LinearLayout ownerLayout, CollapsingToolbarLayout collapsingLayout,
            TextView dueDateView, LinearLayout layoutDescription, LinearLayout layoutDueDate,
            LinearLayout attendStatusLayout, LinearLayout layoutStartDate,
            LinearLayout layoutTotalQdTime, LinearLayout layoutTotalQue,
            LinearLayout layoutTotalQueMarks, CoordinatorLayout summaryView,
            TextView qdDescription, TextView qdDuedate, TextView qdMarks, TextView qdQuizname,
            TextView qdSdate, TextView quizStatusView, TextView qdTime, TextView qdTotalque,
            TextView description, TabLayout tabLayout, ViewPager viewPager, TextView titleView,
            RelativeLayout contentLayout, TextView quizStatus, TextView attendStatus,
            AppBarLayout quizappbar, RelativeLayout rootLayout, TextView startDateView,
            Button startQuizBtn, LinearLayout studentListLayout, TextView stxt3,
            TextView durationView, Toolbar toolbar, TextView totalMarksView,
            TextView totalQuestionsView, TextView txt1, TextView txt2, TextView txt3,
            TextView txt4, TextView txt5, TextView txt6, TextView txt7) {
        // The base constructor must run first. _bindingComponent, _root and _localFieldCount go to
        // ViewDataBinding unchanged and this class keeps no copy of them. _root is the root view
        // given to the base class, distinct from the rootLayout view field.
        super(_bindingComponent, _root, _localFieldCount);
        // Each final field takes its same-named parameter, and leaving one out is a compile error.
        // Nothing checks for null, so a null argument is stored as is and only fails when a caller
        // uses that field.
        this.btnViewClassDetail = btnViewClassDetail;
        this.btnViewQuestion = btnViewQuestion;
        this.ownerLayout = ownerLayout;
        this.collapsingLayout = collapsingLayout;
        this.dueDateView = dueDateView;
        this.layoutDescription = layoutDescription;
        this.layoutDueDate = layoutDueDate;
        this.attendStatusLayout = attendStatusLayout;
        this.layoutStartDate = layoutStartDate;
        this.layoutTotalQdTime = layoutTotalQdTime;
        this.layoutTotalQue = layoutTotalQue;
        this.layoutTotalQueMarks = layoutTotalQueMarks;
        this.summaryView = summaryView;
        this.qdDescription = qdDescription;
        this.qdDuedate = qdDuedate;
        this.qdMarks = qdMarks;
        this.qdQuizname = qdQuizname;
        this.qdSdate = qdSdate;
        this.quizStatusView = quizStatusView;
        this.qdTime = qdTime;
        this.qdTotalque = qdTotalque;
        this.description = description;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.quizStatus = quizStatus;
        this.attendStatus = attendStatus;
        this.quizappbar = quizappbar;
        this.rootLayout = rootLayout;
        this.startDateView = startDateView;
        this.startQuizBtn = startQuizBtn;
        this.studentListLayout = studentListLayout;
        this.stxt3 = stxt3;
        this.durationView = durationView;
        this.toolbar = toolbar;
        this.totalMarksView = totalMarksView;
        this.totalQuestionsView = totalQuestionsView;
        this.txt1 = txt1;
        this.txt2 = txt2;
        this.txt3 = txt3;
        this.txt4 = txt4;
        this.txt5 = txt5;
        this.txt6 = txt6;
        this.txt7 = txt7;
    }

    /**
     * Abstract, so every concrete binding must implement it. Storing the value in response and any
     * effect on the views are left entirely to that subclass.
     */
    public abstract void setResponse(QuizStoryDetailResponse response);
}
