/*
 * Binds one ClassStory to an announcement card and routes taps on the card to a ClassStoryAdapter.
 * The constructor gathers 34 views, then setStory and setListener record what changed in a bit
 * mask and request a rebind. executeBindings takes and clears that mask under the object lock and
 * derives texts and visibilities from the story and its announcement and user details. On a full
 * invalidation it also attaches seven PositionClickListeners. Each of these carries a number that
 * onItemClick switches on to call an adapter method with the current story, and setVariable
 * reaches the same two setters by property id.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.ClassStoryAdapter;
import com.dalverix.touchapp.callback2.PositionClickListener;
import com.dalverix.touchapp.model.entity.announcement.AnnouncementUserDetail;
import com.dalverix.touchapp.model.entity.classStory.AnnouncementDetails;
import com.dalverix.touchapp.model.entity.classStory.ClassStory;

public class ClassStoryAnnouncementBindingImpl extends ClassStoryAnnouncementBinding implements PositionClickListener.Callback {

    /**
     * Null because this layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slot in the 34-entry view array the private constructor reads; for
     * example, btnLike goes to slot 32, which becomes likeButton.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainLayoutAnnouncement, 16);
        sViewsWithIds.put(R.id.announcementText, 17);
        sViewsWithIds.put(R.id.UserDetailLayout, 18);
        sViewsWithIds.put(R.id.layoutButtonMore, 19);
        sViewsWithIds.put(R.id.tvTimeAgo, 20);
        sViewsWithIds.put(R.id.progressBar, 21);
        sViewsWithIds.put(R.id.lblTitle, 22);
        sViewsWithIds.put(R.id.lblDot, 23);
        sViewsWithIds.put(R.id.lblDesc, 24);
        sViewsWithIds.put(R.id.lblDot2, 25);
        sViewsWithIds.put(R.id.lblAttach, 26);
        sViewsWithIds.put(R.id.lblDot3, 27);
        sViewsWithIds.put(R.id.pdfFileImage, 28);
        sViewsWithIds.put(R.id.txtFileTitle, 29);
        sViewsWithIds.put(R.id.viewLine, 30);
        sViewsWithIds.put(R.id.likeCommentLayout, 31);
        sViewsWithIds.put(R.id.btnLike, 32);
        sViewsWithIds.put(R.id.toHide, 33);
    }

    private final View.OnClickListener mOnClickEdit;
    private final View.OnClickListener mOnClickDelete;
    private final View.OnClickListener mOnClickMore;
    private final View.OnClickListener mOnClickShare;
    private final View.OnClickListener mOnClickFooter;
    private final View.OnClickListener mOnClickDetail;
    private final View.OnClickListener mOnClickLayout;
    /**
     * Bit 0x1 marks the listener, 0x2 the story and 0x4 a full invalidation. The initial -1 sets
     * every bit, but the constructor's invalidateAll replaces it with 4 before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public ClassStoryAnnouncementBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and returns 34 views, indexed by the slot numbers
        // that the private constructor casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private ClassStoryAnnouncementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to its field in the base constructor's order; for example, slot 0 is the
        // CardView, 3 becomes groupNameText and 32 becomes likeButton.
        super(bindingComponent, root, 0, (TextView) bindings[3], (RelativeLayout) bindings[18], (TextView) bindings[2], (ImageView) bindings[1], (ImageView) bindings[6], (TextView) bindings[8], (TextView) bindings[17], (RelativeLayout) bindings[11], (AppCompatImageView) bindings[14], (AppCompatImageView) bindings[32], (AppCompatImageView) bindings[5], (CardView) bindings[0], (TextView) bindings[15], (RelativeLayout) bindings[9], (TextView) bindings[10], (RelativeLayout) bindings[19], (TextView) bindings[26], (TextView) bindings[24], (TextView) bindings[23], (TextView) bindings[25], (TextView) bindings[27], (TextView) bindings[22], (RelativeLayout) bindings[31], (TextView) bindings[13], (RelativeLayout) bindings[16], (AppCompatImageView) bindings[28], (ProgressBar) bindings[21], (RelativeLayout) bindings[7], (TextView) bindings[33], (TextView) bindings[4], (TextView) bindings[20], (TextView) bindings[29], (RelativeLayout) bindings[12], (View) bindings[30]);
        // Clears the tags that mapBindings used to locate these views, leaving each tag free once
        // mapping is done.
        this.groupNameText.setTag(null);
        this.displayName.setTag(null);
        this.profileImage.setTag(null);
        this.announcementImage.setTag(null);
        this.title.setTag(null);
        this.attachmentLayout.setTag(null);
        this.commentButton.setTag(null);
        this.menuButton.setTag(null);
        this.cardView.setTag(null);
        this.commentCountText.setTag(null);
        this.descriptionLayout.setTag(null);
        this.descriptionText.setTag(null);
        this.likeCountText.setTag(null);
        this.titleText.setTag(null);
        this.statusPendingText.setTag(null);
        this.attachmentView.setTag(null);
        // Stores this binding on the root view, which is how a binding is later looked up from
        // that view.
        setRootTag(root);
        // The number, not the field name, decides the action: onItemClick routes 7 to
        // showComments, 5 to showLikes, and so on.
        this.mOnClickEdit = new PositionClickListener(this, 7);
        this.mOnClickDelete = new PositionClickListener(this, 5);
        this.mOnClickMore = new PositionClickListener(this, 6);
        this.mOnClickShare = new PositionClickListener(this, 3);
        this.mOnClickFooter = new PositionClickListener(this, 4);
        this.mOnClickDetail = new PositionClickListener(this, 1);
        this.mOnClickLayout = new PositionClickListener(this, 2);
        // Sets bit 0x4 so that the first pass fills every view and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so pending listener and story bits are
                // dropped. Bit 0x4 alone still refreshes every story-derived view, and
                // executeBindings reads both fields directly.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the listener bit 0x1, even though that bit
            // alone changes no views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setListener(ClassStoryAdapter Listener) {
        this.listener = Listener;
        synchronized(this) {
            // executeBindings never tests 0x1, so the next pass changes nothing for a new
            // listener; clicks simply pick up the new value.
            mDirtyFlags |= 0x1L;
        }
        // property id of "listener"
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setStory(ClassStory Story) {
        this.story = Story;
        synchronized(this) {
            // The story bit lies inside the 0x6 mask that executeBindings tests, so every
            // story-derived text and visibility is recomputed.
            mDirtyFlags |= 0x2L;
        }
        // property id of "story"
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable fields are tracked (the local field count is 0), so
        // changes inside a ClassStory show only after setStory is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking a snapshot and clearing under the lock means a setter running during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClassStoryAdapter Listener = listener;
        ClassStory Story = story;
        // Non-zero when the story changed (0x2) or everything was invalidated (0x4).
        long storyDirty = dirtyFlags & 0x6L;
        // Starts at 0, which equals View.VISIBLE, so the attachment row shows unless the story
        // block below finds no attachment URL.
        int attachmentLayoutVisibility = 0;
        String groupName;
        String announcementDescription;
        String announcementTitle;
        String profileImageURL;
        boolean groupNameEmpty;
        int ownerIconVisibility;
        int statusPendingVisibility;
        String displayNameText;
        int attachmentIconVisibility;

        if (storyDirty != 0L) {
            AnnouncementDetails announcementDetail;
            AnnouncementUserDetail userDetail;
            boolean storyOwner;
            boolean storyStatusPending;
            // A null story falls through to defaults: not the owner, not pending, null details.
            // These later make the menu invisible, hide the image and attachment row, and set the
            // title, description and group texts to null.
            if (Story != null) {
                announcementDetail = Story.getAnnouncementDetail();
                userDetail = Story.getUserDetail();
                groupName = Story.getGroupName();
                storyOwner = Story.isStoryOwner();
                storyStatusPending = Story.isStatusPending();
            } else {
                storyStatusPending = false;
                announcementDetail = null;
                userDetail = null;
                groupName = null;
                storyOwner = false;
            }
            // the higher dirty bits record which branch each bound expression took
            if (storyDirty != 0L) {
                if (storyOwner) {
                    dirtyFlags |= 256L;
                }
                else {
                    dirtyFlags |= 128L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (storyStatusPending) {
                    dirtyFlags |= 4096L;
                }
                else {
                    dirtyFlags |= 2048L;
                }
            }

            String announcementImageUrl;
            String attachmentURL;
            if (announcementDetail != null) {
                announcementImageUrl = announcementDetail.getAnnouncementImageUrl();
                announcementDescription = announcementDetail.getAnnouncementDescription();
                attachmentURL = announcementDetail.getAttachmentURL();
                announcementTitle = announcementDetail.getAnnouncementTitle();
            } else {
                announcementImageUrl = null;
                announcementDescription = null;
                announcementTitle = null;
                attachmentURL = null;
            }

            String firstName;
            String lastName;
            if (userDetail != null) {
                firstName = userDetail.getFirstName();
                lastName = userDetail.getLastName();
                profileImageURL = userDetail.getProfileImageURL();
            } else {
                profileImageURL = null;
                firstName = null;
                lastName = null;
            }

            // A null group name counts as not empty, so it is shown as null text; only an empty
            // string is turned into "other".
            if (groupName != null) {
                groupNameEmpty = groupName.isEmpty();
            } else {
                groupNameEmpty = false;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (groupNameEmpty) {
                    dirtyFlags |= 16L;
                }
                else {
                    dirtyFlags |= 8L;
                }
            }
            // Non-owners get INVISIBLE rather than GONE, so the menu button keeps its space in the
            // layout; a story that is not pending gets GONE, which removes the status label
            // entirely.
            ownerIconVisibility = ((storyOwner) ? (View.VISIBLE) : (View.INVISIBLE));
            statusPendingVisibility = ((storyStatusPending) ? (View.VISIBLE) : (View.GONE));
            boolean imageUrlMissing = announcementImageUrl == null;
            boolean attachmentMissing = attachmentURL == null;
            // Formats the name through a string resource with first and last name as arguments;
            // without user detail, both arguments are passed as null.
            displayNameText = this.displayName.getResources().getString(R.string.lbl_display_name, firstName, lastName);
            if ((dirtyFlags & 0x6L) != 0) {
                if (imageUrlMissing) {
                    dirtyFlags |= 1024L;
                }
                else {
                    dirtyFlags |= 512L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (attachmentMissing) {
                    dirtyFlags |= 64L;
                }
                else {
                    dirtyFlags |= 32L;
                }
            }
            // The image is hidden only when its URL is null; an empty URL string still counts as
            // present and leaves the image visible.
            attachmentIconVisibility = ((imageUrlMissing) ? (View.GONE) : (View.VISIBLE));
            // For example, a detail whose attachmentURL is null sets GONE here, while any non-null
            // URL leaves the initial 0, which is visible.
            if (attachmentMissing) {
                attachmentLayoutVisibility = View.GONE;
            }
        } else {
            // These defaults are never applied to views: bindFlags below uses the same 0x6 mask,
            // so every view update is skipped in this case.
            statusPendingVisibility = 0;
            attachmentIconVisibility = 0;
            announcementDescription = null;
            displayNameText = null;
            announcementTitle = null;
            profileImageURL = null;
            groupName = null;
            ownerIconVisibility = 0;
            groupNameEmpty = false;
        }

        long bindFlags = 0x6L & dirtyFlags;
        // an empty group name is shown as "other"
        String groupNameDisplay = bindFlags != 0L ? (groupNameEmpty ? "other" : groupName) : null;
        if (bindFlags != 0L) {
            TextViewBindingAdapter.setText(this.groupNameText, groupNameDisplay);
            TextViewBindingAdapter.setText(this.displayName, displayNameText);
            // Avatar loading goes to a static ClassStoryAdapter method, which receives null when
            // the story or its user detail is missing.
            ClassStoryAdapter.loadUserAvatar(this.profileImage, profileImageURL);
            this.announcementImage.setVisibility(attachmentIconVisibility);
            TextViewBindingAdapter.setText(this.title, announcementTitle);
            this.attachmentLayout.setVisibility(attachmentLayoutVisibility);
            this.menuButton.setVisibility(ownerIconVisibility);
            TextViewBindingAdapter.setText(this.descriptionText, announcementDescription);
            this.statusPendingText.setVisibility(statusPendingVisibility);
        }
        // Click listeners depend on no story data, so they are attached only on a full
        // invalidation, such as the one the constructor requests, and stay attached for later
        // stories.
        if ((dirtyFlags & 0x4L) != 0) {
            this.announcementImage.setOnClickListener(this.mOnClickDetail);
            this.commentButton.setOnClickListener(this.mOnClickMore);
            this.commentCountText.setOnClickListener(this.mOnClickEdit);
            this.descriptionLayout.setOnClickListener(this.mOnClickShare);
            this.likeCountText.setOnClickListener(this.mOnClickDelete);
            this.titleText.setOnClickListener(this.mOnClickLayout);
            this.attachmentView.setOnClickListener(this.mOnClickFooter);
        }
    }

    // sourceId is the id the PositionClickListener was created with
    @Override
    public final void onItemClick(int sourceId , View view) {
        // Listener and story are read when the click happens, so the adapter receives whatever
        // story setStory last stored; with no listener set, the click does nothing.
        boolean listenerIsNotNullFlag = false;
        switch(sourceId) {
            // Sources 1, 2 and 3 come from announcementImage, titleText and descriptionLayout, and
            // all three open the story detail with the tapped view.
            case 1: {
                ClassStory story = this.story;
                ClassStoryAdapter listener = this.listener;
                listenerIsNotNullFlag = false;
                listenerIsNotNullFlag = (listener != null) ? true : false;
                if (listenerIsNotNullFlag) {
                    listener.openStoryDetail(view, story);
                }
                break;
            }
            case 2: {
                ClassStory story = this.story;
                ClassStoryAdapter listener = this.listener;
                listenerIsNotNullFlag = false;
                listenerIsNotNullFlag = (listener != null) ? true : false;
                if (listenerIsNotNullFlag) {
                    listener.openStoryDetail(view, story);
                }
                break;
            }
            case 3: {
                ClassStory story = this.story;
                ClassStoryAdapter listener = this.listener;
                listenerIsNotNullFlag = false;
                listenerIsNotNullFlag = (listener != null) ? true : false;
                if (listenerIsNotNullFlag) {
                    listener.openStoryDetail(view, story);
                }
                break;
            }
            // Source 4 comes from attachmentView and opens the attachment.
            case 4: {
                ClassStory story = this.story;
                ClassStoryAdapter listener = this.listener;
                listenerIsNotNullFlag = false;
                listenerIsNotNullFlag = (listener != null) ? true : false;
                if (listenerIsNotNullFlag) {
                    listener.openAttachment(view, story);
                }
                break;
            }
            // Source 5 comes from likeCountText and is the only case that passes the story without
            // the view.
            case 5: {
                ClassStory story = this.story;
                ClassStoryAdapter listener = this.listener;
                listenerIsNotNullFlag = false;
                listenerIsNotNullFlag = (listener != null) ? true : false;
                if (listenerIsNotNullFlag) {
                    listener.showLikes(story);
                }
                break;
            }
            // Sources 6 and 7 come from commentButton and commentCountText and both show comments.
            case 6: {
                ClassStory story = this.story;
                ClassStoryAdapter listener = this.listener;
                listenerIsNotNullFlag = false;
                listenerIsNotNullFlag = (listener != null) ? true : false;
                if (listenerIsNotNullFlag) {
                    listener.showComments(view, story);
                }
                break;
            }
            case 7: {
                ClassStory story = this.story;
                ClassStoryAdapter listener = this.listener;
                listenerIsNotNullFlag = false;
                listenerIsNotNullFlag = (listener != null) ? true : false;
                if (listenerIsNotNullFlag) {
                    listener.showComments(view, story);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 61 and 67 are the property ids the setters announce, so code holding only a
        // ViewDataBinding can set either variable. Any other id returns false, meaning this layout
        // has no such variable, and a value of the wrong type throws ClassCastException.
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
