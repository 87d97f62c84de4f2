/*
 * Binds a Sticker to its row: the title text, plus the image URL, which goes to
 * StickerAdapter.loadStickerImage. setSticker stores the value, sets bit 0x1 and requests a
 * rebind, and invalidateAll() sets 0x2. executeBindings() copies and clears the flags under the
 * lock. If either bit is set, it reads the title and URL and writes both views. setVariable maps
 * id 126 to setSticker.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.sticker.Sticker;

public class StickerBindingImpl extends StickerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The view with id R.id.imageRelativeLayoutt in slot 3 becomes stickerRootLayout, and the
     * CheckBox in slot 4 becomes stickerCheckBox. Neither is written in executeBindings().
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageRelativeLayoutt, 3);
        sViewsWithIds.put(R.id.sticker_checkbox, 4);
    }

    public StickerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 slots, indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StickerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The LinearLayout in slot 0 is passed as stickerTextLayout, while stickerRootLayout is
        // the RelativeLayout from slot 3.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[3]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (CheckBox) bindings[4]
            , (TextView) bindings[2]
            );
        // Only the views in slots 0 to 2 have tags reset. The two views found by id keep theirs.
        this.stickerImage.setTag(null);
        this.stickerTextLayout.setTag(null);
        this.stickerTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2, so the first pass writes both views even
        // before setSticker is called, using null data in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a refresh and the setter sets 0x1. executeBindings() tests mask 0x3 to cover
                // both.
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
    public void setSticker(Sticker Sticker) {
        this.mSticker = Sticker;
        synchronized(this) {
            // OR keeps a pending 0x2, and any mix of the two bits passes the 0x3 test.
            mDirtyFlags |= 0x1L;
        }
        // 126 is the id that setVariable routes here.
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stickerImageUrl = null;
        java.lang.String stickerStickerTitle = null;
        // If sticker is null, both values stay null: loadStickerImage gets a null URL and the
        // title gets null text.
        com.dalverix.touchapp.model.entity.sticker.Sticker sticker = mSticker;

        if ((dirtyFlags & 0x3L) != 0) {
                if (sticker != null) {
                    // read sticker.stickerTitle
                    stickerStickerTitle = sticker.getStickerTitle();
                    // read sticker.stickerImageUrl
                    stickerImageUrl = sticker.getStickerImageUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The image view and URL are passed to StickerAdapter.loadStickerImage, and no image
            // work happens in this class.
            com.dalverix.touchapp.adapter.StickerAdapter.loadStickerImage(this.stickerImage, stickerImageUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.stickerTitle, stickerStickerTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 126:
                setSticker((Sticker) variable);
                return true;
        }
        return false;
    }
}
