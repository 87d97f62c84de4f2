/*
 * Binds an AnnouncementUserDetail to a user row made of a root RelativeLayout, an avatar image and
 * a name text, whose name and avatar fields come from the inherited base binding. setUser stores
 * the user, marks dirty bit 0x1 and requests a rebind; invalidateAll marks 0x2. executeBindings
 * then snapshots the flags and shows the display name, or a formatted first-and-last name when
 * that is null. It also loads the avatar through LikesAdapter.loadAvatar.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.announcement.AnnouncementUserDetail;

/**
 * The base class supplies the userName and userAvatar views and the user field; this class only
 * fills them and handles the dirty-flag cycle.
 */
public class UserDetailBinding extends AnnouncementUserBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // dirty flags: 0x1 user changed, 0x2 invalidate all
    private long mDirtyFlags = -1L;

    /**
     * The three slots are 0 for the root layout, 1 for the avatar and 2 for the name.
     * sViewsWithIds is null, so every view is found through its binding tag.
     */
    public UserDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Passing 0 as the local field count matches onFieldChange, which never reports a change.
     */
    private UserDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
        );

        // The root layout gets no binding expression; it is kept only so its tag can be cleared,
        // as is done for the two inherited views.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userName.setTag(null);
        this.userAvatar.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 replaces pending bits, and 0x2 alone falls inside the 0x3 mask that
            // drives every view update.
            this.mDirtyFlags = 0x2L;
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
    public void setUser(@Nullable AnnouncementUserDetail user) {
        // The user is stored before the flag is set, so a rebind triggered by the flag sees the
        // new value.
        this.user = user;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 23 matches the case in setVariable, keeping direct calls and generic variable setting
        // equivalent.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock so that a setUser call during this pass
        // queues another rebind instead of being dropped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        AnnouncementUserDetail user = this.user;
        java.lang.String userGetDisplayName = null;
        java.lang.String userNameAndroidStringSpaceStringFormatUserGetFirstNameUserGetLastName = null;
        java.lang.String userGetProfileImageURL = null;
        boolean userGetDisplayNameNull = false;
        java.lang.String displayText = null;
        java.lang.String userGetLastName = null;
        java.lang.String userGetFirstName = null;

        // Mask 0x3 covers both a user change and a full invalidate; a null user leaves the URL and
        // display name null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (user != null) {
                    // read user.profileImageURL
                    userGetProfileImageURL = user.getProfileImageURL();


                    // read user.getDisplayName()
                    userGetDisplayName = user.getDisplayName();
                }


                // read user.getDisplayName() == null
                userGetDisplayNameNull = (userGetDisplayName) == (null);
            // Bit 0x8 marks a null display name and is the only derived bit read again, to decide
            // whether the name is formatted.
            if((dirtyFlags & 0x3L) != 0) {
                if(userGetDisplayNameNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // the formatted full name is only needed when there is no display name
        if((dirtyFlags & 0x8L) != 0) {
                // The first and last name are read only in this fallback case. The R.string.space
                // resource supplies the format pattern, with first and last name as its two
                // arguments.
                if (user != null) {
                    // read user.getFirstName()
                    userGetFirstName = user.getFirstName();
                    // read user.getLastName()
                    userGetLastName = user.getLastName();
                }

                // read user.getFirstName(), user.getLastName()
                userNameAndroidStringSpaceStringFormatUserGetFirstNameUserGetLastName = java.lang.String.format(this.userName.getResources().getString(R.string.space), userGetFirstName, userGetLastName);
        }
        // An empty but non-null display name is shown as is; only null triggers the formatted full
        // name.
        if ((dirtyFlags & 0x3L) != 0) {
                // read user.getDisplayName() == null ? formatted full name : user.getDisplayName()
                displayText = userGetDisplayNameNull ? userNameAndroidStringSpaceStringFormatUserGetFirstNameUserGetLastName : userGetDisplayName;
        }

        // The text and the avatar are always written together, so a new user never leaves the
        // previous user's picture showing.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userName, displayText);
            // load the user's avatar
            com.dalverix.touchapp.adapter.LikesAdapter.loadAvatar(this.userAvatar, userGetProfileImageURL);
        }
    }

    /**
     * Only id 23 is accepted; any other id returns false so a caller can tell this layout has no
     * such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 23:
                setUser((AnnouncementUserDetail) variable);
                return true;
        }
        return false;
    }
}
