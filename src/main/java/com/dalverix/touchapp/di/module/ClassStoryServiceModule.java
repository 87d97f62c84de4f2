/*
 * Produces a ClassStoryServicesInterface implementation via Retrofit.create, using the
 * configuration of the Retrofit instance supplied.
 */
package com.dalverix.touchapp.di.module;

import com.dalverix.touchapp.model.state.ClassStoryServicesInterface;

import retrofit2.Retrofit;

public class ClassStoryServiceModule {
    public ClassStoryServicesInterface provideClassStoryService(Retrofit retrofit){
        return retrofit.create(ClassStoryServicesInterface.class);
    }
}
