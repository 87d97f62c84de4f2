/*
 * Wraps the student-list screen, which embeds two other layouts, and keeps their binding
 * lifecycles in step with its own. invalidateAll, hasPendingBindings and executeBindings each
 * forward to both included bindings, so refreshing or checking this binding also covers them. Its
 * own dirty bits are set by change callbacks for three observed slots, but executeBindings only
 * clears them and updates no view of its own. setViewModel stores the StudentListPresenter without
 * registering it or rebinding.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.presenter.StudentListPresenter;

import io.codetail.widget.RevealFrameLayout;

public class StudentListBindingImpl2 extends StudentListLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 10 is the size of the bindings array, slots 0 through 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The view in slot 1 contains the story_filter_menu include, whose binding is stored in
        // slot 2. The root in slot 0 contains the sort_student_layout include, stored in slot 3.
        sIncludes.setIncludes( 1
            , new String[] {"story_filter_menu"}
            , new int[] {2}
            , new int[] {R.layout.story_filter_menu});
        sIncludes.setIncludes( 0
            , new String[] {"sort_student_layout"}
            , new int[] {3}
            , new int[] {R.layout.sort_student_layout});
        // Slots 4–9 are found by id; slots 0 and 1 come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.nestedScollViewNodata, 6);
        sViewsWithIds.put(R.id.routNoStudentFound, 7);
        sViewsWithIds.put(R.id.imgNoStudent, 8);
        sViewsWithIds.put(R.id.tvNoStudentFound, 9);
    }
    /**
     * The slot 1 view, which is the parent of the story_filter_menu include; it is kept here
     * because the base class has no field for it.
     */
    @NonNull
    private final RevealFrameLayout revealFrameLayout;

    private long mDirtyFlags = -1L;

    public StudentListBindingImpl2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10
            , sIncludes, sViewsWithIds));
    }
    private StudentListBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed slots, matching the three cases in onFieldChange. The included bindings in
        // slots 2 and 3 arrive already built by mapBindings.
        super(bindingComponent, root, 3
            , ((FrameLayout) bindings[4])
            , ((AppCompatImageView) bindings[8])
            , ((RecyclerViewBindingBase) bindings[2])
            , ((RelativeLayout) bindings[0])
            , ((NestedScrollView) bindings[6])
            , ((RecyclerView) bindings[5])
            , ((RelativeLayout) bindings[7])
            , ((SortOptionsBindingBase) bindings[3])
            , ((TextView) bindings[9])
        );
        this.rootLayout.setTag(null);
        this.revealFrameLayout = ((RevealFrameLayout) bindings[1]);
        this.revealFrameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, and no observed object stands behind it.
                mDirtyFlags = 0x8L;
        }
        // The included bindings keep their own flags, so they have to be invalidated separately or
        // they would not refresh.
        sortStudentLayout.invalidateAll();
        storyFilterMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either included layout also counts as pending for this binding.
        if (sortStudentLayout.hasPendingBindings()) {
            return true;
        }
        if (storyFilterMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable StudentListPresenter ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the presenter, and slots 1 and 2 are the included bindings; each marks its own
        // bit when fieldId is 0.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((StudentListPresenter) object, fieldId);
            case 1 :
                return onChangeStoryFilterMenu((SortOptionsBindingBase) object, fieldId);
            case 2 :
                return onChangeSortStudentLayout((RecyclerViewBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(StudentListPresenter ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStoryFilterMenu(SortOptionsBindingBase StoryFilterMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSortStudentLayout(RecyclerViewBindingBase SortStudentLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // These bits are cleared here, and nothing in this class reads them.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each included binding's pending work synchronously as part of
        // this pass, so the includes are updated together with this binding.
        executeBindingsOn(sortStudentLayout);
        executeBindingsOn(storyFilterMenu);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): storyFilterMenu
        flag 2 (0x4L): sortStudentLayout
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
