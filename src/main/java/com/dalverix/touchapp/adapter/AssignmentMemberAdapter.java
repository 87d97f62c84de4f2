/*
 * Shows the members of one assignment in a RecyclerView and, depending on the adapter-wide mode,
 * adds a button to each row that opens either a review screen or a detail screen for that member.
 * onBindViewHolder binds the member to the row through data binding, hides the roll-number views
 * when the member has none, and wires the button. A click goes through a small handler to a helper
 * that packs the assignment id and member data into a Bundle and asks the hosting BaseActivity to
 * launch the target activity. A static helper loads a rounded avatar or falls back to a
 * placeholder.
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
import com.dalverix.touchapp.databinding.AssignmentMemberBinding;
import com.dalverix.touchapp.model.entity.assignment.AssignmentAssignMember;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.activity.ReviewAssignmentActivity;
import com.dalverix.touchapp.view.activity.ViewAssignmentDetailActivity;

import java.util.List;

public class AssignmentMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<AssignmentAssignMember> members;
    /**
     * Set once in the constructor and applied to every row alike; it decides whether the button
     * shows and which screen a click opens.
     */
    private int mode;
    /**
     * Put into every launch Bundle under ASSIGNMENT_ID so the opened screen knows which assignment
     * the member belongs to.
     */
    private int assignmentId;

    public AssignmentMemberAdapter(Context context, List<AssignmentAssignMember> members, int assignmentId, int mode) {
        this.context = context;
        this.members = members;
        this.mode = mode;
        this.assignmentId = assignmentId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.assignmentdetail_items, parent, false);
        return new MemberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AssignmentAssignMember assignmentAssignMember = members.get(position);
        MemberViewHolder memberViewHolder = (MemberViewHolder) holder;
        memberViewHolder.bind(assignmentAssignMember);
        // Both branches set visibility explicitly because a row view can be reused for another
        // member; a blank roll number hides the value and its title together.
        if (StringUtils.isBlank(assignmentAssignMember.getRollNo())) {
            memberViewHolder.binding.member.setVisibility(View.GONE);
            memberViewHolder.binding.txtTitleRollNo.setVisibility(View.GONE);
        } else {
            memberViewHolder.binding.member.setVisibility(View.VISIBLE);
            memberViewHolder.binding.txtTitleRollNo.setVisibility(View.VISIBLE);
        }
        // mode 1: assigned only, 2: awaiting review, 3: reviewed
        if (mode == 1) {
            memberViewHolder.binding.reviewButton.setVisibility(View.GONE);
        }
        if (mode == 2) {
            memberViewHolder.binding.reviewButton.setVisibility(View.VISIBLE);
            memberViewHolder.binding.reviewButton.setText(context.getString(R.string.titile_review));
            memberViewHolder.binding.reviewButton.setBackgroundResource(R.color.colorPrimary);
            // The listener captures this row's member, so a click opens the screen for whichever
            // member was last bound to this view.
            memberViewHolder.binding.reviewButton.setOnClickListener(view -> onReviewClick(assignmentAssignMember, view));
        }
        if (mode == 3) {
            memberViewHolder.binding.reviewButton.setVisibility(View.VISIBLE);
            memberViewHolder.binding.reviewButton.setText(context.getString(R.string.title_view));
            memberViewHolder.binding.reviewButton.setBackgroundResource(R.color.colorPrimaryDark);
            memberViewHolder.binding.reviewButton.setOnClickListener(view -> onViewClick(assignmentAssignMember, view));
        }
    }

    private void onReviewClick(AssignmentAssignMember assignmentAssignMember, View view) {
        openReview(assignmentAssignMember);
    }

    private void onViewClick(AssignmentAssignMember assignmentAssignMember, View view) {
        openDetail(assignmentAssignMember);
    }

    /**
     * Passes only the member's id under STUDENT_ID, while openReview passes the whole member; if
     * the context is not a BaseActivity the click does nothing.
     */
    private void openDetail(AssignmentAssignMember assignmentAssignMember) {
        Bundle bundle = new Bundle();
        bundle.putInt("ASSIGNMENT_ID", assignmentId);
        bundle.putInt("STUDENT_ID", assignmentAssignMember.getId());
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).launchActivity(context, ViewAssignmentDetailActivity.class,
                    false, false, bundle);
        }
    }

    private void openReview(AssignmentAssignMember assignmentAssignMember) {
        Bundle bundle = new Bundle();
        bundle.putInt("ASSIGNMENT_ID", assignmentId);
        // The member object itself travels in the Bundle, so AssignmentAssignMember must be
        // Serializable for putSerializable to accept it.
        bundle.putSerializable("ASSIGNMENT_MEMBER", assignmentAssignMember);
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).launchActivity(context, ReviewAssignmentActivity.class,
                    false, false, bundle);
        }
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    public class MemberViewHolder extends RecyclerView.ViewHolder {
        AssignmentMemberBinding binding;

        public MemberViewHolder(View itemView) {
            super(itemView);
            // The binding for the inflated assignmentdetail_items view is how bind and
            // onBindViewHolder reach the member, roll-number and button views.
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(AssignmentAssignMember member) {
            binding.setAssignMember(member);
        }
    }

    /**
     * The placeholder serves twice: as the image shown while CommonHelper loads the URL, and as
     * the final image when the URL is blank.
     */
    public static void loadAvatar(ImageView imageView, String url) {
        Drawable placeHolderDrawable = ResourcesCompat.getDrawable(imageView.getContext().getResources(), R.drawable.student_icon, null);
        if (!StringUtils.isBlank(url)) {
            CommonHelper.loadRoundedImage(imageView.getContext(), url, placeHolderDrawable,
                    imageView);
        } else {
            imageView.setImageDrawable(placeHolderDrawable);
        }
    }
}
