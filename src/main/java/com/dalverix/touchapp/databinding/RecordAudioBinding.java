/*
 * Fills RecordAudioBaseBinding from an inflated layout and keeps a dirty-flag word that the shown
 * methods only ever set to 0x1, a full invalidation. The public constructor builds a 20-slot
 * bindings array with mapBindings and the id table. The private constructor casts each slot into
 * the base fields, clears the root's tag, marks root as belonging to this binding and invalidates.
 * There are no variables or observed fields, so setVariable, onFieldChange and executeBindings do
 * nothing beyond rejecting ids or resetting flags.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.dalverix.touchapp.R;

public class RecordAudioBinding extends RecordAudioBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0, the root, has no id entry; ids 1 through 19 each name one slot. For example,
     * imgTiltleRecord fills slot 3, which becomes imgTitleRecord, and txtTitle fills slot 4, which
     * becomes titleText.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imgBackRecording, 1);
        sViewsWithIds.put(R.id.loutTopView, 2);
        sViewsWithIds.put(R.id.imgTiltleRecord, 3);
        sViewsWithIds.put(R.id.txtTitle, 4);
        sViewsWithIds.put(R.id.chronometerTimer, 5);
        sViewsWithIds.put(R.id.seekBar, 6);
        sViewsWithIds.put(R.id.pbVoice, 7);
        sViewsWithIds.put(R.id.imgRecordPlayPause, 8);
        sViewsWithIds.put(R.id.imgRecordPlayStart, 9);
        sViewsWithIds.put(R.id.imgRecordWave, 10);
        sViewsWithIds.put(R.id.loutBottomView, 11);
        sViewsWithIds.put(R.id.loutDeleteRecording, 12);
        sViewsWithIds.put(R.id.imgDeleteRecording, 13);
        sViewsWithIds.put(R.id.txtDelete, 14);
        sViewsWithIds.put(R.id.loutPostRecording, 15);
        sViewsWithIds.put(R.id.imgPostRecording, 16);
        sViewsWithIds.put(R.id.txtDone, 17);
        sViewsWithIds.put(R.id.imgRecordStart, 18);
        sViewsWithIds.put(R.id.imgRecordStop, 19);
    }
    /**
     * Stays -1 only until the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;
    public RecordAudioBinding(DataBindingComponent bindingComponent, View root) {
        // 20 counts the root slot plus the nineteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private RecordAudioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order follows the base constructor's parameters, not the table: for instance
        // slot 7 (pbVoice) is passed before slot 6 (seekBar).
        super(bindingComponent, root, 0
                , (android.widget.Chronometer) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[16]
                , (android.support.v7.widget.AppCompatImageView) bindings[8]
                , (android.support.v7.widget.AppCompatImageView) bindings[9]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[10]
                , (android.support.v7.widget.AppCompatImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.ProgressBar) bindings[7]
                , (android.widget.SeekBar) bindings[6]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[4]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This class uses 0x1 for invalidation, where CameraPreviewBinding uses 0x2;
                // either way, a nonzero value reads as pending.
                mDirtyFlags = 0x1L;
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
        // Always false because localFieldCount is 0, so no observed field can report a change.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The copied flags go unused because no view takes a value from an expression; zeroing
            // them is what clears hasPendingBindings.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
