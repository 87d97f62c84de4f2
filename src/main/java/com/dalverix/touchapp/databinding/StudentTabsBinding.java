/*
 * Binds a tab screen whose layout includes story_filter_menu inside a RevealFrameLayout. It has no
 * expressions of its own, so its work is keeping the nested menu binding in step. invalidateAll,
 * hasPendingBindings and executeBindings each forward to storyFilterMenu. The model passed to
 * setModel is only stored.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.presenter.StudentListPresenter;

import io.codetail.widget.RevealFrameLayout;

public class StudentTabsBinding extends AbstractStudentTabsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots, matching the count given to mapBindings. Slot 2, the RevealFrameLayout, is
        // the parent of the include, and the included menu's binding is placed in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2,
                new String[]{"story_filter_menu"},
                new int[]{3},
                new int[]{R.layout.story_filter_menu});
        // Views without expressions are mapped to slots 4 to 7 by id. The root, toolbar and reveal
        // frame in slots 0 to 2 are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.studentTabLayout, 4);
        sViewsWithIds.put(R.id.studentViewPager, 5);
        sViewsWithIds.put(R.id.frameLayout, 6);
        sViewsWithIds.put(R.id.tvNoGroupFound, 7);
    }

    /**
     * Kept in this class because the base class has no field for it. Its tag is cleared like those
     * of the other tagged views.
     */
    private final RevealFrameLayout revealFrameLayout;
    private long mDirtyFlags = -1L;

    public StudentTabsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private StudentTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots, matching the slot numbers 0 and 1 that onFieldChange handles.
        super(bindingComponent, root, 2
                , (FrameLayout) bindings[6]
                , (RecyclerViewBindingBase) bindings[3]
                , (RelativeLayout) bindings[0]
                , (TabLayout) bindings[4]
                , (ViewPager) bindings[5]
                , (Toolbar) bindings[1]
                , (TextView) bindings[7]
        );
        this.revealFrameLayout = (RevealFrameLayout) bindings[2];
        this.revealFrameLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidating the child as well keeps a full refresh from skipping the included menu.
        storyFilterMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for this binding, even when its own flags
        // are clear.
        if (storyFilterMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setModel(StudentListPresenter Model) {
        // Stored only, with no rebind. setVariable accepts no id, so this method is the one way to
        // set the model.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 reports the included menu and slot 1 the model. In each, only field id 0 sets a
        // dirty bit, 0x1 or 0x2.
        switch (localFieldId) {
            case 0:
                return onChangeStoryFilterMenu((RecyclerViewBindingBase) object, fieldId);
            case 1:
                return onChangeModel((StudentListPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStoryFilterMenu(RecyclerViewBindingBase StoryFilterMenu, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModel(StudentListPresenter Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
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
        // The flags are cleared, but no view here depends on them; running the child's pending
        // bindings is the only effect of a pass.
        executeBindingsOn(storyFilterMenu);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
