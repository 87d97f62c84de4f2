/*
 * Supplies an AttendancePresenter with its attendance service: create wraps a Provider, and each
 * injectMembers call takes one service from it and writes it into the presenter's package-visible
 * attendanceService field.
 */
package com.dalverix.touchapp.presenter;

import com.dalverix.touchapp.model.state.AttendanceServiceInterface;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AttendancePresenterMembersInjector implements MembersInjector<AttendancePresenter> {
    private final Provider<AttendanceServiceInterface> attendanceServiceProvider;

    public AttendancePresenterMembersInjector(Provider<AttendanceServiceInterface> attendanceServiceProvider) {
        // The assert only runs with assertions enabled. Without them a null provider is stored,
        // and injectMembers then throws NullPointerException.
        assert attendanceServiceProvider != null;
        this.attendanceServiceProvider = attendanceServiceProvider;
    }

    public static MembersInjector<AttendancePresenter> create(Provider<AttendanceServiceInterface>
                                                                      attendanceServiceProvider) {
        return new AttendancePresenterMembersInjector(attendanceServiceProvider);
    }

    @Override
    public void injectMembers(AttendancePresenter instance) {
        // A null presenter is rejected with NullPointerException before the provider is asked for
        // a service.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.attendanceService = attendanceServiceProvider.get();
        }
    }
}
