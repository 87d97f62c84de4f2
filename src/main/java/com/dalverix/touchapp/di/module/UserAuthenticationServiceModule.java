/*
 * Creates the UserAuthenticationServiceInterface implementation through Retrofit.create on the
 * given Retrofit, keeping no state of its own between calls.
 */
package com.dalverix.touchapp.di.module;

import com.dalverix.touchapp.model.state.UserAuthenticationServiceInterface;

import retrofit2.Retrofit;

public class UserAuthenticationServiceModule {
    public UserAuthenticationServiceInterface provideUserAuthenticationService(Retrofit retrofit){
        return retrofit.create(UserAuthenticationServiceInterface.class);
    }
}
