/*
 * Connects the group list layout to AbstractGroupListBinding's view fields, with no data
 * variables. The static viewsWithIds table gives each view id a slot in the array that mapBindings
 * fills from the inflated tree, and the private constructor casts those slots into the superclass
 * fields, keeping slot 0 as the root CoordinatorLayout. The dirty-flag methods follow the base
 * class protocol, but with nothing observed, executeBindings only clears the flags.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dalverix.touchapp.R;

public class GroupListBinding extends AbstractGroupListBinding {

  /**
   * There are no included layouts, so mapBindings receives null for them.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    // Ids take slots 1 to 7; slot 0 is not listed because the constructor reads the root from
    // bindings[0].
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.parentGroupListView, 1);
    viewsWithIds.put(R.id.mygroupslist, 2);
    viewsWithIds.put(R.id.nestedScollViewNodata, 3);
    viewsWithIds.put(R.id.routNoGroupFound, 4);
    viewsWithIds.put(R.id.imgNoGroup, 5);
    viewsWithIds.put(R.id.tvNoGroupFound, 6);
    viewsWithIds.put(R.id.addGroupFab, 7);
  }
  @NonNull
  private final android.support.design.widget.CoordinatorLayout rootLayout;

  /**
   * Starts with every bit set; the constructor's call to invalidateAll narrows it to 0x1.
   */
  private long dirtyFlags = 0xffffffffffffffffL;

  public GroupListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the slot count: the root plus the seven ids in viewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
  }
  private GroupListBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.github.clans.fab.FloatingActionButton) bindings[7]
        , (android.widget.ImageView) bindings[5]
        , (android.support.v7.widget.RecyclerView) bindings[2]
        , (android.support.v4.widget.NestedScrollView) bindings[3]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.TextView) bindings[6]
        );
    // The superclass has no field for the root, so it is kept privately here.
    this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
    // Clears the root's tag, and setRootTag then ties the root view to this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Only one bit is used here; any nonzero value makes hasPendingBindings return true.
            dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false because the constructor reserved no observable slots, so no change can arrive
    // to act on.
    return false;
  }


  @Override
  protected void executeBindings() {
    // Swaps the flags to zero under the same lock the other methods use; no expressions are bound
    // after that.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }

    /**
     * Returning false reports that the variable id was not recognised.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
