/*
 * Supplies a UserAccountPresenter with its userAuthenticationService by taking a value from the
 * stored Provider each time injectMembers runs. The static create method and the public
 * constructor build the same injector, and the provider cannot change afterwards.
 */
package com.dalverix.touchapp.presenter;

import com.dalverix.touchapp.model.state.UserAuthenticationServiceInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserAccountPresenterMembersInjector implements MembersInjector<UserAccountPresenter> {
  private final Provider<UserAuthenticationServiceInterface>
      userAuthenticationServiceProvider;

  public UserAccountPresenterMembersInjector(
      Provider<UserAuthenticationServiceInterface> userAuthenticationServiceProvider) {
    // The assert checks only when assertions are enabled. Otherwise a null provider is kept and
    // fails with a NullPointerException on the first injectMembers call.
    assert userAuthenticationServiceProvider != null;
    this.userAuthenticationServiceProvider = userAuthenticationServiceProvider;
  }

  public static MembersInjector<UserAccountPresenter> create(
      Provider<UserAuthenticationServiceInterface> userAuthenticationServiceProvider) {  
      return new UserAccountPresenterMembersInjector(userAuthenticationServiceProvider);
  }

  @Override
  public void injectMembers(UserAccountPresenter instance) {
    // A null target is rejected with an explicit NullPointerException before the provider is asked
    // for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userAuthenticationService = userAuthenticationServiceProvider.get();
  }
}
