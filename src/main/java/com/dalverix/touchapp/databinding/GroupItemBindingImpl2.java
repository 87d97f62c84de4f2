/*
 * Binds one group row. setGroup and setHandler store their variable, set a bit in mDirtyFlags and
 * request a rebind. executeBindings then loads the logo image and display name from the group, and
 * on a full rebind it also attaches two click listeners. Clicks come back through onItemClick,
 * which reads the current handler and group at click time and calls openGroup or showTooltip. The
 * bits are 0x1 for a new group, 0x2 for a new handler and 0x4 for a full rebind, all changed under
 * the object's lock.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.GroupListAdapter;
import com.dalverix.touchapp.callback2.PositionClickListener;
import com.dalverix.touchapp.model.entity.group.GroupDetail;

@SuppressWarnings({"deprecation", "unchecked", "UnnecessaryLocalVariable"})
public class GroupItemBindingImpl2 extends GroupItemBinding3 implements PositionClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // R.id.view fills slot 4 (mOverlayView) by id. Slots 0 to 3 are found through binding
        // tags.
        sViewsWithIds.put(R.id.view, 4);
    }

    // views
    private final RelativeLayout mClickableLayout;
    // Both listeners are created once in the constructor and reused. Their ids, 1 and 2, tell
    // onItemClick which view was clicked.
    private final View.OnClickListener mFirstClickListener;
    private final View.OnClickListener mSecondClickListener;

    // Every bit stays set until the constructor's invalidateAll sets the word to 0x4.
    private long mDirtyFlags = -1;

    public GroupItemBindingImpl2(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private GroupItemBindingImpl2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (View) bindings[4]
        );
        this.mClickableLayout = (RelativeLayout) bindings[1];
        this.mClickableLayout.setTag(null);
        this.mRootLayout.setTag(null);
        this.mLogoImage.setTag(null);
        this.mNameText.setTag(null);
        setRootTag(root);
        // listeners
        mFirstClickListener = new PositionClickListener(this, 1);
        mSecondClickListener = new PositionClickListener(this, 2);
        // Runs after both listeners exist, so the first executeBindings can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setGroup(GroupDetail Group) {
        this.mGroup = Group;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public void setHandler(GroupListAdapter Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // A new handler sets only 0x2, which no block in executeBindings tests. onItemClick
            // reads mHandler when a click arrives, so the listeners need no rebinding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupDetail group = this.mGroup;
        GroupListAdapter handler = this.mHandler;

        String groupLogoURL = null;
        String groupBaseImageURLGroupLogoURL = null;
        String groupBaseImageURL = null;
        String groupDisplayName = null;

        // 0x5 covers a new group (0x1) or a full rebind (0x4). Example: base "img/" and logo
        // "a.png" give "img/a.png". With a null group both parts stay null, and Java concatenation
        // passes the string "nullnull" to loadGroupImage.
        if ((dirtyFlags & 0x5L) != 0) {

            if (group != null) {
                // read group.logoURL
                groupLogoURL = group.getLogoURL();
                // read group.baseImageURL
                groupBaseImageURL = group.getBaseImageURL();
                // read group.displayName
                groupDisplayName = group.getDisplayName();
            }


            // read (group.baseImageURL) + (group.logoURL)
            groupBaseImageURLGroupLogoURL = groupBaseImageURL + groupLogoURL;
        }
        // Only invalidateAll sets 0x4, so the listeners are attached on the first binding and
        // after a full invalidation, not on every group change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mClickableLayout.setOnClickListener(mFirstClickListener);
            this.mNameText.setOnClickListener(mSecondClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            GroupListAdapter.loadGroupImage(this.mLogoImage, groupBaseImageURLGroupLogoURL);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mNameText, groupDisplayName);
        }
    }

    // 1: clickable row layout, 2: name text
    @Override
    public final void onItemClick(int sourceId, View callbackArg0) {
        final GroupDetail group = this.mGroup;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        GroupListAdapter handler = this.mHandler;


        // This single null check guards both cases. The group is passed on as read, even if it is
        // null.
        handlerJavaLangObjectNull = (handler) != (null);


        // Any id other than 1 or 2 does nothing.
        switch (sourceId) {
            case 1: {


                if (handlerJavaLangObjectNull) {

                    handler.openGroup(group);
                }
                break;
            }
            case 2: {


                if (handlerJavaLangObjectNull) {

                    handler.showTooltip(callbackArg0, group);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 55 and 110 match the ids each setter passes to notifyPropertyChanged. Any other id
        // returns false, telling the caller this layout has no such variable.
        switch (variableId) {
            case 55:
                setHandler((GroupListAdapter) variable);
                return true;
            case 110:
                setGroup((GroupDetail) variable);
                return true;
        }
        return false;
    }
}
