package com.dalverix.touchapp.di.module;

import a.a.b_2;
import a.a.c_2;

import com.dalverix.touchapp.model.state.CommunicationServiceInterface;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Provider for the communication client. No instance is cached between calls; each get() pulls
 * Retrofit from the provider and delegates creation to the module again.
 */
public final class CommunicationServiceFactory implements b_2<CommunicationServiceInterface> {
  private final CommunicationServiceModule module;
  private final Provider<Retrofit> retrofitProvider;

  public CommunicationServiceFactory(CommunicationServiceModule module, Provider<Retrofit> retrofitProvider) {
    // Java asserts are skipped unless assertions are enabled, so a null module can be accepted.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommunicationServiceInterface get() {
    return c_2.a(module.provideCommunicationService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<CommunicationServiceInterface> create(CommunicationServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new CommunicationServiceFactory(module, retrofitProvider);
  }
}
