/*
 * Lists quiz questions with their marks, each question's HTML shown in a WebView. The view named
 * mQuestionMarksText receives the 1-based number, and mQuestionNoText receives the marks in
 * parentheses. Both the question WebView and the row root carry the question as a tag. Either a
 * touch on the WebView or a click on the row opens QuizQuestionOptionDetailActivity with the
 * question and its 1-based number. The context must be a BaseActivity for that navigation to work.
 */
package com.dalverix.touchapp.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.QuizQuestionOptionBinding;
import com.dalverix.touchapp.model.entity.quiz.QuizQuestionOption;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.activity.QuizQuestionOptionDetailActivity;

import java.util.List;

public class QuizQuestionOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    private List<QuizQuestionOption> quizOptions;

    public QuizQuestionOptionAdapter(Context context, List<QuizQuestionOption> quizOptions) {
        this.context = context;
        this.quizOptions = quizOptions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View orderView = layoutInflater.inflate(
                R.layout.view_question_list_items, parent, false);
        return new QuestionOptionViewHolder(orderView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        QuizQuestionOption questionOption = quizOptions.get(position);
        QuestionOptionViewHolder questionOptionViewHolder = (QuestionOptionViewHolder) holder;

        // Both tags are read back in the handlers, which receive only the view.
        questionOptionViewHolder.binding.mQuestionWebView.setTag(questionOption);
        questionOptionViewHolder.binding.mRootLayout.setTag(questionOption);

        // bind question
        questionOptionViewHolder.bind(questionOption);

        // set question number
        questionOptionViewHolder.binding.mQuestionMarksText.setText(position + 1 + "");

        questionOptionViewHolder.binding.mQuestionWebView.getSettings().setJavaScriptEnabled(true);

        // The HTML is reloaded on every bind, so a recycled WebView shows this row's question and
        // not the previous one.
        questionOptionViewHolder.binding.mQuestionWebView.loadDataWithBaseURL("", questionOption.getQuestionText(), "text/html", "UTF-8", "");

        questionOptionViewHolder.binding.mQuestionWebView.setScrollContainer(false);

        // set marks
        questionOptionViewHolder.binding.mQuestionNoText.setText("(" + questionOption.getQuestionMark() + ")");

        // set font size
        int font = 12;
        questionOptionViewHolder.binding.mQuestionWebView.getSettings().setDefaultFontSize(font);

        // handle click on webview
        questionOptionViewHolder.binding.mQuestionWebView.setOnTouchListener((mView, event) -> onQuestionTextTouch(position,mView, event));

        // handle click listener
        questionOptionViewHolder.binding.mRootLayout.setOnClickListener(view -> onOptionClick(position,view));
    }

    /**
     * Acts only for the WebView with id view_questionsText and only on ACTION_UP, so a gesture
     * opens the screen once, when the finger lifts. Returning false lets the WebView still handle
     * the whole touch stream itself.
     */
    private boolean onQuestionTextTouch(int position, View mView, MotionEvent event) {
        if (mView.getId() == R.id.view_questionsText) {

            if (event.getAction() == MotionEvent.ACTION_UP) {

                if (mView.getTag() != null) {
                    QuizQuestionOption quizQuestionOption = (QuizQuestionOption) mView.getTag();

                    Bundle optionBundle = new Bundle();
                    optionBundle.putSerializable("QUESTIONOPTION", quizQuestionOption);
                    // The position is captured when the row is bound; adding 1 makes it 1-based,
                    // so the first row sends 1.
                    optionBundle.putInt("QUE_POSITION", position + 1);

                    // start option detail details
                    ((BaseActivity) context).navigateToActivity(context, QuizQuestionOptionDetailActivity.class, false, false, optionBundle);
                }

            }
        }
        return false;
    }

    /**
     * Builds the same bundle as the touch path. Does nothing if the row has no tag.
     */
    private void onOptionClick(int position, View view) {
        if(view.getTag() != null){
            QuizQuestionOption quizQuestionOption = (QuizQuestionOption) view.getTag();

            Bundle optionBundle = new Bundle();
            optionBundle.putSerializable("QUESTIONOPTION", quizQuestionOption);
            optionBundle.putInt("QUE_POSITION", position + 1);

            // start option detail details
            ((BaseActivity)context).navigateToActivity(context, QuizQuestionOptionDetailActivity.class, false, false, optionBundle);
        }

    }

    @Override
    public int getItemCount() {
        return quizOptions.size();
    }


    /**
     * The binding is created once per inflated row; bind only changes the question it shows.
     */
    public final class QuestionOptionViewHolder extends RecyclerView.ViewHolder {

        QuizQuestionOptionBinding binding;

        public void bind(QuizQuestionOption questionOption) {
            binding.setQuestionOption(questionOption);
        }

        public QuestionOptionViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
