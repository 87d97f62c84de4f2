/*
 * Binds one announcement story to a card of views and sends the card's taps to an adapter. Setting
 * the story or the listener sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under the object lock. When the story bit or the full-invalidate bit
 * is set, it copies story fields into texts, an avatar loader and visibilities. Seven
 * PositionClickListener instances, numbered 1 to 7, call onItemClick, which reads the current
 * story and listener at tap time and uses the number to pick the adapter method.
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
import com.dalverix.touchapp.adapter.AnnouncementAdapter;
import com.dalverix.touchapp.adapter.ClassStoryAdapter;
import com.dalverix.touchapp.callback2.PositionClickListener;
import com.dalverix.touchapp.model.entity.announcement.AnnouncementUserDetail;
import com.dalverix.touchapp.model.entity.response.AnnouncementStoryResponse;

/**
 * Implements PositionClickListener.Callback so each of the seven listeners built in the
 * constructor hands its number back to onItemClick.
 */
public class AnnouncementStoryBindingImpl extends AnnouncementStoryBinding implements PositionClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each listed view id to a slot from 16 to 34 in the array that mapBindings fills. The
     * private constructor reads the same slot numbers, so a change here must be matched there.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mainAnnouncmentItemLayout, 16);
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
        sViewsWithIds.put(R.id.likeCountView, 30);
        sViewsWithIds.put(R.id.viewLine, 31);
        sViewsWithIds.put(R.id.likeCommentLayout, 32);
        sViewsWithIds.put(R.id.btnLike, 33);
        sViewsWithIds.put(R.id.toHide, 34);
    }
    // click listeners, each tagged with its source id
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback5;

    /**
     * mapBindings walks root and returns a 35-slot array, indices 0 to 34, which the private
     * constructor unpacks.
     */
    public AnnouncementStoryBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the view type expected at that argument position. Many arguments share
     * the TextView or RelativeLayout type, so two swapped casts would still compile but would bind
     * the wrong view.
     */
    private AnnouncementStoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[18]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[17]
            , (RelativeLayout) bindings[11]
            , (AppCompatImageView) bindings[14]
            , (AppCompatImageView) bindings[33]
            , (AppCompatImageView) bindings[5]
            , (CardView) bindings[0]
            , (TextView) bindings[15]
            , (RelativeLayout) bindings[9]
            , (TextView) bindings[10]
            , (RelativeLayout) bindings[19]
            , (TextView) bindings[26]
            , (TextView) bindings[24]
            , (TextView) bindings[23]
            , (TextView) bindings[25]
            , (TextView) bindings[27]
            , (TextView) bindings[22]
            , (RelativeLayout) bindings[32]
            , (RelativeLayout) bindings[30]
            , (TextView) bindings[13]
            , (RelativeLayout) bindings[16]
            , (AppCompatImageView) bindings[28]
            , (ProgressBar) bindings[21]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[34]
            , (TextView) bindings[4]
            , (TextView) bindings[20]
            , (TextView) bindings[29]
            , (RelativeLayout) bindings[12]
            , (View) bindings[31]
            );
        // Clears the tags of the views in slots 0 to 15, the ones not listed in the id map; slots
        // 16 to 34 are left as they are.
        this.dateText.setTag(null);
        this.authorText.setTag(null);
        this.coverImage.setTag(null);
        this.thumbnailImage.setTag(null);
        this.titleText.setTag(null);
        this.headerLayout.setTag(null);
        this.shareIcon.setTag(null);
        this.commentIcon.setTag(null);
        this.cardView.setTag(null);
        this.likeCountText.setTag(null);
        this.likeLayout.setTag(null);
        this.commentCountText.setTag(null);
        this.titleLabel.setTag(null);
        this.errorLayout.setTag(null);
        this.footerText.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);
        // Each listener is built once and stays final. The number it carries is the sourceId that
        // onItemClick switches on, so the view each listener is attached to in executeBindings
        // decides which adapter method a tap reaches.
        mCallback2 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback6 = new PositionClickListener(this, 6);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback7 = new PositionClickListener(this, 7);
        mCallback5 = new PositionClickListener(this, 5);
        // Runs last, after every field is set, so the first pass sees a fully built binding and
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public void setAnnouncementStory(AnnouncementStoryResponse AnnouncementStory) {
        // The field is written before the bit is set and the rebind is requested, so the pass that
        // follows reads this story. Null is accepted and clears the bound views.
        this.announcementStory = AnnouncementStory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 157 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(157);
        super.requestRebind();
    }
    @Override
    public void setAnnouncementListener(AnnouncementAdapter AnnouncementListener) {
        this.announcementListener = AnnouncementListener;
        synchronized(this) {
            // Setting the listener updates no view. onItemClick reads this.announcementListener when
            // the click happens, so a new listener takes effect without a rebind.
            mDirtyFlags |= 0x2L;
        }
        // 142 is the id that setVariable routes to this setter.
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable fields are registered, so there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed together under the lock. A setter running on another
        // thread therefore sets its bit either before the copy, and is handled now, or after it,
        // and is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AnnouncementStoryResponse announcementStory = this.announcementStory;
        AnnouncementAdapter announcementListener = this.announcementListener;
        // Bit 0x1 (new story) or 0x4 (full invalidate) each require the story views to be rebound.
        // A listener-only change (0x2) gives zero here and updates no view.
        long storyDirty = dirtyFlags & 0x5L;
        // Only the story branch below assigns this, and its else branch does not, so the zero
        // start keeps the variable assigned on every path.
        int optionMenuVisibility = 0;
        String description;
        String groupName;
        String title;
        int imageVisibility;
        int pendingVisibility;
        String profileImageURL;
        boolean groupNameEmpty;
        int attachmentVisibility;
        String displayName;
        if (storyDirty != 0) {
            String attachmentURL;
            AnnouncementUserDetail userDetail;
            boolean announcementStatusIsPending;
            boolean optionMenuShow;
            String imageURL;
            // With no story, every value falls back to null or false. Texts are cleared, the
            // thumbnail, attachment row and pending marker become GONE, and the option icon
            // becomes INVISIBLE.
            if (announcementStory != null) {
                // read announcementStory fields
                attachmentURL = announcementStory.getAttachmentURL();
                description = announcementStory.getDescription();
                userDetail = announcementStory.getUserDetail();
                announcementStatusIsPending = announcementStory.isAnnouncementStatusIsPending();
                groupName = announcementStory.getGroupName();
                optionMenuShow = announcementStory.isOptionMenuShow();
                imageURL = announcementStory.getImageURL();
                title = announcementStory.getTitle();
            }
            else {
                title = null;
                attachmentURL = null;
                description = null;
                userDetail = null;
                announcementStatusIsPending = false;
                groupName = null;
                optionMenuShow = false;
                imageURL = null;
            }
            if (storyDirty != 0) {
                if (announcementStatusIsPending) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (optionMenuShow) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // read announcementStory.attachmentURL == null
            boolean attachmentURLNull = attachmentURL == null;
            // Starts hidden and turns VISIBLE further down only when imageURL is non-null.
            imageVisibility = View.GONE;
            // read announcementStory.announcementStatusIsPending ? View.VISIBLE : View.GONE
            pendingVisibility = announcementStatusIsPending ? View.VISIBLE : View.GONE;
            // read announcementStory.isOptionMenuShow ? View.VISIBLE : View.INVISIBLE
            optionMenuVisibility = optionMenuShow ? View.VISIBLE : View.INVISIBLE;
            // read announcementStory.imageURL == null
            boolean imageURLNull = imageURL == null;
            if ((dirtyFlags & 0x5L) != 0) {
                if (attachmentURLNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (imageURLNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            String lastName;
            String firstName;
            // A missing user detail leaves the avatar URL and both name parts null, and they are
            // still passed on to the avatar loader and the name format.
            if (userDetail != null) {
                // read announcementStory.userDetail fields
                lastName = userDetail.getLastName();
                firstName = userDetail.getFirstName();
                profileImageURL = userDetail.getProfileImageURL();
            }
            else {
                profileImageURL = null;
                lastName = null;
                firstName = null;
            }
            // A null group name counts as not empty, so it is passed through as null text instead
            // of being replaced.
            if (groupName != null) {
                groupNameEmpty = groupName.isEmpty();
            }
            else {
                groupNameEmpty = false;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (groupNameEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Example: attachmentURL null gives GONE, so the row takes no space; any non-null
            // string, even an empty one, gives VISIBLE.
            attachmentVisibility = attachmentURLNull ? View.GONE : View.VISIBLE;
            if (!imageURLNull) {
                imageVisibility = View.VISIBLE;
            }
            // The two name parts are passed as format arguments to the lbl_display_name string
            // resource, which is read through authorText's resources.
            displayName = authorText.getResources().getString(R.string.lbl_display_name, firstName, lastName);
        }
        else {
            // These defaults never reach a view, because every view write below is gated by the
            // same 0x5 test.
            title = null;
            attachmentVisibility = 0;
            displayName = null;
            imageVisibility = 0;
            description = null;
            profileImageURL = null;
            pendingVisibility = 0;
            groupName = null;
            groupNameEmpty = false;
        }
        // Example: groupName "" gives "other", "Science" stays "Science", and null stays null.
        long storyDirtyFlags = dirtyFlags & 0x5L;
        // an empty group name is shown as "other"
        String groupNameText = storyDirtyFlags != 0 ? groupNameEmpty ? "other" : groupName : null;
        if (storyDirtyFlags != 0) {
            // The views receive values that differ from their names. dateText gets the group text,
            // authorText the display name and coverImage the avatar. titleText gets the title and
            // commentCountText the description. headerLayout, commentIcon and footerText get the
            // attachment, option-menu and pending visibilities.
            TextViewBindingAdapter.setText(this.dateText, groupNameText);
            TextViewBindingAdapter.setText(this.authorText, displayName);
            // loadUserAvatar is a static ClassStoryAdapter method that is given the view and a
            // profile URL, which may be null.
            ClassStoryAdapter.loadUserAvatar(this.coverImage, profileImageURL);
            this.thumbnailImage.setVisibility(imageVisibility);
            TextViewBindingAdapter.setText(this.titleText, title);
            this.headerLayout.setVisibility(attachmentVisibility);
            this.commentIcon.setVisibility(optionMenuVisibility);
            TextViewBindingAdapter.setText(this.commentCountText, description);
            this.footerText.setVisibility(pendingVisibility);
        }
        // listeners are attached only on a full rebind
        if ((dirtyFlags & 0x4L) != 0) {
            // Attaching once is enough because each listener looks up the current story and
            // listener only when tapped, so binding a new story needs no reattachment.
            this.thumbnailImage.setOnClickListener(mCallback1);
            this.shareIcon.setOnClickListener(mCallback6);
            this.likeCountText.setOnClickListener(mCallback7);
            this.likeLayout.setOnClickListener(mCallback3);
            this.titleLabel.setOnClickListener(mCallback5);
            this.errorLayout.setOnClickListener(mCallback2);
            this.footerLayout.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Both fields are read at tap time, so the tap acts on whatever story and listener are set
        // now. The story may be null and is passed on unchanged.
        AnnouncementAdapter announcementListener = this.announcementListener;
        AnnouncementStoryResponse announcementStory = this.announcementStory;
        boolean announcementListenerNotNull = false;

        // Numbers 1, 2 and 3 (thumbnailImage, errorLayout, likeLayout) open the detail, and 4
        // (footerLayout) goes to onAttachmentClick. 5 (titleLabel) goes to onLikesCountClick
        // without the view, and 6 and 7 (shareIcon, likeCountText) go to onCommentClick. With a
        // null listener every tap does nothing.
        switch(sourceId) {
            case 2: {
                // announcementListener != null
                announcementListenerNotNull = (announcementListener) != (null);
                if (announcementListenerNotNull) {
                    announcementListener.openDetail(view, announcementStory);
                }
                break;
            }
            case 3: {
                // announcementListener != null
                announcementListenerNotNull = (announcementListener) != (null);
                if (announcementListenerNotNull) {
                    announcementListener.openDetail(view, announcementStory);
                }
                break;
            }
            case 1: {
                // announcementListener != null
                announcementListenerNotNull = (announcementListener) != (null);
                if (announcementListenerNotNull) {
                    announcementListener.openDetail(view, announcementStory);
                }
                break;
            }
            case 6: {
                // announcementListener != null
                announcementListenerNotNull = (announcementListener) != (null);
                if (announcementListenerNotNull) {
                    announcementListener.onCommentClick(view, announcementStory);
                }
                break;
            }
            case 4: {
                // announcementListener != null
                announcementListenerNotNull = (announcementListener) != (null);
                if (announcementListenerNotNull) {
                    announcementListener.onAttachmentClick(view, announcementStory);
                }
                break;
            }
            case 7: {
                // announcementListener != null
                announcementListenerNotNull = (announcementListener) != (null);
                if (announcementListenerNotNull) {
                    announcementListener.onCommentClick(view, announcementStory);
                }
                break;
            }
            case 5: {
                // announcementListener != null
                announcementListenerNotNull = (announcementListener) != (null);
                if (announcementListenerNotNull) {
                    announcementListener.onLikesCountClick(announcementStory);
                }
                break;
            }
            // Any number not set on a listener here is ignored.
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): announcementStory
        flag 1 (0x2L): announcementListener
        flag 2 (0x4L): null (invalidate all)
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for ids 142 and 157, and any other id returns false and changes
        // nothing. The cast throws ClassCastException if the value has the wrong type for its id.
        switch (variableId) {
            case 142:
                setAnnouncementListener((AnnouncementAdapter) variable);
                return true;
            case 157:
                setAnnouncementStory((AnnouncementStoryResponse) variable);
                return true;
        }
        return false;
    }
}
