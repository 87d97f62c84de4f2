/*
 * Displays one quiz question during an attempt and lets the student pick a single answer. The
 * question and its zero-based position arrive through the arguments; onCreateView renders the
 * question HTML and its mark, then populateOptions builds one row per option with a letter badge.
 * A tap on a row or on the option text highlights that row, resets the others, updates the
 * selected flags on the QuizQuestionOption and reports the chosen option id to the host
 * QuizAttendActivity. Long presses on question and option text are consumed and disabled.
 */
package com.dalverix.touchapp.view.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.AbstractQuizOptionBinding;
import com.dalverix.touchapp.model.entity.quiz.QuizOption;
import com.dalverix.touchapp.model.entity.quiz.QuizQuestionOption;
import com.dalverix.touchapp.util.CircularTextView;
import com.dalverix.touchapp.view.activity.QuizAttendActivity;

public class QuizQuestionFragment extends GroupFilterFragment implements View.OnClickListener {

    private Context context;
    private QuizQuestionOption question;
    /**
     * Obtained in onCreateView and used by populateOptions, so options can only be built once the
     * view exists.
     */
    private LayoutInflater inflater;
    /**
     * Zero-based index of this question in the quiz; it is shown one-based.
     */
    private int position;
    private AbstractQuizOptionBinding binding;

