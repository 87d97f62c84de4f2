/*
 * Binds a SchoolInfoDetailResponse to the seven text views of the school info detail layout.
 * setSchoolInfoDetail stores the response, sets a dirty bit and requests a rebind. executeBindings
 * later takes and clears the bits under the lock, reads seven values from the response,
 * substitutes defaults for missing ones and writes all seven texts. The lock covers only the flag
 * swap, so a setter call during a pass records its bit for the next pass.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.response.SchoolInfoDetailResponse;

public class SchoolInfoDetailBinding extends AbstractSchoolInfoDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists ids for slots 8 to 19 only; slot 0 is the root and slots 1 to 7 hold the seven text
     * views that executeBindings writes, which have no entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.loutSchoolDetail, 8);
        sViewsWithIds.put(R.id.rulesLayout, 9);
        sViewsWithIds.put(R.id.loutRules, 10);
        sViewsWithIds.put(R.id.txtDeshRules, 11);
        sViewsWithIds.put(R.id.schoolinfoRule, 12);
        sViewsWithIds.put(R.id.descriptionLayout, 13);
        sViewsWithIds.put(R.id.loutNotes, 14);
        sViewsWithIds.put(R.id.txtDeshDesc, 15);
        sViewsWithIds.put(R.id.schoolinfoNote, 16);
        sViewsWithIds.put(R.id.routNoSchoolInfoFound, 17);
        sViewsWithIds.put(R.id.imgNoSchoolInfo, 18);
        sViewsWithIds.put(R.id.tvNoParentDetailFound, 19);
    }
    // 0x2: schoolInfoDetail changed, 0x4: full rebind; higher bits record which branch each expression took
    private long mDirtyFlags = -1L;
    /**
     * Root NestedScrollView from slot 0; the abstract parent has no field for it.
     */
    private final NestedScrollView mboundView0;

    public SchoolInfoDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 20 slots: the root, the seven written text views in 1 to 7, and the twelve ids from
        // sViewsWithIds in 8 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private SchoolInfoDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: nameText comes from 1, addressText 2, organizationText 3,
        // contactText 4, emailText 5, taglineText 6 and studentCountText 7, matching the casts
        // below.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[13]
            , (ImageView) bindings[18]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[8]
            , (RelativeLayout) bindings[17]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (WebView) bindings[16]
            , (WebView) bindings[12]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[19]
            , (TextView) bindings[15]
            , (TextView) bindings[11]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Tags are cleared only on the root and the seven text views executeBindings writes; views
        // found through the id table keep theirs.
        this.mboundView0.setTag(null);
        this.addressText.setTag(null);
        this.contactText.setTag(null);
        this.emailText.setTag(null);
        this.nameText.setTag(null);
        this.organizationText.setTag(null);
        this.studentCountText.setTag(null);
        this.taglineText.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass writes every text even if
        // setSchoolInfoDetail is never called, in which case the response is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing discards the initial -1L, leaving just the
                // full-rebind bit.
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
    public void setSchoolInfoDetail(SchoolInfoDetailResponse schoolInfoDetail) {
        // The response is stored before its bit is set, so a pass that picks up bit 0x2 reads this
        // response.
        this.schoolInfoDetail = schoolInfoDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property id 30, the same id setVariable accepts; the rebind is
        // then scheduled, not run at once.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so the whole pass uses one response even if the setter runs again
        // meanwhile.
        SchoolInfoDetailResponse schoolInfoDetail = this.schoolInfoDetail;
        String addressTextValue = null;
        String organizationTextValue = null;
        String taglineTextValue = null;
        String schoolInfoDetailAddress = null;
        String schoolInfoDetailContactNo = null;
        String schoolInfoDetailTotalNoOfStudentsInt = null;
        // With a null response these defaults stand: the count stays 0 and is shown as "0", and
        // the other texts stay null.
        int schoolInfoDetailTotalNoOfStudents = 0;
        String schoolInfoDetailName = null;
        String schoolInfoDetailEmailId = null;
        String schoolInfoDetailOrganizationCode = null;
        boolean schoolInfoDetailOrganizationCodeIsEmpty = false;
        String schoolInfoDetailTagline = null;
        boolean schoolInfoDetailAddressIsNull = false;
        boolean schoolInfoDetailTaglineIsNull = false;
        boolean schoolInfoDetailAddressIsBlank = false;
        boolean schoolInfoDetailTaglineIsBlank = false;

        // Either bit 0x2 or 0x4 (mask 0x6) triggers the recompute; with neither set, nothing is
        // read or written.
        if ((dirtyFlags & 0x6L) != 0) {
                // A null response skips every getter, leaving tagline and address null, so both
                // later show "-".
                if (schoolInfoDetail != null) {
                    schoolInfoDetailTagline = schoolInfoDetail.getTagline();
                    schoolInfoDetailAddress = schoolInfoDetail.getAddress();
                    schoolInfoDetailOrganizationCode = schoolInfoDetail.getOrganizationCode();
                    schoolInfoDetailName = schoolInfoDetail.getName();
                    schoolInfoDetailTotalNoOfStudents = schoolInfoDetail.getTotalNoOfStudents();
                    schoolInfoDetailContactNo = schoolInfoDetail.getContactNo();
                    schoolInfoDetailEmailId = schoolInfoDetail.getEmailId();
                }

                schoolInfoDetailTaglineIsNull = schoolInfoDetailTagline == null;
                schoolInfoDetailAddressIsNull = schoolInfoDetailAddress == null;
                // Example: 42 students becomes "42".
                schoolInfoDetailTotalNoOfStudentsInt = String.valueOf(schoolInfoDetailTotalNoOfStudents);
            // Of the branch bits set on the local copy, only 0x8 (tagline present) and 0x200
            // (address present) are tested further down.
            if((dirtyFlags & 0x6L) != 0) {
                if(schoolInfoDetailTaglineIsNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(schoolInfoDetailAddressIsNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // isEmpty runs only on a non-null code; a null code counts as not empty and is passed
            // through unchanged.
            if(schoolInfoDetailOrganizationCode != null) {
                schoolInfoDetailOrganizationCodeIsEmpty = schoolInfoDetailOrganizationCode.isEmpty();
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(schoolInfoDetailOrganizationCodeIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // Example: "" shows the null_value string resource, "ABC" shows "ABC", and null
                // stays null.
                organizationTextValue = schoolInfoDetailOrganizationCodeIsEmpty ? organizationText.getResources().getString(R.string.null_value) : schoolInfoDetailOrganizationCode;
        }
        // The blank check runs only when the address was non-null (bit 0x200); a null address is
        // already counted as missing.
        if ((dirtyFlags & 0x200L) != 0) {
                schoolInfoDetailAddressIsBlank = "".equals(schoolInfoDetailAddress);
        }
        // Same guard for the tagline, via bit 0x8.
        if ((dirtyFlags & 0x8L) != 0) {
                schoolInfoDetailTaglineIsBlank = "".equals(schoolInfoDetailTagline);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // a missing or empty tagline or address is shown as "-"
            boolean taglineMissing = schoolInfoDetailTaglineIsNull || schoolInfoDetailTaglineIsBlank;
            boolean addressMissing = schoolInfoDetailAddressIsNull || schoolInfoDetailAddressIsBlank;
            if(taglineMissing) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
            if(addressMissing) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
            // Example: a tagline of "Learn" stays "Learn", while a string of spaces is neither
            // null nor "" and is shown as it is; the address follows the same rule.
            taglineTextValue = taglineMissing ? "-" : schoolInfoDetailTagline;
            addressTextValue = addressMissing ? "-" : schoolInfoDetailAddress;

            // All seven texts are set in every pass that reaches here, including nulls for
            // contact, email and name when the response is null.
            TextViewBindingAdapter.setText(this.addressText, addressTextValue);
            TextViewBindingAdapter.setText(this.contactText, schoolInfoDetailContactNo);
            TextViewBindingAdapter.setText(this.emailText, schoolInfoDetailEmailId);
            TextViewBindingAdapter.setText(this.nameText, schoolInfoDetailName);
            TextViewBindingAdapter.setText(this.studentCountText, schoolInfoDetailTotalNoOfStudentsInt);
            TextViewBindingAdapter.setText(this.organizationText, organizationTextValue);
            TextViewBindingAdapter.setText(this.taglineText, taglineTextValue);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only id 30 and casts the value to SchoolInfoDetailResponse, so a value of
        // another type throws ClassCastException; any other id returns false, telling the caller
        // the variable was not taken.
        switch (variableId) {
            case 30:
                setSchoolInfoDetail((SchoolInfoDetailResponse) variable);
                return true;
        }
        return false;
    }
}
