package com.dalverix.touchapp.di.module;

import a.a.b_2;
import a.a.c_2;

import com.dalverix.touchapp.model.state.PayFeesServiceInterface;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Provider for the pay-fees client. It holds no instance, so every get() fetches Retrofit again
 * and asks the module for a new client.
 */
public final class PayFeesServiceFactory implements b_2<PayFeesServiceInterface> {
  private final PayFeesServiceModule module;
  private final Provider<Retrofit> retrofitProvider;

  public PayFeesServiceFactory(PayFeesServiceModule module, Provider<Retrofit> retrofitProvider) {
    // Java asserts run only when assertions are enabled; otherwise a null argument is stored
    // silently.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PayFeesServiceInterface get() {
    return c_2.a(module.providePayFeesService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<PayFeesServiceInterface> create(PayFeesServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new PayFeesServiceFactory(module, retrofitProvider);
  }
}
