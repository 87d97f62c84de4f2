/*
 * Sets LoginPresenter's authService field from a Provider, assigning a fresh provider.get() result
 * each time injectMembers runs on an instance.
 */
package com.dalverix.touchapp.presenter;

import com.dalverix.touchapp.model.state.UserAuthenticationServiceInterface;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LoginPresenterMembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<UserAuthenticationServiceInterface> provider;

  public LoginPresenterMembersInjector(Provider<UserAuthenticationServiceInterface> provider) {
    // This check runs only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later at provider.get().
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<LoginPresenter> create(Provider<UserAuthenticationServiceInterface> provider) {
    return new LoginPresenterMembersInjector(provider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    if (instance == null) {
      // A null instance is rejected before the provider is touched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.authService = provider.get();
  }
}
