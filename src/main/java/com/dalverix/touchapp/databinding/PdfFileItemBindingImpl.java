/*
 * Binds a PdfFileDetail's display name, file date and file size into three text views of one PDF
 * row, as strings taken straight from its getters. setPdfFileDetail stores the detail, sets bit
 * 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings takes and clears the
 * flags under the lock and writes all three texts when either bit is set.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.other.PdfFileDetail;

public class PdfFileItemBindingImpl extends PdfFileItemBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The inner layout (slot 4) and the image (slot 5) are found by id. Slots 0 to 3 are found
        // by binding tag.
        sViewsWithIds.put(R.id.pdfLayout, 4);
        sViewsWithIds.put(R.id.pdfImage, 5);
    }

    public PdfFileItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PdfFileItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: dateText is slot 3 and sizeText is slot 2. Any
        // edit here must keep each cast matched to its slot.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (AppCompatImageView) bindings[5]
            , (RelativeLayout) bindings[4]
            );
        this.container.setTag(null);
        this.nameText.setTag(null);
        this.dateText.setTag(null);
        this.sizeText.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x2, so a first pass runs before any file is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full rebind and bit 0x1 marks a new pdfFile. executeBindings() tests both
                // with mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPdfFileDetail(PdfFileDetail pdfFile) {
        this.pdfFile = pdfFile;
        synchronized(this) {
            // Set under the lock that executeBindings uses to take and clear the flags, so the bit
            // is not lost between its read and its reset.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String pdfFileDisplayName = null;
        java.lang.String pdfFileFileDate = null;
        java.lang.String pdfFileFileSize = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so all three getters run on the same object in this pass.
        com.dalverix.touchapp.model.entity.other.PdfFileDetail pdfFile = this.pdfFile;
        if ((dirtyFlags & 0x3L) != 0) {
                // A null detail leaves all three strings null, and they are still passed to
                // setText.
                if (pdfFile != null) {
                    // read pdfFile.displayName
                    pdfFileDisplayName = pdfFile.getDisplayName();
                    // read pdfFile.fileDate
                    pdfFileFileDate = pdfFile.getFileDate();
                    // read pdfFile.fileSize
                    pdfFileFileSize = pdfFile.getFileSize();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, pdfFileDisplayName);
            TextViewBindingAdapter.setText(this.dateText, pdfFileFileDate);
            TextViewBindingAdapter.setText(this.sizeText, pdfFileFileSize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 147:
                // Id 147 matches the id setPdfFileDetail passes to notifyPropertyChanged.
                setPdfFileDetail((PdfFileDetail) variable);
                return true;
        }
        return false;
    }
}
