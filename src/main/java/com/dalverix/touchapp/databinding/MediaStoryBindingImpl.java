/*
 * Binds one media story card: it fills the group name, formatted owner name, avatar, description
 * and menu visibility from a ClassStory, and sends taps on four views to a ClassStoryAdapter. Each
 * setter stores a value, ORs a bit into mDirtyFlags and requests a rebind. executeBindings takes
 * and clears the bits under the lock and runs the blocks they select. Click listeners are attached
 * only on a full rebind and read the current listener and story at tap time. The view fields
 * belong to ClassStoryBinding2 and are filled positionally from a 23-slot array.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.ClassStoryAdapter;
import com.dalverix.touchapp.callback2.PositionClickListener;
import com.dalverix.touchapp.model.entity.announcement.AnnouncementUserDetail;
import com.dalverix.touchapp.model.entity.classStory.ClassStory;
import com.dalverix.touchapp.model.entity.classStory.MediaStoryDetails;

public class MediaStoryBindingImpl extends ClassStoryBinding2 implements PositionClickListener.Callback {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 10 to 22 come from these layout ids; slots 0 to 9 are the ten views whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainLayoutVideo, 10);
        sViewsWithIds.put(R.id.announcementText, 11);
        sViewsWithIds.put(R.id.UserDetailLayout, 12);
        sViewsWithIds.put(R.id.tvPending, 13);
        sViewsWithIds.put(R.id.layoutButtonMore, 14);
        sViewsWithIds.put(R.id.tvTimeAgo, 15);
        sViewsWithIds.put(R.id.titleLayout, 16);
        sViewsWithIds.put(R.id.thumbnailView, 17);
        sViewsWithIds.put(R.id.imageView, 18);
        sViewsWithIds.put(R.id.viewLine, 19);
        sViewsWithIds.put(R.id.likeCommentLayout, 20);
        sViewsWithIds.put(R.id.btnLike, 21);
        sViewsWithIds.put(R.id.toHide, 22);
    }

    /**
     * Four click listeners, each created with the id that onItemClick switches on and kept
     * attached for the life of the binding.
     */
    @NonNull
    private final View.OnClickListener mCallback4;
    @NonNull
    private final View.OnClickListener mCallback3;
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback2;
    /**
     * Bit 0x1 marks a listener change, 0x2 a story change and 0x4 a full rebind. The starting
     * value -1 is replaced with 0x4 by the constructor's invalidateAll call.
     */
    private long mDirtyFlags = -1L;

    public MediaStoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 23 slots, one per index used in the private constructor's casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    /**
     * Zero local fields means no observable fields are watched, which is why onFieldChange returns
     * false. The casts must match ClassStoryBinding2's parameter order: a wrong index fails at
     * runtime, or silently wires the wrong view when the types agree.
     */
    private MediaStoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field names follow the base class, not the layout ids. buttonMoreLayout holds the
        // layoutButtonMore view (14), layoutButtonMore holds titleLayout (16) and mainLayout
        // holds mainLayoutVideo (10).
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[12]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[11]
            , (AppCompatImageView) bindings[8]
            , (AppCompatImageView) bindings[21]
            , (AppCompatImageView) bindings[4]
            , (CardView) bindings[0]
            , (TextView) bindings[9]
            , (ImageView) bindings[18]
            , (RelativeLayout) bindings[14]
            , (RelativeLayout) bindings[20]
            , (TextView) bindings[7]
            , (RelativeLayout) bindings[10]
            , (ImageView) bindings[6]
            , (TextView) bindings[5]
            , (FrameLayout) bindings[17]
            , (RelativeLayout) bindings[16]
            , (TextView) bindings[22]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (View) bindings[19]
            );
        // Clears the tags that mapBindings used to find these views; setRootTag then links the
        // root view to this binding.
        this.groupName.setTag(null);
        this.displayName.setTag(null);
        this.profileImage.setTag(null);
        this.commentButton.setTag(null);
        this.menuButton.setTag(null);
        this.cardView.setTag(null);
        this.commentCountText.setTag(null);
        this.likeCountText.setTag(null);
        this.playButton.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new PositionClickListener(this, 4);
        // The ids only have to agree with the cases in onItemClick; the order in which the
        // listeners are created does not matter.
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        // Requests the first pass with bit 0x4 set, which fills the views and attaches all four
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops any pending 0x1 or 0x2 bits, because 0x4 on its own already
            // selects every block in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, the listener bit 0x1 included.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setListener(@Nullable ClassStoryAdapter listener) {
        // Click handlers read this field at tap time, so a listener change needs no view update;
        // 61 is the listener id that setVariable also uses.
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setStory(@Nullable ClassStory story) {
        // Bit 0x2 selects the story blocks; 67 is the id that setVariable maps to the story in
        // this class.
        this.story = story;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since with zero local fields there is no observed field whose change could
        // call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter that races this pass sets
        // fresh bits and schedules another pass, instead of its change being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClassStoryAdapter listener = this.listener;
        ClassStory story = this.story;
        String groupNameMStoryGroupNameIsEmptyOtherMStoryGroupName = null;
        String mMediaStoryDetailMediaStoryDescription = null;
        int mStoryIsStoryOwnerViewVISIBLEViewINVISIBLE = 0;
        String string = null;
        boolean mStoryGroupNameIsEmpty = false;
        String mStoryGroupName = null;
        int mMediaStoryDetailMediaStoryDescriptionIsEmptyViewGONEViewVISIBLE = 0;
        String mUserDetailProfileImageURL = null;

        // Runs on a story change or a full rebind. With a null story every derived value keeps its
        // default: the group name text is null, the menu is INVISIBLE, the description is null but
        // VISIBLE, and the avatar loader gets a null URL.
        if ((dirtyFlags & 0x6L) != 0) {
            MediaStoryDetails mMediaStoryDetail = null;
            AnnouncementUserDetail mUserDetail = null;
            boolean mStoryIsStoryOwner = false;
            String mUserDetailFirstName = null;
            String mUserDetailLastName = null;
            boolean mMediaStoryDetailMediaStoryDescriptionIsEmpty = false;

            if (story != null) {
                mMediaStoryDetail = story.getMediaStoryDetail();
                mUserDetail = story.getUserDetail();
                mStoryGroupName = story.getGroupName();
                mStoryIsStoryOwner = story.isStoryOwner();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (mStoryIsStoryOwner) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // A missing media detail leaves the description null, which the visibility rule below
            // treats as non-empty.
            if (mMediaStoryDetail != null) {
                mMediaStoryDetailMediaStoryDescription = mMediaStoryDetail.getMediaStoryDescription();
            }
            if (mUserDetail != null) {
                mUserDetailFirstName = mUserDetail.getFirstName();
                mUserDetailLastName = mUserDetail.getLastName();
                mUserDetailProfileImageURL = mUserDetail.getProfileImageURL();
            }
            // Only an empty group name is later replaced by "other"; a null one is shown as null.
            if (mStoryGroupName != null) {
                mStoryGroupNameIsEmpty = mStoryGroupName.isEmpty();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (mStoryGroupNameIsEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // INVISIBLE rather than GONE keeps the menu button's space in the layout for
            // non-owners.
            mStoryIsStoryOwnerViewVISIBLEViewINVISIBLE = ((mStoryIsStoryOwner) ? (View.VISIBLE) : (View.INVISIBLE));
            // A null description counts as non-empty, so descriptionText stays VISIBLE with null
            // text. Only an empty string hides it with GONE, which also removes its space.
            if (mMediaStoryDetailMediaStoryDescription != null) {
                mMediaStoryDetailMediaStoryDescriptionIsEmpty = mMediaStoryDetailMediaStoryDescription.isEmpty();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (mMediaStoryDetailMediaStoryDescriptionIsEmpty) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // read @string/lbl_display_name with story.userDetail.firstName and story.userDetail.lastName
            string = this.displayName.getResources().getString(R.string.lbl_display_name, mUserDetailFirstName, mUserDetailLastName);
            // read story.mediaStoryDetail.mediaStoryDescription.isEmpty() ? View.GONE : View.VISIBLE
            mMediaStoryDetailMediaStoryDescriptionIsEmptyViewGONEViewVISIBLE = ((mMediaStoryDetailMediaStoryDescriptionIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // read story.groupName.isEmpty() ? "other" : story.groupName
            groupNameMStoryGroupNameIsEmptyOtherMStoryGroupName = ((mStoryGroupNameIsEmpty) ? ("other") : (mStoryGroupName));
        }

        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.groupName, groupNameMStoryGroupNameIsEmptyOtherMStoryGroupName);
            // Shows the lbl_display_name resource formatted with the first and last name, read
            // through the view's resources. This card has no display-name fallback; with a null
            // user detail both format arguments are null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.displayName, string);
            // Hands a possibly null URL to the adapter's static avatar loader.
            com.dalverix.touchapp.adapter.ClassStoryAdapter.loadUserAvatar(this.profileImage, mUserDetailProfileImageURL);
            this.menuButton.setVisibility(mStoryIsStoryOwnerViewVISIBLEViewINVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, mMediaStoryDetailMediaStoryDescription);
            this.descriptionText.setVisibility(mMediaStoryDetailMediaStoryDescriptionIsEmptyViewGONEViewVISIBLE);
        }
        // Only 0x4 attaches listeners, and only invalidateAll sets 0x4, so replacing the story or
        // listener never reattaches them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.commentButton.setOnClickListener(mCallback3);
            this.commentCountText.setOnClickListener(mCallback4);
            this.likeCountText.setOnClickListener(mCallback2);
            // playButton carries id 1, the only id here that reaches openStoryDetail.
            this.playButton.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int position, View view) {
        // 1 opens the story detail, 2 (likeCountText) shows likes, and 3 and 4 both open comments.
        switch (position) {
            // Listener and story are read at tap time, so the latest setter values are used. A
            // null listener makes the tap do nothing, while a null story is passed on as it is.
            case 1: {
                // story
                ClassStory story = this.story;
                // listener
                ClassStoryAdapter listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // listener.openStoryDetail(view, story)
                    listener.openStoryDetail(view, story);
                }
                break;
            }
            case 2: {
                // story
                ClassStory story = this.story;
                // listener
                ClassStoryAdapter listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // listener.showLikes(story)
                    listener.showLikes(story);
                }
                break;
            }
            case 3: {
                // story
                ClassStory story = this.story;
                // listener
                ClassStoryAdapter listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // listener.showComments(view ,story)
                    listener.showComments(view, story);
                }
                break;
            }
            case 4: {
                // story
                ClassStory story = this.story;
                // listener
                ClassStoryAdapter listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // listener.showComments(view, story)
                    listener.showComments(view, story);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for 61 and 67. The story id here, 67, is not the 140 that
        // AssignmentStoryBindingImpl2 uses, so a caller setting the story by id must use the id of
        // the binding it holds. Any other id returns false.
        switch (variableId) {
            case 61:
                setListener((ClassStoryAdapter) variable);
                return true;
            case 67:
                setStory((ClassStory) variable);
                return true;
        }
        return false;
    }
}