    public static QuizQuestionFragment newInstance(QuizQuestionOption question, int position) {
        QuizQuestionFragment fragment = new QuizQuestionFragment();
        Bundle args = new Bundle();
        args.putSerializable("QUIZ_QUESTION_DATA", question);
        args.putInt("POSITION", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            question = (QuizQuestionOption)getArguments().getSerializable("QUIZ_QUESTION_DATA");
            position = getArguments().getInt("POSITION");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_quiz_attend_view, container, false);
        if (getActivity() != null) {
            context = getActivity();
        }
        // populateOptions depends on this inflater and on binding, so both must be set before it
        // is called at the end of this method.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.bind(view);
        binding.setQuizOption(question);
        // Position is zero-based, so position 0 is labelled with number 1.
        binding.quizQuestionNoView.setText(getString(R.string.question)+" "+(position + 1));
        // Wraps the mark in parentheses, e.g. a mark of 5 shows as (5).
        binding.questionMarksView.setText("("+question.getQuestionMark()+")");

        binding.quizQuestionNameView.getSettings().setJavaScriptEnabled(true);
        binding.quizQuestionNameView.loadDataWithBaseURL("",question.getQuestionText(), "text/html", "UTF-8", "");
        binding.quizQuestionNameView.setScrollContainer(false);
        binding.quizQuestionNameView.getSettings().setDefaultFontSize(12);
        // The listener must be set before setLongClickable(false): setting a long-click listener
        // makes a view long-clickable, so swapping these two lines would turn long presses back
        // on.
        binding.quizQuestionNameView.setOnLongClickListener(view1 -> onQuestionLongClick(view1));
        binding.quizQuestionNameView.setLongClickable(false);
        binding.quizQuestionNameView.setHapticFeedbackEnabled(false);

        populateOptions();

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void populateOptions() {
        // Clearing old rows keeps the child index of each row equal to its option index, which
        // onClick and onOptionTouch rely on when they walk the children.
        binding.customLinearLayout.removeAllViews();
        for (int i = 0; i < question.getOptionList().size(); i++) {
            QuizOption quizOption = question.getOptionList().get(i);
            final View view = inflater.inflate(R.layout.view_quiz_option, null);
            binding.customLinearLayout.addView(view);
            OptionHolder holder = new OptionHolder(view);
            // Only the first four options get a letter, a to d; a fifth option or later keeps
            // whatever text the badge layout starts with.
            if (i == 0) {
                holder.optionName.setText(getString(R.string.a));
            } else if (i == 1) {
                holder.optionName.setText(getString(R.string.b));
            } else if (i == 2) {
                holder.optionName.setText(getString(R.string.c));
            } else if (i == 3) {
                holder.optionName.setText(getString(R.string.d));
            }

            holder.optionText.getSettings().setJavaScriptEnabled(true);
            holder.optionText.loadDataWithBaseURL("",quizOption.getQuestionOptionText(), "text/html", "UTF-8", "");
            holder.optionText.setScrollContainer(false);
            holder.optionText.setOnLongClickListener(view1 -> consumeLongClick(view1));
            holder.optionText.setLongClickable(false);
            holder.optionText.setHapticFeedbackEnabled(false);
            holder.optionText.getSettings().setDefaultFontSize(12);
            // Two kinds of tag: the badge carries the option id, which is what gets recorded as
            // the answer, while the row and the option WebView carry the row index used to find
            // the tapped row.
            holder.optionName.setTag(quizOption.getQuestionOptionId());
                holder.container.setTag(i);
                holder.container.setOnClickListener(this);

            holder.optionText.setTag(i);
            // Taps on the option text go through this touch listener, which acts only on
            // ACTION_UP.
            holder.optionText.setOnTouchListener((view1, motionEvent) -> onOptionTouch(view1, motionEvent));
        }
    }

    /**
     * Toggles the selection for the row whose text was touched, and returns true only for
     * ACTION_UP, so other touch events still reach the WebView's own handling. Example with three
     * options and option 1 selected: lifting a finger on option 1 clears it and records 0; lifting
     * on option 2 instead clears option 1's flag and background and records option 2's id.
     */
    private boolean onOptionTouch(View view, MotionEvent motionEvent) {

        if(view.getId() == R.id.webOptText && motionEvent.getAction() == MotionEvent.ACTION_UP) {
            int selectedPosition = (int)view.getTag();
            for (int j=0; j<binding.customLinearLayout.getChildCount(); j++){
                CircularTextView optionTextView = (CircularTextView)binding.customLinearLayout.getChildAt(j).findViewById(R.id.txtOptName);
                if (selectedPosition != j){
                    // Every other row is reset, so after the loop at most one option is flagged.
                    question.getOptionList().get(j).setSelectdAnswer(false);
                    binding.customLinearLayout.getChildAt(j).findViewById(R.id.relativeLayout).setBackgroundResource(R.drawable.edittext_background);
                }
                else {
                    // tapping an already selected option clears the answer
                    if (question.getOptionList().get(j).isSelectdAnswer()){
                        // Clearing reports option id 0 to the activity and marks the question as
                        // unanswered.
                        binding.customLinearLayout.getChildAt(j).findViewById(R.id.relativeLayout).setBackgroundResource(R.drawable.edittext_background);
                        ((QuizAttendActivity) context).recordAnswer(question, 0);
                        question.setSelectdAnswer(false);
                        question.getOptionList().get(j).setSelectdAnswer(false);
                    }else {
                        // Selecting reports the id stored on this row's badge tag; the host must
                        // be a QuizAttendActivity or the cast throws ClassCastException.
                        binding.customLinearLayout.getChildAt(j)
                                .findViewById(R.id.relativeLayout).setBackgroundResource(R.drawable.select_ans_background);
                        ((QuizAttendActivity) context).recordAnswer(question, (int)optionTextView.getTag());
                        question.setSelectdAnswer(true);
                        question.getOptionList().get(j).setSelectdAnswer(true);
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Row taps always select and never toggle: tapping the selected row again records the same
     * option id again, unlike the text touch handler.
     */
    @Override
    public void onClick(View view) {
        int selectedPosition = (int)view.getTag();

        for (int j=0; j<binding.customLinearLayout.getChildCount(); j++){
            CircularTextView optionTextView = (CircularTextView)binding.customLinearLayout.getChildAt(j).findViewById(R.id.txtOptName);
            if (selectedPosition != j){
                question.getOptionList().get(j).setSelectdAnswer(false);
                binding.customLinearLayout.getChildAt(j).findViewById(R.id.relativeLayout).setBackgroundResource(R.drawable.edittext_background);
            }
            else {
                binding.customLinearLayout.getChildAt(j)
                        .findViewById(R.id.relativeLayout).setBackgroundResource(R.drawable.select_ans_background);
                    ((QuizAttendActivity) context).recordAnswer(question, (int)optionTextView.getTag());
                    question.setSelectdAnswer(true);
                    question.getOptionList().get(j).setSelectdAnswer(true);
            }
        }
    }

    /**
     * Consumes a long click on an option's text.
     * @param view view that was long clicked
     * @return true
     */
    private static boolean consumeLongClick(View view) {
        return true;
    }


    /**
     * Consumes a long click on the question text.
     * @param view view that was long clicked
     * @return true
     */
    private static boolean onQuestionLongClick(View view) {
        return true;
    }

    /**
     * Holds the three views of one option row, looked up by id once per row.
     */
    private class OptionHolder {

        private RelativeLayout container;
        private CircularTextView optionName;
        private WebView optionText;

        public OptionHolder(View itemView) {
            optionName = itemView.findViewById(R.id.txtOptName);
            optionText = itemView.findViewById(R.id.webOptText);
            container = itemView.findViewById(R.id.relativeLayout);
        }
    }
}
