/*
 * Shows one member's quiz result: the serialized StartQuizDetail and member name from the intent
 * are bound to the layout, with obtained/total marks, time taken, and a single-column list of
 * questions through QuizResultAdapter. Without extras, the activity finishes.
 */
package com.dalverix.touchapp.view.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.QuizResultAdapter;
import com.dalverix.touchapp.databinding.AbstractStartQuizDetailBinding;
import com.dalverix.touchapp.model.entity.quiz.StartQuizDetail;
import com.dalverix.touchapp.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class QuizQuestionAnalyticsActivity extends BaseActivity {

    private Context context;
    private AbstractStartQuizDetailBinding binding;
    private QuizResultAdapter questionAdapter;
    private StartQuizDetail quizDetail;
    private String memberName;
    /**
     * Both times are parsed with this pattern, so their difference is the time taken, independent
     * of the date.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quiz_question_analytics_layout);
        setToolbarTitle(getString(R.string.quiz_analytics));
        // bindQuizDetail replaces this placeholder with the detail from the intent.
        quizDetail = new StartQuizDetail();
        bindQuizDetail();

        // The adapter is attached only when there is at least one question.
        if (quizDetail != null) {
            if (!quizDetail.getQuestionList().isEmpty()) {
                questionAdapter = new QuizResultAdapter(context, quizDetail.getQuestionList());
                GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
                binding.recyclerView.setLayoutManager(layoutManager);
                binding.recyclerView.setAdapter(questionAdapter);
            }
        }
    }

    private void bindQuizDetail() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            quizDetail = (StartQuizDetail) bundle.getSerializable("QUIZ_QUESTION_DATA");
            memberName = bundle.getString("QUIZ_MEMBER");
            binding.setStartQuizDetail(quizDetail);
            binding.totalMarkText.setText(quizDetail.getQuizObtainedMarks() + "/" + quizDetail.getQuizTotalMarks());
            // The member name from the extras is shown only when the current user's first name is
            // non-blank.
            if (!StringUtils.isBlank(ClassConnectApp.getEventState().getCurrentUser().getUserFirstName()))
                binding.txtAttendStudName.setText(memberName);
            if (quizDetail.getTimeDuration() != null && quizDetail.getLeftDuration() != null) {
                try {
                    Date date1 = timeFormat.parse(quizDetail.getTimeDuration());
                    Date date2 = timeFormat.parse(quizDetail.getLeftDuration());
                    // Whole seconds taken. For example, "00:10:00" minus "00:03:30" gives 600 −
                    // 210 = 390 s, shown as "00:06:30".
                    long difference = (date1.getTime() - date2.getTime()) / 1000;
                    String diff = String.format("%02d:%02d:%02d", difference / 3600, (difference % 3600) / 60, (difference % 3600) % 60);
                    binding.totalTime.setText(diff);

                } catch (Exception e) {
                    // A parse failure leaves the time-taken text unset.
                    e.printStackTrace();
                }
            }
        } else
            finish();
    }
}
