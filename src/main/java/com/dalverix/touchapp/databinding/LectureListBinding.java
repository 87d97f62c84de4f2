/*
 * Connects a lecture list layout, a RelativeLayout root with a recycler view, an image view and a
 * no-data text, to AbstractImageTextBinding through its constructor, with no data variables.
 * viewsWithIds gives the three ids slots 1 to 3, and mapBindings places the root in slot 0. With
 * nothing observed, the flag methods only track whether a rebind is pending, and executeBindings
 * clears them.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dalverix.touchapp.R;

public class LectureListBinding extends AbstractImageTextBinding {

  /**
   * There are no included layouts to map, so this is null.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    // Slot 0 is the root; the ids take slots 1 to 3, which the constructor casts by index.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.recyclerLectureList, 1);
    viewsWithIds.put(R.id.noTimeTable, 2);
    viewsWithIds.put(R.id.txtNoData, 3);
  }

  private long dirtyFlags = 0xffffffffffffffffL;

  public LectureListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: the root plus the three ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }
  private LectureListBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 0, so no observable is watched; the four views are cast by slot and handed
    // on in the superclass's parameter order.
    super(bindingComponent, root, 0
        , (android.support.v7.widget.AppCompatImageView) bindings[2]
        , (android.support.v7.widget.RecyclerView) bindings[1]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        );
    // Clears the tag on containerLayout before setRootTag attaches this binding to the root view.
    this.containerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // A single bit suffices because no expression depends on which change occurred.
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
    // Always false because no observable slots exist.
    return false;
  }


  @Override
  protected void executeBindings() {
    // Takes and clears the flags under the lock; with no expressions bound, nothing else happens.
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
