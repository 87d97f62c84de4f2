/*
 * Binds a StoryPollListResponse to the views of a poll story card and routes the card's clicks to
 * a StoryPollAdapter. The constructor maps the layout into a 32-slot array, hands the slots to
 * PollStoryBinding2, creates four click listeners and calls invalidateAll. The setters and
 * invalidateAll OR bits into mDirtyFlags and request a rebind. executeBindings then snapshots and
 * clears those flags, derives the texts, visibility and avatar URL from the story, and writes them
 * to the views. Clicks come back through onItemClick. That method reads the current listener and
 * story fields at click time, so it always acts on the latest values set.
 */
package com.dalverix.touchapp.databinding;

import android.content.res.Resources;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.announcement.AnnouncementUserDetail;
import com.dalverix.touchapp.model.entity.response.PollStoryResponse;
import com.dalverix.touchapp.model.entity.response.StoryPollListResponse;
import com.github.mikephil.charting.charts.HorizontalBarChart;

/**
 * Implementing PositionClickListener.Callback lets a single method, onItemClick, serve all four
 * clickable areas. The ids passed below, 1 to 4, match the cases in its switch.
 */
public class PollStoryItemBinding extends PollStoryBinding2 implements com.dalverix.touchapp.callback2.PositionClickListener.Callback {

    /**
     * Null means the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This table maps view resource ids to slots 13 through 31 of the bindings array. Slots 0 to
     * 12 are not listed here; those views are the ones whose tags the constructor clears
     * afterwards.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainPollItemLayout, 13);
        sViewsWithIds.put(R.id.announcementText, 14);
        sViewsWithIds.put(R.id.UserDetailLayout, 15);
        sViewsWithIds.put(R.id.txtPollStatus, 16);
        sViewsWithIds.put(R.id.layoutButtonMore, 17);
        sViewsWithIds.put(R.id.tvTimeAgo, 18);
        sViewsWithIds.put(R.id.radiolinear, 19);
        sViewsWithIds.put(R.id.horizontalvotechart, 20);
        sViewsWithIds.put(R.id.relativePolldetail, 21);
        sViewsWithIds.put(R.id.pollReviewDetailLayout, 22);
        sViewsWithIds.put(R.id.texttotal, 23);
        sViewsWithIds.put(R.id.txtfinalresult, 24);
        sViewsWithIds.put(R.id.btnvote, 25);
        sViewsWithIds.put(R.id.viewLine, 26);
        sViewsWithIds.put(R.id.likeCommentLayout, 27);
        sViewsWithIds.put(R.id.btnLike, 28);
        sViewsWithIds.put(R.id.btnComments, 29);
        sViewsWithIds.put(R.id.ToComments, 30);
        sViewsWithIds.put(R.id.toHide, 31);
    }

    /**
     * The four click listeners are created once per binding and reused, so rebinding a recycled
     * row never allocates new ones.
     */
    @NonNull
    private final android.view.View.OnClickListener commentsClickListener;
    @NonNull
    private final android.view.View.OnClickListener shareClickListener;
    @NonNull
    private final android.view.View.OnClickListener optionsClickListener;
    @NonNull
    private final android.view.View.OnClickListener voteClickListener;
    /**
     * Slot 6 is kept privately rather than in the base class, and only executeBindings writes to
     * it, setting the poll name.
     */
    @NonNull
    private final TextView pollNameText;

    // dirty flags: 0x1 listener changed, 0x2 poll story changed, 0x4 invalidate all
    private long mDirtyFlags = -1L;

