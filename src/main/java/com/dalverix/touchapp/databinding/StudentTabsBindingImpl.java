/*
 * Builds the student tabs binding and keeps it in step with the binding of the included
 * story_filter_menu layout. mapBindings fills ten slots: the root at 0, a RevealFrameLayout at 1
 * that holds the include, the include's binding at 2, and seven views by id at 3 to 9. Change
 * notifications for the included binding and for the student model each set their own bit through
 * onFieldChange. invalidateAll sets a third bit and also invalidates the child. executeBindings
 * clears the bits and runs the child's pending work.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.presenter.StudentListPresenter;
import com.github.clans.fab.FloatingActionButton;

import io.codetail.widget.RevealFrameLayout;

public class StudentTabsBindingImpl extends StudentTabsBinding2  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsById;
    static {
        includes = new ViewDataBinding.IncludedLayouts(10);
        // The include sits inside view slot 1, and its binding goes to slot 2. The array size of
        // 10 passed to mapBindings is these three slots (0 to 2) plus the seven ids below.
        includes.setIncludes(1, new String[] {"story_filter_menu"}, new int[] {2}, new int[] {R.layout.story_filter_menu});
        viewsById = new SparseIntArray();
        viewsById.put(R.id.studentTabLayout, 3);
        viewsById.put(R.id.studentViewPager, 4);
        viewsById.put(R.id.studentFloating, 5);
        viewsById.put(R.id.frameLayout, 6);
        viewsById.put(R.id.routNoStudentFound, 7);
        viewsById.put(R.id.imgNoStudent, 8);
        viewsById.put(R.id.tvNoStudentFound, 9);
    }
    private final RevealFrameLayout revealLayout;
    private long dirtyFlags = -1L;

    public StudentTabsBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 10, includes, viewsById));
    }
    private StudentTabsBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // The 2 reserves listener slots for local fields 0 and 1, which onFieldChange tells apart.
        super(_bindingComponent, _root, 2
                , (FrameLayout) bindings[6]
                , (ImageView) bindings[8]
                , (RecyclerViewBindingBase) bindings[2]
                , (RelativeLayout) bindings[7]
                , (FloatingActionButton) bindings[5]
                , (RelativeLayout) bindings[0]
                , (TabLayout) bindings[3]
                , (ViewPager) bindings[4]
                , (TextView) bindings[9]
                );
        // Slot 1 has no entry in viewsById; it is the parent of the include, and this class keeps
        // it privately.
        this.revealLayout = (RevealFrameLayout) bindings[1];
        this.revealLayout.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, so a full rebind here also refreshes the
        // filter menu.
        storyFilterMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this one, so a caller
        // checking hasPendingBindings also waits for the child.
        if (storyFilterMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setStudentModel(StudentListPresenter studentModel) {
        // This setter only stores the presenter; it sets no dirty bit and requests no rebind.
        this.studentModel = studentModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStoryFilterMenuChanged((RecyclerViewBindingBase) object, fieldId);
            case 1 :
                return onStudentModelChanged((StudentListPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onStoryFilterMenuChanged(RecyclerViewBindingBase StoryFilterMenu, int fieldId) {
        // Only field id 0, meaning the whole object changed, marks the binding dirty; any other id
        // returns false. For example, with the flags at 0x4 after invalidateAll, this call raises
        // them to 0x5.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onStudentModelChanged(StudentListPresenter StudentModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs any pending work of the included binding in the same pass as this one.
        executeBindingsOn(storyFilterMenu);
    }
    /* flag mapping
        flag 0 (0x1L): storyFilterMenu
        flag 1 (0x2L): studentModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
