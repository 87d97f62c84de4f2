/*
 * Turns the supplied Retrofit into a SchoolInfoServiceInterface implementation via
 * Retrofit.create, with no state kept here.
 */
package com.dalverix.touchapp.di.module;

import com.dalverix.touchapp.model.state.SchoolInfoServiceInterface;

import retrofit2.Retrofit;

public class SchoolInfoServiceModule {

  public SchoolInfoServiceInterface provideSchoolInfoService(Retrofit retrofit){
    return retrofit.create(SchoolInfoServiceInterface.class);
  }
}
