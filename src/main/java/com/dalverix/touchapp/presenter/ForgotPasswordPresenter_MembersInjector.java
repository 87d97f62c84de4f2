/*
 * Dagger members injector for ForgotPasswordPresenter. It keeps one provider and uses it to set
 * the presenter's authService field each time it injects.
 */
package com.dalverix.touchapp.presenter;

import com.dalverix.touchapp.model.state.UserAuthenticationServiceInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordPresenter_MembersInjector
    implements MembersInjector<ForgotPasswordPresenter> {
  private final Provider<UserAuthenticationServiceInterface> authServiceProvider;

  public ForgotPasswordPresenter_MembersInjector(
      Provider<UserAuthenticationServiceInterface> authServiceProvider) {
    // This check runs only when JVM assertions are enabled.
    assert authServiceProvider != null;
    this.authServiceProvider = authServiceProvider;
  }

  public static MembersInjector<ForgotPasswordPresenter> create(
      Provider<UserAuthenticationServiceInterface> authServiceProvider) {
    return new ForgotPasswordPresenter_MembersInjector(authServiceProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on every injection, so each presenter gets whatever instance the provider
    // returns at that moment.
    instance.authService = authServiceProvider.get();
  }
}
