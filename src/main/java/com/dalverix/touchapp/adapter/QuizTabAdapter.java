/*
 * Draws a progress strip for a quiz being taken, with one tab per title. Each tab has a circle
 * whose background shows whether that question is current and whether it has an answer. The
 * current index comes from QuizAttendActivity, which must be the context, and is fetched inside
 * getItemViewType and stored in currentPosition. bindTab compares each position against that
 * stored value. Tapping a circle asks the activity to go to that question.
 */
package com.dalverix.touchapp.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.ProgressBarBinding;
import com.dalverix.touchapp.model.entity.quiz.QuizQuestionOption;
import com.dalverix.touchapp.view.activity.QuizAttendActivity;

import java.util.List;

public class QuizTabAdapter extends RecyclerView.Adapter {


    private Context context;
    /**
     * The titles set the item count; options must have at least as many entries, indexed by the
     * same position.
     */
    private List<String> tabTitles;
    private List<QuizQuestionOption> options;
    private int currentPosition;


    public QuizTabAdapter(Context context, List<String> titles, List<QuizQuestionOption> options) {
        this.tabTitles = titles;
        this.context = context;
        this.options = options;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindTab((TabViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTabViewHolder(parent, viewType);
    }

    public TabViewHolder createTabViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.view_custom_tablayout, parent, false);
        return new TabViewHolder(view);
    }


    @Override
    public int getItemViewType(final int position) {
        // Refreshes the shared currentPosition as a side effect. Because it returns that index as
        // the view type, every row has the same type at any moment.
        currentPosition = ((QuizAttendActivity) context).getCurrentPosition();
        return currentPosition;
    }

    public void bindTab(TabViewHolder holder, int position) {
        String title = tabTitles.get(position);

        // set tab name
        holder.binding.fillButton.setText(title);


        QuizQuestionOption option = options.get(position);
        // A null entry leaves the circle's background as the recycled row had it, but the click
        // listener is still set.
        if (option != null) {
            // The current question gets a double circle, in its selected style if answered. Every
            // other question, earlier or later, gets a green fill when answered and a plain fill
            // otherwise.
            if (position == currentPosition) {
                if (option.isSelectdAnswer()) {
                    holder.binding.roundView.setBackgroundResource(R.drawable.double_selected_circle);
                } else {
                    holder.binding.roundView.setBackgroundResource(R.drawable.double_circle_background);
                }

            } else if (currentPosition > position) {
                if (option.isSelectdAnswer()) {
                    holder.binding.roundView.setBackgroundResource(R.drawable.fill_greencircle_background);
                } else {
                    holder.binding.roundView.setBackgroundResource(R.drawable.fillcircle_background);
                }
            } else {
                if (option.isSelectdAnswer()) {
                    holder.binding.roundView.setBackgroundResource(R.drawable.fill_greencircle_background);
                } else {
                    holder.binding.roundView.setBackgroundResource(R.drawable.fillcircle_background);
                }
            }
        }

        // handle click on progress bar
        holder.binding.roundView.setOnClickListener(view -> onTabClick(position, view));

    }

    /**
     * The position is the one captured when the tab was bound.
     */
    private void onTabClick(int position, View view) {
        ((QuizAttendActivity) context).goToQuestion(position);
    }

    @Override
    public int getItemCount() {
        return tabTitles.size();
    }


    /**
     * The binding is created once from the inflated view.
     */
    class TabViewHolder extends RecyclerView.ViewHolder {

        ProgressBarBinding binding;

        public TabViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

}
