/*
 * Shows the class-wide grade breakdown for one quiz. The quiz id from the intent is sent to
 * QuizStoryPresenter, and the response is kept in graphicalDetail. When any grade total is
 * non-blank, the A, B and C totals are parsed into floats that feed an MPAndroidChart pie chart
 * and horizontal bar chart; otherwise an empty state is shown. The three view-result buttons later
 * read graphicalDetail to gather one grade's members and open QuizStudentListActivity.
 */
package com.dalverix.touchapp.view.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.ClassDetailBaseBinding;
import com.dalverix.touchapp.model.entity.quiz.QuizGradeWiseUserList;
import com.dalverix.touchapp.model.entity.response.QuizStoryGraphicalDetailResponse;
import com.dalverix.touchapp.presenter.QuizStoryPresenter;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuizClassDetailActivity extends BaseActivity implements View.OnClickListener, OnChartValueSelectedListener {

    private Context context;
    private QuizStoryPresenter storyRepository;
    private int selectedQuizId;
    private ClassDetailBaseBinding binding;
    /**
     * Parsed grade totals; both charts lay them out in the order C, B, A.
     */
    private float gradeACount, gradeBCount, gradeCCount;
    private QuizStoryGraphicalDetailResponse graphicalDetail;
    /**
     * Pie slice colours, appended in step with the pie entries. They are held in a field, so each
     * call to setupPieChart adds to the list.
     */
    private ArrayList<Integer> chartColors = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quiz_classdetail_layout);
        storyRepository = new QuizStoryPresenter(context);
        setToolbarTitle(getString(R.string.quiz_detail));
        readQuizId();
        // Uses selectedQuizId, so readQuizId must run first.
        loadDetail();
        binding.viewResultButton1.setOnClickListener(this);
        binding.viewResultButton2.setOnClickListener(this);
        binding.viewResultButton3.setOnClickListener(this);
    }


    /**
     * Assumes extras are present; a missing key yields 0.
     */
    private void readQuizId() {
        Bundle getExtras = getIntent().getExtras();
        selectedQuizId = getExtras.getInt("SELECTED_QUIZ_ID");
    }

    private void loadDetail() {
        storyRepository.loadQuizGraphicalDetail(response -> {
            handleDetailResponse(response);
        }, binding.rootLayout, selectedQuizId);
    }

    /**
     * When all three totals are blank, the no-result image and text are shown. Otherwise the
     * charts are drawn. A non-200 status shows the message and the empty state but leaves the
     * scroll view's visibility as it was. The presenter is bound to the layout in both status
     * cases, and exceptions such as a failed number parse go to Crashlytics.
     */
    private void handleDetailResponse(QuizStoryGraphicalDetailResponse response) {
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    graphicalDetail = response;
                    ((BaseActivity) context).dismissProgress();
                    if(StringUtils.isBlank(response.getResult().getTotalGradeA()) && StringUtils.isBlank(response.getResult().getTotalGradeB()) && StringUtils.isBlank(response.getResult().getTotalGradeC())) {
                        binding.noResultText.setVisibility(View.VISIBLE);
                        binding.quizImage.setVisibility(View.VISIBLE);
                        binding.classDetailLayout.setVisibility(View.GONE);
                        binding.classDetailScrollView.setVisibility(View.VISIBLE);
                    } else {
                        binding.noResultText.setVisibility(View.GONE);
                        binding.quizImage.setVisibility(View.GONE);
                        binding.classDetailLayout.setVisibility(View.VISIBLE);
                        binding.classDetailScrollView.setVisibility(View.VISIBLE);
                        showGrades(response);
                    }
                } else {
                    CustomToast.show(context, response.getMessage(), 0);
                    binding.noResultText.setVisibility(View.VISIBLE);
                    binding.quizImage.setVisibility(View.VISIBLE);
                    binding.classDetailLayout.setVisibility(View.GONE);
                }
                binding.setClassDetail(storyRepository);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Each total string is read as a float, so "40" becomes 40.0f.
     */
    private void showGrades(QuizStoryGraphicalDetailResponse response) {
        gradeACount = Float.parseFloat(response.getResult().getTotalGradeA());
        gradeBCount = Float.parseFloat(response.getResult().getTotalGradeB());
        gradeCCount = Float.parseFloat(response.getResult().getTotalGradeC());

        setupPieChart();
        setupBarChart();
    }

    /**
     * Zero grades get no slice. Each entry's index is the list size at insertion, so indices stay
     * gapless and line up with labels built under the same conditions in the same C, B, A order.
     * For example, A = 50, B = 0, C = 50 gives entries (50, 0) and (50, 1) with labels [gradeC,
     * gradeA].
     */
    private void setupPieChart() {

        ArrayList<Entry> entries = new ArrayList<Entry>();

        if (gradeCCount != 0.0f) {
            entries.add(new Entry(gradeCCount, entries.size()));
        }

        if (gradeBCount != 0.0f) {
            entries.add(new Entry(gradeBCount, entries.size()));
        }

        if (gradeACount != 0.0f) {
            entries.add(new Entry(gradeACount, entries.size()));
        }

        PieDataSet dataSet = new PieDataSet(entries, "# of Calls");

        ArrayList<String> labels = new ArrayList<String>();

        if (gradeCCount != 0.0f) {
            labels.add(getString(R.string.gradeC));
            chartColors.add(Color.rgb(253, 231, 0));
        }

        if (gradeBCount != 0.0f) {
            labels.add(getString(R.string.gradeB));
            chartColors.add(Color.rgb(254, 141, 0));
        }

        if (gradeACount != 0.0f) {
            labels.add(getString(R.string.gradeA));
            chartColors.add(Color.rgb(242, 61, 101));
        }

        // PieData pairs labels with entries by index. PercentFormatter shows each value followed
        // by a percent sign.
        PieData data = new PieData(labels, dataSet); // initialize Pie data
        data.setValueFormatter(new PercentFormatter());

        dataSet.setSliceSpace(3f);
        dataSet.setValueTextSize(12f);
        dataSet.setValueTextColor(Color.WHITE);
        dataSet.setColors(chartColors);

        binding.pieChart.setData(data);
        binding.pieChart.setHoleRadius(50f);
        binding.pieChart.setHoleColor(Color.WHITE);
        binding.pieChart.setDrawHoleEnabled(true);
        binding.pieChart.setCenterText("Average Answer");
        binding.pieChart.setDrawCenterText(true);
        binding.pieChart.setDescription(null);
        binding.pieChart.getLegend().setEnabled(false);
        binding.pieChart.setRotationAngle(0);
        binding.pieChart.setOnChartValueSelectedListener(this);
        binding.pieChart.setRotationEnabled(true);
        binding.pieChart.animateY(2000);
    }

    /**
     * Always draws three bars, zeros included, at x 0, 1 and 2 for C, B and A, with the same three
     * colours as the pie. The visible range is capped at 100 and both Y axes are hidden, leaving
     * only the bottom grade labels.
     */
    private void setupBarChart() {
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.rgb(253, 231, 0));
        colors.add(Color.rgb(254, 141, 0));
        colors.add(Color.rgb(242, 61, 101));

        BarDataSet set = new BarDataSet(barEntries(), "# of Calls&quot");
        set.setColors(colors);
        set.setValueTextSize(12f);

        BarData data = new BarData(gradeLabels(), set);
        data.setValueFormatter(new PercentFormatter());
        binding.horizontalBarChart.setData(data);
        binding.horizontalBarChart.animateY(5000);

        binding.horizontalBarChart.setExtraRightOffset(40f);
        binding.horizontalBarChart.setVisibleYRangeMaximum(100f, YAxis.AxisDependency.RIGHT);
        binding.horizontalBarChart.getXAxis().setLabelsToSkip(0);

        binding.horizontalBarChart.getXAxis().setEnabled(true);
        YAxis left = binding.horizontalBarChart.getAxisLeft();
        binding.horizontalBarChart.getAxisRight().setEnabled(false);
        binding.horizontalBarChart.getAxisLeft().setEnabled(false);
        left.setEnabled(false);

        binding.horizontalBarChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        binding.horizontalBarChart.getXAxis().setTextColor(Color.BLACK);
        binding.horizontalBarChart.setGridBackgroundColor(0);
        binding.horizontalBarChart.setClickable(false);
        binding.horizontalBarChart.setDescription("");
        binding.horizontalBarChart.getLegend().setEnabled(false);
        binding.horizontalBarChart.setDoubleTapToZoomEnabled(false);
        binding.horizontalBarChart.setPinchZoom(false);
        left.setDrawGridLines(false);
    }

    /**
     * Order must match barEntries' x indices.
     */
    private List<String> gradeLabels() {
        List<String> labels = new ArrayList<>();
        labels.add(getString(R.string.gradeC));
        labels.add(getString(R.string.gradeB));
        labels.add(getString(R.string.gradeA));
        return labels;
    }

    private List<BarEntry> barEntries() {
        List<BarEntry> entries = new ArrayList<>();
        entries.add(new BarEntry(gradeCCount, 0));
        entries.add(new BarEntry(gradeBCount, 1));
        entries.add(new BarEntry(gradeACount, 2));
        return entries;
    }

    /**
     * Selection callbacks are required by the chart listener and do nothing here.
     */
    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
    }

    @Override
    public void onNothingSelected() {
    }

    /**
     * Buttons 1, 2 and 3 map to grades A, B and C, the reverse of the charts' order.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.viewResultButton1:
                openGradeStudents("Grade A");
                break;

            case R.id.viewResultButton2:
                openGradeStudents("Grade B");
                break;

            case R.id.viewResultButton3:
                openGradeStudents("Grade C");
                break;
        }
    }

    /**
     * Merges the member lists of every group whose grade letter matches the requested type;
     * continue skips the remaining checks once a group matches. A null or empty group list opens
     * nothing. A list with no matching group still opens the screen with an empty list.
     */
    private void openGradeStudents(String type) {

        if (graphicalDetail.getResult() != null && graphicalDetail.getResult().getGradewiseUserList() != null) {
            if (!graphicalDetail.getResult().getGradewiseUserList().isEmpty()) {
                List list = new ArrayList<>();
                for (QuizGradeWiseUserList list1 : graphicalDetail.getResult().getGradewiseUserList()) {
                    if (type.equals("Grade A") && list1.getGrade().equals("A")) {
                        list.addAll(list1.getMemberList());
                        continue;
                    }
                    if (type.equals("Grade B") && list1.getGrade().equals("B")) {
                        list.addAll(list1.getMemberList());
                        continue;
                    }
                    if (type.equals("Grade C") && list1.getGrade().equals("C")) {
                        list.addAll(list1.getMemberList());
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("QUIZSTUDENTLIST_DETAIL", (Serializable) list);
                bundle.putSerializable("QUIZ_GRADE", type);
                navigateToActivity(context, QuizStudentListActivity.class, false, false, bundle);
            }
        }
    }
}
