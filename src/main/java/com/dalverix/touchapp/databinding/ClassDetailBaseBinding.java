/*
 * Holds sixteen view references for a class detail screen, among them a ScrollView, an
 * MPAndroidChart PieChart and HorizontalBarChart, three Buttons, three plain Views, an image, a
 * Toolbar and a TextView. It also declares one QuizStoryPresenter variable. A subclass resolves
 * the views and hands them to the protected constructor. The presenter arrives later through the
 * abstract setClassDetail, whose implementation decides whether any view is refreshed.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalverix.touchapp.presenter.QuizStoryPresenter;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;

public abstract class ClassDetailBaseBinding extends ViewDataBinding {
    public final LinearLayout buttonLayout;
    public final RelativeLayout classDetailLayout;
    public final ScrollView classDetailScrollView;
    public final View gradeTextA;
    public final View gradeTextB;
    public final View gradeTextC;
    public final HorizontalBarChart horizontalBarChart;
    public final RelativeLayout horizontalBarChartLayout;
    public final PieChart pieChart;
    public final AppCompatImageView quizImage;
    public final RelativeLayout rootLayout;
    public final Toolbar toolbar;
    public final TextView noResultText;
    public final Button viewResultButton1;
    public final Button viewResultButton2;
    public final Button viewResultButton3;
    /**
     * Holds the value given to setClassDetail and stays null until that is called; it is protected
     * so the subclass can store and read it.
     */
    protected QuizStoryPresenter classDetail;
    /**
     * The parameter order differs from the field order (rootLayout comes before pieChart here), so
     * a subclass must cast its bindings entries to match this list, not the field list; the three
     * plain View parameters share a type, so a swap still compiles.
     */
    protected ClassDetailBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout buttonLayout
        , RelativeLayout classDetailLayout
        , ScrollView classDetailScrollView
        , View gradeTextA
        , View gradeTextB
        , View gradeTextC
        , HorizontalBarChart horizontalBarChart
        , RelativeLayout horizontalBarChartLayout
        , RelativeLayout rootLayout
        , PieChart pieChart
        , AppCompatImageView quizImage
        , Toolbar toolbar
        , TextView noResultText
        , Button viewResultButton1
        , Button viewResultButton2
        , Button viewResultButton3
    ) {
        // localFieldCount is passed through unchanged; the subclass passes 1 to reserve a slot for
        // observing the presenter.
        super(bindingComponent, root, localFieldCount);
        this.buttonLayout = buttonLayout;
        this.classDetailLayout = classDetailLayout;
        this.classDetailScrollView = classDetailScrollView;
        this.gradeTextA = gradeTextA;
        this.gradeTextB = gradeTextB;
        this.gradeTextC = gradeTextC;
        this.horizontalBarChart = horizontalBarChart;
        this.horizontalBarChartLayout = horizontalBarChartLayout;
        this.rootLayout = rootLayout;
        this.pieChart = pieChart;
        this.quizImage = quizImage;
        this.toolbar = toolbar;
        this.noResultText = noResultText;
        this.viewResultButton1 = viewResultButton1;
        this.viewResultButton2 = viewResultButton2;
        this.viewResultButton3 = viewResultButton3;
    }
    /**
     * Implementations store the presenter in classDetail; this declaration sets no rule on null.
     */
    public abstract void setClassDetail(QuizStoryPresenter classDetail);
}
