/*
 * Shows a quiz result question by question. Each row renders the question HTML, its number and
 * marks, then builds one child row per answer option inside mCustomLayout. Option rows are
 * inflated by hand with an inflater taken in the constructor, and filled through
 * OptionAnalyticsViewHolder. Each option's letter dot is coloured by its correctness and by the
 * option the member picked. getItemViewType returns the position, so a holder is only rebound to
 * its own position, and the tag on mCustomLayout keeps option rows from being built twice.
 */
package com.dalverix.touchapp.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.QuizQuestionBinding;
import com.dalverix.touchapp.model.entity.quiz.QuizOption;
import com.dalverix.touchapp.model.entity.quiz.QuizQuestionOption;
import com.dalverix.touchapp.util.CircularTextView;

import java.util.List;

public class QuizResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;

    private LayoutInflater inflater;

    private List<QuizQuestionOption> options;

    public QuizResultAdapter(Context context, List<QuizQuestionOption> options) {
        this.context = context;
        this.options = options;
        // Taken from the context here because bindOptions inflates option rows outside
        // onCreateViewHolder, where no parent inflater is passed in.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View orderView = layoutInflater.inflate(
                R.layout.view_quiz_result_items, parent, false);
        return new ResultViewHolder(orderView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        QuizQuestionOption option = options.get(position);

        ResultViewHolder resultViewHolder = (ResultViewHolder) holder;

        // bind response object
        resultViewHolder.bind(option);

        // Example: position 0 is shown as the question string followed by " 1".
        int questionNo = position + 1;


        resultViewHolder.binding.mAnswerWebView.setTag(option);

        if (resultViewHolder.binding.mAnswerWebView.getTag() != null) {
            resultViewHolder.binding.mAnswerWebView.getSettings().setJavaScriptEnabled(true);

            // Reloaded on every bind with the question HTML, in UTF-8 and with an empty base URL.
            resultViewHolder.binding.mAnswerWebView.loadDataWithBaseURL("", option.getQuestionText(), "text/html", "UTF-8", "");

            // set font size
            int font = 12;
            resultViewHolder.binding.mAnswerWebView.getSettings().setDefaultFontSize(font);

            resultViewHolder.binding.mAnswerWebView.setScrollContainer(false);
        }

        //set question no
        resultViewHolder.binding.mQuestionNoText.setText(context.getString(R.string.question) + " " + questionNo);

        // set marks
        resultViewHolder.binding.mQuestionMarksText.setText("(" + option.getQuestionMark() + ")");

        // disable long tap on web view
        resultViewHolder.binding.mAnswerWebView.setOnLongClickListener(view -> consumeQuestionLongClick(view));
        // The listener returns true to consume any long click, and long-clickable and haptic
        // feedback are turned off as well.
        resultViewHolder.binding.mAnswerWebView.setLongClickable(false);
        resultViewHolder.binding.mAnswerWebView.setHapticFeedbackEnabled(false);

        // A null tag means this holder's options were never built. A set tag always belongs to
        // this same question, so rebinding skips the rebuild.
        if (resultViewHolder.binding.mCustomLayout.getTag() == null) {
            bindOptions(resultViewHolder, option, position);
        }

    }

    /**
     * Tags the holder first, then clears old children and adds one inflated row per option, in
     * list order.
     */
    private void bindOptions(ResultViewHolder resultViewHolder, QuizQuestionOption option, int parentPos) {

        resultViewHolder.binding.mCustomLayout.setTag(parentPos);

        // Clearing first means a rebuild never duplicates option rows.
        resultViewHolder.binding.mCustomLayout.removeAllViews();

        for (int i = 0; i < option.getOptionList().size(); i++) {
            QuizOption childOption = option.getOptionList().get(i);

            View view = inflater.inflate(R.layout.view_quiz_option_analytics, null);

            resultViewHolder.binding.mCustomLayout.addView(view);

            OptionAnalyticsViewHolder optionAnalyticsViewHolder = new OptionAnalyticsViewHolder(view);
            // Letters follow list order; only the first four options get one.
            if (i == 0) {
                optionAnalyticsViewHolder.optionDot.setText(context.getString(R.string.a));
            } else if (i == 1) {
                optionAnalyticsViewHolder.optionDot.setText(context.getString(R.string.b));
            } else if (i == 2) {
                optionAnalyticsViewHolder.optionDot.setText(context.getString(R.string.c));
            } else if (i == 3) {
                optionAnalyticsViewHolder.optionDot.setText(context.getString(R.string.d));
            }

            // getIsQuestionOptionCorrect must not be null, since equals is called on it. The
            // correct option is green whether or not it was chosen.
            if (childOption.getIsQuestionOptionCorrect().equals("Y")) {
                optionAnalyticsViewHolder.optionDot.setSolidColor("#05CC67");
                optionAnalyticsViewHolder.optionDot.setTextColor(Color.WHITE);
            }


            // A chosen option is coloured by its flag: "Y" turns it green, "N" turns it red, and
            // any other value leaves the default. Example: the member picked B, flagged "N", while
            // C is "Y"; B turns red and C is already green from the step above. An option with id
            // 0 is never matched.
            if (option.getSelectedOptionId() != null && childOption.getQuestionOptionId() != 0) {
                if (option.getSelectedOptionId() == childOption.getQuestionOptionId()) {
                    if (childOption.getIsQuestionOptionCorrect().equals("Y")) {
                        optionAnalyticsViewHolder.optionDot.setSolidColor("#05CC67");
                        optionAnalyticsViewHolder.optionDot.setTextColor(Color.WHITE);
                    } else if (childOption.getIsQuestionOptionCorrect().equals("N")) {
                        optionAnalyticsViewHolder.optionDot.setSolidColor("#FE0400");
                        optionAnalyticsViewHolder.optionDot.setTextColor(Color.WHITE);
                    }
                }
            }

            // With no choice recorded, no option turns red.
            if (option.getSelectedOptionId() == null) {
                // show label when no option was selected
                resultViewHolder.binding.mQuestionNameText.setVisibility(View.VISIBLE);

                // set correct option green
                if (childOption.getIsQuestionOptionCorrect().equals("Y")) {
                    optionAnalyticsViewHolder.optionDot.setSolidColor("#05CC67");
                    optionAnalyticsViewHolder.optionDot.setTextColor(Color.WHITE);
                }
            }


            optionAnalyticsViewHolder.optionText.getSettings().setJavaScriptEnabled(true);

            // Option HTML gets the same treatment as the question text: JavaScript on, a 12-point
            // default font and long presses disabled.
            optionAnalyticsViewHolder.optionText.loadDataWithBaseURL("", childOption.getQuestionOptionText(), "text/html", "UTF-8", "");

            optionAnalyticsViewHolder.optionText.setScrollContainer(false);

            // set font size
            int font = 12;
            optionAnalyticsViewHolder.optionText.getSettings().setDefaultFontSize(font);

            // disable long tap on web view
            optionAnalyticsViewHolder.optionText.setOnLongClickListener(responseView -> consumeOptionLongClick(responseView));
            optionAnalyticsViewHolder.optionText.setLongClickable(false);
            optionAnalyticsViewHolder.optionText.setHapticFeedbackEnabled(false);
        }
    }

    private static boolean consumeOptionLongClick(View view) {
        // Consume long click
        return true;
    }

    private static boolean consumeQuestionLongClick(View view) {
        // Consume long click
        return true;
    }


    @Override
    public int getItemCount() {
        return options.size();
    }


    public class ResultViewHolder extends RecyclerView.ViewHolder {

        QuizQuestionBinding binding;

        public void bind(QuizQuestionOption questionOption) {
            binding.setQuestionOption(questionOption);
        }

        public ResultViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }


    /**
     * Each row gets a distinct view type, so RecyclerView never hands one question's holder, with
     * its built options, to another position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * A plain lookup holder for one inflated option row. A new one is created for every option
     * each time options are built.
     */
    private class OptionAnalyticsViewHolder {
        private CircularTextView optionDot;
        private WebView optionText;
        private RelativeLayout optionLayout;

        public OptionAnalyticsViewHolder(View child) {
            optionDot = (CircularTextView) child.findViewById(R.id.dotTitleOption);
            optionText = (WebView) child.findViewById(R.id.txtOptionText);
            optionLayout = (RelativeLayout) child.findViewById(R.id.relativeLayout);
        }
    }

}
