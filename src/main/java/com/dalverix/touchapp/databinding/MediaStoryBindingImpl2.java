/*
 * Fills a media story card from a ClassStory and routes its comment and like clicks to a
 * ClassStoryAdapter. Setting either variable records a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and writes only the views whose
 * inputs changed. Three PositionClickListener instances, each built with its own id, call back
 * into onItemClick. That method reads the current adapter and story at click time, so a click
 * always sees the latest values, even before a rebind.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.ClassStoryAdapter;
import com.dalverix.touchapp.callback2.PositionClickListener;
import com.dalverix.touchapp.model.entity.announcement.AnnouncementUserDetail;
import com.dalverix.touchapp.model.entity.classStory.ClassStory;
import com.dalverix.touchapp.model.entity.classStory.MediaStoryDetails;

public class MediaStoryBindingImpl2 extends com.dalverix.touchapp.databinding.MediaStoryBinding implements com.dalverix.touchapp.callback2.PositionClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Click listeners are built once in the constructor and attached by executeBindings; the
     * number each was built with selects the branch in onItemClick.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    /**
     * Dirty bits: 1 means the presenter changed, 2 means the story changed, and 4 means the
     * listeners need attaching. The -1 start value is replaced by invalidateAll before the
     * constructor returns.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Slots 9–19 are found by view id, and slots 0–8 are the nine tagged views cleared in the
        // constructor. Slot 9 is passed on as mainLayout and slot 17 as ownerActionLayout. An index
        // changed here must change in the constructor's casts too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dalverix.touchapp.R.id.mainLayouttext, 9);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.announcementText, 10);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.UserDetailLayout, 11);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.tvPending, 12);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.layoutButtonMore, 13);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.tvTimeAgo, 14);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.titleLayout, 15);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.viewLine, 16);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.likeCommentLayout, 17);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.btnLike, 18);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.toHide, 19);
    }

    /**
     * mapBindings fills a 20-slot array (indices 0–19) from the inflated view, using the id table
     * above for slots 9–19.
     */
    public MediaStoryBindingImpl2(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 20, sIncludes, sViewsWithIds));
    }

    /**
     * Slots are cast to the parent constructor's parameter order, not in index order. For example,
     * slot 3 becomes groupName and slot 0 becomes the CardView root.
     */
    private MediaStoryBindingImpl2(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[3], (RelativeLayout) bindings[11],
                (TextView) bindings[2], (ImageView) bindings[1], (TextView) bindings[10], (AppCompatImageView)
                bindings[7], (AppCompatImageView) bindings[18], (AppCompatImageView) bindings[4], (CardView) bindings[0
        ], (TextView) bindings[8], (RelativeLayout) bindings[13], (RelativeLayout) bindings[17], (TextView)
                bindings[6], (RelativeLayout) bindings[9], (TextView) bindings[5], (RelativeLayout) bindings[15
        ], (TextView) bindings[19], (TextView) bindings[12], (TextView) bindings[14], (View)
                bindings[16]);
        // Clearing the tags set on the nine tagged views stops them from being matched as binding
        // views again; setRootTag then links the root view to this binding.
        this.groupName.setTag(null);
        this.userName.setTag(null);
        this.profileImage.setTag(null);
        this.commentButton.setTag(null);
        this.menuButton.setTag(null);
        this.cardView.setTag(null);
        this.commentCountText.setTag(null);
        this.likeCountText.setTag(null);
        this.descText.setTag(null);
        setRootTag(view);
        // Ids 1–3 are fixed here and must match the cases in onItemClick.
        mCallback2 = new PositionClickListener((PositionClickListener.Callback) this, 2);
        mCallback3 = new PositionClickListener((PositionClickListener.Callback) this, 3);
        mCallback1 = new PositionClickListener((PositionClickListener.Callback) this, 1);
        // Runs last, once the listeners exist, so the first executeBindings can attach them.
        invalidateAll();
    }

    /**
     * Sets only bit 4, overwriting any earlier bits. Text fields still refresh on the next pass,
     * because the 6 mask used in executeBindings also matches bit 4.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * Any set bit means a rebind is still owed; the check runs under the same lock the setters
     * use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    /**
     * Sets bit 1 and announces property 61, the id setVariable maps to this setter.
     * executeBindings reads no view data from the presenter, so this change alone redraws nothing;
     * clicks pick up the new presenter directly.
     */
    @Override
    public void setPresenter(com.dalverix.touchapp.adapter.ClassStoryAdapter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    /**
     * Sets bit 2 and announces property 67, which makes the next executeBindings rewrite every
     * story-driven view.
     */
    @Override
    public void setStory(ClassStory Story) {
        this.mStory = Story;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }


    /**
     * The flags are copied and zeroed under the lock, so a setter that runs during binding sets
     * fresh bits and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalverix.touchapp.adapter.ClassStoryAdapter mPresenter = this.mPresenter;
        ClassStory mStory = this.mStory;
        String firstName = null;
        String lastName = null;
        boolean groupNameNullBooleanLabel = false;
        String groupNameString = null;
        String profileImageUrl = null;
        String userDisplayName = null;
        String announcementMessage = null;
        // Mask 6 is true when the story changed (2) or on a full invalidation (4), and only then
        // are story values read.
        long dirtyFlagStoryOwner = dirtyFlags & 6;
        int moreButtonVisibility = 0;
        if (dirtyFlagStoryOwner != 0) {
            MediaStoryDetails mediaStoryDetail = null;
            AnnouncementUserDetail userDetail = null;
            boolean isStoryOwner = false;
            // A null story leaves every derived value null or false, so the views are cleared and
            // the menu button becomes invisible.
            if (mStory != null) {
                mediaStoryDetail = mStory.getMediaStoryDetail();
                userDetail = mStory.getUserDetail();

                groupNameString = mStory.getGroupName();
                isStoryOwner = mStory.isStoryOwner();
            }

            if (dirtyFlagStoryOwner != 0) {
                if (isStoryOwner) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }

            if (mediaStoryDetail != null) {
                announcementMessage = mediaStoryDetail.getMediaStoryDescription();
            }

            if (userDetail != null) {
                firstName = userDetail.getFirstName();
                lastName = userDetail.getLastName();
                profileImageUrl = userDetail.getProfileImageURL();
            }

            // The empty-string check happens only for a non-null name. A null group name keeps the
            // flag false and is shown as null, not as "other".
            if (groupNameString != null) {
                groupNameNullBooleanLabel = groupNameString.isEmpty();
            }

            if ((dirtyFlags & 6) != 0) {
                if (groupNameNullBooleanLabel) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }

            // INVISIBLE rather than GONE keeps the menu button's space in the row for cards the
            // user does not own.
            moreButtonVisibility = isStoryOwner ? View.VISIBLE : View.INVISIBLE;

            // The name is built from a string resource with first and last name as format
            // arguments. Without a user detail, both arguments are null.
            userDisplayName = this.userName.getResources().getString(com.dalverix.touchapp.R.string.lbl_display_name, firstName, lastName);

        }
        long dirtyFlagGroupName = dirtyFlags & 6;
        // Example: a group name of "" displays "other", "Math" displays "Math", and null displays
        // null.
        String groupNameText = dirtyFlagGroupName != 0 ? groupNameNullBooleanLabel ? "other" : groupNameString : null;
        if (dirtyFlagGroupName != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.groupName, groupNameText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userName, userDisplayName);
            ClassStoryAdapter.loadUserAvatar(this.profileImage, profileImageUrl);
            this.menuButton.setVisibility(moreButtonVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descText, announcementMessage);
        }

        // Listeners are attached only on a full invalidation, and they never change afterwards.
        if ((dirtyFlags & 4) != 0) {
            this.commentButton.setOnClickListener(mCallback2);
            this.commentCountText.setOnClickListener(mCallback3);
            this.likeCountText.setOnClickListener(mCallback1);
        }
    }

    /**
     * No observable fields are tracked (the local field count is 0), so field changes never cause
     * a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void onItemClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                ClassStory mStory = this.mStory;
                // mPresenter != null
                boolean hasPresenter = false;
                com.dalverix.touchapp.adapter.ClassStoryAdapter mPresenter = this.mPresenter;


                hasPresenter = (mPresenter) != (null);
                if (hasPresenter) {


                    mPresenter.showLikes(mStory);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ClassStory mStory = this.mStory;
                // mPresenter != null
                boolean hasPresenter = false;
                com.dalverix.touchapp.adapter.ClassStoryAdapter mPresenter = this.mPresenter;


                hasPresenter = (mPresenter) != (null);
                if (hasPresenter) {


                    mPresenter.showComments(view, mStory);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                ClassStory mStory = this.mStory;
                // mPresenter != null
                boolean hasPresenter = false;
                com.dalverix.touchapp.adapter.ClassStoryAdapter mPresenter = this.mPresenter;


                hasPresenter = (mPresenter) != (null);
                if (hasPresenter) {


                    mPresenter.showComments(view, mStory);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Ids 61 and 67 match those announced by the setters; any other id returns false so the caller
     * knows the variable was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 61:
                setPresenter((com.dalverix.touchapp.adapter.ClassStoryAdapter) variable);
                return true;
            case 67:
                setStory((ClassStory) variable);
                return true;
        }
        return false;
    }
}
