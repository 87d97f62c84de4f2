/*
 * Produces SkillServiceInterface instances by feeding the Retrofit from retrofitProvider into
 * SkillServiceModule on every get() call.
 */
package com.dalverix.touchapp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dalverix.touchapp.model.state.SkillServiceInterface;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SkillServiceFactory implements Factory<SkillServiceInterface> {
  private final SkillServiceModule module;
  /**
   * Held as a Provider so the Retrofit is looked up when get() runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public SkillServiceFactory(SkillServiceModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SkillServiceInterface get() {
    // Throws NullPointerException with this message if the module hands back null.
    return Preconditions.checkNotNull(module.provideSkillService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same effect as the constructor.
   */
  public static Factory<SkillServiceInterface> create(SkillServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new SkillServiceFactory(module, retrofitProvider);
  }
}
