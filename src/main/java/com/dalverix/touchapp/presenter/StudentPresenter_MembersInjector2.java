/*
 * Members injector for StudentPresenter2. Each injectMembers call writes one provider.get() result
 * into the package-private studentService field, which this class can reach because both share a
 * package.
 */
package com.dalverix.touchapp.presenter;

import com.dalverix.touchapp.model.state.StudentServiceInterface;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class StudentPresenter_MembersInjector2 implements MembersInjector<StudentPresenter2> {

    private final Provider<StudentServiceInterface> provider;

    public StudentPresenter_MembersInjector2(Provider<StudentServiceInterface> provider){
        // Enforced only when assertions are enabled.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<StudentPresenter2> create(Provider<StudentServiceInterface> provider){

        return new StudentPresenter_MembersInjector2(provider);
    }

    @Override
    public void injectMembers(StudentPresenter2 instance) {

        if (instance == null) {
            // A null target fails fast here.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.studentService = provider.get();
    }
}
