/*
 * Looks up the nine views of a comments screen by id and hands them to CommentsBindingBase,
 * keeping the root FrameLayout in a private field. The layout has no data variable, so
 * invalidateAll only sets the dirty flag and schedules a rebind, and executeBindings only clears
 * the flag.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;

public class CommentsBinding extends CommentsBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 9 are filled by id and slot 0 holds the root, which gives the array length 10
    // passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titlecomments, 1);
    sViewsWithIds.put(R.id.viewline, 2);
    sViewsWithIds.put(R.id.noCommentFoundLayout, 3);
    sViewsWithIds.put(R.id.imageNoComment, 4);
    sViewsWithIds.put(R.id.tvNoComment, 5);
    sViewsWithIds.put(R.id.recyclerView, 6);
    sViewsWithIds.put(R.id.linearcomment, 7);
    sViewsWithIds.put(R.id.edtComment, 8);
    sViewsWithIds.put(R.id.btnsubmitcomment, 9);
  }

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x2.
   */
  private long mDirtyFlags = -1L;

  private final FrameLayout rootLayout;

  public CommentsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private CommentsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order follows CommentsBindingBase's constructor, not slot order: slot 9 is
    // passed first and slot 2, a plain View, last.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[9], (EditText) bindings[8], (AppCompatImageView) bindings[4], (LinearLayout) bindings[7], (RelativeLayout) bindings[3], (RecyclerView) bindings[6], (TextView) bindings[1], (TextView) bindings[5], (View) bindings[2]);
    this.rootLayout = (FrameLayout) bindings[0];
    // Clears the root's tag once mapBindings has read it.
    this.rootLayout.setTag((Object) null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the flags with 0x2, so hasPendingBindings reports true until the scheduled rebind
      // runs.
      mDirtyFlags = 2L;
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
    // The super call passes 0 local fields, so nothing is observed.
    return false;
  }

  /**
   * Only clears the flags; no view is written.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0L;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
