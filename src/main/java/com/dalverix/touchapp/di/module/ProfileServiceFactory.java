/*
 * Supplies the profile API service. get() and provideProfileService() fetch a Retrofit instance
 * from the provider and pass it to ProfileServiceModule.createProfileService, which builds the
 * interface implementation.
 */
package com.dalverix.touchapp.di.module;

import com.dalverix.touchapp.model.state.MyProfileServiceInterface;

import javax.inject.Provider;

public final class ProfileServiceFactory implements dagger.internal.Factory {
  private final ProfileServiceModule module;
  private final Provider<retrofit2.Retrofit> retrofitProvider;
    @Override public Object get() { return provideProfileService(); }
  public ProfileServiceFactory(ProfileServiceModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  public MyProfileServiceInterface provideProfileService() {
    // The Retrofit provider is queried on every call. A null from the module becomes a
    // NullPointerException with the fixed message.
    return dagger.internal.Preconditions.checkNotNull(
        module.createProfileService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<MyProfileServiceInterface> create(
      ProfileServiceModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
    return new ProfileServiceFactory(module, retrofitProvider);
  }
}
