/*
 * Creates the PollServiceInterface implementation by handing its class to Retrofit.create on the
 * given Retrofit.
 */
package com.dalverix.touchapp.di.module;

import com.dalverix.touchapp.model.state.PollServiceInterface;

import retrofit2.Retrofit;

public class PollServiceModule {
    public PollServiceInterface providePollService(Retrofit retrofit){
        return retrofit.create(PollServiceInterface.class);
    }
}
