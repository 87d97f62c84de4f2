/*
 * Fills a RecyclerView with quiz members, each row inflated from view_quiz_detail_items and backed
 * by a data-binding object that receives the member. The mode given at construction decides
 * whether a row shows a result button. In mode 2 a click reads the member back from the button's
 * tag and opens QuizResultActivity with the quiz id and that member's name and id. The context
 * passed in must be a BaseActivity, because navigation casts it. loadAvatar is a static helper
 * that shows a rounded remote image, or a placeholder when there is no picture.
 */
package com.dalverix.touchapp.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.QuizMemberListBinding;
import com.dalverix.touchapp.model.entity.quiz.QuizMemberList;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.activity.QuizResultActivity;

import java.util.List;

public class QuizMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Only the values 1, 2 and 3 are handled in onBindViewHolder: 2 shows the result button, while
     * 1 and 3 hide it.
     */
    private int mode;
    private int quizId;

    private List<QuizMemberList> members;


    /**
     * The list is kept by reference, not copied, so the caller's later changes to it show up here
     * after a notify call.
     */
    public QuizMemberAdapter(Context context, List<QuizMemberList> memberList, int mode, int quizId) {
        this.context = context;
        this.members = memberList;
        this.mode = mode;
        this.quizId = quizId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View orderView = layoutInflater.inflate(
                R.layout.view_quiz_detail_items, parent, false);
        return new MemberViewHolder(orderView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        QuizMemberList member = members.get(position);

        MemberViewHolder memberViewHolder = (MemberViewHolder) holder;

        // bind member object
        memberViewHolder.bind(member);

        // The tag carries the member to openResult, which receives only the clicked view.
        memberViewHolder.binding.mResultButton.setTag(member);

        // A blank roll number hides both the full-name and the roll-number texts. Both branches
        // set visibility explicitly, so a recycled row does not keep the previous member's state.
        if (!StringUtils.isBlank(member.getRollNo())) {
            memberViewHolder.binding.mFullNameText.setVisibility(View.VISIBLE);
            memberViewHolder.binding.mRollNoText.setVisibility(View.VISIBLE);
        } else {
            memberViewHolder.binding.mFullNameText.setVisibility(View.GONE);
            memberViewHolder.binding.mRollNoText.setVisibility(View.GONE);
        }

        // INVISIBLE still reserves the button's space in the row. A mode other than 1, 2 or 3
        // leaves the button as the recycled row had it.
        if (mode == 1) {
            memberViewHolder.binding.mResultButton.setVisibility(View.INVISIBLE);
        } else if (mode == 2) {
            memberViewHolder.binding.mResultButton.setVisibility(View.VISIBLE);
            memberViewHolder.binding.mResultButton.setText(R.string.view_result);

            // view result
            memberViewHolder.binding.mResultButton.setOnClickListener(view -> openResult(view));
        } else if (mode == 3) {
            memberViewHolder.binding.mResultButton.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Does nothing when the view has no tag. Otherwise it bundles the quiz id, the member's
     * display name and the member's id, and navigates from the BaseActivity context.
     */
    private void openResult(View view) {
        if (view.getTag() != null) {
            QuizMemberList member = (QuizMemberList) view.getTag();

            Bundle memberBundle = new Bundle();
            memberBundle.putInt("QUIZ_ID", quizId);
            memberBundle.putString("QUIZ_MEMBER", member.getDisplayName());
            memberBundle.putInt("MEMBER_ROLE_ID", member.getId());

            // open member result Screen
            ((BaseActivity) context).navigateToActivity(context, QuizResultActivity.class, false, false, memberBundle);
        }
    }


    @Override
    public int getItemCount() {
        return members.size();
    }


    public class MemberViewHolder extends RecyclerView.ViewHolder {

        QuizMemberListBinding binding;

        public void bind(QuizMemberList member) {
            binding.setMemberList(member);
        }

        public MemberViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * If pictureURL is blank, the student_icon placeholder is set directly. Otherwise CommonHelper
     * loads the rounded image and uses the same drawable as its placeholder.
     */
    public static void loadAvatar(ImageView imageView, String pictureURL) {

        Drawable placeHolder = ResourcesCompat.getDrawable(imageView.getContext().getResources(), R.drawable.student_icon, null);

        if (!StringUtils.isBlank(pictureURL))
            CommonHelper.loadRoundedImage(imageView.getContext(), pictureURL, placeHolder, imageView);
        else
            imageView.setImageDrawable(placeHolder);
    }
}
