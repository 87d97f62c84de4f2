/*
 * Implements Dagger's Factory for StudentServiceInterface, calling StudentServiceModule with the
 * Retrofit that retrofitProvider supplies each time get() runs.
 */
package com.dalverix.touchapp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dalverix.touchapp.model.state.StudentServiceInterface;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class StudentServiceFactory implements Factory<StudentServiceInterface> {
  private final StudentServiceModule module;
  private final Provider<Retrofit> retrofitProvider;

  public StudentServiceFactory(StudentServiceModule module, Provider<Retrofit> retrofitProvider) {
    // Effective only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StudentServiceInterface get() {
    // Each call repeats the provider lookup and the module call; a null service throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideStudentService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory returning a new instance.
   */
  public static Factory<StudentServiceInterface> create(StudentServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new StudentServiceFactory(module, retrofitProvider);
  }
}
