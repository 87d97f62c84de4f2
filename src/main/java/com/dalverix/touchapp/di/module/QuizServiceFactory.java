/*
 * Hands out QuizServiceInterface instances by passing the Retrofit obtained from retrofitProvider
 * to QuizServiceModule whenever get() is called.
 */
package com.dalverix.touchapp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dalverix.touchapp.model.state.QuizServiceInterface;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class QuizServiceFactory implements Factory<QuizServiceInterface> {
  private final QuizServiceModule module;
  private final Provider<Retrofit> retrofitProvider;

  public QuizServiceFactory(QuizServiceModule module, Provider<Retrofit> retrofitProvider) {
    // Checked only with assertions enabled.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public QuizServiceInterface get() {
    // The module's result is checked, and a null one raises NullPointerException with this message
    // rather than being returned.
    return Preconditions.checkNotNull(module.provideQuizService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor.
   */
  public static Factory<QuizServiceInterface> create(QuizServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new QuizServiceFactory(module, retrofitProvider);
  }
}
