/*
 * Members injector for SwitchAccountPresenter. Each injectMembers call assigns one provider.get()
 * result to the package-private switchAccountService field, which it can reach because both
 * classes sit in the same package.
 */
package com.dalverix.touchapp.presenter;

import com.dalverix.touchapp.model.state.SwitchAccountServicesInterface;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SwitchAccountPresenter_MembersInjector implements MembersInjector<SwitchAccountPresenter> {
    private final Provider<SwitchAccountServicesInterface> provider;

    public SwitchAccountPresenter_MembersInjector(Provider<SwitchAccountServicesInterface> provider){
        // Active only when assertions are enabled.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<SwitchAccountPresenter> create(Provider<SwitchAccountServicesInterface> provider){

        return new SwitchAccountPresenter_MembersInjector(provider);
    }

    @Override
    public void injectMembers(SwitchAccountPresenter instance) {

        if(instance == null){
            // Fails fast on a null target rather than at the field write.
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        instance.switchAccountService = provider.get();
    }
}
