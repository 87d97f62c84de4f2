package com.dalverix.touchapp.di.module;

import a.a.b_2;
import a.a.c_2;

import com.dalverix.touchapp.model.state.SkillServiceInterface;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Provider for the skill client. It stores only the module and provider; each get() builds a fresh
 * service from the current Retrofit.
 */
public final class SkillServiceFactory implements b_2<SkillServiceInterface> {
  private final SkillServiceModule module;
  private final Provider<Retrofit> retrofitProvider;

  public SkillServiceFactory(SkillServiceModule module, Provider<Retrofit> retrofitProvider) {
    // With assertions disabled, these lines do nothing and nulls are stored.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SkillServiceInterface get() {
    return c_2.a(module.provideSkillService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<SkillServiceInterface> create(SkillServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new SkillServiceFactory(module, retrofitProvider);
  }
}
