/*
 * Runs a timed quiz attempt: a quiz id from the launching intent is sent to QuizPresenter, and the
 * returned questions are shown as ViewPager pages with a horizontal strip of "Q-n" tabs kept in
 * step with the current page. A CountDownTimer built from the "h:m:s" duration writes the
 * remaining time into the title text. Time-out, a confirmed finish or a confirmed quit all end in
 * submitQuiz, which sends selectedQuestions along with the time read back from that title text.
 * selectedQuestions is seeded with one NOT_ATTENDED entry per question, and recordAnswer updates
 * it and refreshes the answered counter. Dialog request codes 8, 9 and 10 link the finish, quit
 * and time-out alerts to onDialogConfirmed.
 */
package com.dalverix.touchapp.view.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.QuizTabAdapter;
import com.dalverix.touchapp.callback.TabSelectionListener;
import com.dalverix.touchapp.databinding.QuizAttendActivityBinding;
import com.dalverix.touchapp.model.entity.quiz.QuizQuestionOption;
import com.dalverix.touchapp.model.entity.quiz.SelectedQuizQuestion;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.StartQuizQuestionListResponse;
import com.dalverix.touchapp.presenter.QuizPresenter;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.custom.OnItemActionListener;
import com.dalverix.touchapp.view.fragment.QuizQuestionFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class QuizAttendActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, TabSelectionListener, OnItemActionListener {

    private QuizAttendActivityBinding binding;
    private Context context;
    private QuestionPagerAdapter pagerAdapter;
    /**
     * Stays true until the first settled onPageScrolled call stands in for onPageSelected(0),
     * which ViewPager does not deliver for the initial page.
     */
    private Boolean firstPageScroll = true;
    private QuizTabAdapter tabAdapter;
    private List<String> questionLabels = new ArrayList<>();
    /**
     * Size of the loaded question list; used for the last-page test, the next-button bound and the
     * counter's denominator.
     */
    private int questionCount;
    private int currentPosition;
    private LinearLayoutManager layoutManager;
    private int quizId;
    private CountDownTimer countDownTimer;
    private QuizPresenter quizRepository;

    /**
     * Width of the first tab child, measured when page 0 is selected and reused as the scroll
     * offset for every later page.
     */
    private int itemWidth;
    /**
     * When true, back leaves at once instead of asking; set by a non-200 load response or a
     * confirmed quit.
     */
    private boolean quizFinished = false;
    /**
     * One entry per question, matched by question id, and sent as the submission's question list.
     */
    private List<SelectedQuizQuestion> selectedQuestions = new ArrayList<>();
    private boolean isFromClassStory;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_attend_quiz_layout);
        context = this;
        quizRepository = new QuizPresenter(context);
        binding.setActivity(this);
        // Must run after the binding and quizRepository exist, because it writes the quiz id into
        // the presenter's request and loadQuiz passes binding.mContentLayout.
        readIntentExtras();
        setToolbarTitle(getString(R.string.attend_quiz));
        binding.mNextButton.setOnClickListener(this);
        binding.mPreviousButton.setOnClickListener(this);
    }

    /**
     * Missing extras, or a quiz id of 0 (getInt's result for an absent key), closes the activity
     * instead of loading.
     */
    private void readIntentExtras() {
        Bundle getExtras = getIntent().getExtras();
        if (getExtras != null) {
            quizId = getExtras.getInt("QUIZ_ID_ATTEND");
            isFromClassStory = getExtras.getBoolean("IS_FROM_CLASS_STORY", false);
            if (quizId != 0) {
                quizRepository.getAttendQuizRequest().setQuizId(quizId);
                loadQuiz(quizId);
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    // load Quiz Question details for Quiz
    private void loadQuiz(int id) {
        quizRepository.getQuestionForStartQuiz(response -> {
            handleQuizResponse(response);
        }, binding.mContentLayout, id);
    }

    /**
     * Only status 200 with a non-empty question list builds the screen. Another status shows the
     * server message and sets quizFinished so back exits without a prompt. A null response is
     * ignored, and exceptions (for example a malformed duration) go to Crashlytics.
     */
    private void handleQuizResponse(StartQuizQuestionListResponse response) {
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    if (!response.getQuizDetail().getQuestionList().isEmpty() && response.getQuizDetail().getQuestionList().size() > 0) {
                        showQuestions(response);
                    }
                } else {
                    CustomToast.show(context, response.getMessage(), 0);
                    quizFinished = true;
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    /**
     * Labels run Q-1 to Q-n in list order. Each question is seeded with option id 0, so it starts
     * as NOT_ATTENDED.
     */
    private void showQuestions(StartQuizQuestionListResponse response) {
        questionCount = response.getQuizDetail().getQuestionList().size();
        int questionNo = 1;
        for (QuizQuestionOption option : response.getQuizDetail().getQuestionList()) {
            questionLabels.add("Q-" + questionNo);
            questionNo++;
            addSelectedQuestion(option, 0);
        }
        tabAdapter = new QuizTabAdapter(context, questionLabels, response.getQuizDetail().getQuestionList());
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.mOptionRecycler.setLayoutManager(layoutManager);
        binding.mOptionRecycler.setAdapter(tabAdapter);

        binding.mQuestionPager.addOnPageChangeListener(this);
        pagerAdapter = new QuestionPagerAdapter(getSupportFragmentManager(), response.getQuizDetail().getQuestionList());
        binding.mQuestionPager.setAdapter(pagerAdapter);
        // A limit equal to the question count keeps every question page retained on either side of
        // the current one.
        binding.mQuestionPager.setOffscreenPageLimit(questionCount);

        startTimer(response.getQuizDetail().getTimeDuration());
        updateAnsweredCount();
    }


    /**
     * The duration must be three colon-separated integers, otherwise parseInt or the array access
     * throws. For example, "00:10:30" gives (0 + 600 + 30) * 1000 = 630000 ms. The 100 ms tick
     * keeps the shown second close to the real remaining time.
     */
    private void startTimer(String duration) {
        String[] s = duration.split(":");
        int hours = Integer.parseInt(s[0]);
        int mins = Integer.parseInt(s[1]);
        int secs = Integer.parseInt(s[2]);
        long millis = ((hours * 3600) + (mins * 60) + secs) * 1000;

        quizRepository.getAttendQuizRequest().setQuizTotalDuration(duration);
        countDownTimer = new CountDownTimer(millis, 100) {
            public void onTick(long millisUntilFinished) {
                // This text is also the source of the remaining time that submitQuiz sends.
                binding.mTitleText.setText(""+formatTime(millisUntilFinished));
            }

            // Time-out alert has only an OK button and request code 10, which onDialogConfirmed turns
            // into a submit.
            public void onFinish() {
                CommonHelper.showAlertDialog(context, context.getString(R.string.dialog_title_alert),
                        context.getString(R.string.dialog_msg_quiz_timeover), context.getString(R.string.ok), null, false,
                        QuizAttendActivity.this, 10);
            }

        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from writing to the binding, and stops the time-out
        // dialog from firing after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Splits the milliseconds into whole h, m and s by subtracting the larger units. For example,
     * 630000 ms gives 0 h, 10 − 0 = 10 min and 630 − 600 = 30 s, shown as "00:10:30".
     */
    private String formatTime(long millisUntilFinished) {
        return String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void goToQuestion(int position) {
        binding.mQuestionPager.setCurrentItem(position);
    }

    @Override
    public void onPageScrolled(int position, float offset, int pixelOffset) {

        // Only the first callback that reports no offset at all is treated as selecting page 0,
        // and then the flag is cleared.
        if (firstPageScroll) {
            if (offset == 0f && pixelOffset == 0) {
                onPageSelected(0);
                firstPageScroll = false;
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // getChildAt(0) is the first laid-out tab; its width is taken once and reused. The
        // selected tab is then scrolled to one tab-width from the left edge.
        if (position == 0) {
            itemWidth = binding.mOptionRecycler.getChildAt(position).getWidth();
        }
        layoutManager.scrollToPositionWithOffset(position, itemWidth);
        setCurrentPosition(position);

        // With 5 questions, position 4 gives 4 + 1 == 5, so next and the overlay are hidden on the
        // last page only.
        if (position + 1 == questionCount) {
            binding.mNextButton.setVisibility(View.GONE);
            binding.mOverlayView.setVisibility(View.GONE);
        } else {
            binding.mNextButton.setVisibility(View.VISIBLE);
            binding.mOverlayView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Builds one QuizQuestionFragment per position from the loaded list, passing the position
     * along with the question.
     */
    class QuestionPagerAdapter extends FragmentStatePagerAdapter {

        private List<QuizQuestionOption> questions;

        public QuestionPagerAdapter(FragmentManager fm, List<QuizQuestionOption> data) {
            super(fm);
            questions = data;
        }

        @Override
        public Fragment getItem(int position) {
            return QuizQuestionFragment.newInstance(questions.get(position), position);
        }

        @Override
        public int getCount() {
            return questions.size();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.nextQuiz:
                // Advances only while the position is at most count − 2. With 5 questions,
                // position 3 moves to 4, and position 4 stays.
                if ((questionCount - 2) >= getCurrentPosition()) {
                    goToQuestion(getCurrentPosition() + 1);
                }
                break;

            case R.id.finishQuiz:
                // Confirming this alert returns request code 8 to onDialogConfirmed.
                CommonHelper.showAlertDialog(context, context.getString(R.string.dialog_title_alert),
                        String.format(context.getString(R.string.dialog_msg_finish_quiz), context.getString(R.string.dialog_msg_quiz)),
                        context.getString(R.string.ok), context.getString(R.string.Cancel),
                        false, this, 8);
                break;
        }
    }

    @Override
    public void onDialogConfirmed(int requestCode) {
        // Code 8 is finish, code 9 is quit and code 10 is time-out. Quit also sets quizFinished so
        // a later back press leaves without asking again.
        if (requestCode == 8) {
            submitQuiz();
        } else if (requestCode == 9) {
            quizFinished = true;
            submitQuiz();
        } else if (requestCode == 10) {
            submitQuiz();
        }
    }

    private void submitQuiz() {
        // The remaining time is whatever the title text shows at this moment, which is "hh:mm:ss"
        // once the timer has ticked.
        quizRepository.getAttendQuizRequest().setQuizSubmissionLeftDuration(binding.mTitleText.getText().toString().trim());
        // the timer only exists once questions were loaded
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        quizRepository.getAttendQuizRequest().setQuestionList(selectedQuestions);

        if (quizRepository.getAttendQuizRequest() != null) {
            quizRepository.attendQuiz(response -> {
                handleSubmitResponse(response);
            }, binding.mContentLayout);
        }
    }

    /**
     * Status 200 opens the result screen. Otherwise the server message is resolved through
     * getStringByName and shown in an alert whose listener is this activity.
     */
    private void handleSubmitResponse(BaseResponse response) {
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    openQuizResult();
                } else {
                    CustomToast.showAlert(context, context.getString(R.string.dialog_title_alert), CommonHelper.getStringByName(context, response.getMessage()),
                            context.getString(R.string.ok), null, 0, this);
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    private void openQuizResult() {
        Bundle bundle = new Bundle();
        bundle.putInt("QUIZ_ID", quizId);
        bundle.putBoolean("RESULT_BACKPRESS", true);
        bundle.putBoolean("IS_FROM_CLASS_STORY", isFromClassStory);
        // The role id comes from the current user in the app's shared event state.
        bundle.putInt("MEMBER_ROLE_ID", ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
        ((BaseActivity) context).navigateToActivity(context, QuizResultActivity.class, false, false, bundle);
    }


    /**
     * Ignores actionType and always returns to MainActivity with the quiz drawer item selected.
     */
    @Override
    public void onItemAction(CustomToast toast, int actionType) {
        Bundle bundle = new Bundle();
        bundle.putInt("DRAWER_ITEM", R.id.drawer_item_nav_Quiz);
        navigateToActivity(context, MainActivity.class, true, false, bundle);
    }

    /**
     * Counts entries with a non-zero option id. For example, 5 entries with 2 chosen options shows
     * "2/5".
     */
    public void updateAnsweredCount() {
        int answeredCount = 0;
        if (!selectedQuestions.isEmpty() && selectedQuestions.size() > 0) {
            for (SelectedQuizQuestion object : selectedQuestions) {
                if (object.getQuestionOptionId() != 0) {
                    answeredCount = answeredCount + 1;
                }
            }
        }
        binding.mQuestionCountText.setText(answeredCount + "/" + questionCount);
    }

    /**
     * Finds the entry with the same question id and stores the chosen option id. A non-zero option
     * id marks it ATTENDED and 0 marks it NOT_ATTENDED. When the option has no quiz-question id,
     * the entry's quiz-question id becomes 0 and its status is left as it was. If no entry
     * matches, a new one is appended.
     */
    public void recordAnswer(QuizQuestionOption option, int id) {
        boolean isAvailable = false;
        if (selectedQuestions.isEmpty()) {
            addSelectedQuestion(option, id);
        } else {
            if (selectedQuestions.size() > 0) {
                for (SelectedQuizQuestion object : selectedQuestions) {
                    if (object.getQuestionId() == option.getQuestionId()) {
                        isAvailable = true;
                        object.setQuizQuestionId(option.getQuestionId());
                        object.setQuestionOptionId(id);
                        if (option.getQuizQuestionId() != 0) {
                            object.setQuizQuestionId(option.getQuizQuestionId());
                            if (id != 0) {
                                object.setQuestionAttendStatus("ATTENDED");
                            } else {
                                object.setQuestionAttendStatus("NOT_ATTENDED");
                            }
                        } else {
                            object.setQuizQuestionId(0);
                        }
                        break;
                    }
                }
                if (!isAvailable) {
                    addSelectedQuestion(option, id);
                }
            }
        }
        updateAnsweredCount();
    }

    /**
     * Zero ids are left unset on the new entry. An id of 0 means no option was chosen, so the
     * entry is marked NOT_ATTENDED.
     */
    private void addSelectedQuestion(QuizQuestionOption option, int id) {
        SelectedQuizQuestion question = new SelectedQuizQuestion();
        if (option.getQuestionId() != 0) {
            question.setQuestionId(option.getQuestionId());
        }
        if (option.getQuizQuestionId() != 0) {
            question.setQuizQuestionId(option.getQuizQuestionId());
        }
        if (id == 0) {
            question.setQuestionAttendStatus("NOT_ATTENDED");
        } else {
            question.setQuestionAttendStatus("ATTENDED");
        }
        selectedQuestions.add(question);
    }

    @Override
    public void onItemLongAction(CustomToast toast, int actionType) {

    }

    @Override
    public void onDialogDeclined(int position) {

    }

    @Override
    public void onBackPressed() {

        // Before the quiz is finished, back only shows a quit confirmation with request code 9.
        if (quizFinished) {
            super.onBackPressed();
        } else {
            CommonHelper.showAlertDialog(context, context.getString(R.string.dialog_title_alert),
                    String.format(context.getString(R.string.dialog_msg_quit_quiz), context.getString(R.string.dialog_msg_quiz)),
                    context.getString(R.string.ok), context.getString(R.string.Cancel),
                    false, this, 9);
        }
    }

}
