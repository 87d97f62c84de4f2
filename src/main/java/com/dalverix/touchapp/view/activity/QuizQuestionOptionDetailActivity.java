/*
 * Shows one quiz question in full with its number, marks and answer options. onCreate reads the
 * serialised question and its position from the intent and then calls setData. setData reads the
 * fields that the intent step fills, so the two must run in that order. The question text is HTML
 * rendered in a WebView with long presses blocked. Its options are copied into a fresh list that
 * drives a one-column RecyclerView.
 */
package com.dalverix.touchapp.view.activity;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.webkit.WebSettings;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.QuizOptionAdapter;
import com.dalverix.touchapp.databinding.AbstractQuestionOptionDetailBinding;
import com.dalverix.touchapp.model.entity.quiz.QuizOption;
import com.dalverix.touchapp.model.entity.quiz.QuizQuestionOption;

import java.util.ArrayList;
import java.util.List;

public class QuizQuestionOptionDetailActivity extends BaseActivity {
	private AbstractQuestionOptionDetailBinding binding;
	private int questionPosition;
	private QuizQuestionOption questionOption;
	private List<QuizOption> optionList;
	private QuizOptionAdapter optionAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this,
				R.layout.activity_quiz_option_detail_layout);
		// Gives the layout's binding expressions a reference to this activity.
		binding.setActivity(this);
		setToolbarTitle(getString(R.string.question_detail));
		loadIntentExtras();
		setData();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void setData() {
		// Concatenating with "" turns the int into text; passing the int alone would make setText
		// look it up as a string resource id.
		binding.quesNo.setText("" + questionPosition);
		binding.questionMarks.setText("(" +
				questionOption.getQuestionMark() + ")");
		WebSettings settings = binding.questionWebView.getSettings();
		settings.setJavaScriptEnabled(true);
		// The question text is loaded as inline HTML with an empty base URL and history URL, so
		// nothing outside the string is referenced.
		binding.questionWebView.loadDataWithBaseURL("", questionOption.getQuestionText(),
				"text/html", "UTF-8", "");
		// The size 12 applies only to text whose size the HTML does not set itself.
		binding.questionWebView.getSettings().setDefaultFontSize(12);
		// The listener returns true to consume the long press, and turning off long-click and
		// haptics stops selection popups and vibration on the question text.
		binding.questionWebView.setOnLongClickListener(v -> consumeWebLongClick(v));
		binding.questionWebView.setLongClickable(false);
		binding.questionWebView.setHapticFeedbackEnabled(false);
		binding.questionWebView.setScrollContainer(false);
		// The options go into a new list so the adapter holds its own list, separate from the one
		// inside the question object.
		optionList = new ArrayList<>();
		for (QuizOption option : questionOption.getOptionList()) {
			optionList.add(option);
		}
		setupOptionList(optionList);
	}

	public void loadIntentExtras() {
		Bundle extras = getIntent().getExtras();
		questionOption =
				(QuizQuestionOption) extras.getSerializable("QUESTIONOPTION");
		// Defaults to 0 when the extra is absent, which is then shown as the question number.
		questionPosition = extras.getInt("QUE_POSITION");
	}

	public void setupOptionList(List<QuizOption> options) {
		optionAdapter = new QuizOptionAdapter(this, options);
		GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
		binding.recyclerOptionView.setLayoutManager(layoutManager);
		binding.recyclerOptionView.setAdapter(optionAdapter);
	}

	/**
	 * Returning true reports the long click as handled, so the WebView takes no default action for
	 * it.
	 */
	private static boolean consumeWebLongClick(View v) {
		//Used to disable long click events of web view
		return true;
	}
}
