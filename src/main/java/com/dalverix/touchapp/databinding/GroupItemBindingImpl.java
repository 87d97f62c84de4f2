/*
 * Binds a GroupDetail into one group entry. The display name goes to nameText, and the base image
 * URL joined with the logo URL goes to MyGroupsAdapter.loadGroupIcon for logoImage. setGroupDetail
 * stores the group, sets bit 0x1 and requests a rebind. executeBindings takes and clears
 * mDirtyFlags under the lock and runs both bindings when either bit is set. The checkbox and the
 * divider are located but not bound.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.MyGroupsAdapter;
import com.dalverix.touchapp.model.entity.group.GroupDetail;

public class GroupItemBindingImpl extends GroupItemBinding2  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The divider (slot 3) and the checkbox (slot 4) are found by id. The root, logo and name
        // (slots 0 to 2) are found by binding tag.
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.vanouce_checkbox, 4);
    }
    private final LinearLayout mRootLayout;

    public GroupItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Length 5 spans slots 0 to 4. Slot order differs from the parent's parameter order:
        // nameText is slot 2 and logoImage is slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GroupItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (CheckBox) bindings[4]
            , (ImageView) bindings[1]
            , (View) bindings[3]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.nameText.setTag(null);
        this.logoImage.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x2, so a first pass runs before any group is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full rebind and bit 0x1 marks a new group. executeBindings() tests both with
                // mask 0x3.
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
    public void setGroupDetail(GroupDetail group) {
        this.group = group;
        synchronized(this) {
            // Set under the lock, so a concurrent executeBindings() either sees this bit or keeps it for the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String baseUrl = null;
        String groupDetail$$LogoRUL = null;
        String groupDetail$$DisplayName = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every getter in this pass is called on the same object.
        com.dalverix.touchapp.model.entity.group.GroupDetail group = this.group;
        java.lang.String concatString = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null group all three strings stay null. The join below then yields
                // "nullnull", because Java string concatenation turns null into "null".
                if (group != null) {
                    // read group.baseImageURL
                    baseUrl = group.getBaseImageURL();
                    // read group.logoURL
                    groupDetail$$LogoRUL = group.getLogoURL();
                    // read group.displayName
                    groupDetail$$DisplayName = group.getDisplayName();
                }

                // read baseUrl + groupDetail$$LogoRUL
                concatString = baseUrl + groupDetail$$LogoRUL;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, groupDetail$$DisplayName);
            // The URL is plain concatenation with no separator added: base "a/" and logo "b.png"
            // give "a/b.png".
            MyGroupsAdapter.loadGroupIcon(this.logoImage, concatString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 132:
                // Id 132 matches the id setGroupDetail passes to notifyPropertyChanged.
                setGroupDetail((GroupDetail) variable);
                return true;
        }
        return false;
    }
}
