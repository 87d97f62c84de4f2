/*
 * Shows a list of attached assignment files, each row labelled by its 1-based position, and passes
 * taps back to the hosting activity. The adapter keeps its own list, filled by the constructor and
 * changed by addFile, removeFileByName and the confirmed removal dialog; each change calls
 * notifyDataSetChanged, so the row labels renumber. Removal from the cancel icon takes two steps:
 * the tap records the row in removePosition and opens confirmation dialog 11, and
 * onDialogConfirmed deletes that row later. After a removal the host is told through
 * setServerAttachmentMode or setFromDraft, depending on which of the two activities it is.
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
import com.dalverix.touchapp.databinding.FileListItemBindingBase;
import com.dalverix.touchapp.model.entity.assignment.SelectedUrls;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.view.activity.AddNewAssignmentActivity;
import com.dalverix.touchapp.view.activity.SubmitAssignmentActivity;

import java.util.ArrayList;

public class AssignmentFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TabSelectionListener {

    private Context context;
    /**
     * Row waiting for removal confirmation; -1 means none, and then onDialogConfirmed does
     * nothing.
     */
    private int removePosition = -1;

    /**
     * The adapter's own list: the constructor copies entries into it, so adds and removes here
     * leave the caller's list as it was.
     */
    private ArrayList<SelectedUrls> files = new ArrayList<>();

    public AssignmentFileAdapter(Context context, ArrayList<SelectedUrls> files) {
        this.context = context;
        this.files.addAll(files);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_assignment_files_items, parent, false);
        return new AssignmentFileViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final SelectedUrls fileDetails = files.get(position);
        final AssignmentFileViewHolder viewHolder = (AssignmentFileViewHolder) holder;
        viewHolder.bindUrls(fileDetails);
        // The label is the title string followed by the 1-based row number, so position 0 reads as
        // the title followed by 1; rows renumber after each full refresh.
        viewHolder.binding.fileNameText.setText(context.getString(R.string.title_file) + (position + 1));
        viewHolder.binding.cancelImage.setOnClickListener(view -> onRemoveClick(position, view));
        viewHolder.binding.fileListImage.setOnClickListener(view -> onPreviewClick(position, view));
        viewHolder.binding.fileNameText.setOnClickListener(view -> onItemClick(position, view));

    }

    private void onRemoveClick(int position, View view) {
        // Stored because the dialog answer comes back separately through onDialogConfirmed, which
        // carries only the dialog id.
        removePosition = position;
        CommonHelper.showConfirmationDialog(context,
                null,
                context.getString(R.string.remove_assignment_file),
                context.getString(R.string.ok),
                context.getString(R.string.Cancel), false,
                this, 11);
    }

    private void onPreviewClick(int position, View view) {
        openFile(files.get(position));
    }

    private void onItemClick(int position, View view) {
        openFile(files.get(position));
    }

    private void openFile(SelectedUrls selectedUrls) {
        // If the context is neither of the two assignment activities, a tap opens nothing.
        if (context instanceof SubmitAssignmentActivity) {
            ((SubmitAssignmentActivity) context).openAttachment(selectedUrls);
        } else if (context instanceof AddNewAssignmentActivity) {
            ((AddNewAssignmentActivity) context).openAttachment(selectedUrls);
        }
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public void addFile(SelectedUrls selectedUrls) {
        files.add(selectedUrls);
        notifyDataSetChanged();
    }

    public void removeFileByName(String fileName) {
        //Remove from list by name
        for (SelectedUrls selectedUrls : files) {
            // A display name that contains slashes is compared by its last segment only:
            // "docs/a.pdf" splits into ["docs", "a.pdf"], and "a.pdf" is checked against fileName.
            if (selectedUrls.getAttechmetDisplayName().contains("/")) {
                String array[] = selectedUrls.getAttechmetDisplayName().split("/");
                if (array[array.length - 1].equals(fileName)) {
                    files.remove(selectedUrls);
                    notifyDataSetChanged();
                    // Leaving the loop right after the remove stops the for-each iterator from
                    // stepping on the changed list; only the first matching entry is removed.
                    break;
                }
            } else {
                if (selectedUrls.getAttechmetDisplayName().equals(fileName)) {
                    files.remove(selectedUrls);
                    notifyDataSetChanged();
                    break;
                }
            }
        }
        // Runs whether or not a matching entry was found and removed.
        if (context instanceof AddNewAssignmentActivity) {
            ((AddNewAssignmentActivity) context).setServerAttachmentMode(true);
        } else if (context instanceof SubmitAssignmentActivity) {
            ((SubmitAssignmentActivity) context).setFromDraft(true);
        }

    }

    @Override
    public void onDialogDeclined(int dialogId) {

    }

    @Override
    public void onDialogConfirmed(int dialogId) {
        // The id check keeps other confirmation dialogs that report to this listener from removing
        // a row.
        if (dialogId == 11 && removePosition != -1) {
            files.remove(removePosition);
            notifyDataSetChanged();
            if (context instanceof AddNewAssignmentActivity) {
                ((AddNewAssignmentActivity) context).setServerAttachmentMode(true);
            } else if (context instanceof SubmitAssignmentActivity) {
                ((SubmitAssignmentActivity) context).setFromDraft(true);
            }
        }
    }

    public final class AssignmentFileViewHolder extends RecyclerView.ViewHolder {
        FileListItemBindingBase binding;

        public void bindUrls(SelectedUrls selectedUrls) {
            binding.setSelectedUrls(selectedUrls);
        }

        public AssignmentFileViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Returns the adapter's live list rather than a copy, so callers see and can change what the
     * rows show.
     */
    public ArrayList<SelectedUrls> getFiles() {
        return files;
    }
}
