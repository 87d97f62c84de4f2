package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.response.SchoolInfoDetailResponse;

/**
 * Binds the school detail's name and email into two text views. Every other view is only held by
 * reference.
 */
public class SchoolInfoBindingImpl extends AbstractSchoolDetailActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 3 to 14 of the bindings array. Slots 0 to 2 are the root and the
        // two bound text views, so they are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.collapsing_toolbar, 4);
        sViewsWithIds.put(R.id.schoolInfoLayout, 5);
        sViewsWithIds.put(R.id.blurBackImage, 6);
        sViewsWithIds.put(R.id.schoolinfoprofilelayout, 7);
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.schoolinfoImg, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.schoolinfoMainLayout, 11);
        sViewsWithIds.put(R.id.schoolinfoTabLayout, 12);
        sViewsWithIds.put(R.id.schoolinfoViewPager, 13);
        sViewsWithIds.put(R.id.tvNoscoolinfoFound, 14);
    }

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work before invalidateAll() first runs. Bit 0x1 marks
     * a new detail and bit 0x2 is the one invalidateAll() sets.
     */
    private long mDirtyFlags = -1L;

    public SchoolInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 is the slot count, one for each index 0 to 14 used in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private SchoolInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange(int, Object, int) always
        // returns false. Casts must follow the superclass parameter order.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[3]
                , (ImageView) bindings[6]
                , (CollapsingToolbarLayout) bindings[4]
                , (CoordinatorLayout) bindings[0]
                , (RelativeLayout) bindings[5]
                , (TextView) bindings[2]
                , (AppCompatImageView) bindings[9]
                , (RelativeLayout) bindings[11]
                , (TextView) bindings[1]
                , (TabLayout) bindings[12]
                , (ViewPager) bindings[13]
                , (LinearLayout) bindings[7]
                , (Toolbar) bindings[10]
                , (TextView) bindings[14]
                , (View) bindings[8]
        );
        this.coordinator.setTag(null);
        this.infoText.setTag(null);
        this.nameText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces the flags rather than ORing into them, so a pending 0x1 is folded into
                // 0x2. Both bits fall under mask 0x3 in executeBindings().
                mDirtyFlags = 0x2L;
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
    public void setSchoolInfoDetail(SchoolInfoDetailResponse SchoolInfoDetail) {
        // Assigned before the dirty bit is set, so a pass triggered by that bit reads this value.
        this.schoolInfoDetail = SchoolInfoDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step. Bits set while the rest of the pass
            // runs are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String schoolInfoDetailName = null;
        java.lang.String schoolInfoDetailEmailId = null;
        com.dalverix.touchapp.model.entity.response.SchoolInfoDetailResponse schoolInfoDetail = this.schoolInfoDetail;

        // Example: after setSchoolInfoDetail the flags are 0x1, and 0x1 & 0x3 = 0x1, so both texts
        // are reread. After invalidateAll() the flags are 0x2, and 0x2 & 0x3 = 0x2 likewise.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null detail leaves both strings null, and null is what gets written to the two
                // text views.
                if (schoolInfoDetail != null) {
                    // read schoolInfoDetail.name
                    schoolInfoDetailName = schoolInfoDetail.getName();
                    // read schoolInfoDetail.emailId
                    schoolInfoDetailEmailId = schoolInfoDetail.getEmailId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, schoolInfoDetailEmailId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, schoolInfoDetailName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 32:
                setSchoolInfoDetail((SchoolInfoDetailResponse) variable);
                return true;
        }
        return false;
    }
}
