/*
 * Turns a Retrofit instance into an implementation of the profile service interface through
 * Retrofit.create.
 */
package com.dalverix.touchapp.di.module;

import com.dalverix.touchapp.model.state.MyProfileServiceInterface;

public class ProfileServiceModule {

    public MyProfileServiceInterface createProfileService(retrofit2.Retrofit retrofit) {
        return retrofit.create(MyProfileServiceInterface.class);
    }
}
