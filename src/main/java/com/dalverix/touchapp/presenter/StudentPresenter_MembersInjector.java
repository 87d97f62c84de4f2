/*
 * Dagger members injector for StudentPresenter. It sets studentService from its stored provider
 * each time it injects.
 */
package com.dalverix.touchapp.presenter;

import com.dalverix.touchapp.model.state.StudentServiceInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentPresenter_MembersInjector
    implements MembersInjector<StudentPresenter> {
  private final Provider<StudentServiceInterface> studentServiceProvider;

  public StudentPresenter_MembersInjector(
      Provider<StudentServiceInterface> studentServiceProvider) {
    // This check runs only when JVM assertions are enabled.
    assert studentServiceProvider != null;
    this.studentServiceProvider = studentServiceProvider;
  }

  public static MembersInjector<StudentPresenter> create(
      Provider<StudentServiceInterface> studentServiceProvider) {
    return new StudentPresenter_MembersInjector(studentServiceProvider);
  }

  @Override
  public void injectMembers(StudentPresenter instance) {
    // A null target throws NullPointerException before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.studentService = studentServiceProvider.get();
  }
}
