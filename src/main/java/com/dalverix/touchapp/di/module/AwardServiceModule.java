/*
 * Returns a Retrofit-backed AwardServiceInterface built by Retrofit.create from the Retrofit it is
 * given.
 */
package com.dalverix.touchapp.di.module;

import com.dalverix.touchapp.model.state.AwardServiceInterface;

import retrofit2.Retrofit;

public class AwardServiceModule {
    public AwardServiceInterface provideAwardService(Retrofit retrofit) {
        return retrofit.create(AwardServiceInterface.class);
    }
}
