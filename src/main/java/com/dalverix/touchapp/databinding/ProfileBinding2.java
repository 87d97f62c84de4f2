/*
 * Binds a profile screen layout to ProfileBinding, mapping 56 views and observing one
 * ProfilePresenter field. mapBindings fills slots 2 to 55 through the id table, and slots 0 and 1,
 * the coordinator root and toolbar, through their tags. The private constructor casts each slot to
 * the type required at that point of ProfileBinding's constructor. invalidateAll sets dirty bit
 * 0x2. onChangeViewModel sets bit 0x1 when the observed presenter reports that all its properties
 * changed. executeBindings takes and clears both bits.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.dalverix.touchapp.presenter.ProfilePresenter;

/**
 * ProfileBinding receives the views in its constructor order and holds the profile field that
 * setProfile writes.
 */
public class ProfileBinding2 extends ProfileBinding {


    /**
     * No included layouts; every view comes either from the id table or from a tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Indices run from 2 to 55 without gaps. Each must stay unique and below the 56 given to
        // mapBindings. Each slot is also cast to a fixed type in the constructor, so moving a view
        // to another slot means changing both places.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dalverix.touchapp.R.id.assignmentappbar, 2);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.profileCollapseToolbar, 3);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.relativeLayout, 4);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.myProfileRootlayout, 5);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.profilelayout, 6);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.routImageView, 7);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.view, 8);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.userImageProfile, 9);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.profileUserName, 10);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.rollNoView, 11);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.iconRollNo, 12);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.titleRollNo, 13);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.txtRollNo, 14);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.emailView, 15);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.iconEmail, 16);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.txtEmail, 17);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.routGender, 18);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.iconGender, 19);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.txtGender, 20);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.iconPhone, 21);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.txtPhone, 22);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.rlViewLevel, 23);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.txtLevel, 24);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.standardLayout, 25);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.iconStandard, 26);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.standardNames, 27);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.divisionLayout, 28);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.iconDivison, 29);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.divisonNames, 30);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.registerLayout, 31);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.iconRegister, 32);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.registerNumber, 33);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.dobLayout, 34);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.iconDOB, 35);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.DOB, 36);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.routStudentActCode, 37);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.lblTitleStudActCode, 38);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.lblDot, 39);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.txtActivationCode, 40);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.cardViewOFSkillAward, 41);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.viewSkill, 42);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.iconSkill, 43);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.txtskill, 44);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.viewLineCenter, 45);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.viewAwards, 46);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.iconAward, 47);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.txtaward, 48);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.detailLayout, 49);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.profileTabLayout, 50);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.profileViewPager, 51);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.routNoGroupFound, 52);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.imgNoGroup, 53);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.tvNoGroupFound, 54);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.addGroupFab, 55);
    }
    /**
     * -1 sets all bits, so hasPendingBindings is true from construction until the first binding
     * pass.
     */
    private long mDirtyFlags = -1;
    public ProfileBinding2(DataBindingComponent bindingComponent, View root) {
        // 56 array slots: index 0 is the root, 1 the toolbar, and 2 to 55 come from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    private ProfileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the other bindings here, this passes 1 as the local field count. That gives
        // ViewDataBinding one observable slot, local field id 0, which onFieldChange routes to
        // onChangeViewModel. The arguments follow ProfileBinding's parameter order, not index
        // order; for example, the first is slot 36 and the second slot 55, a clans fab
        // FloatingActionButton.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[36]
                , (com.github.clans.fab.FloatingActionButton) bindings[55]
                , (android.support.design.widget.AppBarLayout) bindings[2]
                , (android.support.v7.widget.CardView) bindings[41]
                , (android.widget.RelativeLayout) bindings[49]
                , (android.widget.RelativeLayout) bindings[28]
                , (android.widget.TextView) bindings[30]
                , (android.widget.RelativeLayout) bindings[34]
                , (android.widget.RelativeLayout) bindings[15]
                , (android.support.v7.widget.AppCompatImageView) bindings[47]
                , (android.support.v7.widget.AppCompatImageView) bindings[35]
                , (android.support.v7.widget.AppCompatImageView) bindings[29]
                , (android.support.v7.widget.AppCompatImageView) bindings[16]
                , (android.support.v7.widget.AppCompatImageView) bindings[19]
                , (android.support.v7.widget.AppCompatImageView) bindings[21]
                , (android.support.v7.widget.AppCompatImageView) bindings[32]
                , (android.support.v7.widget.AppCompatImageView) bindings[12]
                , (android.support.v7.widget.AppCompatImageView) bindings[43]
                , (android.support.v7.widget.AppCompatImageView) bindings[26]
                , (android.widget.ImageView) bindings[53]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[38]
                , (android.support.design.widget.CoordinatorLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.support.design.widget.CollapsingToolbarLayout) bindings[3]
                , (android.support.design.widget.TabLayout) bindings[50]
                , (android.widget.TextView) bindings[10]
                , (android.support.v4.view.ViewPager) bindings[51]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[31]
                , (android.widget.TextView) bindings[33]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[23]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.RelativeLayout) bindings[18]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[52]
                , (android.widget.RelativeLayout) bindings[37]
                , (android.widget.RelativeLayout) bindings[25]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[13]
                , (android.support.v7.widget.Toolbar) bindings[1]
                , (android.widget.TextView) bindings[54]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[48]
                , (android.widget.TextView) bindings[44]
                , (android.support.v7.widget.AppCompatImageView) bindings[9]
                , (android.view.View) bindings[8]
                , (android.widget.RelativeLayout) bindings[46]
                , (android.view.View) bindings[45]
                , (android.widget.RelativeLayout) bindings[42]
        );

        // The root and toolbar were found by their tags during mapping, so those tags are cleared
        // before the root is tagged with this binding.
        this.coordinatorLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Requests the first pass, which consumes the flags set here.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Kept apart from 0x1, which onChangeViewModel sets, so the two causes of a rebind
            // stay distinguishable in the flags.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, whether it came from invalidateAll or a presenter
            // change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setProfile(ProfilePresenter profile) {
        this.profile= profile;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed slot, matching the count of 1 given to the base
        // constructor; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ProfilePresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells ViewDataBinding that the change matters and a rebind should follow;
     * false leaves the binding untouched. Only fieldId 0 returns true.
     */
    private boolean onChangeViewModel(ProfilePresenter ViewModel, int fieldId) {
        switch (fieldId) {
            // 0 means every property of the observed object changed
            case 0: {
                synchronized (this) {
                    // Bit 0x1 marks the presenter as changed. For example, flags of 0x2 left by
                    // invalidateAll become 0x3.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed under the same lock the writers use, so a change arriving
        // during a pass sets a bit for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns false for every id, so a presenter passed through this generic path is not stored;
     * setProfile does store one.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
