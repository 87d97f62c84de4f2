/*
 * Keeps direct references to the views of the poll detail screen and a slot for the poll being
 * shown. The views include a toolbar, a scrolling root, text rows for poll name, type, question
 * and start and end dates, five legend rows, an options container and an MPAndroidChart PieChart.
 * A subclass passes every view to the protected constructor and must implement setPollResponse.
 * The constructor does not touch pollResponse, so the field starts null.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.response.StoryPollListResponse;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Views of the poll detail layout and the poll response it shows.
 */
public abstract class PollDetailBinding extends ViewDataBinding {
    public final TextView pollEndDate;
    public final LinearLayout layoutEndDate;
    public final LinearLayout optionsContainer;
    public final LinearLayout legendLayout;
    public final LinearLayout layoutPollName;
    public final LinearLayout layoutPollType;
    public final LinearLayout layoutStartDate;
    public final LinearLayout layoutpollQuestion;
    /**
     * The legend rows are five separate fields rather than a list, so code picks each one by name,
     * optionOneLegend through optionFiveLegend, not by index.
     */
    public final LinearLayout optionOneLegend;
    public final LinearLayout optionTwoLegend;
    public final LinearLayout optionThreeLegend;
    public final LinearLayout optionFourLegend;
    public final LinearLayout optionFiveLegend;
    public final LinearLayout optionLayout;
    /**
     * This binding only holds the PieChart reference; the chart's data and styling must be set by
     * the code that uses the field.
     */
    public final PieChart pieChart;
    public final LinearLayout pollColorLayout;
    public final TextView questionText;
    public final TextView pollStatusText;
    public final TextView pollTypeText;
    /**
     * rootLayout is typed ScrollView here, whereas StudentListLayoutBinding uses the same name for
     * a RelativeLayout, so code shared between screens cannot treat the two alike.
     */
    public final ScrollView rootLayout;
    public final TextView pollStartDate;
    public final Toolbar toolbar;
    public final TextView txtQuestion;
    public final TextView txtenddate;
    public final TextView txtpollname;
    public final TextView txtpolltype;
    public final TextView txtstartdate;
    /**
     * It is protected so that a subclass can keep the value given to setPollResponse. It is not a
     * constructor argument and starts null.
     */
    protected StoryPollListResponse pollResponse;

    /**
     * Twenty-seven views follow _root and _localFieldCount in field order. Many share the types
     * LinearLayout or TextView, so a mix-up between same-typed views compiles and quietly wires
     * fields to the wrong views.
     */
    protected PollDetailBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, TextView pollEndDate, LinearLayout layoutEndDate,
            LinearLayout optionsContainer, LinearLayout legendLayout, LinearLayout layoutPollName,
            LinearLayout layoutPollType, LinearLayout layoutStartDate,
            LinearLayout layoutpollQuestion, LinearLayout optionOneLegend,
            LinearLayout optionTwoLegend, LinearLayout optionThreeLegend,
            LinearLayout optionFourLegend, LinearLayout optionFiveLegend,
            LinearLayout optionLayout, PieChart pieChart, LinearLayout pollColorLayout,
            TextView questionText, TextView pollStatusText, TextView pollTypeText,
            ScrollView rootLayout, TextView pollStartDate, Toolbar toolbar, TextView txtQuestion,
            TextView txtenddate, TextView txtpollname, TextView txtpolltype,
            TextView txtstartdate) {
        // This must run first; it hands the binding component, the root view and the local field
        // count to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.pollEndDate = pollEndDate;
        this.layoutEndDate = layoutEndDate;
        this.optionsContainer = optionsContainer;
        this.legendLayout = legendLayout;
        this.layoutPollName = layoutPollName;
        this.layoutPollType = layoutPollType;
        this.layoutStartDate = layoutStartDate;
        this.layoutpollQuestion = layoutpollQuestion;
        this.optionOneLegend = optionOneLegend;
        this.optionTwoLegend = optionTwoLegend;
        this.optionThreeLegend = optionThreeLegend;
        this.optionFourLegend = optionFourLegend;
        this.optionFiveLegend = optionFiveLegend;
        this.optionLayout = optionLayout;
        this.pieChart = pieChart;
        this.pollColorLayout = pollColorLayout;
        this.questionText = questionText;
        this.pollStatusText = pollStatusText;
        this.pollTypeText = pollTypeText;
        this.rootLayout = rootLayout;
        this.pollStartDate = pollStartDate;
        this.toolbar = toolbar;
        this.txtQuestion = txtQuestion;
        this.txtenddate = txtenddate;
        this.txtpollname = txtpollname;
        this.txtpolltype = txtpolltype;
        this.txtstartdate = txtstartdate;
    }

    /**
     * Each subclass must implement this setter. It takes a StoryPollListResponse, the same type as
     * the protected pollResponse field.
     */
    public abstract void setPollResponse(StoryPollListResponse pollResponse);
}
