/*
 * Binds one award item. The AwardList's title goes to awardTitle, and its sticker image URL is
 * handed to AwardAdapter.loadAwardImage for stickerImage. setAward stores the item, raises dirty
 * bit 0x1 and requests a rebind. executeBindings reads and clears the bits under the lock and
 * pushes both values. With a null award, the title and URL passed on are both null.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.AwardAdapter;
import com.dalverix.touchapp.model.entity.skilAndAward.AwardList;

public class AwardBinding extends AwardBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only awardLayout is looked up by id. mapBindings is given size 4 so that it holds slots
        // 0 to 3.
        sViewsWithIds.put(R.id.awardLayout, 3);
    }
    private long mDirtyFlags = -1L;

    public AwardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AwardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            );
        // Slots 0 to 2 are not in sViewsWithIds, and their tags are reset to null once mapping is
        // done.
        this.stickerImage.setTag(null);
        this.rootLayout.setTag(null);
        this.awardTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setAward(AwardList Award) {
        this.award = Award;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 120, which setVariable maps back to setAward.
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The copy-and-clear happens under the lock, so a setAward call during the pass raises
            // bits for a later pass.
            mDirtyFlags = 0;
        }
        java.lang.String awardAwardTitle = null;
        java.lang.String awardStickerImageUrl = null;
        com.dalverix.touchapp.model.entity.skilAndAward.AwardList award = this.award;

        // Both values are read only when a pass is due and the award is non-null; otherwise they
        // stay null.
        if ((dirtyFlags & 0x3L) != 0 && award != null) {
            awardAwardTitle = award.getAwardTitle();
            awardStickerImageUrl = award.getStickerImageUrl();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The loader gets the URL even when it is null, so what an award without a sticker
            // shows is decided inside AwardAdapter.loadAwardImage.
            AwardAdapter.loadAwardImage(this.stickerImage, awardStickerImageUrl);
            TextViewBindingAdapter.setText(this.awardTitle, awardAwardTitle);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 120:
                setAward((AwardList) variable);
                return true;
        }
        return false;
    }
}
