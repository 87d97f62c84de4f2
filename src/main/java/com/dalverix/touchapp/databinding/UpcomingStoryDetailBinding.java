/*
 * Binds an UpcomningStoryDetail to a card of text views and a user avatar. setStoryDetail stores
 * the object, sets dirty bit 0x2 and requests a rebind, and invalidateAll sets bit 0x4.
 * executeBindings acts only when one of those two bits is present. Inside the pass it picks a
 * display name: displayName when it is non-null, otherwise first and last name joined by a space.
 * Only binding id 140 reaches a setter through setVariable.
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
import com.dalverix.touchapp.adapter.UpcomingStoryAdapter;
import com.dalverix.touchapp.model.entity.upcomningstory.UpcomningStoryDetail;
import com.dalverix.touchapp.model.entity.upcomningstory.UpcomningStoryUserDetail;

public class UpcomingStoryDetailBinding extends AbstractUpcomingStoryBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Views with ids fill slots 9 to 27; slots 0 to 8 hold the card root and the eight views
        // that carry binding tags and receive data.
        viewsWithIds.put(R.id.routMainView, 9);
        viewsWithIds.put(R.id.txtStrotyTitle, 10);
        viewsWithIds.put(R.id.UserDetailLayout, 11);
        viewsWithIds.put(R.id.contentLayout, 12);
        viewsWithIds.put(R.id.descLayout, 13);
        viewsWithIds.put(R.id.lblDesc, 14);
        viewsWithIds.put(R.id.lblDot2, 15);
        viewsWithIds.put(R.id.startDateLayout, 16);
        viewsWithIds.put(R.id.lblStartDate, 17);
        viewsWithIds.put(R.id.lblDot3, 18);
        viewsWithIds.put(R.id.endDateLayout, 19);
        viewsWithIds.put(R.id.lblEndDate, 20);
        viewsWithIds.put(R.id.lblDot4, 21);
        viewsWithIds.put(R.id.startTimeLayout, 22);
        viewsWithIds.put(R.id.lblStartTime, 23);
        viewsWithIds.put(R.id.lblDot5, 24);
        viewsWithIds.put(R.id.endTimeLayout, 25);
        viewsWithIds.put(R.id.lblEndTime, 26);
        viewsWithIds.put(R.id.lblDot6, 27);
    }

    /**
     * Bit 0x2 marks a new story detail and 0x4 a full rebind, and -1 keeps everything dirty until
     * the constructor's invalidateAll; bits 0x8 and 0x10 are only set on the local copy during
     * executeBindings, so they never persist in this field.
     */
    private long dirtyFlags = -1L;

    public UpcomingStoryDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 28 slots, one for each index from 0 to 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, includes, viewsWithIds));
    }

    private UpcomingStoryDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the type of the base constructor parameter at the same position, so
        // reordering slots here without changing the base class fails with a ClassCastException at
        // construction.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (RelativeLayout) bindings[11]
                , (TextView) bindings[2]
                , (AppCompatImageView) bindings[1]
                , (CardView) bindings[0]
                , (RelativeLayout) bindings[12]
                , (RelativeLayout) bindings[13]
                , (RelativeLayout) bindings[19]
                , (RelativeLayout) bindings[25]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[18]
                , (TextView) bindings[21]
                , (TextView) bindings[24]
                , (TextView) bindings[27]
                , (TextView) bindings[20]
                , (TextView) bindings[26]
                , (TextView) bindings[17]
                , (TextView) bindings[23]
                , (RelativeLayout) bindings[9]
                , (RelativeLayout) bindings[16]
                , (RelativeLayout) bindings[22]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[10]
        );
        this.storyTitle.setTag(null);
        this.storyDescription.setTag(null);
        this.storyImage.setTag(null);
        this.cardView.setTag(null);
        this.footerText.setTag(null);
        this.actionText.setTag(null);
        this.detailText1.setTag(null);
        this.detailText2.setTag(null);
        this.detailText3.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x4 so the first pass binds every view even if setStoryDetail is never
        // called; with no story, each text view is given null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setHandler(UpcomingStoryAdapter handler) {
        this.handler = handler;
    }

    @Override
    public void setStoryDetail(UpcomningStoryDetail storyDetail) {
        // For example, flags of 0x0 become 0x2 after this call, and 0x2 & 0x6 is nonzero, so the
        // next pass rebinds all eight views.
        this.storyDetail = storyDetail;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            // Taking and clearing the snapshot under the lock means a setStoryDetail call during
            // the pass marks a new bit rather than being lost.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        String storyDetailDisplayName = null;
        String storyDetailStartDate = null;
        String storyDetailEndDate = null;
        String storyDetailGroupName = null;
        java.lang.String storyDetailDisplayNameAndStoryDetailFirstNameStoryDetailLastName = null;
        String storyDetailProfileImageURL = null;
        UpcomningStoryUserDetail storyDetailUserDetail = null;
        String storyDetailStartTime = null;
        java.lang.String storyDetailFirstName = null;
        String storyDetailEndTime = null;
        String storyDetailStoryTitle = null;
        // Read once into a local, so the whole pass works on one object even if the field is
        // replaced meanwhile.
        UpcomningStoryDetail storyDetail = this.storyDetail;
        java.lang.String storyDetailUserDetailDisplayNameJavaLangObjectNullStoryDetailDisplayNameStoryDetailUserDetailDisplayName = null;
        boolean storyDetailUserDetailDisplayNameJavaLangObjectNull = false;
        java.lang.String storyDetailLastName = null;

        if ((dirtyFlagsLocal & 0x6L) != 0) {


            if (storyDetail != null) {
                // read storyDetail.endDate
                storyDetailEndDate = storyDetail.getEndDate();
                // read storyDetail.startTime
                storyDetailStartTime = storyDetail.getStartTime();
                // read storyDetail.groupName
                storyDetailGroupName = storyDetail.getGroupName();
                // read storyDetail.userDetail
                storyDetailUserDetail = storyDetail.getUserDetail();
                // read storyDetail.startDate
                storyDetailStartDate = storyDetail.getStartDate();
                // read storyDetail.endTime
                storyDetailEndTime = storyDetail.getEndTime();
                // read storyDetail.storyTitle
                storyDetailStoryTitle = storyDetail.getStoryTitle();
            }


            // A story without userDetail leaves displayName and the profile URL null, which then
            // selects the first-and-last-name branch below.
            if (storyDetailUserDetail != null) {
                // read storyDetail.userDetail.displayName
                storyDetailDisplayName = storyDetailUserDetail.getDisplayName();
                // read storyDetail.userDetail.profileImageURL
                storyDetailProfileImageURL = storyDetailUserDetail.getProfileImageURL();
            }


            // read storyDetail.userDetail.displayName == null
            storyDetailUserDetailDisplayNameJavaLangObjectNull = (storyDetailDisplayName) == (null);
            if ((dirtyFlagsLocal & 0x6L) != 0) {
                // The branch bits record which side of the name choice is needed, so the first and
                // last names are fetched only when displayName is null.
                if (storyDetailUserDetailDisplayNameJavaLangObjectNull) {
                    dirtyFlagsLocal |= 0x10L;
                } else {
                    dirtyFlagsLocal |= 0x8L;
                }
            }
        }

        // Worked case: displayName null, firstName "first" and lastName "last" give bit 0x10 and
        // the text "first last"; with a non-null displayName the bit is 0x8 and this block is
        // skipped.
        if ((dirtyFlagsLocal & 0x10L) != 0) {

            if (storyDetailUserDetail != null) {
                // read storyDetail.userDetail.firstName
                storyDetailFirstName = storyDetailUserDetail.getFirstName();
                // read storyDetail.userDetail.lastName
                storyDetailLastName = storyDetailUserDetail.getLastName();
            }


            // read ((storyDetail.userDetail.firstName) + (" ")) + (storyDetail.userDetail.lastName)
            storyDetailDisplayNameAndStoryDetailFirstNameStoryDetailLastName = ((storyDetailFirstName) + (" ")) + (storyDetailLastName);
        }
        if ((dirtyFlagsLocal & 0x6L) != 0) {

            // read storyDetail.userDetail.displayName == null ? ((storyDetail.userDetail.firstName) + (" ")) + (storyDetail.userDetail.lastName) : storyDetail.userDetail.displayName
            storyDetailUserDetailDisplayNameJavaLangObjectNullStoryDetailDisplayNameStoryDetailUserDetailDisplayName = (storyDetailUserDetailDisplayNameJavaLangObjectNull) ? (storyDetailDisplayNameAndStoryDetailFirstNameStoryDetailLastName) : (storyDetailDisplayName);
        }
        if ((dirtyFlagsLocal & 0x6L) != 0) {

            // Several views receive fields whose names differ from theirs: storyTitle shows the
            // group name, actionText the story title, footerText the start date, and detailText1
            // to 3 the end date, end time and start time.
            TextViewBindingAdapter.setText(this.storyTitle, storyDetailGroupName);
            TextViewBindingAdapter.setText(this.storyDescription, storyDetailUserDetailDisplayNameJavaLangObjectNullStoryDetailDisplayNameStoryDetailUserDetailDisplayName);
            // The avatar goes through ClassStoryAdapter.loadUserAvatar with the profile URL, which
            // is null when the story has no user detail.
            ClassStoryAdapter.loadUserAvatar(this.storyImage, storyDetailProfileImageURL);
            TextViewBindingAdapter.setText(this.footerText, storyDetailStartDate);
            TextViewBindingAdapter.setText(this.actionText, storyDetailStoryTitle);
            TextViewBindingAdapter.setText(this.detailText1, storyDetailEndDate);
            TextViewBindingAdapter.setText(this.detailText2, storyDetailEndTime);
            TextViewBindingAdapter.setText(this.detailText3, storyDetailStartTime);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 140 is routed; any other id returns false, and a value of the wrong type for 140
        // fails at the cast.
        switch (variableId) {
            case 140:
                setStoryDetail((UpcomningStoryDetail) variable);
                return true;
        }
        return false;
    }
}
