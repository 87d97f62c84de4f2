/*
 * Shows one member's quiz result as a pie chart of correct and incorrect answers, with a button
 * that opens per-question analytics. onCreate reads the quiz id, member name, member role id and
 * back-navigation flags from the intent. The current user's role decides which role detail id is
 * sent: a teacher sends the viewed member's id, a student their own and a parent their child's. A
 * missing or zero quiz id closes the screen at once. The presenter callback stores the response in
 * quizResponse, which the chart, the button and the analytics launch all read.
 */
package com.dalverix.touchapp.view.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.AbstractQuizResultBinding;
import com.dalverix.touchapp.model.entity.response.StartQuizQuestionListResponse;
import com.dalverix.touchapp.presenter.QuizPresenter;
import com.dalverix.touchapp.util.IntegerValueFormatter;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;

public class QuizResultActivity extends BaseActivity implements View.OnClickListener,
		OnChartValueSelectedListener {
	private Context context;
	private QuizPresenter quizApi;
	private AbstractQuizResultBinding binding;
	private int quizId;
	private String quizMemberName;
	/**
	 * Starts as an empty response, so the button handler can test getQuizDetail for null before
	 * any result has loaded.
	 */
	private StartQuizQuestionListResponse quizResponse;
	/**
	 * When true, back navigation rebuilds the main screen instead of just popping this activity.
	 */
	private boolean returnToMain;
	/**
	 * Left at 0 when the current user's role is none of the three names checked below.
	 */
	private int userRoleDetailId;
	private int memberRoleId;
	private boolean fromClassStory;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		// The binding must exist before loadIntentData runs, because loading the result passes
		// binding.rootLayout to the presenter.
		binding = DataBindingUtil.setContentView(this, R.layout.activity_quiz_result_layout);
		quizApi = new QuizPresenter(context);
		quizResponse = new StartQuizQuestionListResponse();
		loadIntentData();
		setToolbarTitle(getString(R.string.quiz_result));
		binding.btnViewResult.setOnClickListener(this);
	}

	private void loadIntentData() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			quizId = bundle.getInt("QUIZ_ID");
			returnToMain = bundle.getBoolean("RESULT_BACKPRESS");
			quizMemberName = bundle.getString("QUIZ_MEMBER");
			memberRoleId = bundle.getInt("MEMBER_ROLE_ID");
			// Read with an explicit false default, so only callers that set it send back to the
			// class story drawer item.
			fromClassStory = bundle.getBoolean("IS_FROM_CLASS_STORY", false);
			if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("TEACHER_ROLE")) {
				userRoleDetailId =  memberRoleId;
			} else if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("STUDENT_ROLE")) {
				userRoleDetailId = ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId();
			} else if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("PARENT_ROLE")) {
				userRoleDetailId = ClassConnectApp.getEventState().getCurrentUser().getChildUserRoleDetailId();
			}
			// getInt yields 0 for an absent QUIZ_ID, so an intent without a quiz id closes the
			// activity instead of requesting quiz 0.
			if (quizId != 0) {
				loadQuizResult(quizId, memberRoleId);
			} else {
				finish();
			}
		} else {
			finish();
		}
	}

	private void loadQuizResult(int quizId, int memberRoleId) {
		// Sends both ids; for a teacher they are equal, because userRoleDetailId was copied from
		// memberRoleId.
		quizApi.getQuizResultInDetail(
				response -> handleResultResponse((StartQuizQuestionListResponse) response),
				binding.rootLayout, quizId, memberRoleId, userRoleDetailId);
	}

	private void handleResultResponse(StartQuizQuestionListResponse response) {
		if (response != null) {
			try {
				if (response.getStatus() == 200) {
					// Stored before showResult because setupChart reads the quizResponse field,
					// not its parameter.
					quizResponse = response;
					showResult(quizResponse);
				} else {
					CustomToast.show(context, response.getMessage(),
							Toast.LENGTH_SHORT);
				}
			} catch (Exception e) {
				Crashlytics.logException(e);
			}
		}
	}

	private void showResult(StartQuizQuestionListResponse response) {
		setupChart();
		binding.txtAttendStudName.setText(quizMemberName);
		binding.setStartQuizDetail(response.getQuizDetail());
	}

	private void setupChart() {
		// Each Entry takes a value and an x index: correct answers sit at index 0 and incorrect at
		// 1, matching the label order added below.
		ArrayList<Entry> yVals1 = new ArrayList<Entry>();

		yVals1.add(new Entry(quizResponse.getQuizDetail()
				.getTotalCorrectAnswers(), 0));
		yVals1.add(new Entry(quizResponse.getQuizDetail()
				.getTotalInCorrectAnswers(), 1));

		PieDataSet dataSet = new PieDataSet(yVals1, "Quiz Result");
		ArrayList<String> xVals = new ArrayList<String>();
		xVals.add(context.getString(R.string.correctAnswer));
		xVals.add(context.getString(R.string.inCorrectAnswer));

		// Labels are paired with slices by index, so xVals must stay in the same order as yVals1.
		PieData data = new PieData(xVals, dataSet);
		dataSet.setSliceSpace(3f);
		dataSet.setValueTextSize(12f);
		dataSet.setColors(com.github.mikephil.charting.utils.ColorTemplate.COLORFUL_COLORS);

		dataSet.setValueFormatter(new IntegerValueFormatter());

		binding.pieChart.setData(data);

		binding.pieChart.setHoleRadius(50f);
		binding.pieChart.setHoleColor(Color.WHITE);
		binding.pieChart.setDrawHoleEnabled(true);
		// The centre shows the question count over a line break, for example 10 questions give
		// "10" above "Total Question".
		binding.pieChart.setCenterText(quizResponse.getQuizDetail()
				.getQuestionList().size()
				+ "\nTotal Question");
		binding.pieChart.setDrawCenterText(true);
		binding.pieChart.setRotationAngle(0);
		// A null description and a disabled legend leave the slice labels and centre text as the
		// only captions.
		binding.pieChart.setDescription(null);
		binding.pieChart.getLegend().setEnabled(false);
		binding.pieChart.setOnChartValueSelectedListener(this);
		binding.pieChart.setRotationEnabled(true);
		// Slices animate in along the Y axis over 2000 milliseconds.
		binding.pieChart.animateY(2000);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btnViewResult:
			// Clicks do nothing until a successful response has supplied the quiz detail.
			if (quizResponse.getQuizDetail() != null) {
				openAnalytics();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		if (returnToMain) {
			Bundle bundle = new Bundle();
			// The drawer item passed to MainActivity sends the user back to the class story list
			// or to the quiz list, depending on where they came from.
			if (fromClassStory) {
				bundle.putInt("DRAWER_ITEM", R.id.drawer_item_nav_ClassStory);
			} else {
				bundle.putInt("DRAWER_ITEM", R.id.drawer_item_nav_Quiz);
			}
			startNewActivity(context, MainActivity.class, true, true, bundle);
		} else {
			super.onBackPressed();
		}
	}

	private void openAnalytics() {
		Bundle bundle = new Bundle();
		// The analytics screen receives the whole quiz detail serialised, plus the member name for
		// its header.
		bundle.putSerializable("QUIZ_QUESTION_DATA", quizResponse.getQuizDetail());
		bundle.putString("QUIZ_MEMBER", quizMemberName);
		((BaseActivity) context).startNewActivity(context, QuizQuestionAnalyticsActivity.class, false, false, bundle);
	}

	/**
	 * Required by the chart listener interface; selecting a slice has no effect.
	 */
	@Override
	public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {

	}

	@Override
	public void onNothingSelected() {

	}
}
