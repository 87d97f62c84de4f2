/*
 * Gives a SkillPresenter its skill service: create wraps a Provider, and each injectMembers call
 * takes one service from it and writes it into the presenter's package-visible skillService field.
 */
package com.dalverix.touchapp.presenter;

import com.dalverix.touchapp.model.state.SkillServiceInterface;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SkillPresenterMembersInjector implements MembersInjector<SkillPresenter> {
    private final Provider<SkillServiceInterface> skillServiceProvider;

    public SkillPresenterMembersInjector(Provider<SkillServiceInterface> skillServiceProvider) {
        // Checked only when assertions are enabled. Without them a null provider is kept, and
        // injectMembers then throws NullPointerException.
        assert skillServiceProvider != null;
        this.skillServiceProvider = skillServiceProvider;
    }

    public static MembersInjector<SkillPresenter> create(Provider<SkillServiceInterface> skillServiceProvider) {
        return new SkillPresenterMembersInjector(skillServiceProvider);
    }

    @Override
    public void injectMembers(SkillPresenter instance) {
        // A null target fails with NullPointerException before any service is requested.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.skillService = skillServiceProvider.get();
        }
    }
}
