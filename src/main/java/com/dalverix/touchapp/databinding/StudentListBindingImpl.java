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

  private static final ViewDataBinding.b_2 sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized for the five binding slots. The included sort layout sits under the root at slot 0 and
    // fills slot 1, which is cast to SortOptionsBindingBase below.
    sIncludes = new ViewDataBinding.b_2(5);
    sIncludes.a(0, new String[]{"sort_student_layout"}, new int[]{1}, new int[]{R.layout.sort_student_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recyclerView, 2);
    sViewsWithIds.put(R.id.imgNoStudent, 3);
    sViewsWithIds.put(R.id.tvNoGroupFound, 4);
  }
  // views
  private final RelativeLayout mboundView0;

  /**
   * Bit 0x1 marks a change reported by the included layout. Bit 0x4 is what c() sets.
   */
  private long mDirtyFlags = -1L;

  public StudentListBindingImpl(android.databinding.d bindingComponent, View root) {
    this(bindingComponent, root, a(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private StudentListBindingImpl(android.databinding.d bindingComponent, View root, Object[] bindings) {
    // Local field count 1: field 0 is the included layout, handled in a(int, Object, int).
    super(bindingComponent, root, 1
        , (AppCompatImageView) bindings[3]
        , (RecyclerView) bindings[2]
        , (SortOptionsBindingBase) bindings[1]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.a(root);
    this.c();
  }

  @Override
  public void c() {
    synchronized (this) {
        mDirtyFlags = 0x4L;
    }
    // Passes the call on to the included layout so both bindings are marked together.
    sortStudentLayout.c();
    f();
  }

  @Override
  public boolean d() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included layout also counts as pending here.
    if (sortStudentLayout.d()) {
        return true;
    }
    return false;
  }

  @Override
  public void setSortHandler(SelectMemberFragment sortHandler) {
    // Only stores the handler. No dirty bit is set.
    this.mSortHandler = sortHandler;
  }

  @Override
  protected boolean a(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSortStudentLayout((SortOptionsBindingBase) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSortStudentLayout(SortOptionsBindingBase SortStudentLayout, int fieldId) {
    // Only field id 0 marks this binding dirty. Any other id returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void b() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    a(sortStudentLayout);
  }
}
