/*
 * Binds a QuizStoryResponse and a QuizStoryAdapter presenter to a quiz story card. The story's
 * group name, title, owner's name and avatar, and the formatted start and end date-time are
 * written into views, and the more button is shown only to the story owner. The two setters and
 * invalidateAll() set separate dirty bits and request a rebind. executeBindings() clears the bits
 * under the lock and acts on them by mask. A click on layoutMoreItems reaches onItemClick()
 * through PositionClickListener, which passes the story to the presenter's openQuizDetail().
 */
package com.dalverix.touchapp.databinding;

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
import com.dalverix.touchapp.adapter.QuizStoryAdapter;
import com.dalverix.touchapp.callback2.PositionClickListener;
import com.dalverix.touchapp.model.entity.announcement.AnnouncementUserDetail;
import com.dalverix.touchapp.model.entity.response.QuizStoryResponse;

public class QuizStoryItemBindingImpl extends QuizStoryItemBinding implements PositionClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 9 to 32 are filled from these ids. Slots 0 to 8 come from layout tags, which is
        // why the constructor clears the tags of exactly those nine views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainlayout, 9);
        sViewsWithIds.put(R.id.quizText, 10);
        sViewsWithIds.put(R.id.UserDetailLayout, 11);
        sViewsWithIds.put(R.id.tvPending, 12);
        sViewsWithIds.put(R.id.layoutButtonMore, 13);
        sViewsWithIds.put(R.id.tvTimeAgo, 14);
        sViewsWithIds.put(R.id.titleLayout, 15);
        sViewsWithIds.put(R.id.lblTitle, 16);
        sViewsWithIds.put(R.id.lblDot, 17);
        sViewsWithIds.put(R.id.startLayout, 18);
        sViewsWithIds.put(R.id.lbstartDate, 19);
        sViewsWithIds.put(R.id.slblDot2, 20);
        sViewsWithIds.put(R.id.descLayout, 21);
        sViewsWithIds.put(R.id.lblDesc, 22);
        sViewsWithIds.put(R.id.lblDot2, 23);
        sViewsWithIds.put(R.id.btnStartQuiz, 24);
        sViewsWithIds.put(R.id.bottomViewLayout, 25);
        sViewsWithIds.put(R.id.viewLine, 26);
        sViewsWithIds.put(R.id.likeCommentLayout, 27);
        sViewsWithIds.put(R.id.btnLike, 28);
        sViewsWithIds.put(R.id.likesCountTextView, 29);
        sViewsWithIds.put(R.id.btnComments, 30);
        sViewsWithIds.put(R.id.commentCountTextView, 31);
        sViewsWithIds.put(R.id.toHide, 32);
    }

    /**
     * Every bit starts set, so hasPendingBindings() reports pending work even before invalidateAll() narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;
    private final View.OnClickListener mCallback;

    public QuizStoryItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private QuizStoryItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the type the parent constructor declares for that position. A wrong
        // slot index fails with a ClassCastException when the card is built.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (RelativeLayout) bindings[11]
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
                , (TextView) bindings[6]
                , (RelativeLayout) bindings[25]
                , (AppCompatImageView) bindings[30]
                , (AppCompatImageView) bindings[28]
                , (AppCompatImageView) bindings[4]
                , (Button) bindings[24]
                , (CardView) bindings[0]
                , (TextView) bindings[31]
                , (RelativeLayout) bindings[21]
                , (RelativeLayout) bindings[13]
                , (TextView) bindings[22]
                , (TextView) bindings[17]
                , (TextView) bindings[23]
                , (TextView) bindings[16]
                , (TextView) bindings[19]
                , (RelativeLayout) bindings[27]
                , (TextView) bindings[29]
                , (RelativeLayout) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (RelativeLayout) bindings[5]
                , (TextView) bindings[20]
                , (RelativeLayout) bindings[18]
                , (TextView) bindings[7]
                , (RelativeLayout) bindings[15]
                , (TextView) bindings[32]
                , (TextView) bindings[12]
                , (TextView) bindings[14]
                , (View) bindings[26]
        );
        this.titleText.setTag(null);
        this.textDisplayName.setTag(null);
        this.imageProfile.setTag(null);
        this.textTime.setTag(null);
        this.imageMore.setTag(null);
        this.cardContainer.setTag(null);
        this.textDot.setTag(null);
        this.layoutMoreItems.setTag(null);
        this.textRoleName.setTag(null);
        setRootTag(root);
        // Created before invalidateAll() so the listener exists when the 0x4 branch of executeBindings() attaches it.
        mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bit 0x4 alone forces a full rebind, because it passes both the 0x6 text mask and the 0x4
     * listener mask in executeBindings().
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is pending, including the presenter bit 0x1 that executeBindings() never acts on.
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

    @Override
    public void setPresenter(QuizStoryAdapter Presenter) {
        // The presenter is read at click time in onItemClick(). Its bit 0x1 falls outside both
        // masks in executeBindings(), so no view is rebound when only the presenter changes.
        this.mListener = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    /**
     * Bit 0x2 reruns every text, avatar and visibility binding in executeBindings().
     */
    @Override
    public void setQuizStory(QuizStoryResponse QuizStory) {
        this.quizStory = QuizStory;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // The id 21 here is the one setVariable() maps to setQuizStory(). Bit 0x2 lies inside mask
        // 0x6 but outside mask 0x4.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset in one locked step, so a setter that runs during the pass
        // leaves its bit for the next pass instead of having it wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String displayNameText = null;
        String endDateTimeText = null;
        String startDateTimeText = null;
        int quizStoryStoryOwnerViewVISIBLEViewINVISIBLE = 0;
        String quizUserDetailLastName = null;
        QuizStoryResponse quizStory = this.quizStory;
        AnnouncementUserDetail quizUserDetail = null;
        boolean quizStoryStoryOwner = false;
        String groupQuizEndDate = null;
        String groupQuizStartDate = null;
        String groupQuizStartTime = null;
        String stringGroupName = null;
        QuizStoryAdapter presenter = mListener;
        String quizUserDetailFirstName = null;
        String groupQuizEndTime = null;
        String quizUserDetailProfileImageURL = null;
        String groupQuizTitle = null;

        // Mask 0x6 accepts the story bit 0x2 and the invalidate bit 0x4. For example, flags 0x2
        // after setQuizStory() give 0x2 & 0x6 = 0x2, so every text is rebuilt. With a null story
        // every value stays at its default: strings null and owner false.
        if ((dirtyFlags & 0x6L) != 0) {
            if (quizStory != null) {
                quizStoryStoryOwner = quizStory.isStoryOwner();
                quizUserDetail = quizStory.getUserDetail();
                stringGroupName = quizStory.getGroupName();
                groupQuizEndDate = quizStory.getEndDate();
                groupQuizStartTime = quizStory.getStartTime();
                groupQuizTitle = quizStory.getTitle();
                groupQuizEndTime = quizStory.getEndTime();
                groupQuizStartDate = quizStory.getStartDate();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                // This adds a local bit only to the copy in dirtyFlags. No later check reads 0x10
                // or 0x8, and mDirtyFlags is not changed.
                dirtyFlags |= quizStoryStoryOwner ? 0x10L : 0x8L;
            }

            // only the owner of the story sees the more button
            quizStoryStoryOwnerViewVISIBLEViewINVISIBLE = quizStoryStoryOwner ? View.VISIBLE : View.INVISIBLE;
            // The date and time are filled into the R.string.time_date_formate resource. The
            // resources of any view in the card would give the same string.
            endDateTimeText = textDot.getResources().getString(R.string.time_date_formate, groupQuizEndDate, groupQuizEndTime);
            startDateTimeText = textRoleName.getResources().getString(R.string.time_date_formate, groupQuizStartDate, groupQuizStartTime);

            // A story with no user detail leaves the first name, last name and avatar URL null.
            // The null names still go into the display-name format below.
            if (quizUserDetail != null) {
                quizUserDetailFirstName = quizUserDetail.getFirstName();
                quizUserDetailLastName = quizUserDetail.getLastName();
                quizUserDetailProfileImageURL = quizUserDetail.getProfileImageURL();
            }

            displayNameText = textDisplayName.getResources().getString(R.string.user_display_name, quizUserDetailFirstName, quizUserDetailLastName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, stringGroupName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textDisplayName, displayNameText);
            ClassStoryAdapter.loadUserAvatar(this.imageProfile, quizUserDetailProfileImageURL);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textTime, groupQuizTitle);
            this.imageMore.setVisibility(quizStoryStoryOwnerViewVISIBLEViewINVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textDot, endDateTimeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textRoleName, startDateTimeText);
        }
        // The click listener is attached only on an invalidateAll() pass (bit 0x4). A later
        // setQuizStory() gives 0x2 & 0x4 = 0, so it does not attach the same listener again.
        if ((dirtyFlags & 0x4L) != 0) {
            this.layoutMoreItems.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        QuizStoryAdapter presenter = mListener;
        QuizStoryResponse quizStory = this.quizStory;
        if (presenter != null) {
            presenter.openQuizDetail(view, quizStory);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only ids 21 and 31 are taken. Any other id returns false, so callers can tell the
        // variable does not belong to this layout.
        switch (variableId) {
            case 21:
                setQuizStory((QuizStoryResponse) variable);
                return true;
            case 31:
                setPresenter((QuizStoryAdapter) variable);
                return true;
        }
        return false;
    }
}
