/*
 * Dagger members injector for GroupPresenter. It keeps a GroupServiceInterface provider and, for
 * each instance passed in, assigns the provider's current result to the package-private service
 * field.
 */
package com.dalverix.touchapp.presenter;

import com.dalverix.touchapp.model.state.GroupServiceInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupPresenterMembersInjector implements MembersInjector<GroupPresenter> {
  private final Provider<GroupServiceInterface> serviceProvider;

  public GroupPresenterMembersInjector(Provider<GroupServiceInterface> serviceProvider) {  
    // This check only runs when JVM assertions are enabled.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<GroupPresenter> create(Provider<GroupServiceInterface> serviceProvider) {  
      return new GroupPresenterMembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(GroupPresenter instance) {  
    // A null instance fails immediately with NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.service = serviceProvider.get();
  }

}
