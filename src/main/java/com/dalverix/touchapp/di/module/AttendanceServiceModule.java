/*
 * Creates the AttendanceServiceInterface implementation with Retrofit.create, so its calls use the
 * given Retrofit's settings.
 */
package com.dalverix.touchapp.di.module;

import com.dalverix.touchapp.model.state.AttendanceServiceInterface;

import retrofit2.Retrofit;

public class AttendanceServiceModule {
    public AttendanceServiceInterface provideAttendanceService(Retrofit retrofit) {
        return retrofit.create(AttendanceServiceInterface.class);
    }
}
