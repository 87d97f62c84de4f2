package com.dalverix.touchapp.di.module;

import a.a.b_2;
import a.a.c_2;

import com.dalverix.touchapp.model.state.UserAuthenticationServiceInterface;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Provider for the user-authentication client. No instance is cached; every get() reads
 * retrofitProvider and has the module build a new service from that Retrofit.
 */
public final class UserAuthenticationServiceFactory implements b_2<UserAuthenticationServiceInterface> {
  private final UserAuthenticationServiceModule module;
  private final Provider<Retrofit> retrofitProvider;

  public UserAuthenticationServiceFactory(UserAuthenticationServiceModule module, Provider<Retrofit> retrofitProvider) {
    // These asserts check for null only while assertions are enabled, not in every build.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserAuthenticationServiceInterface get() {
    return c_2.a(module.provideUserAuthenticationService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<UserAuthenticationServiceInterface> create(UserAuthenticationServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new UserAuthenticationServiceFactory(module, retrofitProvider);
  }
}
