/*
 * Creates the StudentServiceInterface implementation with Retrofit.create on the given Retrofit
 * instance.
 */
package com.dalverix.touchapp.di.module;

import com.dalverix.touchapp.model.state.StudentServiceInterface;

import retrofit2.Retrofit;

public class StudentServiceModule {

  public StudentServiceInterface provideStudentService(Retrofit retrofit){
    return retrofit.create(StudentServiceInterface.class);
  }
}
