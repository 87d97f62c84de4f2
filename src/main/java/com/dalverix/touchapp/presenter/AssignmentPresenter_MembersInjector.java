/*
 * Dagger members injector that assigns AssignmentPresenter2's package-private service field from a
 * provider.
 */
package com.dalverix.touchapp.presenter;

import dagger.MembersInjector;
import com.dalverix.touchapp.model.state.AssignmentServicesInterface;

import javax.inject.Provider;

public final class AssignmentPresenter_MembersInjector implements MembersInjector<AssignmentPresenter2> {
    private final Provider<AssignmentServicesInterface> serviceProvider;

    public AssignmentPresenter_MembersInjector(Provider<AssignmentServicesInterface> serviceProvider) {
        // The assert runs only when assertions are enabled; otherwise a null provider is stored
        // and fails later in injectMembers.
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    public static MembersInjector<AssignmentPresenter2> createInjector(Provider<AssignmentServicesInterface> serviceProvider) {
        return new AssignmentPresenter_MembersInjector(serviceProvider);
    }

    @Override

    public void injectMembers(AssignmentPresenter2 instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked again on each injection; whether it hands back a shared instance
        // depends on the provider.
        instance.assignmentService = serviceProvider.get();
    }
}
