/*
 * Creates CommunicationServiceInterface instances on demand: get() obtains a Retrofit from
 * retrofitProvider, gives it to CommunicationServiceModule, and checks the result.
 */
package com.dalverix.touchapp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dalverix.touchapp.model.state.CommunicationServiceInterface;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CommunicationServiceFactory implements Factory<CommunicationServiceInterface> {
  private final CommunicationServiceModule module;
  /**
   * A Provider rather than a Retrofit, so the Retrofit is resolved at each get() call, not at
   * construction.
   */
  private final Provider<Retrofit> retrofitProvider;

  public CommunicationServiceFactory(CommunicationServiceModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommunicationServiceInterface get() {
    // A null from the module throws NullPointerException with this message, so callers never see
    // null.
    return Preconditions.checkNotNull(module.provideCommunicationService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommunicationServiceInterface> create(CommunicationServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new CommunicationServiceFactory(module, retrofitProvider);
  }
}
