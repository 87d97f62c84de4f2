/*
 * Returns a SwitchAccountServicesInterface implementation built by Retrofit.create, so every call
 * it makes goes through the given Retrofit.
 */
package com.dalverix.touchapp.di.module;

import com.dalverix.touchapp.model.state.SwitchAccountServicesInterface;

import retrofit2.Retrofit;

public class SwitchAccountServiceModule {
    public SwitchAccountServicesInterface provideSwitchAccountService(Retrofit retrofit){
        return retrofit.create(SwitchAccountServicesInterface.class);
    }
}
