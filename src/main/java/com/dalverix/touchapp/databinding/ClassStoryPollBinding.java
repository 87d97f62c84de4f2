/*
 * Binds a poll story card. From a ClassStory it fills the group name, author name, avatar, poll
 * question, attempted-vote count with a singular or plural label, and the owner-only menu icon.
 * Taps on five views go to a ClassStoryAdapter. The setters store a value in the base-class
 * fields, set a bit in mDirtyFlags and request a rebind. executeBindings then rewrites the story
 * views when bit 0x2 or 0x4 is set, and attaches listeners only for 0x4. onItemClick reads the
 * current adapter and story at tap time.
 */
package com.dalverix.touchapp.databinding;

import android.content.res.Resources;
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
import com.dalverix.touchapp.model.entity.classStory.PollDetails;

/**
 * Serves as the callback for its own PositionClickListener instances; the int each listener is
 * built with arrives in onItemClick as sourceId.
 */
public class ClassStoryPollBinding extends PollStoryBindingBase implements com.dalverix.touchapp.callback2.PositionClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Maps layout view ids to slots 13 to 29 of the 30-slot array filled by mapBindings. Slots
     * below 13 come from the layout's own binding markers. A slot must stay below 30 and must
     * match the cast used for it in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainLayoutPoll, 13);
        sViewsWithIds.put(R.id.announcementText, 14);
        sViewsWithIds.put(R.id.UserDetailLayout, 15);
        sViewsWithIds.put(R.id.txtPollStatus, 16);
        sViewsWithIds.put(R.id.layoutButtonMore, 17);
        sViewsWithIds.put(R.id.tvTimeAgo, 18);
        sViewsWithIds.put(R.id.radiolinear, 19);
        sViewsWithIds.put(R.id.routBeforeVote, 20);
        sViewsWithIds.put(R.id.horizontalvotechart, 21);
        sViewsWithIds.put(R.id.relativePolldetail, 22);
        sViewsWithIds.put(R.id.texttotal, 23);
        sViewsWithIds.put(R.id.txtfinalresult, 24);
        sViewsWithIds.put(R.id.btnvote, 25);
        sViewsWithIds.put(R.id.viewLine, 26);
        sViewsWithIds.put(R.id.likeCommentLayout, 27);
        sViewsWithIds.put(R.id.btnLike, 28);
        sViewsWithIds.put(R.id.toHide, 29);
    }

    // click listeners, each tagged with the source id handled in onItemClick
    private final android.view.View.OnClickListener attemptsClickListener;
    private final android.view.View.OnClickListener voteCountClickListener;
    private final android.view.View.OnClickListener moreButtonClickListener;
    private final android.view.View.OnClickListener pollOptionsClickListener;
    private final android.view.View.OnClickListener voteLayoutClickListener;

    /**
     * Bits of pending work: 0x1 means the view model changed, 0x2 means the story changed, and 0x4
     * asks for a full refresh. Every read and write takes the lock on this. It starts at -1 and
     * invalidateAll sets it to 0x4 at the end of construction.
     */
    private long mDirtyFlags = -1L;

    /**
     * Asks mapBindings for 30 slots, since the highest index cast below is 29.
     */
    public ClassStoryPollBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private ClassStoryPollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow PollStoryBindingBase's parameter order, not slot order. For example,
        // slot 4 becomes menuButton while titleText comes from slot 5.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.RelativeLayout) bindings[15]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[14]
                , (android.support.v7.widget.AppCompatImageView) bindings[11]
                , (android.support.v7.widget.AppCompatImageView) bindings[28]
                , (android.support.v7.widget.AppCompatImageView) bindings[4]
                , (android.widget.Button) bindings[25]
                , (android.support.v7.widget.CardView) bindings[0]
                , (android.widget.TextView) bindings[12]
                , (com.github.mikephil.charting.charts.HorizontalBarChart) bindings[21]
                , (android.widget.RelativeLayout) bindings[17]
                , (android.widget.RelativeLayout) bindings[27]
                , (android.widget.TextView) bindings[10]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.RelativeLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[9]
                , (android.view.View) bindings[26]
        );
        // Clears the binding tags on the views the layout marked for binding, then setRootTag
        // records this binding on root.
        this.groupNameText.setTag(null);
        this.displayNameText.setTag(null);
        this.profileImage.setTag(null);
        this.resultLayout.setTag(null);
        this.pollQuestionText.setTag(null);
        this.commentButton.setTag(null);
        this.menuButton.setTag(null);
        this.cardView.setTag(null);
        this.commentCountText.setTag(null);
        this.likeCountText.setTag(null);
        this.titleText.setTag(null);
        this.voteCountText.setTag(null);
        this.voteLabelText.setTag(null);
        setRootTag(root);
        // The ids follow the attachments made in executeBindings: titleText uses 1, resultLayout
        // 2, likeCountText 3, commentButton 4 and commentCountText 5. An id without a matching
        // case in onItemClick makes its tap do nothing.
        attemptsClickListener = new PositionClickListener(this, 5);
        voteCountClickListener = new PositionClickListener(this, 3);
        moreButtonClickListener = new PositionClickListener(this, 4);
        pollOptionsClickListener = new PositionClickListener(this, 1);
        voteLayoutClickListener = new PositionClickListener(this, 2);
        // Runs last so the first pass sees 0x4 and attaches all five listeners along with the
        // story views. With no story yet, the group name and question are null, the count is
        // formatted from 0, and the singular label is used.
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
    public void setViewModel(ClassStoryAdapter ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setStory(ClassStory Story) {
        this.story = Story;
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
        ClassStoryAdapter viewModel = this.viewModel;
        ClassStory story = this.story;
        long storyDirty = dirtyFlags & 0x6L;
        String groupName;
        String pollQuestion;
        String profileImageURL;
        boolean groupNameEmpty;
        int ownerMenuVisibility;
        String attemptedCount;
        String displayName;
        String voteLabel;
        if (storyDirty != 0L) {
            PollDetails pollDetail;
            AnnouncementUserDetail userDetail;
            boolean storyOwner;
            // Without a story, the owner flag is false and the poll detail, user detail and group
            // name are all null.
            if (story != null) {
                pollDetail = story.getPollDetail();
                userDetail = story.getUserDetail();
                groupName = story.getGroupName();
                storyOwner = story.isStoryOwner();
            } else {
                storyOwner = false;
                pollDetail = null;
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
            int pollAttemptedCount;
            // A missing poll detail gives a null question and an attempt count of 0.
            if (pollDetail != null) {
                pollQuestion = pollDetail.getPollQuestion();
                pollAttemptedCount = pollDetail.getPollAttemptedCount();
            } else {
                pollQuestion = null;
                pollAttemptedCount = 0;
            }
            String firstName;
            String lastName;
            if (userDetail != null) {
                firstName = userDetail.getFirstName();
                lastName = userDetail.getLastName();
                profileImageURL = userDetail.getProfileImageURL();
            } else {
                firstName = null;
                profileImageURL = null;
                lastName = null;
            }
            // Only a non-null empty name counts as empty; a null name keeps the flag false, so the
            // group view receives null instead of "other".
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
            // INVISIBLE rather than GONE keeps the menu icon's space in the layout for viewers who
            // do not own the story.
            ownerMenuVisibility = storyOwner ? View.VISIBLE : View.INVISIBLE;
            // The count is boxed and used as the format argument of lbl_attemptedcount, so even a
            // missing poll detail produces formatted text for 0.
            attemptedCount = voteCountText.getResources().getString(R.string.lbl_attemptedcount, Integer.valueOf(pollAttemptedCount));
            // Only counts above 1 take the plural: 0 and 1 select txt_vote, while 2 or more select
            // txt_votes.
            boolean multipleVotes = pollAttemptedCount > 1;
            // Formats lbl_display_name with the first and last name, which are both null when the
            // story has no user detail.
            displayName = displayNameText.getResources().getString(R.string.lbl_display_name, firstName, lastName);
            if ((dirtyFlags & 0x6L) != 0L) {
                if (multipleVotes) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            Resources resources;
            int voteLabelId;
            if (multipleVotes) {
                resources = voteLabelText.getResources();
                voteLabelId = R.string.txt_votes;
            } else {
                resources = voteLabelText.getResources();
                voteLabelId = R.string.txt_vote;
            }
            voteLabel = resources.getString(voteLabelId);
        } else {
            // These defaults are for a pass with neither 0x2 nor 0x4 set; bindDirty is then zero,
            // so none of them reaches a view.
            ownerMenuVisibility = 0;
            voteLabel = null;
            displayName = null;
            pollQuestion = null;
            attemptedCount = null;
            profileImageURL = null;
            groupName = null;
            groupNameEmpty = false;
        }
        long bindDirty = 0x6L & dirtyFlags;
        // Example: a group name of "" shows "other", "Science" stays "Science", and null stays
        // null.
        String groupNameValue = bindDirty != 0L ? groupNameEmpty ? "other" : groupName : null;
        if (bindDirty != 0L) {
            TextViewBindingAdapter.setText(groupNameText, groupNameValue);
            TextViewBindingAdapter.setText(displayNameText, displayName);
            // The avatar goes through the adapter's static loadUserAvatar with the URL, which is
            // null when there is no user detail.
            ClassStoryAdapter.loadUserAvatar(profileImage, profileImageURL);
            TextViewBindingAdapter.setText(pollQuestionText, pollQuestion);
            this.menuButton.setVisibility(ownerMenuVisibility);
            TextViewBindingAdapter.setText(voteCountText, attemptedCount);
            TextViewBindingAdapter.setText(voteLabelText, voteLabel);
        }
        // Listeners are attached only on bit 0x4, which invalidateAll sets for the first pass.
        // Later passes leave them in place, since each tap looks up story and viewModel itself.
        if ((dirtyFlags & 0x4L) != 0) {
            this.resultLayout.setOnClickListener(voteLayoutClickListener);
            this.commentButton.setOnClickListener(moreButtonClickListener);
            this.commentCountText.setOnClickListener(attemptsClickListener);
            this.likeCountText.setOnClickListener(voteCountClickListener);
            this.titleText.setOnClickListener(pollOptionsClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackView) {
        switch (sourceId) {
            // Taps on the poll options and on the vote layout both open the story through
            // openStoryDetail.
            case 1: {
                ClassStory Story = story;
                ClassStoryAdapter ViewModel = viewModel;
                boolean viewModelNotNull = false;

                viewModelNotNull = (ViewModel) != (null);
                if (viewModelNotNull) {
                    ViewModel.openStoryDetail(callbackView, Story);
                }
                break;
            }
            case 2: {
                ClassStory Story = story;
                ClassStoryAdapter ViewModel = viewModel;
                boolean viewModelNotNull = false;

                viewModelNotNull = (ViewModel) != (null);
                if (viewModelNotNull) {
                    ViewModel.openStoryDetail(callbackView, Story);
                }
                break;
            }
            // Taps on the vote count go to showLikes.
            case 3: {
                ClassStory Story = story;
                boolean viewModelNotNull = false;
                ClassStoryAdapter ViewModel = viewModel;

                viewModelNotNull = (ViewModel) != (null);
                if (viewModelNotNull) {
                    ViewModel.showLikes(Story);
                }
                break;
            }
            // Taps on the more button and on attempts both go to showComments.
            case 4: {
                ClassStory Story = story;
                boolean viewModelNotNull = false;
                ClassStoryAdapter ViewModel = viewModel;

                viewModelNotNull = (ViewModel) != (null);
                if (viewModelNotNull) {
                    ViewModel.showComments(callbackView, Story);
                }
                break;
            }
            case 5: {
                ClassStory Story = story;
                boolean viewModelNotNull = false;
                ClassStoryAdapter ViewModel = viewModel;

                viewModelNotNull = (ViewModel) != (null);
                if (viewModelNotNull) {
                    ViewModel.showComments(callbackView, Story);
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
                setViewModel((ClassStoryAdapter) variable);
                return true;
            case 67:
                setStory((ClassStory) variable);
                return true;
        }
        return false;
    }
}
