/*
 * Dagger members injector that sets CommunicationPresenter2's package-private service field from a
 * provider.
 */
package com.dalverix.touchapp.presenter;

import dagger.MembersInjector;
import com.dalverix.touchapp.model.state.CommunicationServiceInterface;

import javax.inject.Provider;

public final class CommunicationPresenter_MembersInjector implements MembersInjector<CommunicationPresenter2> {
    private final Provider<CommunicationServiceInterface> serviceProvider;


    public CommunicationPresenter_MembersInjector(Provider<CommunicationServiceInterface> serviceProvider) {
        // The assert runs only when assertions are enabled; otherwise a null provider is stored
        // and fails on the first injection.
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;

    }

    public static MembersInjector<CommunicationPresenter2> createInjector(Provider<CommunicationServiceInterface> serviceProvider) {
        return new CommunicationPresenter_MembersInjector(serviceProvider);
    }

    @Override

    public void injectMembers(CommunicationPresenter2 instance) {
        // A null instance is rejected with a NullPointerException before the provider is
        // consulted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.communicationService = serviceProvider.get();
    }
}
