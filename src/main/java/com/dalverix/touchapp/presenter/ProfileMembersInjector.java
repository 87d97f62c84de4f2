/*
 * A Dagger members injector that fills the package-visible myProfileService field of a
 * ProfileViewModel from the provider it keeps. The static create method is equivalent to calling
 * the constructor. Each injectMembers call takes a value from the provider.
 */
package com.dalverix.touchapp.presenter;

import com.dalverix.touchapp.model.state.MyProfileServiceInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileMembersInjector implements MembersInjector<ProfileViewModel> {


  private final Provider<MyProfileServiceInterface> profileServiceProvider;

  public ProfileMembersInjector(Provider<MyProfileServiceInterface> profileServiceProvider) {
    // This is enforced only when JVM assertions are on.
    assert profileServiceProvider != null;
    this.profileServiceProvider = profileServiceProvider;
  }

  public static MembersInjector<ProfileViewModel> create(
      Provider<MyProfileServiceInterface> profileServiceProvider) {
    return new ProfileMembersInjector(profileServiceProvider);
  }



  @Override
  public void injectMembers(ProfileViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is set directly, so ProfileViewModel must keep it non-private.
    instance.myProfileService = profileServiceProvider.get();
  }

}
