/*
 * Declares the views of an account-switching screen, a parent layout with a recycler view of
 * accounts, a no-role text and an add-account button, plus a nullable UserAccountsFragment slot. A
 * subclass passes the views once through the constructor, and the fragment is set through
 * setSwitchAccountViewModel.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.view.fragment.UserAccountsFragment;
import com.github.clans.fab.FloatingActionButton;

public abstract class AbstractSwitchAccountBinding extends ViewDataBinding {

  @NonNull
    public final FloatingActionButton addAccountFab;
  @NonNull
    public final RelativeLayout parentLayout;
  @NonNull
    public final RecyclerView accountsRecyclerView;
  @NonNull
    public final TextView noRoleText;
  /**
   * Typed as the fragment class itself; it stays null until the setter runs.
   */
  @Nullable
  protected UserAccountsFragment switchAccountViewModel;

  /**
   * localFieldCount is passed to the base binding to size its observable slots; the subclass shown
   * passes 0.
   */
  protected AbstractSwitchAccountBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , FloatingActionButton addAccountFab
        , RelativeLayout parentLayout
        , RecyclerView accountsRecyclerView
        , TextView noRoleText
        ) {
    super(bindingComponent, root, localFieldCount);
    this.addAccountFab = addAccountFab;
    this.parentLayout = parentLayout;
    this.accountsRecyclerView = accountsRecyclerView;
    this.noRoleText = noRoleText;
  }
  public abstract void setSwitchAccountViewModel(@Nullable UserAccountsFragment switchAccountViewModel);

}
