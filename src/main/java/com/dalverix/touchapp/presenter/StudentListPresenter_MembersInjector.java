/*
 * Members injector for StudentListPresenter. On each injectMembers call it assigns one
 * provider.get() result to the presenter's package-private studentService field, reachable because
 * both classes share a package.
 */
package com.dalverix.touchapp.presenter;

import com.dalverix.touchapp.model.state.StudentServiceInterface;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class StudentListPresenter_MembersInjector implements MembersInjector<StudentListPresenter> {

    private final Provider<StudentServiceInterface> provider;

    public StudentListPresenter_MembersInjector(Provider<StudentServiceInterface> provider){
        // Runs only when assertions are enabled.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<StudentListPresenter> create(Provider<StudentServiceInterface> provider){

        return new StudentListPresenter_MembersInjector(provider);
    }

    @Override
    public void injectMembers(StudentListPresenter instance) {

        if(instance == null){
            // Rejects a null target before touching the field.
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        instance.studentService = provider.get();
    }
}
