/*
 * Dagger members injector for OrganizationPresenter. It sets the authService field from a stored
 * provider on every injectMembers call.
 */
package com.dalverix.touchapp.presenter;

import com.dalverix.touchapp.model.state.UserAuthenticationServiceInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrganizationPresenter_MembersInjector
    implements MembersInjector<OrganizationPresenter> {
  private final Provider<UserAuthenticationServiceInterface> authServiceProvider;

  public OrganizationPresenter_MembersInjector(
      Provider<UserAuthenticationServiceInterface> authServiceProvider) {
    // Runs only when JVM assertions are enabled.
    assert authServiceProvider != null;
    this.authServiceProvider = authServiceProvider;
  }

  public static MembersInjector<OrganizationPresenter> create(
      Provider<UserAuthenticationServiceInterface> authServiceProvider) {
    return new OrganizationPresenter_MembersInjector(authServiceProvider);
  }

  @Override
  public void injectMembers(OrganizationPresenter instance) {
    // A null target is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.authService = authServiceProvider.get();
  }
}
