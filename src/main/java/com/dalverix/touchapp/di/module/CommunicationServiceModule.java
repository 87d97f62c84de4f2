/*
 * Returns a CommunicationServiceInterface implemented by Retrofit.create, so each interface method
 * runs through the given Retrofit instance.
 */
package com.dalverix.touchapp.di.module;

import com.dalverix.touchapp.model.state.CommunicationServiceInterface;

import retrofit2.Retrofit;

public class CommunicationServiceModule {
    public CommunicationServiceInterface provideCommunicationService(Retrofit retrofit) {
        return retrofit.create(CommunicationServiceInterface.class);
    }
}
