/*
 * Creates the AssignmentServicesInterface implementation with Retrofit.create, so its calls use
 * the given Retrofit's settings.
 */
package com.dalverix.touchapp.di.module;

import com.dalverix.touchapp.model.state.AssignmentServicesInterface;

import retrofit2.Retrofit;

public class AssignmentServiceModule {
    public AssignmentServicesInterface provideAssignmentService(Retrofit retrofit){
        return retrofit.create(AssignmentServicesInterface.class);
    }
}