    /**
     * The count 32 must equal the highest slot index used (31) plus one. A view added to the table
     * with a larger index would not fit in the array.
     */
    public PollStoryItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast picks a fixed slot; for example, slot 12 becomes shareButton and slot 0, the root
     * CardView, becomes pollCard. Passing 0 as the local field count matches onFieldChange, which
     * observes nothing.
     */
    private PollStoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[30]
                , (TextView) bindings[12]
                , (RelativeLayout) bindings[15]
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
                , (RelativeLayout) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[14]
                , (AppCompatImageView) bindings[29]
                , (AppCompatImageView) bindings[28]
                , (AppCompatImageView) bindings[4]
                , (Button) bindings[25]
                , (CardView) bindings[0]
                , (HorizontalBarChart) bindings[20]
                , (RelativeLayout) bindings[17]
                , (RelativeLayout) bindings[27]
                , (RelativeLayout) bindings[13]
                , (RelativeLayout) bindings[22]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[19]
                , (RelativeLayout) bindings[21]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[23]
                , (TextView) bindings[31]
                , (TextView) bindings[18]
                , (TextView) bindings[16]
                , (TextView) bindings[10]
                , (TextView) bindings[24]
                , (TextView) bindings[11]
                , (View) bindings[26]
        );

        // Each view in slots 0 to 12 has its tag cleared after mapping. This leaves the tags free
        // for other code.
        this.groupNameText.setTag(null);
        this.shareButton.setTag(null);
        this.displayNameText.setTag(null);
        this.profileImage.setTag(null);
        this.optionsLayout.setTag(null);
        this.pollQuestionText.setTag(null);
        this.optionsMenuIcon.setTag(null);
        this.pollCard.setTag(null);
        this.pollNameText = (TextView) bindings[6];
        this.pollNameText.setTag(null);
        this.voteOptionsLayout.setTag(null);
        this.commentLayout.setTag(null);
        this.attemptedCountText.setTag(null);
        this.voteCountText.setTag(null);

        // Storing this binding on the root view lets the data binding library return the existing
        // binding for that view instead of creating a new one.
        setRootTag(root);


        // The second argument is the source id that onItemClick switches on: 1 for the vote
        // options, 2 for comments, 3 for the options area and 4 for share.
        commentsClickListener = new com.dalverix.touchapp.callback2.PositionClickListener(this, 2);
        shareClickListener = new com.dalverix.touchapp.callback2.PositionClickListener(this, 4);
        optionsClickListener = new com.dalverix.touchapp.callback2.PositionClickListener(this, 3);
        voteClickListener = new com.dalverix.touchapp.callback2.PositionClickListener(this, 1);

        // The first bind must run with flag 0x4, because only that flag attaches the click
        // listeners in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against setters called from another thread. Assigning 0x4,
        // rather than ORing it in, replaces any pending bits; 0x4 alone already selects every
        // branch that writes to the views.
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag counts as pending, including the initial -1 if this were queried before
        // the constructor's invalidateAll.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPollListener(@Nullable com.dalverix.touchapp.adapter.StoryPollAdapter pollListener) {
        this.pollListener = pollListener;
        synchronized (this) {
            // Bit 0x1 is not part of the 0x6 mask in executeBindings, so changing only the
            // listener rewrites no view. That is enough because onItemClick reads
            // this.pollListener when the click happens.
            mDirtyFlags |= 0x1L;
        }
        // Id 93 is the same id setVariable maps to this setter, so generic setVariable calls and
        // observers stay consistent.
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    public void setPollStory(@Nullable StoryPollListResponse pollStory) {
        // Setting a new story marks bit 0x2. That falls inside the 0x6 mask, so every derived text
        // and the avatar are recomputed on the next rebind.
        this.pollStory = pollStory;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    /**
     * Returning false is consistent with a local field count of 0; no observable is ever
     * registered, so no field change can trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A setter that runs while the views are
        // being written therefore leaves its bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        com.dalverix.touchapp.adapter.StoryPollAdapter pollListener = this.pollListener;
        StoryPollListResponse pollStory = this.pollStory;
        boolean groupNameEmpty = false;
        AnnouncementUserDetail userDetail = null;
        int optionsMenuVisibility = 0;
        java.lang.String displayName = null;
        java.lang.String profileImageURL = null;
        java.lang.String groupName = null;
        boolean displayNameNull = false;
        java.lang.String attemptedCount = null;
        java.lang.String countVotes = null;
        java.lang.String pollQuestion = null;
        java.lang.String pollName = null;

        // Mask 0x6 selects a story change (0x2) or a full invalidate (0x4). The values are read
        // once into locals and reused for every view below.
        if ((dirtyFlags & 0x6L) != 0) {
                boolean optionMenuShow = false;
                PollStoryResponse pollDetail = null;

                // With a null story, optionMenuShow stays false, userDetail and pollDetail stay
                // null, and every text derived below falls back to null or 0.
                if (pollStory != null) {
                    // read pollStory.optionMenuShow
                    optionMenuShow = pollStory.isOptionMenuShow();
                    // read pollStory.userDetail
                    userDetail = pollStory.getUserDetail();
                    // read pollStory.pollDetail
                    pollDetail = pollStory.getPollDetail();
                }
            // Bits 0x8 through 0x400 record which way each condition went. Of these bits, only
            // 0x40 (display name null) is tested later, to decide whether the full name is built.
            if((dirtyFlags & 0x6L) != 0) {
                    // A false flag gives INVISIBLE rather than GONE, so the menu icon's space is
                    // kept and the header layout does not shift.
                    if(optionMenuShow) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
            }

                // read pollStory.optionMenuShow ? View.VISIBLE : View.INVISIBLE
                optionsMenuVisibility = optionMenuShow ? View.VISIBLE : View.INVISIBLE;

                if (userDetail != null) {
                    // read userDetail.displayName
                    displayName = userDetail.getDisplayName();
                    // read userDetail.profileImageURL
                    profileImageURL = userDetail.getProfileImageURL();
                }

                // This stays 0 when there is no poll detail. The attempted-count text is then
                // formatted with 0, and the singular vote label is chosen.
                int pollAttemptedCount = 0;
                if(pollDetail != null) {
                    // read pollStory.pollDetail.groupName
                    groupName = pollDetail.getGroupName();
                    // read pollStory.pollDetail.pollAttemptedCount
                    pollAttemptedCount = pollDetail.getPollAttemptedCount();
                    // read pollStory.pollDetail.pollName
                    pollName = pollDetail.getPollName();
                    // read pollStory.pollDetail.pollQuestion
                    pollQuestion = pollDetail.getPollQuestion();
                }


                // read userDetail.displayName == null
                displayNameNull = (displayName) == (null);

                // read pollStory.pollDetail.pollAttemptedCount > 1
                boolean moreThanOneVote = (pollAttemptedCount) > (1);

                // read @string/lbl_attemptedcount
                attemptedCount = this.attemptedCountText.getResources().getString(R.string.lbl_attemptedcount, pollAttemptedCount);
            // The 0x40 bit set here is the only derived bit read later; it gates the block that
            // concatenates first and last name.
            if((dirtyFlags & 0x6L) != 0) {
                    if(displayNameNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
            }
            if((dirtyFlags & 0x6L) != 0) {
                    if(moreThanOneVote) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
            }

                // A null group name leaves groupNameEmpty false. groupLabel then stays null
                // instead of becoming "other", so only an empty, non-null name gets the fallback.
                if (groupName != null) {
                    // read pollStory.pollDetail.groupName.isEmpty()
                    groupNameEmpty = groupName.isEmpty();
                }
            if((dirtyFlags & 0x6L) != 0) {
                    if(groupNameEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
            }

                Resources voteCountResources;
                int votesStringFromResourceTxtVoteTxtVotes;
                // Only counts above 1 take the plural label: 2 gives txt_votes, while 0 and 1 both
                // give txt_vote.
                if(moreThanOneVote) {
                    voteCountResources = this.voteCountText.getResources();
                    votesStringFromResourceTxtVoteTxtVotes = R.string.txt_votes;
                }
                else {
                    voteCountResources = this.voteCountText.getResources();
                    votesStringFromResourceTxtVoteTxtVotes = R.string.txt_vote;
                }
                // read pollAttemptedCount > 1 ? @string/txt_votes : @string/txt_vote
                countVotes = voteCountResources.getString(votesStringFromResourceTxtVoteTxtVotes);
        }
        // the full name is only needed when there is no display name
        java.lang.String userDetailFullName = null;
        // This runs only when the display name was null. With a null userDetail, both parts stay
        // null, and Java string concatenation then yields "null null".
        if ((dirtyFlags & 0x40L) != 0) {
                java.lang.String userDetailFirstName = null;
                java.lang.String userDetailLastName = null;
                if (userDetail != null) {
                    // read userDetail.getFirstName()
                    userDetailFirstName = userDetail.getFirstName();
                    // read userDetail.getLastName()
                    userDetailLastName = userDetail.getLastName();
                }

                // read userDetail.getFirstName() + " " + userDetail.getLastName()
                userDetailFullName = userDetailFirstName + " " + userDetailLastName;
        }

        // Example: a group name of "" shows "other", "Math" shows "Math", and null shows null. The
        // display name falls back to the full name only when the display name is null; an empty
        // one is shown as is.
        java.lang.String groupLabel = null;
        java.lang.String userDetailDisplayName = null;
        if ((dirtyFlags & 0x6L) != 0) {
                // read groupName.isEmpty() ? "other" : groupName
                groupLabel = groupNameEmpty ? "other" : groupName;

                // read userDetail.displayName == null ? full name : userDetail.displayName
                userDetailDisplayName = displayNameNull ? userDetailFullName : displayName;
        }

        // All content views are written in one place under the same mask, so a story change
        // refreshes the whole card together. The avatar is loaded through
        // ClassStoryAdapter.loadUserAvatar with a URL that may be null.
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.groupNameText, groupLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.displayNameText, userDetailDisplayName);
            // load the user's avatar
            com.dalverix.touchapp.adapter.ClassStoryAdapter.loadUserAvatar(this.profileImage, profileImageURL);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.pollQuestionText, pollQuestion);
            this.optionsMenuIcon.setVisibility(optionsMenuVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.pollNameText, pollName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.attemptedCountText, attemptedCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.voteCountText, countVotes);
        }
        // Listeners are attached only on a full invalidate. The constructor guarantees one such
        // pass, and later story or listener changes leave them in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.shareButton.setOnClickListener(shareClickListener);
            this.optionsLayout.setOnClickListener(optionsClickListener);
            this.voteOptionsLayout.setOnClickListener(voteClickListener);
            this.commentLayout.setOnClickListener(commentsClickListener);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
            boolean pollListenerJavaLangObjectNull = false;

            StoryPollListResponse pollStory = this.pollStory;
            com.dalverix.touchapp.adapter.StoryPollAdapter pollListener = this.pollListener;

        // Each case checks the listener for null and otherwise does nothing. The story passed
        // along may still be null. Ids 1, 2 and 3 all open the poll detail.
        switch(sourceId) {
            case 1: {
                    pollListenerJavaLangObjectNull = (pollListener) != (null);




                if (pollListenerJavaLangObjectNull) {
                    pollListener.openPollDetail(pollStory);
                }
                break;
            }
            case 2: {
                    pollListenerJavaLangObjectNull = (pollListener) != (null);




                if (pollListenerJavaLangObjectNull) {
                    pollListener.openPollDetail(pollStory);
                }
                break;
            }
            case 3: {
                    pollListenerJavaLangObjectNull = (pollListener) != (null);




                if (pollListenerJavaLangObjectNull) {
                    pollListener.openPollDetail(pollStory);
                }
                break;
            }
            // The share button's id 4 calls showLikeList instead of openPollDetail.
            case 4: {
                    pollListenerJavaLangObjectNull = (pollListener) != (null);




                if (pollListenerJavaLangObjectNull) {
                    pollListener.showLikeList(pollStory);
                }
                break;
            }
        }
    }

    /**
     * Id 83 routes to setPollStory and id 93 to setPollListener. Any other id returns false so the
     * caller knows this layout has no such variable; a wrongly typed value fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 83:
                setPollStory((StoryPollListResponse) variable);
                return true;
            case 93:
                setPollListener((com.dalverix.touchapp.adapter.StoryPollAdapter) variable);
                return true;
        }
        return false;
    }
}
