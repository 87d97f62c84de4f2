/*
 * Supplies UserAuthenticationServiceInterface through Dagger's Factory interface: each get() takes
 * a Retrofit from retrofitProvider and passes it to UserAuthenticationServiceModule.
 */
package com.dalverix.touchapp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dalverix.touchapp.model.state.UserAuthenticationServiceInterface;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserAuthenticationServiceFactory implements Factory<UserAuthenticationServiceInterface> {
  private final UserAuthenticationServiceModule module;
  private final Provider<Retrofit> retrofitProvider;

  public UserAuthenticationServiceFactory(UserAuthenticationServiceModule module, Provider<Retrofit> retrofitProvider) {
    // Both checks apply only when the JVM has assertions enabled; otherwise null arguments are
    // stored as given.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserAuthenticationServiceInterface get() {
    // The module is called anew on each get(); a null result throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideUserAuthenticationService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor.
   */
  public static Factory<UserAuthenticationServiceInterface> create(UserAuthenticationServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new UserAuthenticationServiceFactory(module, retrofitProvider);
  }
}
