/*
 * Builds an UpcomningStoryServicesInterface implementation with Retrofit.create, so its calls use
 * the settings of the Retrofit passed in.
 */
package com.dalverix.touchapp.di.module;

import com.dalverix.touchapp.model.state.UpcomningStoryServicesInterface;

import retrofit2.Retrofit;

public class UpcomingStoryServiceModule {
    public UpcomningStoryServicesInterface provideUpcomingStoryService(Retrofit retrofit){
        return retrofit.create(UpcomningStoryServicesInterface.class);
    }
}
