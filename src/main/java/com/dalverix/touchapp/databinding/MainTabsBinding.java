/*
 * Connects the tabbed layout's root, TabLayout, ViewPager and FrameLayout container to
 * AbstractMainTabsBinding's fields. The constructor reserves one observable slot; onFieldChange
 * maps a whole-object change on slot 0 to dirty bit 0x1, while invalidateAll uses bit 0x2.
 * setMainViewModel only stores the presenter and executeBindings binds no expressions, so the
 * flags only record that a rebind was requested.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.presenter.GroupListPresenter;

public class MainTabsBinding extends AbstractMainTabsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    // Slot 0 is the root LinearLayout, which the constructor passes in as rootGroup; the ids take
    // slots 1 to 3.
    viewsWithIds.put(R.id.tabs_grp, 1);
    viewsWithIds.put(R.id.viewpager_grp, 2);
    viewsWithIds.put(R.id.container, 3);
  }

  private long dirtyFlags = 0xffffffffffffffffL;

  public MainTabsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: the root plus three ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }
  private MainTabsBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 1 sizes the registrations for slot 0, the one slot onFieldChange handles.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , (android.support.design.widget.TabLayout) bindings[1]
        , (android.support.v4.view.ViewPager) bindings[2]
        );
    this.rootGroup.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Sets bit 0x2, which is separate from the 0x1 used by onFieldChange.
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
  public void setMainViewModel(@Nullable GroupListPresenter mainViewModel) {
    // Only the field is assigned here; nothing is registered, notified or rebound.
    this.mainViewModel = mainViewModel;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the presenter's slot. A whole-object change (fieldId 0) sets 0x1 and returns
        // true, so the base class schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onMainViewModelChanged((GroupListPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onMainViewModelChanged(GroupListPresenter MainViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
  protected void executeBindings() {
    // Clears the flags under the lock; no expressions are evaluated after that.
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
