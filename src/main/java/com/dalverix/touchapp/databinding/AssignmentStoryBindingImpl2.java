/*
 * Binds one assignment story card: it fills the card's text views, avatar and menu visibility from
 * a ClassStory and sends taps on three views to a ClassStoryAdapter. Each setter stores its value,
 * ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the object lock and runs only the blocks they select. The click listeners are
 * attached on a full rebind and read the listener and story fields only when a tap arrives, so
 * later setter calls take effect without reattaching. setVariable dispatches to the two typed
 * setters by variable id.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.ClassStoryAdapter;
import com.dalverix.touchapp.callback2.PositionClickListener;
import com.dalverix.touchapp.model.entity.announcement.AnnouncementUserDetail;
import com.dalverix.touchapp.model.entity.classStory.AssignmentDetails;
import com.dalverix.touchapp.model.entity.classStory.ClassStory;

public class AssignmentStoryBindingImpl2 extends ClassStoryItemBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps the layout ids of views with no binding expression to their slots in the bindings
        // array. Slots 12 to 42 come from this table, and slots 0 to 11 are left for the twelve
        // views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainLayoutAssignment, 12);
        sViewsWithIds.put(R.id.assignmentText, 13);
        sViewsWithIds.put(R.id.UserDetailLayout, 14);
        sViewsWithIds.put(R.id.txtStatus, 15);
        sViewsWithIds.put(R.id.routmore, 16);
        sViewsWithIds.put(R.id.tvTimeAgo, 17);
        sViewsWithIds.put(R.id.contentLayout, 18);
        sViewsWithIds.put(R.id.titleLayout, 19);
        sViewsWithIds.put(R.id.lblTitle, 20);
        sViewsWithIds.put(R.id.lblDot, 21);
        sViewsWithIds.put(R.id.descLayout, 22);
        sViewsWithIds.put(R.id.lblDesc, 23);
        sViewsWithIds.put(R.id.lblDot2, 24);
        sViewsWithIds.put(R.id.startDateLayout, 25);
        sViewsWithIds.put(R.id.lblStartDate, 26);
        sViewsWithIds.put(R.id.lblDot3, 27);
        sViewsWithIds.put(R.id.endDateLayout, 28);
        sViewsWithIds.put(R.id.lblEndDate, 29);
        sViewsWithIds.put(R.id.lblDot4, 30);
        sViewsWithIds.put(R.id.lockAfterDateLayout, 31);
        sViewsWithIds.put(R.id.lblLockAfterDate, 32);
        sViewsWithIds.put(R.id.lblDot5, 33);
        sViewsWithIds.put(R.id.txtLockAfterDueDate, 34);
        sViewsWithIds.put(R.id.subRequireLayout, 35);
        sViewsWithIds.put(R.id.lblSubRequire, 36);
        sViewsWithIds.put(R.id.lblDot6, 37);
        sViewsWithIds.put(R.id.txtSubRequire, 38);
        sViewsWithIds.put(R.id.viewLine, 39);
        sViewsWithIds.put(R.id.loutLikeCmt, 40);
        sViewsWithIds.put(R.id.btnLike, 41);
        sViewsWithIds.put(R.id.toHide, 42);
    }

    /**
     * Three click listeners, each built in the constructor with the id that onItemClick switches
     * on. They are final, so the same instances stay attached for the life of the binding.
     */
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback3;
    @NonNull
    private final View.OnClickListener mCallback2;
    /**
     * Bit 0x1 marks a listener change, 0x2 a story change and 0x4 a full rebind; higher bits are
     * set only inside executeBindings. Starting at -1 sets every bit, but the constructor's
     * invalidateAll call replaces that with 0x4.
     */
    private long mDirtyFlags = -1L;

    public AssignmentStoryBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns a 43-slot array, one slot per index used
        // below, which the private constructor casts into the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private AssignmentStoryBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable fields are watched, which is why onFieldChange can
        // return false. The casts are positional: each slot must match the superclass
        // constructor's parameter order. A wrong index fails at runtime with a ClassCastException,
        // or silently wires the wrong view when the types agree.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[14]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[13]
            , (TextView) bindings[5]
            , (AppCompatImageView) bindings[10]
            , (AppCompatImageView) bindings[41]
            , (AppCompatImageView) bindings[4]
            , (CardView) bindings[0]
            , (TextView) bindings[11]
            , (RelativeLayout) bindings[18]
            , (RelativeLayout) bindings[22]
            , (RelativeLayout) bindings[28]
            , (TextView) bindings[23]
            , (TextView) bindings[21]
            , (TextView) bindings[24]
            , (TextView) bindings[27]
            , (TextView) bindings[30]
            , (TextView) bindings[33]
            , (TextView) bindings[37]
            , (TextView) bindings[29]
            , (TextView) bindings[32]
            , (TextView) bindings[26]
            , (TextView) bindings[36]
            , (TextView) bindings[20]
            , (TextView) bindings[9]
            , (RelativeLayout) bindings[31]
            , (RelativeLayout) bindings[40]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[25]
            , (RelativeLayout) bindings[35]
            , (RelativeLayout) bindings[19]
            , (TextView) bindings[42]
            , (TextView) bindings[17]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[34]
            , (TextView) bindings[15]
            , (TextView) bindings[38]
            , (View) bindings[39]
            );
        // Clears the tags that mapBindings used to find these views; setRootTag then links the
        // root view to this binding.
        this.nameText.setTag(null);
        this.displayNameText.setTag(null);
        this.avatarImage.setTag(null);
        this.subjectText.setTag(null);
        this.commentButton.setTag(null);
        this.menuButton.setTag(null);
        this.cardView.setTag(null);
        this.commentCountText.setTag(null);
        this.likeCountText.setTag(null);
        this.fileTypeText.setTag(null);
        this.fileDateText.setTag(null);
        this.fileOwnerText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // The ids 1 to 3 only have to agree with the cases in onItemClick; the order in which the
        // listeners are created does not matter.
        mCallback3 = new PositionClickListener(this, 3);
        mCallback2 = new PositionClickListener(this, 2);
        // Requests the first pass with bit 0x4 set, which both fills the story views and attaches
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment drops any pending 0x1 or 0x2 bits, because 0x4 on its own already
        // selects every block in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, the listener bit 0x1 included.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setListener(@Nullable ClassStoryAdapter listener) {
        // The field is written before the lock is taken, then bit 0x1 is ORed in. Id 61 is the
        // same id setVariable maps to the listener. Click handlers read this field at tap time, so
        // no view needs rebinding when only the listener changes.
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setStory(@Nullable ClassStory story) {
        // Bit 0x2 selects the story blocks in executeBindings; 140 is the id that setVariable maps
        // to the story.
        this.story = story;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since with zero local fields there is no observed field whose change could
        // call for a rebind.
        return false ;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets fresh bits and schedules another pass, instead of its change being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClassStoryAdapter listener = this.listener;
        ClassStory story = this.story;
        String storyUserGroupNameStoryGroupNameIsEmptyStory = null;
        int storyIsStoryOwnerViewVISIBLEViewINVISIBLE = 0;
        boolean storyGroupNameIsEmpty = false;
        String storyGroupName = null;
        AnnouncementUserDetail userDetail = null;
        String storyUserDetailDisplayName = null;
        String storyAssignmentDetailAssignmentDescription = null;
        String storyAssignmentDetailDueDate = null;
        String storyUserDetailDisplayNameStoryUserDetailFirstNameStoryUserDetailLastName = null;
        String storyAssignmentDetailAssignmentTitle = null;
        String storyUserDetailProfileImageURL = null;
        String storyAssignmentDetailStartDate = null;
        boolean storyUserDetailDisplayNameNull = false;
        String storyUserDetailDisplayName1 = null;

        // Runs on a story change (0x2) or a full rebind (0x4). With a null story the derived
        // values keep their defaults: the group name and assignment texts get null, the menu
        // becomes INVISIBLE, the avatar loader gets a null URL, and the display name falls back to
        // "null null".
        if ((dirtyFlags & 0x6L) != 0) {
            boolean storyIsStoryOwner = false;
            AssignmentDetails storyAssignmentDetail = null;
            if (story != null) {
                storyIsStoryOwner = story.isStoryOwner();
                storyGroupName = story.getGroupName();
                userDetail = story.getUserDetail();
                storyAssignmentDetail = story.getAssignmentDetail();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (storyIsStoryOwner) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // INVISIBLE rather than GONE keeps the menu button's space in the layout for
            // non-owners.
            storyIsStoryOwnerViewVISIBLEViewINVISIBLE = ((storyIsStoryOwner) ? (View.VISIBLE) : (View.INVISIBLE));
            // A null group name leaves the empty flag false, so the null name itself is shown;
            // only an empty string is replaced by "other" further down.
            if (storyGroupName != null) {
                storyGroupNameIsEmpty = storyGroupName.isEmpty();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (storyGroupNameIsEmpty) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if (userDetail != null) {
                storyUserDetailDisplayName = userDetail.getDisplayName();
                storyUserDetailProfileImageURL = userDetail.getProfileImageURL();
            }
            if (storyAssignmentDetail != null) {
                storyAssignmentDetailAssignmentDescription = storyAssignmentDetail.getAssignmentDescription();
                storyAssignmentDetailDueDate = storyAssignmentDetail.getDueDate();
                storyAssignmentDetailAssignmentTitle = storyAssignmentDetail.getAssignmentTitle();
                storyAssignmentDetailStartDate = storyAssignmentDetail.getStartDate();
            }
            // True both when the user detail has no display name and when the user detail itself
            // is null; bit 0x40 then drives the fallback below.
            storyUserDetailDisplayNameNull = storyUserDetailDisplayName == null;
            if ((dirtyFlags & 0x6L) != 0) {
                if (storyUserDetailDisplayNameNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        // Tests the 0x40 bit set earlier in this same pass, so the name fallback is built only
        // when the display name came out null.
        if ((dirtyFlags & 0x40L) != 0) {
            String storyUserDetailFirstName = null;
            String storyUserDetailLastName = null;

                // read story.userDetail.firstName + " " + story.userDetail.lastName
            if (userDetail != null) {
                // read story.userDetail.firstName
                storyUserDetailFirstName = userDetail.getFirstName();
                // read story.userDetail.lastName
                storyUserDetailLastName = userDetail.getLastName();
            }

            // String concatenation turns a missing part into the text "null": a first name "Sam"
            // with a null last name gives "Sam null", and a null user detail gives "null null".
            storyUserDetailDisplayNameStoryUserDetailFirstNameStoryUserDetailLastName = storyUserDetailFirstName + " " + storyUserDetailLastName;
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // read story.groupName.isEmpty() ? "other" : story.groupName
            storyUserGroupNameStoryGroupNameIsEmptyStory = ((storyGroupNameIsEmpty) ? ("other") : (storyGroupName));
                // read story.userDetail.displayName == null ? story.userDetail.firstName + " " + story.userDetail.lastName : story.userDetail.displayName
            storyUserDetailDisplayName1 = ((storyUserDetailDisplayNameNull) ? (storyUserDetailDisplayNameStoryUserDetailFirstNameStoryUserDetailLastName) : (storyUserDetailDisplayName));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Field names do not match the values they get: nameText gets the group name and
            // displayNameText the display name. fileTypeText gets the start date, fileDateText the
            // description and fileOwnerText the due date.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, storyUserGroupNameStoryGroupNameIsEmptyStory);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.displayNameText, storyUserDetailDisplayName1);
            // Hands a possibly null URL to the adapter's static avatar loader.
            com.dalverix.touchapp.adapter.ClassStoryAdapter.loadUserAvatar(this.avatarImage, storyUserDetailProfileImageURL);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subjectText, storyAssignmentDetailAssignmentTitle);
            this.menuButton.setVisibility(storyIsStoryOwnerViewVISIBLEViewINVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.fileTypeText, storyAssignmentDetailStartDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.fileDateText, storyAssignmentDetailAssignmentDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.fileOwnerText, storyAssignmentDetailDueDate);
        }
        // Only 0x4 attaches listeners, and only invalidateAll sets 0x4. So this runs on the first
        // pass and after any later invalidateAll; replacing the story or listener never reattaches
        // them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.commentButton.setOnClickListener(mCallback2);
            this.commentCountText.setOnClickListener(mCallback3);
            this.likeCountText.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int position, View view) {
        // Ids come from the constructor: 1 is likeCountText, 2 is commentButton and 3 is commentCountText.
        // Ids 2 and 3 both open comments.
        switch(position) {
            // Listener and story are read when the tap happens, not when the click listener was
            // attached, so the latest setter values are used. A null listener makes the tap do
            // nothing, while a null story is passed on as it is.
            case 1: {
                // listener
                ClassStoryAdapter listener = this.listener;
                // story
                com.dalverix.touchapp.model.entity.classStory.ClassStory story = this.story;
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
            case 2: {
                // listener
                ClassStoryAdapter listener = this.listener;
                // story
                com.dalverix.touchapp.model.entity.classStory.ClassStory story = this.story;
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
            case 3: {
                // listener
                ClassStoryAdapter listener = this.listener;
                // story
                com.dalverix.touchapp.model.entity.classStory.ClassStory story = this.story;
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
        // Returns true only for the two ids this binding knows, 61 for the listener and 140 for
        // the story, so a caller can tell a handled variable from an ignored one. A value of the
        // wrong type fails with a ClassCastException at the cast.
        switch (variableId) {
            case 61:
                setListener((ClassStoryAdapter) variable);
                return true;
            case 140:
                setStory((ClassStory) variable);
                return true;
        }
        return false;
    }
}
