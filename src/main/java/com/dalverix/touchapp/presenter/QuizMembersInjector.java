/*
 * Fills the quizService field of a QuizStoryPresenter with the value from the held Provider,
 * calling get() once on each injectMembers call; create is a static shortcut for the constructor.
 */
package com.dalverix.touchapp.presenter;

import com.dalverix.touchapp.model.state.QuizServiceInterface;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class QuizMembersInjector implements MembersInjector<QuizStoryPresenter> {
    private final Provider<QuizServiceInterface> provider;

    public QuizMembersInjector(Provider<QuizServiceInterface> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<QuizStoryPresenter> create(Provider<QuizServiceInterface> provider) {
        return new QuizMembersInjector(provider);
    }

    @Override
    public void injectMembers(QuizStoryPresenter instance) {
        // A null target fails at once with a clear message, before the provider is asked for
        // anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.quizService = this.provider.get();
        }
    }
}
