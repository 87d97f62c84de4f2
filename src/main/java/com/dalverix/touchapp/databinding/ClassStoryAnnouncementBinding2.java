/*
 * Binds a class-story announcement card. It fills the group name, author name, avatar, description
 * and owner-only menu icon from a ClassStory, and routes taps on four views to a
 * ClassStoryAdapter. The setters store the adapter or the story, set a bit in mDirtyFlags and
 * request a rebind. executeBindings later takes a snapshot of those bits, clears them, and
 * refreshes only what they cover. Clicks read the current adapter and story at tap time through
 * onItemClick, so replacing the adapter needs no view update.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.ClassStoryAdapter;
import com.dalverix.touchapp.callback2.PositionClickListener;
import com.dalverix.touchapp.model.entity.announcement.AnnouncementUserDetail;
import com.dalverix.touchapp.model.entity.classStory.ClassStory;
import com.dalverix.touchapp.model.entity.classStory.MediaStoryDetails;

/**
 * Implements PositionClickListener.Callback so the listeners built in the constructor can hand
 * their source id back to onItemClick.
 */
public class ClassStoryAnnouncementBinding2 extends ClassStoryProgressBinding implements com.dalverix.touchapp.callback2.PositionClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Maps layout view ids to slots 10 to 21 of the 22-slot array that mapBindings fills. Slots
     * below 10 are not listed here; mapBindings fills them from the layout's own binding markers.
     * A slot number must stay below 22 and must match the cast applied to that slot in the private
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainLayoutClassStory, 10);
        sViewsWithIds.put(R.id.announcementText, 11);
        sViewsWithIds.put(R.id.UserDetailLayout, 12);
        sViewsWithIds.put(R.id.tvPending, 13);
        sViewsWithIds.put(R.id.layoutButtonMore, 14);
        sViewsWithIds.put(R.id.tvTimeAgo, 15);
        sViewsWithIds.put(R.id.titleLayout, 16);
        sViewsWithIds.put(R.id.progressBar, 17);
        sViewsWithIds.put(R.id.viewLine, 18);
        sViewsWithIds.put(R.id.likeCommentLayout, 19);
        sViewsWithIds.put(R.id.btnLike, 20);
        sViewsWithIds.put(R.id.toHide, 21);
    }

    // click listeners, each tagged with the source id handled in onItemClick
    private final android.view.View.OnClickListener menuClickListener;
    private final android.view.View.OnClickListener deleteClickListener;
    private final android.view.View.OnClickListener commentClickListener;
    private final android.view.View.OnClickListener thumbnailClickListener;

    /**
     * Bits of pending work: 0x1 means the adapter changed, 0x2 means the story changed, and 0x4
     * asks for a full refresh. It starts at -1 (all bits set) and invalidateAll replaces it with
     * 0x4 at the end of construction. Every read and write takes the lock on this.
     */
    private long mDirtyFlags = -1L;

    /**
     * Collects 22 view slots from root through mapBindings, using sViewsWithIds for the views
     * addressed by id, and hands the array to the private constructor.
     */
    public ClassStoryAnnouncementBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ClassStoryAnnouncementBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass expects at that argument position. A slot
        // holding the wrong view type fails with ClassCastException at inflation, but a wrong
        // index of the same type compiles and runs while binding the wrong view.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[11]
                , (android.support.v7.widget.AppCompatImageView) bindings[8]
                , (android.support.v7.widget.AppCompatImageView) bindings[20]
                , (android.support.v7.widget.AppCompatImageView) bindings[4]
                , (android.support.v7.widget.CardView) bindings[0]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.RelativeLayout) bindings[19]
                , (android.widget.TextView) bindings[7]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.ProgressBar) bindings[17]
                , (android.widget.TextView) bindings[5]
                , (android.widget.RelativeLayout) bindings[16]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[15]
                , (android.view.View) bindings[18]
        );
        // Clears the binding tags on the views the layout marked for binding, then setRootTag
        // records this binding on root.
        this.groupName.setTag(null);
        this.displayName.setTag(null);
        this.profileImage.setTag(null);
        this.commentButton.setTag(null);
        this.menuButton.setTag(null);
        this.cardView.setTag(null);
        this.commentCountText.setTag(null);
        this.storyImage.setTag(null);
        this.likeCountText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // The source ids follow the attachments made in executeBindings: storyImage uses 1,
        // likeCountText 2, commentButton 3 and commentCountText 4. Each id needs a matching case
        // in onItemClick.
        menuClickListener = new PositionClickListener(this, 4);
        deleteClickListener = new PositionClickListener(this, 2);
        commentClickListener = new PositionClickListener(this, 3);
        thumbnailClickListener = new PositionClickListener(this, 1);
        // Runs last so the first executeBindings sees bit 0x4. That pass both writes the story
        // views and attaches the four listeners; with no story set yet, the text is null and the
        // menu icon is INVISIBLE.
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
    public void setListener(ClassStoryAdapter Listener) {
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setStory(ClassStory Story) {
        this.mStory = Story;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClassStoryAdapter listener = this.mListener;
        ClassStory story = this.mStory;
        long storyDirty = dirtyFlags & 0x6L;
        String groupName;
        String mediaStoryDescription;
        String profileImageURL;
        boolean groupNameEmpty;
        int ownerIconVisibility;
        String displayNameValue;
        if (storyDirty != 0L) {
            MediaStoryDetails mediaStoryDetail;
            AnnouncementUserDetail userDetail;
            boolean storyOwner;
            // A null story gives null detail objects and a null group name, and treats the viewer
            // as not the owner.
            if (story != null) {
                mediaStoryDetail = story.getMediaStoryDetail();
                userDetail = story.getUserDetail();
                groupName = story.getGroupName();
                storyOwner = story.isStoryOwner();
            } else {
                storyOwner = false;
                mediaStoryDetail = null;
                userDetail = null;
                groupName = null;
            }
            if (storyDirty != 0L) {
                if (storyOwner) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            mediaStoryDescription = mediaStoryDetail != null ? mediaStoryDetail.getMediaStoryDescription() : null;
            String firstName;
            String lastName;
            if (userDetail != null) {
                firstName = userDetail.getFirstName();
                lastName = userDetail.getLastName();
                profileImageURL = userDetail.getProfileImageURL();
            } else {
                firstName = null;
                lastName = null;
                profileImageURL = null;
            }
            // Only a non-null empty group name counts as empty. A null name keeps groupNameEmpty
            // false, so the group view later receives null instead of the fallback text.
            if (groupName != null) {
                groupNameEmpty = groupName.isEmpty();
            } else {
                groupNameEmpty = false;
            }
            if ((dirtyFlags & 0x6L) != 0L) {
                if (groupNameEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // INVISIBLE rather than GONE keeps the icon's space in the layout for viewers who do
            // not own the story.
            ownerIconVisibility = storyOwner ? View.VISIBLE : View.INVISIBLE;
            // Formats lbl_display_name with the first and last name as arguments; both are null
            // when the story has no user detail.
            displayNameValue = this.displayName.getResources().getString(R.string.lbl_display_name, firstName, lastName);
        } else {
            // These defaults apply when neither 0x2 nor 0x4 is pending; bindDirty is then zero, so
            // none of them reaches a view.
            ownerIconVisibility = 0;
            mediaStoryDescription = null;
            displayNameValue = null;
            profileImageURL = null;
            groupName = null;
            groupNameEmpty = false;
        }
        long bindDirty = dirtyFlags & 0x6L;
        // Example: a group name of "" shows "other", "Science" stays "Science", and null stays
        // null.
        String groupNameText = bindDirty != 0L ? groupNameEmpty ? "other" : groupName : null;
        if (bindDirty != 0L) {
            TextViewBindingAdapter.setText(this.groupName, groupNameText);
            TextViewBindingAdapter.setText(this.displayName, displayNameValue);
            // The avatar goes through the adapter's static loadUserAvatar with the URL, which is
            // null when the story has no user detail.
            ClassStoryAdapter.loadUserAvatar(this.profileImage, profileImageURL);
            this.menuButton.setVisibility(ownerIconVisibility);
            TextViewBindingAdapter.setText(this.descriptionText, mediaStoryDescription);
        }
        // Listeners are attached only when bit 0x4 is set, which invalidateAll ensures for the
        // first pass. They never need reattaching, because each tap looks up the current story and
        // adapter.
        if ((dirtyFlags & 0x4L) != 0) {

                this.commentButton.setOnClickListener(commentClickListener);
                this.commentCountText.setOnClickListener(menuClickListener);
                this.storyImage.setOnClickListener(thumbnailClickListener);
                this.likeCountText.setOnClickListener(deleteClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackView) {
        switch (sourceId) {
            case 1: {
                ClassStory Story = mStory;
                boolean listenerNotNull = false;
                ClassStoryAdapter Listener = mListener;

                listenerNotNull = (Listener) != (null);
                if (listenerNotNull) {
                    Listener.openStoryDetail(callbackView, Story);
                }
                break;
            }
            case 2: {
                ClassStory Story = mStory;
                boolean listenerNotNull = false;
                ClassStoryAdapter Listener = mListener;

                listenerNotNull = (Listener) != (null);
                if (listenerNotNull) {
                    Listener.showLikes(Story);
                }
                break;
            }
            case 3: {
                ClassStory Story = mStory;
                boolean listenerNotNull = false;
                ClassStoryAdapter Listener = mListener;

                listenerNotNull = (Listener) != (null);
                if (listenerNotNull) {
                    Listener.showComments(callbackView, Story);
                }
                break;
            }
            case 4: {
                ClassStory Story = mStory;
                boolean listenerNotNull = false;
                ClassStoryAdapter Listener = mListener;

                listenerNotNull = (Listener) != (null);
                if (listenerNotNull) {
                    Listener.showComments(callbackView, Story);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
