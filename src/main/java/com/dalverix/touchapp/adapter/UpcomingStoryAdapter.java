/*
 * Renders scheduled stories in a list, choosing labels and visible sections from each story's
 * type. The type is compared case-insensitively in three passes: the first sets the type label and
 * footer, the second the third row and action area, the third the date and time captions. Later
 * passes can override earlier ones, so the final visibility of the action area is decided by the
 * second pass.
 */
package com.dalverix.touchapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.AbstractUpcomingStoryBinding;
import com.dalverix.touchapp.model.entity.upcomningstory.UpcomningStoryDetail;

import java.util.List;

public class UpcomingStoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<UpcomningStoryDetail> stories;
    private Context context;

    public UpcomingStoryAdapter(Context context, List<UpcomningStoryDetail> stories) {
        this.context = context;
        this.stories = stories;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_upcoming_story_layout, parent, false);
        return new UpcomingStoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UpcomningStoryDetail story = stories.get(position);
        UpcomingStoryViewHolder storyViewHolder = (UpcomingStoryViewHolder) holder;
        // Binds the story and sets this adapter as the layout's handler.
        storyViewHolder.bind(story);
        // getViewColor supplies the background color of the type label.
        storyViewHolder.binding.detailText4.setBackgroundColor(story.getViewColor());

        // Assignments and quizzes show localized labels; every other type, including unknown ones,
        // shows the raw type string. getStoryType must not be null.
        if (story.getStoryType().equalsIgnoreCase("ASSIGNMENT")) {
            storyViewHolder.binding.footerLayout.setVisibility(View.VISIBLE);
            storyViewHolder.binding.detailText4.setText(context.getString(R.string.assignment));
        } else if (story.getStoryType().equalsIgnoreCase("QUIZ")) {
            storyViewHolder.binding.footerLayout.setVisibility(View.VISIBLE);
            storyViewHolder.binding.detailText4.setText(context.getString(R.string.quiz));
        } else if (story.getStoryType().equalsIgnoreCase("ANNOUNCEMENT")) {
            storyViewHolder.binding.footerLayout.setVisibility(View.GONE);
            storyViewHolder.binding.actionLayout.setVisibility(View.GONE);
            storyViewHolder.binding.detailText4.setText(story.getStoryType());
        } else if (story.getStoryType().equalsIgnoreCase("MEDIA_STORY")) {
            storyViewHolder.binding.detailText4.setText(story.getStoryType());
            storyViewHolder.binding.footerLayout.setVisibility(View.GONE);
        } else {
            storyViewHolder.binding.footerLayout.setVisibility(View.VISIBLE);
            storyViewHolder.binding.detailText4.setText(story.getStoryType());
        }

        // Example: a POLL keeps the footer from the first pass's else branch, shows its raw label,
        // shows row three and the action area here, and gets the start-date captions below.
        if (story.getStoryType().equalsIgnoreCase("QUIZ")||
                story.getStoryType().equalsIgnoreCase("POLL") ||
                story.getStoryType().equalsIgnoreCase("ANNOUNCEMENT")) {
            storyViewHolder.binding.rowThreeLayout.setVisibility(View.VISIBLE);
            storyViewHolder.binding.actionLayout.setVisibility(View.VISIBLE);
            // Announcements show row three but always end with the action area hidden, matching
            // the first pass.
            if (story.getStoryType().equalsIgnoreCase("ANNOUNCEMENT")) {
                storyViewHolder.binding.actionLayout.setVisibility(View.GONE);
            }
        } else {
            storyViewHolder.binding.rowThreeLayout.setVisibility(View.GONE);
            storyViewHolder.binding.actionLayout.setVisibility(View.GONE);
        }

        // Announcements and media stories are labeled with schedule date and time; every other
        // type gets poll start date and start time.
        if (story.getStoryType().equalsIgnoreCase("ANNOUNCEMENT")||
                story.getStoryType().equalsIgnoreCase("MEDIA_STORY")) {
            storyViewHolder.binding.countText.setText(context.getString(R.string.schedule_date));
            storyViewHolder.binding.tagText.setText(context.getString(R.string.schedule_time));
        } else {
            storyViewHolder.binding.countText.setText(context.getString(R.string.txt_poll_start_date));
            storyViewHolder.binding.tagText.setText(context.getString(R.string.txt_start_time));
        }

    }

    @Override
    public int getItemCount() {
        return stories.size();
    }

    public class UpcomingStoryViewHolder extends RecyclerView.ViewHolder {

        AbstractUpcomingStoryBinding binding;

        public UpcomingStoryViewHolder(View itemView) {
            super(itemView);
            binding = (AbstractUpcomingStoryBinding) android.databinding.DataBindingUtil.bind(itemView);
        }

        public void bind(UpcomningStoryDetail story) {
            binding.setStoryDetail(story);
            binding.setHandler(UpcomingStoryAdapter.this);
        }
    }

}
