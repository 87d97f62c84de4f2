/*
 * Binds the select-value screen described by AbstractToolbarBinding, mainly by locating its views;
 * its binding pass updates no view and only resets mDirtyFlags. invalidateAll sets bit 0x2. A
 * change notification for observed slot 0 goes to onChangeViewModel, which sets 0x1.
 * setMainViewModel stores the AnnouncementGroupPresenter in the inherited field without
 * registering it or requesting a rebind.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.presenter.AnnouncementGroupPresenter;

public class SelectValueBindingImpl extends AbstractToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2–6 are found by id. Slots 0 and 1 come from binding tags, which is why the
        // constructor clears the tags on those two views.
        sViewsWithIds.put(R.id.selectedValueTextView, 2);
        sViewsWithIds.put(R.id.as_recyclerview, 3);
        sViewsWithIds.put(R.id.imgNoGroup, 4);
        sViewsWithIds.put(R.id.tvNoGroupFound, 5);
        sViewsWithIds.put(R.id.btnPublish, 6);
    }

    private long mDirtyFlags = -1L;


    public SelectValueBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7
            , sIncludes, sViewsWithIds));
    }

    private SelectValueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed slot, matching the single case in onFieldChange. The casts depend on slot
        // order, not on the argument names of the base constructor.
        super(bindingComponent, root, 1
            , ((RecyclerView) bindings[3])
            , ((Button) bindings[6])
            , ((AppCompatImageView) bindings[4])
            , ((RelativeLayout) bindings[0])
            , ((TextView) bindings[2])
            , ((Toolbar) bindings[1])
            , ((TextView) bindings[5])
        );
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing also drops a pending 0x1 bit; either bit leads to the
            // same empty pass.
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
    public void setMainViewModel(@Nullable AnnouncementGroupPresenter mainViewModel) {
        this.mainViewModel = mainViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((AnnouncementGroupPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(AnnouncementGroupPresenter ViewModel, int fieldId) {
        // Only fieldId 0 counts as a change; any other property id returns false, so no rebind is
        // requested.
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
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
