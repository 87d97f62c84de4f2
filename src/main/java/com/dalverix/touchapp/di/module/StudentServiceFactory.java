package com.dalverix.touchapp.di.module;

import a.a.b_2;
import a.a.c_2;

import com.dalverix.touchapp.model.state.StudentServiceInterface;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Provider for the student client. Nothing is cached, so every get() pulls Retrofit from the
 * provider and delegates creation to the module again.
 */
public final class StudentServiceFactory implements b_2<StudentServiceInterface> {
  private final StudentServiceModule module;
  private final Provider<Retrofit> retrofitProvider;

  public StudentServiceFactory(StudentServiceModule module, Provider<Retrofit> retrofitProvider) {
    // Java asserts are off unless enabled, so these do not always reject nulls.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StudentServiceInterface get() {
    return c_2.a(module.provideStudentService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<StudentServiceInterface> create(StudentServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new StudentServiceFactory(module, retrofitProvider);
  }
}
