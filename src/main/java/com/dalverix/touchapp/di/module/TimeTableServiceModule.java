/*
 * Creates the TimeTableServicesInterface implementation by calling Retrofit.create on the Retrofit
 * supplied by the caller.
 */
package com.dalverix.touchapp.di.module;

import com.dalverix.touchapp.model.state.TimeTableServicesInterface;

import retrofit2.Retrofit;

public class TimeTableServiceModule {
    public TimeTableServicesInterface provideTimeTableService(Retrofit retrofit){
        return retrofit.create(TimeTableServicesInterface.class);
    }
}
