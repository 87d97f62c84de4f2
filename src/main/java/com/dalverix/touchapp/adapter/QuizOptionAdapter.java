/*
 * Shows the answer options of one question, with each option's HTML rendered in a WebView inside a
 * data-bound row. Rows are labelled by position with the a-to-d strings and given a 12-point
 * default font. Long presses on the WebView are swallowed. The list is held by reference and is
 * never changed here.
 */
package com.dalverix.touchapp.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.QuizOptionBinding2;
import com.dalverix.touchapp.model.entity.quiz.QuizOption;

import java.util.List;

public class QuizOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<QuizOption> options;

    public QuizOptionAdapter(Context context, List<QuizOption> options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View orderView = layoutInflater.inflate(
                R.layout.view_option_for_question_item, parent, false);
        return new OptionViewHolder(orderView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        QuizOption option = options.get(position);

        OptionViewHolder optionViewHolder = (OptionViewHolder) holder;

        // bind option
        optionViewHolder.bind(option);

        // Only positions 0 to 3 receive a letter; a fifth or later option keeps whatever label its
        // row already had.
        if (position == 0) {
            optionViewHolder.binding.mOptionNoText.setText(context.getString(R.string.a));
        } else if (position == 1) {
            optionViewHolder.binding.mOptionNoText.setText(context.getString(R.string.b));
        } else if (position == 2) {
            optionViewHolder.binding.mOptionNoText.setText(context.getString(R.string.c));
        } else if (position == 3) {
            optionViewHolder.binding.mOptionNoText.setText(context.getString(R.string.d));
        }

        // JavaScript is enabled before the HTML is loaded, so scripts in the option text can run.
        optionViewHolder.binding.mOptionWebView.getSettings().setJavaScriptEnabled(true);

        // The option text is loaded as HTML in UTF-8, with an empty base URL and an empty history
        // URL.
        optionViewHolder.binding.mOptionWebView.loadDataWithBaseURL("", option.getQuestionOptionText(), "text/html", "UTF-8", "");

        optionViewHolder.binding.mOptionWebView.setScrollContainer(false);

        // set font size
        int font = 12;
        optionViewHolder.binding.mOptionWebView.getSettings().setDefaultFontSize(font);

        // The listener returns true, which marks any long click as handled. Long-clickable and
        // haptic feedback are then turned off, so a long press gives neither the WebView's default
        // action nor a vibration.
        optionViewHolder.binding.mOptionWebView.setOnLongClickListener(view -> consumeLongClick(view));
        optionViewHolder.binding.mOptionWebView.setLongClickable(false);
        optionViewHolder.binding.mOptionWebView.setHapticFeedbackEnabled(false);
    }

    private static boolean consumeLongClick(View view) {
        // Consume long click
        return true;
    }

    @Override
    public int getItemCount() {
        return options.size();
    }


    /**
     * The binding is created once in the constructor; bind only swaps the option the row shows.
     */
    public final class OptionViewHolder extends RecyclerView.ViewHolder {

        QuizOptionBinding2 binding;

        public void bind(QuizOption option) {
            binding.setQuizOption(option);
        }

        public OptionViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

}
