/*
 * Members injector for AttendancePresenter2. On each injectMembers call it assigns one
 * provider.get() result to the presenter's package-private attendanceService field, which it can
 * reach only because it sits in the same package.
 */
package com.dalverix.touchapp.presenter;

import com.dalverix.touchapp.model.state.AttendanceServiceInterface;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AttendancePresenter_MembersInjector implements  MembersInjector<AttendancePresenter2> {
    private final Provider<AttendanceServiceInterface> provider;

    public AttendancePresenter_MembersInjector(
            Provider<AttendanceServiceInterface> provider) {
        // Checked only when the JVM runs with assertions enabled.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<AttendancePresenter2> create(
           Provider<AttendanceServiceInterface> provider) {
        return new AttendancePresenter_MembersInjector(provider);
    }

    @Override
    public void injectMembers(AttendancePresenter2 instance) {
        if (instance == null) {
            // A null target fails fast here instead of at the field assignment.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.attendanceService = provider.get();
    }
}
