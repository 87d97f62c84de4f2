/*
 * Binds one assignment story to its card of views. setStory stores the story, sets bit 0x1 and
 * requests a rebind. executeBindings then copies and clears the flags under the lock. If bit 0x1
 * or the full-invalidate bit 0x2 is set, it reads the story's group, title, dates, description,
 * owner flag and user detail and writes them to the views. The shown name is the user's display
 * name, or the first and last names joined by a space when the display name is null.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.ClassStoryAdapter;
import com.dalverix.touchapp.model.entity.assignment.AssignmentStroy;
import com.dalverix.touchapp.model.entity.assignment.AssignmentUserDetail;

/**
 * Implements no click callback and tracks only one variable, the story.
 */
public class AssignmentStoryBindingImpl extends AssignmentStoryBinding{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 9 to 42 of the bindings array to view ids; the private constructor reads these
     * same slot numbers.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mainAssignmentItemLayout, 9);
        sViewsWithIds.put(R.id.assignmentText, 10);
        sViewsWithIds.put(R.id.UserDetailLayout, 11);
        sViewsWithIds.put(R.id.txtStatus, 12);
        sViewsWithIds.put(R.id.tvTimeAgo, 13);
        sViewsWithIds.put(R.id.routmore, 14);
        sViewsWithIds.put(R.id.contentLayout, 15);
        sViewsWithIds.put(R.id.titleLayout, 16);
        sViewsWithIds.put(R.id.lblTitle, 17);
        sViewsWithIds.put(R.id.lblDot, 18);
        sViewsWithIds.put(R.id.descLayout, 19);
        sViewsWithIds.put(R.id.lblDesc, 20);
        sViewsWithIds.put(R.id.lblDot2, 21);
        sViewsWithIds.put(R.id.startDateLayout, 22);
        sViewsWithIds.put(R.id.lblStartDate, 23);
        sViewsWithIds.put(R.id.lblDot3, 24);
        sViewsWithIds.put(R.id.endDateLayout, 25);
        sViewsWithIds.put(R.id.lblEndDate, 26);
        sViewsWithIds.put(R.id.lblDot4, 27);
        sViewsWithIds.put(R.id.lockAfterDateLayout, 28);
        sViewsWithIds.put(R.id.lblLockAfterDate, 29);
        sViewsWithIds.put(R.id.lblDot5, 30);
        sViewsWithIds.put(R.id.txtLockAfterDueDate, 31);
        sViewsWithIds.put(R.id.subRequireLayout, 32);
        sViewsWithIds.put(R.id.lblSubRequire, 33);
        sViewsWithIds.put(R.id.lblDot6, 34);
        sViewsWithIds.put(R.id.txtSubRequire, 35);
        sViewsWithIds.put(R.id.viewLine, 36);
        sViewsWithIds.put(R.id.loutLikeCmt, 37);
        sViewsWithIds.put(R.id.btnLike, 38);
        sViewsWithIds.put(R.id.likesCountTextView, 39);
        sViewsWithIds.put(R.id.btnComments, 40);
        sViewsWithIds.put(R.id.commentCountTextView, 41);
        sViewsWithIds.put(R.id.toHide, 42);

    }

    /**
     * mapBindings walks root and fills 43 slots, indices 0 to 42.
     */
    public AssignmentStoryBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the card itself, and slots 1 to 8 hold the views that executeBindings writes. The
     * remaining slots come from the id map and are only stored.
     */
    private AssignmentStoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0

                , (TextView) bindings[3]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.TextView) bindings[2]
                , (AppCompatImageView) bindings[1]
                , (TextView) bindings[10]
                , (TextView) bindings[5]
                , (AppCompatImageView) bindings[40]
                , (AppCompatImageView) bindings[38]
                , (AppCompatImageView) bindings[4]
                , (CardView) bindings[0]
                , (TextView) bindings[41]
                , (android.widget.RelativeLayout) bindings[15]
                , (android.widget.RelativeLayout) bindings[19]
                , (android.widget.RelativeLayout) bindings[25]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[18]
                , (TextView) bindings[21]
                , (android.widget.TextView) bindings[24]
                , (TextView) bindings[27]
                , (TextView) bindings[30]
                , (TextView) bindings[34]
                , (TextView) bindings[26]
                , (TextView) bindings[29]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[33]
                , (TextView) bindings[17]
                , (android.widget.TextView) bindings[39]
                , (android.widget.RelativeLayout) bindings[28]
                , (android.widget.RelativeLayout) bindings[37]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.RelativeLayout) bindings[22]
                , (android.widget.RelativeLayout) bindings[32]
                , (android.widget.RelativeLayout) bindings[16]
                , (android.widget.TextView) bindings[42]
                , (TextView) bindings[13]
                , (android.widget.TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (android.widget.TextView) bindings[31]
                , (TextView) bindings[12]
                , (android.widget.TextView) bindings[35]
                , (android.view.View) bindings[36]
        );
        // Clears the tags of the views in slots 0 to 8 only.
        this.groupName.setTag(null);
        this.displayNameView.setTag(null);
        this.profileImageView.setTag(null);
        this.titleView.setTag(null);
        this.ownerIconView.setTag(null);
        this.cardView.setTag(null);
        this.startDateView.setTag(null);
        this.assignmentDescriptionView.setTag(null);
        this.dueDateView.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set. No story exists yet, so the first pass writes null
        // texts and hides the owner icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-ones starting value with the full-invalidate bit alone. 0x2 falls
            // inside the 0x3 mask, so the next pass rebinds every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while either bit remains; a pass clears all bits at once.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setStory(AssignmentStroy Story) {

        // The story is stored before the bit is raised, so the requested pass reads it; null is
        // allowed.
        this.mStory = Story;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 140 matches the id that setVariable routes to this method.
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 is passed to the superclass, so no observable fields exist and
        // nothing is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // A story set on another thread during this pass keeps its bit for the following pass,
        // because copying and zeroing happen together under the lock.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, false or 0, so a missing story or user detail leaves its
        // values at those defaults.
        java.lang.String androidStringAssignmentStroyAssignmentTitle = null;
        java.lang.String androidLangStringAssignmentStroyAssignmentDescription = null;
        java.lang.String androidStringAssignmentStroyDueDate = null;
        int intAnnouncementStoryRequestedUserOwner4View0 = 0;
        java.lang.String androidStringAssignmentStroyStartDate = null;
        boolean androidLangStringUserDetailDisplayNameNull = false;
        java.lang.String StringUserDetailFirstName = null;
        java.lang.String androidLangStringUserDetailFirstNameUserDetailLastName = null;
        AssignmentUserDetail StoryUserDetail = null;
        java.lang.String androidLangStringAssignmentStroyGroupName = null;
        // The story is read once into a local, so the whole pass uses one story even if setStory
        // runs meanwhile.
        AssignmentStroy Story = mStory;
        boolean androidLangStringAssignmentStroyRequestedUserStoryOwner = false;
        java.lang.String StringUserDetailLastName = null;
        java.lang.String StringUserDetailProfileImageURL = null;
        java.lang.String StringUserDetailDisplayName = null;

        // Runs for a new story or a full invalidate. With a null story all the reads are skipped,
        // so the owner flag stays false and the texts stay null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (Story != null) {
                // read story.groupName
                androidLangStringAssignmentStroyGroupName = Story.getGroupName();
                // read story.requestedUserStoryOwner
                androidLangStringAssignmentStroyRequestedUserStoryOwner = Story.isRequestedUserStoryOwner();
                // read story.userDetail
                StoryUserDetail = Story.getUserDetail();
                // read story.assignmentDescription
                androidLangStringAssignmentStroyAssignmentDescription = Story.getAssignmentDescription();
                // read story.startDate
                androidStringAssignmentStroyStartDate = Story.getStartDate();
                // read story.dueDate
                androidStringAssignmentStroyDueDate = Story.getDueDate();
                // read story.assignmentTitle
                androidStringAssignmentStroyAssignmentTitle = Story.getAssignmentTitle();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (androidLangStringAssignmentStroyRequestedUserStoryOwner) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read story.requestedUserStoryOwner ? View.VISIBLE : View.INVISIBLE
            intAnnouncementStoryRequestedUserOwner4View0 = ((androidLangStringAssignmentStroyRequestedUserStoryOwner) ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
            // With no user detail, the display name and avatar URL stay null, which leads below to
            // the first-and-last-name fallback.
            if (StoryUserDetail != null) {
                // read story.userDetail.displayName
                StringUserDetailDisplayName = StoryUserDetail.getDisplayName();
                // read story.userDetail.profileImageURL
                StringUserDetailProfileImageURL = StoryUserDetail.getProfileImageURL();
            }


            // read story.userDetail.displayName == null
            androidLangStringUserDetailDisplayNameNull = (StringUserDetailDisplayName) == (null);
            // Bit 0x20 is set on the local copy only when the display name is null, and it gates
            // building the full name, so the name parts are read only when needed.
            if ((dirtyFlags & 0x3L) != 0) {
                if(androidLangStringUserDetailDisplayNameNull) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        // the full name is only built when there is no display name
        if ((dirtyFlags & 0x20L) != 0) {

            // String concatenation turns a null part into the text null. For example, "First" and
            // "Last" give "First Last", while a missing user detail gives "null null".
            if (StoryUserDetail != null) {
                // read story.userDetail.firstName
                StringUserDetailFirstName = StoryUserDetail.getFirstName();
                // read story.userDetail.lastName
                StringUserDetailLastName = StoryUserDetail.getLastName();
            }

            // read (story.userDetail.firstName) + (" ")
            androidLangStringUserDetailFirstNameUserDetailLastName = (StringUserDetailFirstName) + (" ");
            // read ((story.userDetail.firstName) + (" ")) + (story.userDetail.lastName)
            androidLangStringUserDetailFirstNameUserDetailLastName = ((androidLangStringUserDetailFirstNameUserDetailLastName) + (StringUserDetailLastName));
        }
        // Picks the shown name. A non-null display name such as "Teacher" is used as is; otherwise
        // the joined name built above is used.
        if ((dirtyFlags & 0x3L) != 0) {

            // read story.userDetail.displayName == null ? full name : story.userDetail.displayName
            androidLangStringUserDetailFirstNameUserDetailLastName = androidLangStringUserDetailDisplayNameNull ? androidLangStringUserDetailFirstNameUserDetailLastName : StringUserDetailDisplayName;


            // The group, title, both dates and the description are written as the story returns
            // them; none are formatted here.
            TextViewBindingAdapter.setText(this.groupName, androidLangStringAssignmentStroyGroupName);
            TextViewBindingAdapter.setText(this.displayNameView, androidLangStringUserDetailFirstNameUserDetailLastName);
            // The avatar is handed to ClassStoryAdapter.loadUserAvatar with a URL that may be
            // null.
            ClassStoryAdapter.loadUserAvatar(this.profileImageView, StringUserDetailProfileImageURL);
            TextViewBindingAdapter.setText(this.titleView, androidStringAssignmentStroyAssignmentTitle);

            // An owner flag of false gives INVISIBLE, so the icon keeps its space in the layout;
            // true gives VISIBLE.
            this.ownerIconView.setVisibility(intAnnouncementStoryRequestedUserOwner4View0);
            TextViewBindingAdapter.setText(this.startDateView, androidStringAssignmentStroyStartDate);
            TextViewBindingAdapter.setText(this.assignmentDescriptionView, androidLangStringAssignmentStroyAssignmentDescription);
            TextViewBindingAdapter.setText(this.dueDateView, androidStringAssignmentStroyDueDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): story
        flag 1 (0x2L): null (invalidate all)
        flag 2 (0x4L): story.requestedUserStoryOwner ? View.VISIBLE : View.INVISIBLE
        flag 3 (0x8L): story.requestedUserStoryOwner ? View.VISIBLE : View.INVISIBLE
        flag 4 (0x10L): story.userDetail.displayName == null ? (story.userDetail.firstName + " ") + story.userDetail.lastName : story.userDetail.displayName
        flag 5 (0x20L): story.userDetail.displayName == null ? (story.userDetail.firstName + " ") + story.userDetail.lastName : story.userDetail.displayName
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 140 is accepted, and a value that is not an AssignmentStroy makes the cast throw
        // ClassCastException. Any other id returns false and changes nothing.
        switch (variableId) {
            case 140:
                setStory((AssignmentStroy) variable);
                return true;
        }
        return false;
    }
}
