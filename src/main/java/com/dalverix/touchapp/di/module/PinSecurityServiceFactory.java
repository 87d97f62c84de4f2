/*
 * Provides PinSecurityServiceInterface instances: get() fetches a Retrofit from retrofitProvider
 * and lets PinSecurityServiceModule build the service, rejecting a null result.
 */
package com.dalverix.touchapp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dalverix.touchapp.model.state.PinSecurityServiceInterface;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PinSecurityServiceFactory implements Factory<PinSecurityServiceInterface> {
  private final PinSecurityServiceModule module;
  private final Provider<Retrofit> retrofitProvider;

  public PinSecurityServiceFactory(PinSecurityServiceModule module, Provider<Retrofit> retrofitProvider) {
    // These asserts take effect only when the JVM enables assertions.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PinSecurityServiceInterface get() {
    // The provider is asked first because the module needs its Retrofit; a null service throws
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.providePinSecurityService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PinSecurityServiceInterface> create(PinSecurityServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new PinSecurityServiceFactory(module, retrofitProvider);
  }
}
