/*
 * Shows one assignment's detail screen as a fixed list of two or three cards: the reviewer's
 * feedback, the student's submission, and the full assignment details with attachments. The
 * constructor compares the review status, ignoring case, with the R.string.review text to choose
 * the item count, and getItemViewType repeats the same test to map positions to card types, so the
 * two must stay in step. onBindViewHolder fills each card from the single AssignmentViewDetail and
 * calls one of three helpers that rebuild that card's file rows. Each file row carries its full
 * URL as its tag, and onClick passes that tag to the hosting ViewAssignmentDetailActivity to
 * download.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.DetailScreenBindingBase;
import com.dalverix.touchapp.databinding.ReviewDetailBindingBase;
import com.dalverix.touchapp.databinding.SubmitDetailBindingBase;
import com.dalverix.touchapp.model.entity.assignment.AssignmentAttachment;
import com.dalverix.touchapp.model.entity.assignment.AssignmentSubmittedFile;
import com.dalverix.touchapp.model.entity.assignment.AssignmentViewDetail;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.activity.ViewAssignmentDetailActivity;

import java.util.List;

/**
 * Extends the raw Adapter type, so onCreateViewHolder returns plain ViewHolders and
 * onBindViewHolder casts each one by its view type.
 */
public class AssignmentDetailAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;
    private LayoutInflater inflater;

    /**
     * The numeric values set which holder is created; the screen order comes from getItemViewType.
     * When reviewed, the order is review, then submitted, then all details.
     */
    private final int VIEW_TYPE_ALL_DETAILS = 0;
    private final int VIEW_TYPE_SUBMITTED = 1;
    private final int VIEW_TYPE_REVIEW = 2;
    private AssignmentViewDetail assignment;
    /**
     * Overwritten by the constructor, so this initial 3 is never what getItemCount reports.
     */
    private int itemCount=3;

    @Override
    public void onClick(View v) {
        // The tag is the base image URL joined to a file path, set on the file row by the bind
        // helpers. The context must be a ViewAssignmentDetailActivity, or the cast below throws
        // ClassCastException.
        String url = (String) v.getTag();
        ((ViewAssignmentDetailActivity) context).downloadFile(url);
    }


    /**
     * Its bind method sets nothing; every field of the details card is filled in onBindViewHolder.
     */
    class AllDetailsHolder extends RecyclerView.ViewHolder {
        DetailScreenBindingBase binding;


        AllDetailsHolder(View itemView) {
            super(itemView);
            // Returns the binding generated for the inflated layout, so the cast must match the
            // layout that onCreateViewHolder inflated for this type.
            binding = (DetailScreenBindingBase) DataBindingUtil.bind(itemView);
        }

        public void bind(AssignmentViewDetail network) {
        }
    }

    class SubmittedHolder extends RecyclerView.ViewHolder {
        SubmitDetailBindingBase binding;


        SubmittedHolder(View itemView) {
            super(itemView);
            binding = (SubmitDetailBindingBase) DataBindingUtil.bind(itemView);
        }

        public void bind(AssignmentViewDetail network) {

        }
    }


    class ReviewHolder extends RecyclerView.ViewHolder {
        ReviewDetailBindingBase binding;


        ReviewHolder(View itemView) {
            super(itemView);
            binding = (ReviewDetailBindingBase) DataBindingUtil.bind(itemView);
        }

        public void bind(AssignmentViewDetail network) {

        }
    }


    /**
     * getAssignmentReviewStatus is called right away, so the detail and its status must be
     * non-null when the adapter is built.
     */
    public AssignmentDetailAdapter(Context context,
                                   AssignmentViewDetail assignmentDetail) {
        this.context = context;
        this.assignment = assignmentDetail;
        // Used only for the file rows inside the bind helpers; the cards themselves are inflated
        // from the parent's context.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Worked example: a status equal to the review text, in any case, gives 3 cards (review,
        // submitted, details); any other status gives 2 (submitted, details).
        if (!assignment.getAssignmentReviewStatus().equalsIgnoreCase(context.getString(R.string.review))){
            itemCount=2;
        }else {
            itemCount = 3;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case VIEW_TYPE_ALL_DETAILS:
                // attachToRoot is false because the RecyclerView attaches the item view itself.
                View view2 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_assignment_alldetails_view, parent, false);
                holder = new AllDetailsHolder(view2);
                break;
            case VIEW_TYPE_SUBMITTED:
                View view3 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_assignment_submitdetails_view, parent, false);
                holder = new SubmittedHolder(view3);
                break;

            case VIEW_TYPE_REVIEW:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_assignment_details_view, parent, false);
                holder = new ReviewHolder(view);
                break;


            // getItemViewType only returns the three types above, so this branch is not reached in
            // practice.
            default:
                holder = null;
                break;

        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {

        // Traced: when not reviewed, position 0 gives SUBMITTED and position 1 gives ALL_DETAILS.
        // When reviewed, 0 gives REVIEW, 1 gives SUBMITTED and 2 gives ALL_DETAILS.
        if (!assignment.getAssignmentReviewStatus().equalsIgnoreCase(context.getString(R.string.review))) {
            return position == 0 ? VIEW_TYPE_SUBMITTED : VIEW_TYPE_ALL_DETAILS;
        } else {
            return position == 0 ? VIEW_TYPE_REVIEW : position == 1 ? VIEW_TYPE_SUBMITTED : VIEW_TYPE_ALL_DETAILS;
        }

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The type is recomputed here, which repeats the status comparison, and the matching
        // holder class is cast.
        if (getItemViewType(position) == VIEW_TYPE_REVIEW) {
            ReviewHolder networkHolder = (ReviewHolder) holder;

            if (assignment != null) {
                networkHolder.bind(assignment);
                if (assignment.getAssignmentReviewStatus().equalsIgnoreCase(context.getString(R.string.review))) {

                    // The comment box is hidden when the reviewer left no comment, and shown with
                    // the text otherwise.
                    if (StringUtils.isBlank(assignment.getAssignmentReviewComment())) {
                        networkHolder.binding.commentViewLayout.setVisibility(View.GONE);
                    } else {
                        networkHolder.binding.commentViewLayout.setVisibility(View.VISIBLE);
                        networkHolder.binding.reviewCommentText.setText(assignment.getAssignmentReviewComment());
                    }
                    networkHolder.binding.reviewDateText.setText(CommonHelper.formatDate(assignment.getAssignmentReviewedOn(), context.getString(R.string.date_formate)));

                    // The id is checked for null before the comparison with 0, because that
                    // comparison unboxes the value and would throw on null. getSticker itself must
                    // be non-null.
                    if ((assignment.getSticker().getStickerId() != null) && (assignment.getSticker().getStickerId() != 0)) {
                        networkHolder.binding.stickerImage.setVisibility(View.VISIBLE);
                        // The default sticker serves both as the placeholder while the remote
                        // image loads and as the image when no URL is given.
                        Drawable drawable = ResourcesCompat.getDrawable(networkHolder.binding.stickerImage.getContext().getResources(), R.drawable.sticker_default_vector, null);
                        if (!StringUtils.isBlank(assignment.getSticker().getStickerImageUrl())) {
                            CommonHelper.loadRoundedImage(networkHolder.binding.stickerImage.getContext(), assignment.getSticker().getStickerImageUrl(), drawable, networkHolder.binding.stickerImage);
                        } else {
                            networkHolder.binding.stickerImage.setImageDrawable(drawable);
                        }
                    } else {
                        networkHolder.binding.stickerImage.setVisibility(View.GONE);
                    }
                    // Rebuilds the reviewer's file rows from the reviewed-files list.
                    bindReviewFiles(networkHolder, assignment.getReviewedFiles());
                } else {
                    networkHolder.binding.rootLayout.setVisibility(View.GONE);

                }

            }


        } else if (getItemViewType(position) == VIEW_TYPE_SUBMITTED) {

            SubmittedHolder submittedHolder = (SubmittedHolder) holder;
            if (assignment != null) {
                submittedHolder.bind(assignment);
                // The submitted text is written into noAttachmentsText inside fileViewLayout, and
                // the whole block is hidden when the text is blank.
                if (StringUtils.isBlank(assignment.getAssignmentSubmittedContent())) {
                    submittedHolder.binding.fileViewLayout.setVisibility(View.GONE);
                } else {
                    submittedHolder.binding.fileViewLayout.setVisibility(View.VISIBLE);
                    submittedHolder.binding.noAttachmentsText.setText(assignment.getAssignmentSubmittedContent());
                }
                submittedHolder.binding.submitDateText.setText(CommonHelper.formatDate(assignment.getSubmittedDate(), context.getString(R.string.date_formate)));
                // Rebuilds the student's file rows from the submitted-files list.
                bindSubmittedFiles(submittedHolder, assignment.getSubmittedFiles());
            } else {

                submittedHolder.binding.rootLayout.setVisibility(View.GONE);
            }


        } else if (getItemViewType(position) == VIEW_TYPE_ALL_DETAILS) {

            AllDetailsHolder allDetailsHolder = (AllDetailsHolder) holder;

            if (assignment != null) {
                allDetailsHolder.bind(assignment);
                // Title and dates use the R.string.date_formate pattern; labelOne and labelThree
                // both receive the start date, and valueTwo receives the due date.
                allDetailsHolder.binding.labelTwo.setText(assignment.getAssignmentDetail().getAssignmentTitle());
                allDetailsHolder.binding.labelThree.setText(CommonHelper.formatDate(assignment.getAssignmentDetail().getAssignmentStartDate(), context.getString(R.string.date_formate)));
                allDetailsHolder.binding.valueTwo.setText(CommonHelper.formatDate(assignment.getAssignmentDetail().getAssignmentDueDate(), context.getString(R.string.date_formate)));
                allDetailsHolder.binding.labelOne.setText(CommonHelper.formatDate(assignment.getAssignmentDetail().getAssignmentStartDate(), context.getString(R.string.date_formate)));

                // The description row is hidden when the description is blank.
                if (StringUtils.isBlank(assignment.getAssignmentDetail().getAssignmentDescription())) {
                    allDetailsHolder.binding.rowLayoutOne.setVisibility(View.GONE);
                } else {
                    allDetailsHolder.binding.rowLayoutOne.setVisibility(View.VISIBLE);
                    allDetailsHolder.binding.valueOne.setText(assignment.getAssignmentDetail().getAssignmentDescription());
                }
                // Lists every attachment the assignment was created with.
                bindAllAttachments(allDetailsHolder, assignment.getAssignmentDetail().getAssignmentAttachmentList());
            } else {

                allDetailsHolder.binding.rowLayoutFive.setVisibility(View.GONE);
            }


        }
    }

    @Override
    public int getItemCount() {
        return  itemCount;
    }

    /**
     * Plain lookup holder for one inflated file-title row. It is created once per row and not
     * kept, since the row is only set up once.
     */
    private static class FileTitleHolder {

        private TextView titleView;
        private RelativeLayout rootView;

        public FileTitleHolder(View view) {
            this.titleView = (TextView) view.findViewById(R.id.txtFileTitle);
            this.rootView = (RelativeLayout) view.findViewById(R.id.routMainView);
        }
    }


    /**
     * Clears the container first so that rebinding a recycled card does not append a second copy
     * of its rows. Only entries flagged "Y" get a row. The number in each title is the index in
     * the full list plus one, so for flags [N, Y, Y] the rows end in 2 and 3. A non-empty list
     * with no "Y" entry leaves noAttachmentsText as it was.
     */
    private void bindReviewFiles(ReviewHolder holder,
                                 List<AssignmentSubmittedFile> list) {
        holder.binding.customFileLayout.removeAllViews();

        if (list != null && !list.isEmpty()) {

            for (int i = 0; i < list.size(); i++) {
                 // getIsReviewedAttachment must be non-null for each entry.
                 if(list.get(i).getIsReviewedAttachment().equalsIgnoreCase("Y")) {
                     holder.binding.noAttachmentsText.setVisibility(View.GONE);
                     final AssignmentSubmittedFile item = list.get(i);

                     // Inflated without a parent, so the row receives the container's default
                     // layout params when it is added.
                     final View view = inflater.inflate(R.layout.view_assignment_file_title, null);
                     holder.binding.customFileLayout.addView(view);

                     FileTitleHolder fileHolder = new FileTitleHolder(view);

                     fileHolder.titleView.setText(context.getString(R.string.title_file) + (i + 1));
                     // The concatenated URL is read back by onClick when the row is tapped.
                     fileHolder.rootView.setTag(assignment.getBaseImageUrl() + item.getAssignmentAttachmentFileUrl());
                     fileHolder.rootView.setOnClickListener(AssignmentDetailAdapter.this);
                 }
            }
        } else {

            holder.binding.noAttachmentsText.setVisibility(View.VISIBLE);

        }
    }


    /**
     * Unlike the other two helpers, this one lists every attachment with no flag filter. countText
     * is hidden when there is at least one attachment and shown when the list is null or empty.
     */
    private void bindAllAttachments(AllDetailsHolder holder,
                                    List<AssignmentAttachment> list) {
        holder.binding.headerLayout.removeAllViews();

        if (list != null && !list.isEmpty()) {

            for (int i = 0; i < list.size(); i++) {
                holder.binding.countText.setVisibility(View.GONE);

                final AssignmentAttachment item = list.get(i);

                final View view = inflater.inflate(R.layout.view_assignment_file_title, null);
                holder.binding.headerLayout.addView(view);

                FileTitleHolder fileHolder = new FileTitleHolder(view);

                // Numbering is position plus one, so three attachments read as the title text
                // followed by 1, 2 and 3.
                fileHolder.titleView.setText(context.getString(R.string.title_file) + (i + 1));
                fileHolder.rootView.setTag(assignment.getBaseImageUrl() + item.getAssignmentAttachmentFileUrl());
                fileHolder.rootView.setOnClickListener(AssignmentDetailAdapter.this);

            }
        } else {

            holder.binding.countText.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Mirrors bindReviewFiles but keeps entries flagged "N", and uses descText as the empty-state
     * text. The numbering again follows the index in the full list, so skipped "Y" entries leave
     * gaps.
     */
    private void bindSubmittedFiles(SubmittedHolder holder,
                                    List<AssignmentSubmittedFile> list) {
        holder.binding.customFileLayout.removeAllViews();

        if (list != null && !list.isEmpty()) {

            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getIsReviewedAttachment().equalsIgnoreCase("N")) {
                    // Hidden once the first matching file is found; it is shown only when the list
                    // is null or empty.
                    holder.binding.descText.setVisibility(View.GONE);
                    final AssignmentSubmittedFile item = list.get(i);

                    final View view = inflater.inflate(R.layout.view_assignment_file_title, null);
                    holder.binding.customFileLayout.addView(view);

                    FileTitleHolder fileHolder = new FileTitleHolder(view);

                    fileHolder.titleView.setText(context.getString(R.string.title_file) + (i + 1));
                    fileHolder.rootView.setTag(assignment.getBaseImageUrl() + item.getAssignmentAttachmentFileUrl());
                    fileHolder.rootView.setOnClickListener(AssignmentDetailAdapter.this);
                }

            }
        } else {

            holder.binding.descText.setVisibility(View.VISIBLE);

        }
    }


}
