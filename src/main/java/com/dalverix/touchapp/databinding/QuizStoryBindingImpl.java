/*
 * Fills a quiz story card from a ClassStory and routes four kinds of click to a ClassStoryAdapter.
 * The setters store a value, set a dirty bit under the object lock and request a rebind.
 * executeBindings then takes the bits, derives the display strings and writes the affected views,
 * attaching the four listeners only on a full invalidation. Each PositionClickListener carries its
 * own id back into onItemClick, which reads the current view model and story when the click
 * happens.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.ClassStoryAdapter;
import com.dalverix.touchapp.callback2.PositionClickListener;
import com.dalverix.touchapp.model.entity.announcement.AnnouncementUserDetail;
import com.dalverix.touchapp.model.entity.classStory.ClassStory;
import com.dalverix.touchapp.model.entity.classStory.QuizDetails;

/**
 * The view fields and the viewModel/story variables used here are declared in
 * ClassStoryBindingBase; this class only fills and observes them.
 */
public class QuizStoryBindingImpl extends ClassStoryBindingBase implements PositionClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Built once in the constructor; the id passed to each selects its branch in onItemClick.
     */
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    /**
     * Dirty bits: 1 means the view model changed, 2 means the story changed, and 4 means the
     * listeners need attaching. The -1 start value is overwritten by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Ids map to slots 12–32. Slots 0–11 hold the twelve tagged views whose tags the
        // constructor clears. These indices must stay in step with the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainlayout, 12);
        sViewsWithIds.put(R.id.quizText, 13);
        sViewsWithIds.put(R.id.UserDetailLayout, 14);
        sViewsWithIds.put(R.id.tvPending, 15);
        sViewsWithIds.put(R.id.layoutButtonMore, 16);
        sViewsWithIds.put(R.id.tvTimeAgo, 17);
        sViewsWithIds.put(R.id.titleLayout, 18);
        sViewsWithIds.put(R.id.lblTitle, 19);
        sViewsWithIds.put(R.id.lblDot, 20);
        sViewsWithIds.put(R.id.startLayout, 21);
        sViewsWithIds.put(R.id.lbstartDate, 22);
        sViewsWithIds.put(R.id.slblDot2, 23);
        sViewsWithIds.put(R.id.descLayout, 24);
        sViewsWithIds.put(R.id.lblDesc, 25);
        sViewsWithIds.put(R.id.lblDot2, 26);
        sViewsWithIds.put(R.id.btnStartQuiz, 27);
        sViewsWithIds.put(R.id.bottomViewLayout, 28);
        sViewsWithIds.put(R.id.viewLine, 29);
        sViewsWithIds.put(R.id.likeCommentLayout, 30);
        sViewsWithIds.put(R.id.btnLike, 31);
        sViewsWithIds.put(R.id.toHide, 32);
    }

    public QuizStoryBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings fills a 33-slot array (indices 0–32) from the inflated layout using the id
        // table.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 33, sIncludes, sViewsWithIds));
    }

    /**
     * Slots are cast in the parent constructor's parameter order, not in index order. For example,
     * slot 27 is passed as the Button and slot 0 as the CardView.
     */
    private QuizStoryBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[3], (RelativeLayout) bindings[14], (TextView)
                bindings[2], (ImageView) bindings[1], (TextView) bindings[6], (RelativeLayout) bindings[28
        ], (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[31], (AppCompatImageView)
                bindings[4], (Button) bindings[27], (CardView) bindings[0], (TextView) bindings[11
        ], (RelativeLayout) bindings[24], (RelativeLayout) bindings[16], (TextView) bindings[25], (TextView)
                bindings[20], (TextView) bindings[26], (TextView) bindings[19], (TextView) bindings[22
        ], (RelativeLayout) bindings[30], (TextView) bindings[9], (RelativeLayout) bindings[12
        ], (TextView) bindings[8], (TextView) bindings[13], (RelativeLayout) bindings[5], (TextView)
                bindings[23], (RelativeLayout) bindings[21], (TextView) bindings[7], (RelativeLayout) bindings[18
        ], (TextView) bindings[32], (TextView) bindings[15], (TextView) bindings[17], (View) bindings[29
        ]);
        // Removing the tags from the twelve tagged views stops them from being mapped again;
        // setRootTag then ties the root view to this binding.
        this.groupNameText.setTag(null);
        this.displayNameText.setTag(null);
        this.profileImage.setTag(null);
        this.titleText.setTag(null);
        this.commentButton.setTag(null);
        this.menuButton.setTag(null);
        this.cardView.setTag(null);
        this.commentCountText.setTag(null);
        this.likeCountText.setTag(null);
        this.tagText.setTag(null);
        this.detailLayout.setTag(null);
        this.progressText.setTag(null);
        this.setRootTag(view);
        this.mCallback3 = new PositionClickListener((PositionClickListener.Callback) this, 3);
        this.mCallback1 = new PositionClickListener((PositionClickListener.Callback) this, 1);
        this.mCallback4 = new PositionClickListener((PositionClickListener.Callback) this, 4);
        this.mCallback2 = new PositionClickListener((PositionClickListener.Callback) this, 2);
        // Must come after the listeners are created, because the first binding pass attaches them.
        this.invalidateAll();
    }

    /**
     * Replaces any pending bits with 4 alone. The story views still refresh, because the 6 mask in
     * executeBindings also matches bit 4.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Sets bit 1 and announces property 61. executeBindings uses no view-model data for views, so
     * this alone updates nothing on screen; clicks read the new value directly.
     */
    @Override
    public void setViewModel(ClassStoryAdapter ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(61);
        super.requestRebind();
    }

    /**
     * Sets bit 2 and announces property 67, so the next pass rewrites every quiz and user field.
     */
    @Override
    public void setStory(ClassStory Story) {
        this.story = Story;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(67);
        super.requestRebind();
    }

    /**
     * The flags are read and cleared under the lock, so a setter that runs during this pass queues
     * a new pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ClassStoryAdapter viewModel = this.viewModel;
        ClassStory story = this.story;
        boolean isStoryOwner = false;
        // Mask 6 matches a story change or a full invalidation; only then are the story, user and
        // quiz details read.
        long dirtyFlagStoryOwner=dirtyFlags & 6L;
        int visibility = 0;
        String displayName = null;
        String userDisplayName = null;
        String profileImageUrl = null;
        boolean test2 = false;
        String quizTitle = null;
        String endDate = null;
        String endTime = null;
        String startDate = null;
        String startTime = null;
        String endTimeDate = null;
        String startTimeDate = null;
        String firstName = null;
        String lastName = null;
        if (dirtyFlagStoryOwner != 0L) {
            AnnouncementUserDetail userDetail = null;
            QuizDetails quizDetail = null;
            // With a null story, every string stays null and isStoryOwner stays false, so the card
            // clears and the menu button is hidden.
            if (story != null) {
                userDetail = story.getUserDetail();
                displayName = story.getGroupName();
                quizDetail = story.getQuizDetail();
                isStoryOwner = story.isStoryOwner();
            }

            if (dirtyFlagStoryOwner != 0L) {
                if (isStoryOwner) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }

            if (userDetail != null) {
                firstName = userDetail.getFirstName();
                lastName = userDetail.getLastName();
                profileImageUrl = userDetail.getProfileImageURL();
            }

            // Only a non-null name can be treated as empty. A null group name leaves test2 false
            // and is shown as null.
            if (displayName != null) {
                test2 = displayName.isEmpty();
            }

            if ((dirtyFlags & 6L) != 0L) {
                if (test2) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            if (quizDetail != null) {
                endDate = quizDetail.getEndDate();
                quizTitle = quizDetail.getQuizTitle();
                endTime = quizDetail.getEndTime();
                startTime = quizDetail.getStartTime();
                startDate = quizDetail.getStartDate();
            }

            // INVISIBLE keeps the menu button's space in the layout for cards the user does not
            // own.
            visibility = isStoryOwner ? View.VISIBLE : View.INVISIBLE;
            userDisplayName = this.displayNameText.getResources().getString(R.string.user_display_name, firstName, lastName);
            // Both date lines use the same format resource, with the date first and the time
            // second. tagText gets the end and progressText gets the start; a missing quiz detail
            // passes nulls as the format arguments.
            endTimeDate = this.tagText.getResources().getString(R.string.time_date_formate, endDate, endTime);
            startTimeDate = this.progressText.getResources().getString(R.string.time_date_formate, startDate, startTime);
        }

        // Example: a group name of "" becomes "other", while "Science" and null pass through
        // unchanged. When the mask is zero the name is cleared, but no view is written.
        long dirtyFlagGroupName = 6L & dirtyFlags;
        if (dirtyFlagGroupName != 0L) {
            if (test2) {
                displayName = "other";
            }
        } else {
            displayName = null;
        }

        if (dirtyFlagGroupName != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.groupNameText, displayName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.displayNameText, userDisplayName);
            ClassStoryAdapter.loadUserAvatar(this.profileImage, profileImageUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, quizTitle);
            this.menuButton.setVisibility(visibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, endTimeDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.progressText, startTimeDate);
        }


        // Listeners are attached only on a full invalidation: commentButton uses id 3,
        // commentCountText id 4, likeCountText id 2 and detailLayout id 1.
        if ((dirtyFlags & 4L) != 0L) {
            this.commentButton.setOnClickListener(this.mCallback3);
            this.commentCountText.setOnClickListener(this.mCallback4);
            this.likeCountText.setOnClickListener(this.mCallback2);
            this.detailLayout.setOnClickListener(this.mCallback1);
        }
    }

    /**
     * With no observable fields registered (local field count 0), no field change ever requests a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * position is the id each PositionClickListener was built with. 1 (detailLayout) opens the
     * attachment, 2 (likeCountText) shows likes, and 3 (commentButton) and 4 (commentCountText)
     * both show comments. A null viewModel makes the click a no-op, and a null story is passed
     * through.
     */
    @Override
    public final void onItemClick(int position, View v) {
        switch(position){
            case 1:{
                // localize variables for thread safety
                ClassStory story = this.story;
                // viewModel != null
                boolean hasViewModel = false;
                ClassStoryAdapter viewModel = this.viewModel;

                hasViewModel = (viewModel) != (null);
                if (hasViewModel) {


                    viewModel.openAttachment(v, story);
                }
                break;
            }
            case 2:{
                // localize variables for thread safety
                ClassStory story = this.story;
                // viewModel != null
                boolean hasViewModel = false;
                ClassStoryAdapter viewModel = this.viewModel;

                hasViewModel = (viewModel) != (null);
                if (hasViewModel) {


                    viewModel.showLikes(story);
                }
                break;
            }
            case 3:{
                // localize variables for thread safety
                ClassStory story = this.story;
                // viewModel != null
                boolean hasViewModel = false;
                ClassStoryAdapter viewModel = this.viewModel;

                hasViewModel = (viewModel) != (null);
                if (hasViewModel) {


                    viewModel.showComments(v, story);
                }
                break;
            }
            case 4:{
                // localize variables for thread safety
                ClassStory story = this.story;
                // viewModel != null
                boolean hasViewModel = false;
                ClassStoryAdapter viewModel = this.viewModel;

                hasViewModel = (viewModel) != (null);
                if (hasViewModel) {


                    viewModel.showComments(v, story);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Ids 61 and 67 match the property ids the setters announce; for any other id the method
     * returns false without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 61:
                setViewModel((ClassStoryAdapter) variable);
                return true;
            case 67:
                setStory((ClassStory) variable);
                return true;
        }
        return false;
    }
}
