/*
 * Dagger members injector for MemberListPresenter. It copies a value from its provider into
 * groupService on each injectMembers call.
 */
package com.dalverix.touchapp.presenter;

import com.dalverix.touchapp.model.state.GroupServiceInterface;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MemberListPresenter_MembersInjector implements MembersInjector<MemberListPresenter> {
  private final Provider<GroupServiceInterface> provider;

  public MemberListPresenter_MembersInjector(Provider<GroupServiceInterface> provider) {
    // Checked only when the JVM runs with assertions enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<MemberListPresenter> create(Provider<GroupServiceInterface> provider) {
    return new MemberListPresenter_MembersInjector(provider);
  }

  @Override
  public void injectMembers(MemberListPresenter instance) {
    // Fails with a NullPointerException that explains the cause, instead of failing inside the
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.groupService = provider.get();
  }
}
