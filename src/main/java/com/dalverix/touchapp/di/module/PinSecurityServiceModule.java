/*
 * Builds a PinSecurityServiceInterface implementation from the given Retrofit via Retrofit.create;
 * it keeps no state of its own.
 */
package com.dalverix.touchapp.di.module;

import com.dalverix.touchapp.model.state.PinSecurityServiceInterface;

import retrofit2.Retrofit;

public class PinSecurityServiceModule {
    public PinSecurityServiceInterface providePinSecurityService(Retrofit retrofit){
        return retrofit.create(PinSecurityServiceInterface.class);
    }
}
