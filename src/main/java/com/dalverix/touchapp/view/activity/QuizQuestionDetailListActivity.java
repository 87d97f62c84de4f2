/*
 * Shows the questions of one quiz question set and, when it is opened for picking, hands that set
 * back to the caller. onCreate reads the set id and a view-only flag from the intent and hides the
 * set layout. It then asks QuizPresenter for the set detail. The callback binds the set, reveals
 * the layout and fills a one-column question list. The done item returns the loaded set through
 * setResult and does nothing until a successful response has filled questionSet.
 */
package com.dalverix.touchapp.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.QuizQuestionOptionAdapter;
import com.dalverix.touchapp.databinding.AbstractQuizQuestionSetBinding;
import com.dalverix.touchapp.model.entity.quiz.QuizQuestionSet;
import com.dalverix.touchapp.model.entity.response.QuizQuestionSetDetailResponse;
import com.dalverix.touchapp.presenter.QuizPresenter;
import com.dalverix.touchapp.view.custom.CustomToast;

public class QuizQuestionDetailListActivity extends BaseActivity {
	private QuizQuestionOptionAdapter questionAdapter;
	private AbstractQuizQuestionSetBinding binding;
	private QuizPresenter quizApi;
	private int questionSetId;
	/**
	 * Stays null until a status-200 response arrives, which is what the done handler checks before
	 * returning anything.
	 */
	private QuizQuestionSet questionSet;
	/**
	 * True when the screen is opened only to look at questions (QuizStoryDetailActivity passes
	 * true), which hides the done action.
	 */
	private boolean viewQuestion;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this,
				R.layout.activity_quiz_questionlist_layout);
		loadIntentExtras();
		quizApi = new QuizPresenter(this);
		setToolbarTitle(getString(R.string.question_list));
		// Kept hidden until the detail arrives, so the bound layout is never shown without a
		// question set behind it.
		binding.questionSetLayout.setVisibility(View.GONE);
		loadQuestionSetDetail();
	}
	private void loadIntentExtras() {
		try {
			Bundle bundle = getIntent().getExtras();
			if (bundle != null) {
				// Missing keys fall back to false and 0, so a bare intent opens in pick mode and
				// requests set id 0.
				viewQuestion = bundle.getBoolean("VIEW_QUESTION");
				questionSetId = bundle.getInt("QUESTION_SET_ID");
			}
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}

	private void loadQuestionSetDetail() {
		// The presenter calls back with a generic object, so the lambda casts it to the detail
		// response type.
		quizApi.getQuizQuestionSetDetail(
				response -> handleDetailResponse((QuizQuestionSetDetailResponse) response),
				binding.rootLayout, questionSetId, 0);
	}

	private void handleDetailResponse(QuizQuestionSetDetailResponse response) {
		if (response != null) {
			try {
				// Only status 200 is treated as success; any other status shows the server
				// message, and a null response is dropped without feedback.
				if (response.getStatus() == 200) {
					showQuestionSet(response.getQuestionSetDetail());
				} else {
					CustomToast.show(getApplication(),
							response.getMessage(), Toast.LENGTH_SHORT);
				}
			} catch (Exception e) {
				Crashlytics.logException(e);
			}
		}
	}

	public void showQuestionSet(QuizQuestionSet response) {
		questionSet = new QuizQuestionSet();
		questionSet = response;
		binding.setQuestionSet(questionSet);
		binding.questionSetLayout.setVisibility(View.VISIBLE);
		// With an empty question list no adapter is attached, so the recycler stays blank while
		// the set header is still shown.
		if (!response.getQuestionList().isEmpty()) {
			questionAdapter = new QuizQuestionOptionAdapter(this,
					response.getQuestionList());
			// A span count of 1 makes the grid a single vertical column.
			GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
			binding.questionRecyclerView.setLayoutManager(layoutManager);
			binding.questionRecyclerView.setAdapter(questionAdapter);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.done_menu, menu);
		if(viewQuestion) {
			// Items declared without a group have group id 0, so this hides the done item in
			// view-only mode.
			menu.setGroupVisible(0, false);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			break;
		case R.id.done_menu:
			if (questionSet == null) {
				break;
			}
			// The selection flag is set on the set before it is serialised, so the caller receives
			// it already marked as chosen.
			questionSet.setSelectQuizSet(true);
			Bundle bundle = new Bundle();
			bundle.putSerializable("SET_QUIZ_DATA", questionSet);
			Intent returnIntent = new Intent();
			returnIntent.putExtra("SELECTED_QUIZ_SET", bundle);
			// The result code is the literal 1, not RESULT_OK, so the caller has to test for 1 to
			// pick up the set.
			setResult(1, returnIntent);
			finish();
		}
		return super.onOptionsItemSelected(item);
	}
	

}
