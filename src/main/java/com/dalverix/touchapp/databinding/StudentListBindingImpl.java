/*
 * Drives the student list screen, whose only bound content is the included sort options layout
 * kept in slot 1. This binding has no variables of its own. invalidateAll and hasPendingBindings
 * also cover the nested binding, and executeBindings clears its own flags and then runs the nested
 * binding's pass. A field-0 change, cast to the included layout's binding, raises bit 0x1.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.view.fragment.SelectMemberFragment;

public class StudentListBindingImpl extends StudentListBinding3 {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // The root, slot 0, contains one include, sort_student_layout, whose binding fills slot 1. The
    // remaining slots 2 to 4 come from the id table.
    sIncludes.setIncludes(0, new String[]{"sort_student_layout"}, new int[]{1}, new int[]{R.layout.sort_student_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recyclerView, 2);
    sViewsWithIds.put(R.id.imgNoStudent, 3);
    sViewsWithIds.put(R.id.tvNoGroupFound, 4);
  }
  // views
  private final RelativeLayout mboundView0;

  /**
   * Bit 0x1 marks a change reported by the included layout. Bit 0x4 is what invalidateAll() sets.
   */
  private long mDirtyFlags = -1L;

  public StudentListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private StudentListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1: field 0 is the included layout, handled in onFieldChange(int, Object, int).
    super(bindingComponent, root, 1
        , (AppCompatImageView) bindings[3]
        , (RecyclerView) bindings[2]
        , (SortOptionsBindingBase) bindings[1]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x4L;
    }
    // Invalidating the included layout too means its views are refreshed on the next pass, not
    // just this binding's flags.
    sortStudentLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included layout counts as pending here.
    if (sortStudentLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setSortHandler(SelectMemberFragment sortHandler) {
    // Only stores the handler: no flag is set and no rebind is requested.
    this.mSortHandler = sortHandler;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSortStudentLayout((SortOptionsBindingBase) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSortStudentLayout(SortOptionsBindingBase SortStudentLayout, int fieldId) {
    // Only field id 0 raises 0x1; other ids return false and schedule nothing.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taken and cleared under the lock, so this binding's own part of hasPendingBindings turns
      // false once the pass starts.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // Runs the included layout's own bindings inside this pass.
    executeBindingsOn(sortStudentLayout);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
