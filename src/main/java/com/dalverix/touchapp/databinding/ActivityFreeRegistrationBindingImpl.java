/*
 * Binds the free registration screen's two option layouts to a NavigationPresenter. After a bind,
 * a click on the organisation layout calls showFirstFragment and a click on the personal layout
 * calls showSecondFragment, each with the clicked view. setViewModel observes the presenter in
 * slot 0, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * turns the presenter into two listener objects, created once and rebound on later passes, and
 * sets them on the layouts. With no presenter, both layouts get a null listener.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.presenter.NavigationPresenter;

public class ActivityFreeRegistrationBindingImpl extends ActivityFreeRegistrationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 3 to 16 come from plain ids. Slots 0 to 2, the scroll view and the two option
        // layouts, are not listed here and are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.routfreereg, 3);
        sViewsWithIds.put(R.id.routBackView, 4);
        sViewsWithIds.put(R.id.backButton, 5);
        sViewsWithIds.put(R.id.freeregtitle, 6);
        sViewsWithIds.put(R.id.txttitle, 7);
        sViewsWithIds.put(R.id.regoption, 8);
        sViewsWithIds.put(R.id.organisation, 9);
        sViewsWithIds.put(R.id.icon_school, 10);
        sViewsWithIds.put(R.id.txt_regas, 11);
        sViewsWithIds.put(R.id.txt_reg_org_name, 12);
        sViewsWithIds.put(R.id.personal, 13);
        sViewsWithIds.put(R.id.icon_personal, 14);
        sViewsWithIds.put(R.id.txt_regas_per, 15);
        sViewsWithIds.put(R.id.txt_reg_org_per_name, 16);
    }

    @NonNull
    private final android.support.v4.widget.NestedScrollView scrollView;
    @NonNull
    private final com.dalverix.touchapp.view.custom.TouchInterceptLinearLayout organisationLayout;
    @NonNull
    private final com.dalverix.touchapp.view.custom.TouchInterceptLinearLayout personalLayout;
    /**
     * Created on the first bind that has a presenter and reused after that; bind swaps in the
     * current presenter.
     */
    private OrganisationClickListener organisationClickListener;
    private PersonalClickListener personalClickListener;
    /**
     * Bit 0x1 means the presenter was replaced or reported a change; bit 0x2 means a full rebind
     * requested by invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityFreeRegistrationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivityFreeRegistrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives one observed slot, used for the presenter by setViewModel and
        // onFieldChange.
        super(bindingComponent, root, 1
                , (AppCompatImageView) bindings[5]
                , (LinearLayout) bindings[6]
                , (AppCompatImageView) bindings[14]
                , (AppCompatImageView) bindings[10]
                , (CardView) bindings[9]
                , (CardView) bindings[13]
                , (RelativeLayout) bindings[8]
                , (RelativeLayout) bindings[4]
                , (RelativeLayout) bindings[3]
                , (TextView) bindings[12]
                , (TextView) bindings[16]
                , (TextView) bindings[11]
                , (TextView) bindings[15]
                , (TextView) bindings[7]
        );
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.organisationLayout = (com.dalverix.touchapp.view.custom.TouchInterceptLinearLayout) bindings[1];
        this.organisationLayout.setTag(null);
        this.personalLayout = (com.dalverix.touchapp.view.custom.TouchInterceptLinearLayout) bindings[2];
        this.personalLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public void setViewModel(@Nullable NavigationPresenter ViewModel) {
        // updateRegistration moves slot 0's observation to the new presenter, so its change
        // notifications reach onFieldChange; passing null drops the observation.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 38 is the same binding id that setVariable routes to this method.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((NavigationPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(NavigationPresenter ViewModel, int fieldId) {
        // Only field id 0, the all-properties id, marks the binding dirty; a change to one named
        // property is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NavigationPresenter viewModel = mViewModel;
        PersonalClickListener viewModelPersonalcheckboxPersonalClassAndroidViewViewOnClickListener = null;
        OrganisationClickListener viewModelOrganizationcheckboxOrganizationClassAndroidViewViewOnClickListener = null;
        PersonalClickListener viewModelPersonalcheckboxPersonalClassAndroidViewViewOnClickListenerAndroidViewViewOnClickListenerNullValue = null;

        // Example: setting presenter P sets bit 0x1, so both listeners are created if needed and
        // bound to P. A later setViewModel(null) skips this block, the locals stay null, and both
        // layouts lose their listeners.
        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel::showFirstFragment
                viewModelOrganizationcheckboxOrganizationClassAndroidViewViewOnClickListener = (((organisationClickListener == null) ? (organisationClickListener = new OrganisationClickListener()) : organisationClickListener).bind(viewModel));
                // read viewModel::showSecondFragment
                viewModelPersonalcheckboxPersonalClassAndroidViewViewOnClickListener = (((personalClickListener == null) ? (personalClickListener = new PersonalClickListener()) : personalClickListener).bind(viewModel));
            }

            viewModelPersonalcheckboxPersonalClassAndroidViewViewOnClickListenerAndroidViewViewOnClickListenerNullValue = (viewModelPersonalcheckboxPersonalClassAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The listeners are set again on every pass with a dirty bit, even when the same
            // presenter is rebound.
            this.organisationLayout.setOnClickListener(viewModelOrganizationcheckboxOrganizationClassAndroidViewViewOnClickListener);
            this.personalLayout.setOnClickListener(viewModelPersonalcheckboxPersonalClassAndroidViewViewOnClickListenerAndroidViewViewOnClickListenerNullValue);
        }
    }

    public static class OrganisationClickListener implements android.view.View.OnClickListener {
        private NavigationPresenter value;

        /**
         * Returns null for a null presenter, so the caller attaches no listener instead of one
         * whose onClick would dereference null.
         */
        public OrganisationClickListener bind(NavigationPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.showFirstFragment(arg0);
        }
    }

    /**
     * Same shape as OrganisationClickListener, but a click calls showSecondFragment.
     */
    public static class PersonalClickListener implements android.view.View.OnClickListener {
        private NavigationPresenter value;

        public PersonalClickListener bind(NavigationPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.showSecondFragment(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The view model is the only variable of this layout; its binding id is 38.
        if (38 == variableId) {
            setViewModel((NavigationPresenter) variable);
            return true;
        }
        return false;
    }
}
