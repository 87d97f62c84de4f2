/*
 * Declares the view references and the bound quiz detail for a quiz result screen that has a pie
 * chart, a result button and correct, incorrect and skipped counts. A subclass supplies the views
 * through the constructor and decides how setStartQuizDetail refreshes them.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.quiz.StartQuizDetail;
import com.github.mikephil.charting.charts.PieChart;

public abstract class AbstractQuizResultBinding extends ViewDataBinding {
    public final Button btnViewResult;
    public final RelativeLayout rootLayout;
    public final PieChart pieChart;
    public final Toolbar toolbar;
    public final TextView txtAttendStudName;
    public final TextView txtCorrect;
    public final TextView txtInCorrect;
    public final TextView txtTitle;
    public final TextView txtSkipped;
    /**
     * Quiz detail last given to setStartQuizDetail; the subclass reads it when it writes the view
     * text.
     */
    protected StartQuizDetail startQuizDetail;

    /**
     * Views are stored in the order received with no checks, so the subclass must match this
     * parameter order.
     */
    protected AbstractQuizResultBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount, Button btnViewResult, RelativeLayout rootLayout, PieChart pieChart, Toolbar toolbar, TextView txtAttendStudName, TextView txtCorrect, TextView txtInCorrect, TextView txtTitle, TextView txtSkipped) {
        super(bindingComponent, root_, localFieldCount);
        this.btnViewResult = btnViewResult;
        this.rootLayout = rootLayout;
        this.pieChart = pieChart;
        this.toolbar = toolbar;
        this.txtAttendStudName = txtAttendStudName;
        this.txtCorrect = txtCorrect;
        this.txtInCorrect = txtInCorrect;
        this.txtTitle = txtTitle;
        this.txtSkipped = txtSkipped;
    }

    public abstract void setStartQuizDetail(StartQuizDetail startQuizDetail);
}
