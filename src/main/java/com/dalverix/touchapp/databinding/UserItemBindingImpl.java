/*
 * Binds a User into one account card. The organization name goes to accountNameText, and the
 * profile image URL goes to MultipleUserAdapter.loadUserImage for avatarImage. roleNameText gets
 * the display name, or a name formatted from first and last name when the display name is null.
 * setUser stores the user, sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings takes and clears the flags under the lock, then sets bit 0x8 on its local copy
 * when first and last names are needed.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.MultipleUserAdapter;
import com.dalverix.touchapp.model.entity.user.User;
import com.dalverix.touchapp.util.CircularTextView;

public class UserItemBindingImpl extends UserItemBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 8 are found by id. Slots 0 to 3 (root card, avatar image, role text and
        // account text) are found by binding tag, and the array length 9 spans them all.
        sViewsWithIds.put(R.id.multiusercontain, 4);
        sViewsWithIds.put(R.id.currentAccount, 5);
        sViewsWithIds.put(R.id.btnMore, 6);
        sViewsWithIds.put(R.id.userRoleName, 7);
        sViewsWithIds.put(R.id.view, 8);
    }

    public UserItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private UserItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // organizationText is slot 7 and roleNameText is slot 2. The arguments follow the parent's
        // parameter order, not slot order.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[6]
            , (CardView) bindings[0]
            , (CircularTextView) bindings[5]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (View) bindings[8]
            );
        this.cardView.setTag(null);
        this.accountNameText.setTag(null);
        this.avatarImage.setTag(null);
        this.roleNameText.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x2, so a first pass runs before any user is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full rebind and bit 0x1 marks a new user. executeBindings() tests both with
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
    public void setUser(User user) {
        this.user = user;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to take and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String userFirstName = null;
        String userLastName = null;
        String userUserProfileImageUrl = null;
        String userOrganizationName = null;
        java.lang.String userUserDisplayName = null;
        java.lang.String formatStringSpaceJavaLangStringUserFirstNameJavaLangString = null;
        boolean userDisplayNameIsEmpty = false;
        java.lang.String userDisplayNameConcatFormatStringSpaceJavaLangStringUserFirstNameJavaLangString = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every getter in this pass runs on the same user.
        com.dalverix.touchapp.model.entity.user.User user = this.user;
        if ((dirtyFlags & 0x3L) != 0) {
                // A null user leaves all strings null. The display name then counts as null, and
                // the formatted branch runs with null first and last names.
                if (user != null) {
                    // read user.userDisplayName
                    userUserDisplayName = user.getUserDisplayName();
                    // read user.userProfileImageUrl
                    userUserProfileImageUrl = user.getUserProfileImageUrl();
                    // read user.organizationName
                    userOrganizationName = user.getOrganizationName();
                }
                // read user.userDisplayName == null
                userDisplayNameIsEmpty = userUserDisplayName == null;
                // Bit 0x8 marks that first and last name are needed, and 0x4 that the display name
                // is used. Only 0x8 gates the next two blocks, so those getters and the format run
                // only when needed.
                if((dirtyFlags & 0x3L) != 0) {
                    if(userDisplayNameIsEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
                if (user != null) {
                    // read user.userFirstName
                    userFirstName = user.getUserFirstName();
                    // read user.userLastName
                    userLastName = user.getUserLastName();
                }
        }
        // The format string is read from roleNameText's resources on each such pass. The first and
        // last name fill its arguments in that order.
        if ((dirtyFlags & 0x8L) != 0) {
                // read String.format(@string/space, user.userFirstName, user.userLastName)
                formatStringSpaceJavaLangStringUserFirstNameJavaLangString = String.format(this.roleNameText.getResources().getString(R.string.space), userFirstName, userLastName);
        }
        // When the display name is null, the formatted name is chosen. It exists because bit 0x8
        // was set earlier in this pass.
        if ((dirtyFlags & 0x3L) != 0) {
                // read user.userDisplayName == null ? String.format(@string/space, user.userFirstName, user.userLastName) : user.userDisplayName
                userDisplayNameConcatFormatStringSpaceJavaLangStringUserFirstNameJavaLangString = ((userDisplayNameIsEmpty) ? (formatStringSpaceJavaLangStringUserFirstNameJavaLangString) : (userUserDisplayName));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.accountNameText, userOrganizationName);
            // The profile URL is passed as read, with no base URL joined to it.
            MultipleUserAdapter.loadUserImage(this.avatarImage, userUserProfileImageUrl);
            TextViewBindingAdapter.setText(this.roleNameText, userDisplayNameConcatFormatStringSpaceJavaLangStringUserFirstNameJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 103:
                // Id 103 matches the id setUser passes to notifyPropertyChanged. Any other id
                // returns false.
                setUser((User) variable);
                return true;
        }
        return false;
    }
}
