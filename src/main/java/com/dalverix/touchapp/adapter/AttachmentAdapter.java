/*
 * Lists assignment attachments as numbered file rows and forwards a tap on a row to whichever of
 * two activities hosts the adapter. Each row's title is a resource string followed by its 1-based
 * position. The tap handler hands the clicked attachment to AssignmentDetailActivity, or the
 * attachment plus its position to ReviewAssignmentActivity.
 */
package com.dalverix.touchapp.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.TabSelectionListener;
import com.dalverix.touchapp.databinding.FileItemBindingBase;
import com.dalverix.touchapp.model.entity.assignment.AssignmentAttachment;
import com.dalverix.touchapp.view.activity.AssignmentDetailActivity;
import com.dalverix.touchapp.view.activity.ReviewAssignmentActivity;

import java.util.ArrayList;

public class AttachmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TabSelectionListener {
    private Context context;
    private ArrayList<AssignmentAttachment> attachments;
    private int selectedPosition = -1;

    public AttachmentAdapter(Context context, ArrayList<AssignmentAttachment> attachments) {
        this.context = context;
        this.attachments = attachments;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_assignment_file_title, parent, false);
        return new AttachmentViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Delegating to the superclass gives every row the same view type, so onCreateViewHolder
        // needs no switch.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AssignmentAttachment assignmentAttachment = attachments.get(position);
        AttachmentViewHolder attachmentViewHolder = (AttachmentViewHolder) holder;
        attachmentViewHolder.bind(assignmentAttachment);
        // Numbering is 1-based: the row at position 2 gets the title string followed by 3.
        attachmentViewHolder.binding.fileTitleText.setText(context.getString(R.string.title_file) + (position + 1));
        // The position is captured when the row is bound and used on click to look the attachment
        // up again in the list.
        attachmentViewHolder.binding.fileLayout.setOnClickListener(view ->
                onDownloadClick(position, view));
    }

    private void onDownloadClick(int position, View view) {
        openAttachment(attachments.get(position), position);
    }

    private void openAttachment(AssignmentAttachment attachment, int pos) {
        // Dispatch is by the concrete activity type, and any other context makes the tap do
        // nothing; only the review screen also receives the row position.
        if (context instanceof AssignmentDetailActivity) {
            ((AssignmentDetailActivity) context).onAttachmentClicked(attachment);
        } else if (context instanceof ReviewAssignmentActivity) {
            ((ReviewAssignmentActivity) context).downloadAttachment(attachment, pos);
        }
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    public final class AttachmentViewHolder extends RecyclerView.ViewHolder {
        FileItemBindingBase binding;

        public AttachmentViewHolder(View itemView) {
            super(itemView);
            // The binding exposes fileTitleText and fileLayout, which onBindViewHolder fills and
            // wires.
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(AssignmentAttachment assignmentAttachment) {
        }
    }

    @Override
    public void onDialogConfirmed(int position) {
        if (position == 11) {
            if (selectedPosition != -1) {
            }
        }
    }

    @Override
    public void onDialogDeclined(int position) {

    }
}
