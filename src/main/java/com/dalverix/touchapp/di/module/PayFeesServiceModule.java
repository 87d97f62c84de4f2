/*
 * Creates the PayFeesServiceInterface implementation with Retrofit.create on the Retrofit passed
 * in, so it shares that Retrofit's settings.
 */
package com.dalverix.touchapp.di.module;

import com.dalverix.touchapp.model.state.PayFeesServiceInterface;

import retrofit2.Retrofit;

public class PayFeesServiceModule {

    public PayFeesServiceInterface providePayFeesService(Retrofit retrofit){
        return retrofit.create(PayFeesServiceInterface.class);
    }
}
