package com.dalverix.touchapp.di.module;

import a.a.b_2;
import a.a.c_2;

import com.dalverix.touchapp.model.state.PollServiceInterface;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Provider for the poll client. Each get() takes Retrofit from the provider and delegates to the
 * module, keeping nothing between calls.
 */
public final class PollServiceFactory implements b_2<PollServiceInterface> {
  private final PollServiceModule module;
  private final Provider<Retrofit> retrofitProvider;

  public PollServiceFactory(PollServiceModule module, Provider<Retrofit> retrofitProvider) {
    // Java assert statements are skipped unless assertions are enabled, so nulls can pass.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PollServiceInterface get() {
    return c_2.a(module.providePollService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<PollServiceInterface> create(PollServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new PollServiceFactory(module, retrofitProvider);
  }
}
