/*
 * Assigns ProfilePresenter's profileService field from a Provider, calling provider.get() afresh
 * on each injectMembers call.
 */
package com.dalverix.touchapp.presenter;

import com.dalverix.touchapp.model.state.MyProfileServiceInterface;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ProfilePresenterMembersInjector implements MembersInjector<ProfilePresenter> {
  private final Provider<MyProfileServiceInterface> provider;

  public ProfilePresenterMembersInjector(Provider<MyProfileServiceInterface> provider) {
    // This check runs only when assertions are enabled; otherwise a null provider is stored and
    // fails later at get().
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ProfilePresenter> create(Provider<MyProfileServiceInterface> provider) {
    return new ProfilePresenterMembersInjector(provider);
  }

  @Override
  public void injectMembers(ProfilePresenter instance) {
    if (instance == null) {
      // A null target is rejected before the provider is asked for a service.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.profileService = provider.get();
  }
}
