/*
 * Builds the CalanderServiceInterface implementation by calling Retrofit.create on whatever
 * Retrofit the caller passes in.
 */
package com.dalverix.touchapp.di.module;

import com.dalverix.touchapp.model.state.CalanderServiceInterface;

import retrofit2.Retrofit;

public class CalendarServiceModule {
    public CalanderServiceInterface provideCalendarService(Retrofit retrofit) {
        return retrofit.create(CalanderServiceInterface.class);
    }
}
