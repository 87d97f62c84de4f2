/*
 * Shows quiz members as a RecyclerView list, where each row is one QuizMemberList entry.
 * onCreateViewHolder inflates the row layout and wraps it in a holder that keeps the row's data
 * binding. onBindViewHolder looks up the entry at that position and hands it to the binding. The
 * static loadMemberPhoto helper fills an ImageView with a rounded photo, or with the student icon
 * when there is no path.
 */
package com.dalverix.touchapp.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.QuizMemberItemBinding;
import com.dalverix.touchapp.model.entity.quiz.QuizMemberList;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.StringUtils;

import java.util.List;

public class QuizMemberAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is kept by reference, so changes the caller makes show up only after it
     * calls a notify method.
     */
    private List<QuizMemberList> members;
    private Context context;

    public QuizMemberAdapter2(Context context, List<QuizMemberList> members){
        this.context = context;
        this.members = members;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_quiz_studentlist_items, parent, false);
        return new QuizMemberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast on the next line holds because onCreateViewHolder only ever builds
        // QuizMemberViewHolder, and this adapter has a single view type.
        QuizMemberList members = this.members.get(position);
        QuizMemberViewHolder memberViewHolder = (QuizMemberViewHolder) holder;
        memberViewHolder.bind(members);
    }

    public final class QuizMemberViewHolder extends RecyclerView.ViewHolder {

        QuizMemberItemBinding binding;

        public void bind(QuizMemberList quizMemberList){
            binding.setQuizMemberList(quizMemberList);

        }

        public QuizMemberViewHolder(View itemView) {
            super(itemView);
            // The inflated row must be a data binding layout, because bind() writes through this
            // binding with no null check.
            binding = DataBindingUtil.bind(itemView);
        }
    }

    // Loads the member photo, falling back to the default student icon when no path is given
    public static void loadMemberPhoto(ImageView imageView, String photopath) {
        // The placeholder is resolved on every call, even when a photo path exists, because
        // loadRoundedImage also takes it as its placeholder.
        Drawable placeholder = ResourcesCompat.getDrawable(imageView.getContext().getResources(),
                R.drawable.student_icon,null);
        if (!StringUtils.isBlank(photopath))
            CommonHelper.loadRoundedImage(imageView.getContext(), photopath, placeholder, imageView);
        else imageView.setImageDrawable(placeholder);
    }

    @Override
    public int getItemCount() {
        return members.size();
    }
}
