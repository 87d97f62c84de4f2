/*
 * Turns a given Retrofit into an AnnouncementServiceInterface implementation through
 * Retrofit.create, which backs each declared interface method with an HTTP call.
 */
package com.dalverix.touchapp.di.module;

import com.dalverix.touchapp.model.state.AnnouncementServiceInterface;

import retrofit2.Retrofit;

public class AnnouncementServiceModule {
    public AnnouncementServiceInterface provideAnnouncementService(Retrofit retrofit){
        return retrofit.create(AnnouncementServiceInterface.class);
    }
}
