/*
 * Maps a tab screen's root and five id-bearing views into TabsBindingBase's fields. The root
 * RelativeLayout in slot 0 becomes tabRootLayout, and slots 1 to 5 become the tab strip, the
 * pager, the button row and two buttons. The layout has no data variable, so the dirty flag only
 * tracks whether invalidateAll has run since the last executeBindings.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dalverix.touchapp.R;

public class TabsBinding extends TabsBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tabLayout, 1);
    sViewsWithIds.put(R.id.viewPager, 2);
    sViewsWithIds.put(R.id.ll_Button, 3);
    sViewsWithIds.put(R.id.btnApply, 4);
    sViewsWithIds.put(R.id.btnClear, 5);
  }

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x2.
   */
  private long mDirtyFlags = -1L;

  public TabsBinding(DataBindingComponent bindingComponent, View root) {
    // 6 is the array length: the root in slot 0 plus slots 1 to 5 from the id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private TabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 4 (btnApply) becomes applyButton and slot 5 (btnClear) becomes clearButton; the root
    // goes to the base class instead of a private field.
    super(bindingComponent, root, 0
        , (Button) bindings[4]
        , (Button) bindings[5]
        , (LinearLayout) bindings[3]
        , (RelativeLayout) bindings[0]
        , (TabLayout) bindings[1]
        , (ViewPager) bindings[2]
    );
    // tabRootLayout is slot 0, the root, so this clears the root's tag once mapBindings has read
    // it.
    this.tabRootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the flags with 0x2 so hasPendingBindings stays true until the rebind runs.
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Clearing the flags is the method's only effect; no view is written.
   */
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
