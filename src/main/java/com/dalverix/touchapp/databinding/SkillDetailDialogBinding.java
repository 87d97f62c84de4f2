/*
 * Binds the skill detail dialog layout. mapBindings walks the root into a fifteen-slot array, with
 * slot 0 as the root RelativeLayout and slots 1 to 14 as the views keyed in sViewsWithIds, and the
 * private constructor casts each slot into a base field. The two response setters only store their
 * values. A dirty-flag word under the instance lock, set by invalidateAll and cleared by
 * executeBindings, is all that hasPendingBindings reports on. setVariable rejects every id, so the
 * typed setters are the only way to supply data.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.response.AwardDetailResponse;
import com.dalverix.touchapp.model.entity.response.SkillDetailResponse;

public class SkillDetailDialogBinding extends SkillDetailBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys view ids to slots 1 to 14 in layout order; the highest slot, 14, plus the root at 0
     * gives the 15 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.lblSkillLayout, 1);
        sViewsWithIds.put(R.id.layoutTitle, 2);
        sViewsWithIds.put(R.id.txtTitleDialog, 3);
        sViewsWithIds.put(R.id.closeDialog, 4);
        sViewsWithIds.put(R.id.skillImageDialog, 5);
        sViewsWithIds.put(R.id.imgTotalSkill, 6);
        sViewsWithIds.put(R.id.txtSkillName, 7);
        sViewsWithIds.put(R.id.skilldetaillayout, 8);
        sViewsWithIds.put(R.id.creditlayout, 9);
        sViewsWithIds.put(R.id.txtCredit, 10);
        sViewsWithIds.put(R.id.txt3, 11);
        sViewsWithIds.put(R.id.creditPoint, 12);
        sViewsWithIds.put(R.id.assigntextLayout, 13);
        sViewsWithIds.put(R.id.assignByLayout, 14);
    }

    private final RelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;


    private SkillDetailDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, not slot order: slot 14, a LinearLayout, goes
        // first into assignByLayout, and slot 3, a TextView, goes last into txtTitleDialog. A slot
        // whose view type changes in the layout would fail its cast here.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[13]
            , (AppCompatImageView) bindings[4]
            , (TextView) bindings[12]
            , (RelativeLayout) bindings[9]
            , (TextView) bindings[6]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[1]
            , (AppCompatImageView) bindings[5]
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            );

        // Root of the layout, held only here; its binding tag is cleared once mapping is finished.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public SkillDetailDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the only bit this class sets, so any non-zero value seen by
            // hasPendingBindings comes from invalidateAll or from the initial all-ones value.
            mDirtyFlags = 0x4L;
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
    public void setSkillDetail(SkillDetailResponse SkillDetail) {
        this.skillDetail = SkillDetail;
    }

    @Override
    public void setAwardDetail(AwardDetailResponse awardDetail) {
        this.awardDetail = awardDetail;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // After this locked swap hasPendingBindings returns false, and no other call in this
            // class makes it true again except invalidateAll.
            mDirtyFlags = 0;
        }
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
