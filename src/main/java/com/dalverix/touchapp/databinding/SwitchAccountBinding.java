/*
 * Connects the account-switching layout's parent RelativeLayout, no-role text, accounts
 * RecyclerView and add-account button to AbstractSwitchAccountBinding's fields. No observable
 * slots are reserved, onFieldChange ignores every change, and setSwitchAccountViewModel only
 * stores the fragment. The dirty flags therefore only record that a rebind was requested, and
 * executeBindings clears them.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.view.fragment.UserAccountsFragment;

public class SwitchAccountBinding extends AbstractSwitchAccountBinding {

  /**
   * There are no included layouts, so mapBindings receives null.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    // Slot 0 is the root RelativeLayout; the three ids take slots 1 to 3, which the constructor
    // casts by index.
    viewsWithIds.put(R.id.txtNoRoleFound, 1);
    viewsWithIds.put(R.id.recyclerViewSwitchAccount, 2);
    viewsWithIds.put(R.id.addNewAccountFloating, 3);
  }

  private long dirtyFlags = 0xffffffffffffffffL;

  public SwitchAccountBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: the root plus three ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }
  private SwitchAccountBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 0, so nothing is observed; the root in slot 0 becomes parentLayout.
    super(bindingComponent, root, 0
        , (com.github.clans.fab.FloatingActionButton) bindings[3]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.support.v7.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the root's tag before setRootTag ties the root view to this binding.
    this.parentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Bit 0x2 is the only value set anywhere in this class, so any nonzero flag means a
            // rebind was requested.
            dirtyFlags = 0x2L;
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
  public void setSwitchAccountViewModel(@Nullable UserAccountsFragment switchAccountViewModel) {
    // Only the field is assigned; the fragment is not registered and no rebind is requested.
    this.switchAccountViewModel = switchAccountViewModel;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because the constructor reserved no observable slots.
        return false;
    }

    @Override
  protected void executeBindings() {
    // Takes and clears the flags under the lock; no expressions are bound after that.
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
