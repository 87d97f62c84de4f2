/*
 * Supplies SwitchAccountServicesInterface objects: get() fetches a Retrofit from retrofitProvider,
 * passes it to SwitchAccountServiceModule, and checks the returned service for null.
 */
package com.dalverix.touchapp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dalverix.touchapp.model.state.SwitchAccountServicesInterface;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SwitchAccountServiceFactory implements Factory<SwitchAccountServicesInterface> {
  private final SwitchAccountServiceModule module;
  /**
   * Stored as a Provider so the Retrofit is obtained inside get(), once per call.
   */
  private final Provider<Retrofit> retrofitProvider;

  public SwitchAccountServiceFactory(SwitchAccountServiceModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SwitchAccountServicesInterface get() {
    // A null from the module ends in NullPointerException with this message rather than a null
    // return.
    return Preconditions.checkNotNull(module.provideSwitchAccountService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SwitchAccountServicesInterface> create(SwitchAccountServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new SwitchAccountServiceFactory(module, retrofitProvider);
  }
}
