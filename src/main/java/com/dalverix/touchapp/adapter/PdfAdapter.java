/*
 * Lists PDF file entries with data binding and a text filter, and highlights entries whose display
 * name appears in the selected list. Two lists work together. files is what the RecyclerView shows
 * and is held by reference. originalFiles is a copy, taken in the constructor or in setFiles, that
 * filter rebuilds files from. Stable ids come from the hash of each file path, and entries flagged
 * chkBrowse are drawn with the attach icon and without size or date.
 */
package com.dalverix.touchapp.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.PdfFileItemBinding;
import com.dalverix.touchapp.model.entity.other.PdfFileDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PdfAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<PdfFileDetail> files;
    /**
     * Snapshot of the unfiltered entries. filter only reads it.
     */
    private List<PdfFileDetail> originalFiles = new ArrayList<>();
    /**
     * Replaced by the constructor argument and by setSelectedFiles. Matching against it is by
     * display name, not identity.
     */
    private List<PdfFileDetail> selectedFiles = new ArrayList<>();

    public PdfAdapter(Context context, List<PdfFileDetail> files, List<PdfFileDetail> selectedFiles) {
        this.context = context;
        this.files = files;
        // Copied before any filtering, because filter clears files in place and would otherwise
        // lose entries.
        originalFiles.addAll(files);
        this.selectedFiles = selectedFiles;
        // getItemId hashes the file path, so every shown entry needs a non-null path.
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_gallary_of_pdf_items, parent, false);
        return new PdfViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        PdfFileDetail pdfFileDetail = files.get(position);
        PdfViewHolder pdfViewHolder = (PdfViewHolder) holder;

        pdfViewHolder.bind(pdfFileDetail);
        
        // Background, icon and both texts are set in each branch because holders are reused
        // between browse entries and file entries.
        if (pdfFileDetail.isChkBrowse()) {
            pdfViewHolder.binding.container.setBackgroundColor(ContextCompat.getColor(pdfViewHolder.binding.container.getContext(), R.color.white));
            pdfViewHolder.binding.pdfImage.setBackground(ContextCompat.getDrawable(pdfViewHolder.binding.pdfImage.getContext(), R.drawable.attach_file_vector));
            pdfViewHolder.binding.sizeText.setVisibility(View.GONE);
            pdfViewHolder.binding.dateText.setVisibility(View.GONE);
        } else {
            // Selection is matched by name, so two files with the same display name are both
            // highlighted when one is selected.
            if (isNameSelected(files.get(position).getDisplayName())) {
                pdfViewHolder.binding.container.setBackgroundColor(ContextCompat.getColor(pdfViewHolder.binding.container.getContext(), R.color.selected_pdf_back));
            } else {
                pdfViewHolder.binding.container.setBackgroundColor(ContextCompat.getColor(pdfViewHolder.binding.container.getContext(), R.color.white));
            }
            pdfViewHolder.binding.pdfImage.setBackground(ContextCompat.getDrawable(pdfViewHolder.binding.pdfImage.getContext(), R.drawable.pdffile));
            pdfViewHolder.binding.sizeText.setVisibility(View.VISIBLE);
            pdfViewHolder.binding.dateText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Collects the selected display names on every call, then checks membership. An empty
     * selection returns false.
     */
    private boolean isNameSelected(String fileName) {
        List<String> selectedFileNameList = new ArrayList<>();
        for (PdfFileDetail pdfFileDetail : selectedFiles) {
            selectedFileNameList.add(pdfFileDetail.getDisplayName());
        }
        if (selectedFileNameList.contains(fileName)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    /**
     * Rebuilds files from originalFiles and needs a non-null text. An empty query restores every
     * entry. Otherwise only entries whose display name contains the query are kept, ignoring case
     * under the default locale; for example, "rep" keeps "Report.pdf" and "Prep notes". Since
     * files is cleared in place, the list passed to the constructor changes too.
     */
    public void filter(String text) {

        String lowerCase = text.toLowerCase(Locale.getDefault());
        files.clear();

        if (lowerCase.length() == 0) {
            files.addAll(originalFiles);
        } else {
            for (PdfFileDetail postTitle : originalFiles) {

                try {
                    // String.valueOf turns a null name into the text "null", so a query such as
                    // "nul" matches such entries.
                    String title = String.valueOf(postTitle.getDisplayName());
                    if (title.toLowerCase(Locale.getDefault()).contains(lowerCase)) {
                        files.add(postTitle);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }
        notifyDataSetChanged();
    }

    public class PdfViewHolder extends RecyclerView.ViewHolder {

        private PdfFileItemBinding binding;

        public PdfViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        public void bind(PdfFileDetail pdfFileDetail) {
            binding.setPdfFileDetail(pdfFileDetail);
        }
    }

    /**
     * Only replaces the reference and does not rebind, so highlights change on the next bind.
     */
    public void setSelectedFiles(List<PdfFileDetail> selectedFiles) {
        this.selectedFiles = selectedFiles;
    }

    /**
     * Replaces the shown list and refreshes the originalFiles snapshot, and the next filter()
     * rebuilds from it.
     */
    public void setFiles(List<PdfFileDetail> files) {
        this.files = files;
        originalFiles.clear();
        originalFiles.addAll(files);
        notifyDataSetChanged();
    }

    public String getFilePath(int position) {
        return files.get(position).getFilePath();
    }

    @Override
    public long getItemId(int position) {
        return getFilePath(position).hashCode();
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }
}
