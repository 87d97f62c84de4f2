/*
 * Binds a ClassStory and a ClassStoryAdapter presenter to a story card through the Android data
 * binding library. setStory and setPresenter store their variable, set dirty bit 0x2 or 0x1 and
 * request a rebind, while invalidateAll sets bit 0x4. executeBindings rewrites the texts, the
 * avatar and the visibilities only when bit 0x2 or 0x4 is set, and attaches the four click
 * listeners only under bit 0x4. Each listener is built with this binding as its callback and a
 * source id from 1 to 4, and onItemClick dispatches on that id, reading the current story and
 * presenter at click time.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.ClassStoryAdapter;
import com.dalverix.touchapp.callback2.PositionClickListener;
import com.dalverix.touchapp.model.entity.announcement.AnnouncementUserDetail;
import com.dalverix.touchapp.model.entity.classStory.ClassStory;
import com.dalverix.touchapp.model.entity.classStory.MediaStoryDetails;

/**
 * Neither variable is registered as observable (zero observable fields, and onFieldChange always
 * returns false), so edits made inside a story after setStory show only once setStory or
 * invalidateAll runs again.
 */
public class ClassStoryItemBinding2  extends PendingStoryBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks the presenter, 0x2 the story and 0x4 a full rebind; 0x4 is also the only bit
     * that attaches the click listeners.
     */
    private long mDirtyFlags = -1L;
    /**
     * The four listeners are created once in the constructor and never replaced; executeBindings
     * attaches them only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    static {
        sIncludes = null;
        // Slots 10 to 23 are looked up by view id; slots 0 to 9 do not appear in this map.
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
        sViewsWithIds.put(R.id.progressBar, 19);
        sViewsWithIds.put(R.id.viewLine, 20);
        sViewsWithIds.put(R.id.likeCommentLayout, 21);
        sViewsWithIds.put(R.id.btnLike, 22);
        sViewsWithIds.put(R.id.toHide, 23);
    }

    public ClassStoryItemBinding2(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 24 is the slot count, one more than the largest index 23 in sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 24, sIncludes, sViewsWithIds));
    }
    private ClassStoryItemBinding2(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero observable fields are reserved, matching onFieldChange, which never reports a
        // change. Each cast takes a fixed slot, so the order must follow PendingStoryBinding's
        // constructor parameters.
        super(bindingComponent, view, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.support.v7.widget.AppCompatImageView) bindings[8]
            , (android.support.v7.widget.AppCompatImageView) bindings[22]
            , (android.support.v7.widget.AppCompatImageView) bindings[4]
            , (android.support.v7.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.support.v7.widget.AppCompatImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[20]
            );
        // The views that executeBindings writes to have their tags reset after mapping, and
        // setRootTag then stores this binding on the root view.
        this.groupName.setTag(null);
        this.userName.setTag(null);
        this.profileImage.setTag(null);
        this.commentButton.setTag(null);
        this.menuButton.setTag(null);
        this.cardView.setTag(null);
        this.commentCountText.setTag(null);
        this.likeCountText.setTag(null);
        this.playButton.setTag(null);
        this.startDateText.setTag(null);
        setRootTag(view);
        // listeners
        mCallback4 = new PositionClickListener(this, 4);
        // The listeners must exist before invalidateAll below, because the first pass, triggered
        // by bit 0x4, attaches them to their views.
        mCallback3 = new PositionClickListener(this, 3);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback1 = new PositionClickListener(this, 1);
        // binding
        invalidateAll();
    }

    /**
     * Rebinds all listeners, invalidateAll and requestRebind
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 passes both the 0x6 data mask and the 0x4 listener mask, so a full rebind
            // refreshes the views and attaches the listeners.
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
    public void setPresenter(@Nullable ClassStoryAdapter presenter) {
        // A presenter change alone sets bit 0x1, which passes neither mask in executeBindings, so
        // no views are touched; clicks still reach the new presenter because onItemClick reads
        // mPresenter when it runs.
        this.mPresenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with id 61, the id setVariable maps to the presenter.
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setStory(@Nullable ClassStory story) {
        this.mStory = story;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies with id 67; bit 0x2 passes the 0x6 mask, so the next pass rewrites every text,
        // the avatar and the visibilities.
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No variable is registered as observable, so no field change ever marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter that runs during binding
        // sets fresh bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            ClassStoryAdapter Presenter = mPresenter;
            ClassStory Story = mStory;
        java.lang.String storyMediaStoryDetailMediaStoryDescriptionGetMediaStoryDescription = null;
        MediaStoryDetails storyMediaStoryDetail = null;
        AnnouncementUserDetail storyUserDetail = null;
        int storyUserDetailIsOptionMenuShowViewGONEViewINVISIBLE = 0;
        java.lang.String storyUserDetailFirstName = null;
        java.lang.String storyUserDetailFirstNameStoryUserDetailLastName = null;
        java.lang.String storyUserDetailLastName = null;
        java.lang.String storyUserDetailProfileImageURL = null;
        boolean storyMediaStoryDetailMediaStoryDescriptionIsEmpty = false;
        boolean storyGroupNameIsEmpty = false;
        java.lang.String storyGroupName = null;
        java.lang.String storyGroupNameIsEmptyStoryGroupNameIsEmptyGroupOtherStoryGroupName = null;
        boolean storyIsStoryOwner = false;
        int storyMediaStoryDetailMediaStoryDescriptionMediaStoryDescriptionIsEmpty = 0;

        // Runs on a story change or a full rebind; for example setPresenter alone leaves 0x1, and
        // 0x1 & 0x6 is zero, so this block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {


                // A null story leaves every value at its default. Names and description are null
                // and owner is false, so menuButton becomes INVISIBLE and startDateText stays
                // VISIBLE with no text.
                if (Story != null) {
                    // read Story.mediaStoryDetail
                    storyMediaStoryDetail = Story.getMediaStoryDetail();
                    // read Story.userDetail
                    storyUserDetail = Story.getUserDetail();
                    // read Story.groupName
                    storyGroupName = Story.getGroupName();
                    // read Story.isStoryOwner()
                    storyIsStoryOwner = Story.isStoryOwner();
                }


                // Records in the local flag copy which branch each choice took; the same pattern
                // repeats for group-name and description emptiness.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (storyIsStoryOwner) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if (storyMediaStoryDetail != null) {
                    // read Story.mediaStoryDetail.getMediaStoryDescription()
                    storyMediaStoryDetailMediaStoryDescriptionGetMediaStoryDescription = storyMediaStoryDetail.getMediaStoryDescription();
                }
                if (storyUserDetail != null) {
                    // read Story.userDetail.firstName
                    storyUserDetailFirstName = storyUserDetail.getFirstName();
                    // read Story.userDetail.lastName
                    storyUserDetailLastName = storyUserDetail.getLastName();
                    // read Story.userDetail.profileImageURL
                    storyUserDetailProfileImageURL = storyUserDetail.getProfileImageURL();
                }
                // A null group name keeps emptiness false, so the text shown is null rather than
                // the fallback; only "" is replaced by "other".
                if (storyGroupName != null) {
                    // read Story.groupName.isEmpty()
                    storyGroupNameIsEmpty = storyGroupName.isEmpty();
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (storyGroupNameIsEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // Story owners see the menu button; everyone else gets INVISIBLE, which hides the
                // button but keeps its space in the layout.
                storyUserDetailIsOptionMenuShowViewGONEViewINVISIBLE = (storyIsStoryOwner) ? View.VISIBLE : View.INVISIBLE;
                // With a non-null story, a null description keeps emptiness false, so
                // startDateText stays VISIBLE with null text, while an empty string sets it to
                // GONE.
                if (storyMediaStoryDetailMediaStoryDescriptionGetMediaStoryDescription != null) {
                    // read Story.mediaStoryDetail.mediaStoryDescription.isEmpty()
                    storyMediaStoryDetailMediaStoryDescriptionIsEmpty = storyMediaStoryDetailMediaStoryDescriptionGetMediaStoryDescription.isEmpty();
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (storyMediaStoryDetailMediaStoryDescriptionIsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read userName.resources.getString(R.string.lbl_display_name, Story.userDetail.firstName, Story.userDetail.lastName)
                storyUserDetailFirstNameStoryUserDetailLastName = this.userName.getResources().getString(R.string.lbl_display_name, storyUserDetailFirstName, storyUserDetailLastName);
                // read Story.mediaStoryDetail.mediaStoryDescription.isEmpty() ? View.GONE : View.VISIBLE
                storyMediaStoryDetailMediaStoryDescriptionMediaStoryDescriptionIsEmpty = (storyMediaStoryDetailMediaStoryDescriptionIsEmpty) ?
                        View.GONE
                :
                     View.VISIBLE;
                // read (Story.groupName.isEmpty()) ? "other" : Story.groupName
                storyGroupNameIsEmptyStoryGroupNameIsEmptyGroupOtherStoryGroupName = (storyGroupNameIsEmpty) ?
                    "other"
                :
                     (storyGroupName);
        }
        // Shares the 0x6 mask with the block above. The avatar goes through
        // ClassStoryAdapter.loadUserAvatar even when the URL is null, so that method receives null
        // for a story without user detail.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.groupName, storyGroupNameIsEmptyStoryGroupNameIsEmptyGroupOtherStoryGroupName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userName, storyUserDetailFirstNameStoryUserDetailLastName);
            ClassStoryAdapter.loadUserAvatar(this.profileImage, storyUserDetailProfileImageURL);
            this.menuButton.setVisibility(storyUserDetailIsOptionMenuShowViewGONEViewINVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.startDateText, storyMediaStoryDetailMediaStoryDescriptionGetMediaStoryDescription);
            this.startDateText.setVisibility(storyMediaStoryDetailMediaStoryDescriptionMediaStoryDescriptionIsEmpty);
        }
        // Only a full rebind runs these calls; story and presenter changes never reattach the
        // listeners.
        if ((dirtyFlags & 0x4L) != 0) {

            // commentButton and commentCountText lead to showComments, likeCountText to showLikes
            // and playButton to open.
            this.commentButton.setOnClickListener(mCallback3);
            this.commentCountText.setOnClickListener(mCallback4);
            this.likeCountText.setOnClickListener(mCallback2);
            this.playButton.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mStory and mPresenter when the click happens, so values set later
        // through setStory or setPresenter are used without a rebind. A null presenter makes the
        // click do nothing, while a null story is still forwarded as null.
        switch(sourceId) {
            case 1: {
                // Story
                com.dalverix.touchapp.model.entity.classStory.ClassStory storyPresenter = mStory;
                // Presenter != null
                boolean PresenterJavaLangObjectNull = false;
                // Presenter
                com.dalverix.touchapp.adapter.ClassStoryAdapter presenter = mPresenter;



                PresenterJavaLangObjectNull = (presenter) != (null);
                if (PresenterJavaLangObjectNull) {



                    // Source id 1 passes both the clicked view and the story to openStoryDetail.
                    presenter.openStoryDetail(callbackArg_0, storyPresenter);
                }
                break;
            }
            case 2: {
                // Story
                com.dalverix.touchapp.model.entity.classStory.ClassStory storyPresenter = mStory;
                // Presenter != null
                boolean PresenterJavaLangObjectNull = false;
                // Presenter
                com.dalverix.touchapp.adapter.ClassStoryAdapter presenter = mPresenter;



                PresenterJavaLangObjectNull = (presenter) != (null);
                if (PresenterJavaLangObjectNull) {



                    // Source id 2 sends only the story to showLikes; the clicked view is not
                    // passed.
                    presenter.showLikes(storyPresenter);
                }
                break;
            }
            case 3: {
                // Story
                com.dalverix.touchapp.model.entity.classStory.ClassStory storyPresenter = mStory;
                // Presenter != null
                boolean PresenterJavaLangObjectNull = false;
                // Presenter
                com.dalverix.touchapp.adapter.ClassStoryAdapter presenter = mPresenter;



                PresenterJavaLangObjectNull = (presenter) != (null);
                if (PresenterJavaLangObjectNull) {



                    // Source ids 3 and 4 make the same call, passing the clicked view along with
                    // the story.
                    presenter.showComments(callbackArg_0, storyPresenter);
                }
                break;
            }
            case 4: {
                // Story
                com.dalverix.touchapp.model.entity.classStory.ClassStory storyPresenter = mStory;
                // Presenter != null
                boolean PresenterJavaLangObjectNull = false;
                // Presenter
                com.dalverix.touchapp.adapter.ClassStoryAdapter presenter = mPresenter;



                PresenterJavaLangObjectNull = (presenter) != (null);
                if (PresenterJavaLangObjectNull) {



                    presenter.showComments(callbackArg_0, storyPresenter);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids 61 and 67 match the ids notified by setPresenter and setStory; any other id
        // returns false and nothing changes.
        switch (variableId) {
            case 61:
                setPresenter((ClassStoryAdapter) variable);
                return true;
            case 67:
                setStory((ClassStory) variable);
                return true;
        }
        return false;
    }
}
