/*
 * Declares the views of a started quiz summary screen: title, attempt summary, time, marks and a
 * question list. The concrete subclass looks the views up and passes them in here. It fills text
 * from the StartQuizDetail held in startQuizDetail whenever setStartQuizDetail marks that detail
 * changed.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.quiz.StartQuizDetail;

public abstract class AbstractStartQuizDetailBinding extends ViewDataBinding {
    public final TextView txtAttemptSummary;
    public final TextView dotText;
    public final RelativeLayout marksDetailLayout;
    public final RecyclerView recyclerView;
    public final RelativeLayout routQuizDetail;
    public final RelativeLayout titleLayout;
    public final Toolbar toolbar;
    public final TextView totalMarkText;
    public final TextView totalTime;
    public final TextView txtAttempt;
    public final TextView txtAttendStudName;
    public final TextView txtTitle;
    public final TextView txtTotalMarks;
    public final View view1;
    /**
     * Quiz detail stored by setStartQuizDetail and read during binding to build the title and
     * attempt text.
     */
    protected StartQuizDetail startQuizDetail;

    /**
     * Fourteen views are stored exactly as passed. Parameter order is the contract with the
     * subclass, which casts each entry of its view array to the matching type.
     */
    protected AbstractStartQuizDetailBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount, TextView txtAttemptSummary, TextView dotText, RelativeLayout marksDetailLayout, RecyclerView recyclerView, RelativeLayout routQuizDetail, RelativeLayout titleLayout, Toolbar toolbar, TextView totalMarkText, TextView totalTime, TextView txtAttempt, TextView txtAttendStudName, TextView txtTitle, TextView txtTotalMarks, View view1) {
        super(bindingComponent, root_, localFieldCount);
        this.txtAttemptSummary = txtAttemptSummary;
        this.dotText = dotText;
        this.marksDetailLayout = marksDetailLayout;
        this.recyclerView = recyclerView;
        this.routQuizDetail = routQuizDetail;
        this.titleLayout = titleLayout;
        this.toolbar = toolbar;
        this.totalMarkText = totalMarkText;
        this.totalTime = totalTime;
        this.txtAttempt = txtAttempt;
        this.txtAttendStudName = txtAttendStudName;
        this.txtTitle = txtTitle;
        this.txtTotalMarks = txtTotalMarks;
        this.view1 = view1;
    }

    /**
     * Implementations store the detail and schedule a rebind, so the text views follow the new
     * value.
     */
    public abstract void setStartQuizDetail(StartQuizDetail startQuizDetail);
}
