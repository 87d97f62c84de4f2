/*
 * Binds an avatar row: the avatar name from a UserAvatarDetail goes into nameText, while the
 * image, progress bar and inner layout are only exposed as fields. setUserAvatarDetail stores the
 * object, raises dirty bit 0x1 and requests a rebind. executeBindings then takes and clears the
 * bits under the object lock and sets the text. invalidateAll, which the constructor also runs,
 * sets bit 0x2 so the text is rewritten even when no variable has been set.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.myProfile.UserAvatarDetail;

public class AvatarBinding extends AvatarBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 2 to 4 are found by id. Slots 0 and 1 (avatarFrameLayout, nameText) are not listed, and
        // their tags are cleared in the constructor. The size passed to mapBindings, 5, is the
        // highest slot plus one.
        sViewsWithIds.put(R.id.avatarLayout, 2);
        sViewsWithIds.put(R.id.progressBarForAvatar, 3);
        sViewsWithIds.put(R.id.avatarImage, 4);
    }
    /**
     * Bit 0x1 means userAvatarDetail was set and bit 0x2 means invalidateAll ran. The starting
     * value of -1 is replaced by 0x2 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public AvatarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AvatarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must line up with the base constructor's parameter order; a wrong view type
        // here fails with ClassCastException during inflation.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[0]
            , (ProgressBar) bindings[3]
            , (TextView) bindings[1]
            );
        this.avatarFrameLayout.setTag(null);
        this.nameText.setTag(null);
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
    public void setUserAvatarDetail(UserAvatarDetail UserAvatarDetail) {
        this.userAvatarDetail = UserAvatarDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 49, the same id setVariable accepts.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed together under the lock, so a set call made during this
            // pass marks the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userAvatarDetailUserAvatarName = null;
        com.dalverix.touchapp.model.entity.myProfile.UserAvatarDetail userAvatarDetail = this.userAvatarDetail;

        // A null UserAvatarDetail leaves the name null, so nameText is given null rather than
        // keeping a stale name.
        if ((dirtyFlags & 0x3L) != 0 && userAvatarDetail != null) {
            userAvatarDetailUserAvatarName = userAvatarDetail.getUserAvatarName();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, userAvatarDetailUserAvatarName);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Any other id returns false, telling the caller this layout has no such variable.
            case 49:
                setUserAvatarDetail((UserAvatarDetail) variable);
                return true;
        }
        return false;
    }
}
