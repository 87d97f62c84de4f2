/*
 * Dagger members injector for GroupListPresenter. It assigns groupService from a single provider.
 */
package com.dalverix.touchapp.presenter;

import com.dalverix.touchapp.model.state.GroupServiceInterface;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GroupListPresenter_MembersInjector implements MembersInjector<GroupListPresenter> {
  private final Provider<GroupServiceInterface> provider;

  public GroupListPresenter_MembersInjector(Provider<GroupServiceInterface> provider) {
    // Only enforced when assertions are enabled at runtime.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<GroupListPresenter> create(Provider<GroupServiceInterface> provider) {
    return new GroupListPresenter_MembersInjector(provider);
  }

  @Override
  public void injectMembers(GroupListPresenter instance) {
    // Rejects a null target before anything is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls provider.get() again on every injection.
    instance.groupService = provider.get();
  }
}
