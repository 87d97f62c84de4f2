/*
 * Dagger members injector for UserAuthPresenter. It takes a value from a provider and assigns it
 * to userAuthService.
 */
package com.dalverix.touchapp.presenter;

import com.dalverix.touchapp.model.state.UserAuthenticationServiceInterface;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserAuthPresenter_MembersInjector implements MembersInjector<UserAuthPresenter> {
  private final Provider<UserAuthenticationServiceInterface> provider;

  public UserAuthPresenter_MembersInjector(Provider<UserAuthenticationServiceInterface> provider) {
    // Guarded only when assertions are enabled. Without them, a null provider surfaces at the
    // first injection.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<UserAuthPresenter> create(Provider<UserAuthenticationServiceInterface> provider) {
    return new UserAuthPresenter_MembersInjector(provider);
  }

  @Override
  public void injectMembers(UserAuthPresenter instance) {
    // A null presenter is refused with an explicit NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on each call rather than once in the constructor.
    instance.userAuthService = provider.get();
  }
}
