/*
 * Dagger members injector that fills QuizPresenter's quizService field from a Provider, asking the
 * provider for a fresh value on each injection.
 */
package com.dalverix.touchapp.presenter;

import com.dalverix.touchapp.model.state.QuizServiceInterface;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class QuizPresenterMembersInjector implements MembersInjector<QuizPresenter> {

    private final Provider<QuizServiceInterface> quizServiceProvider;

    public QuizPresenterMembersInjector(Provider<QuizServiceInterface> quizServiceProvider) {
        assert quizServiceProvider != null;
        this.quizServiceProvider = quizServiceProvider;
    }

    public static MembersInjector<QuizPresenter> create(Provider<QuizServiceInterface> quizServiceProvider) {
        return new QuizPresenterMembersInjector(quizServiceProvider);
    }

    @Override
    public void injectMembers(QuizPresenter instance) {
        // A null target is rejected with an explicit NullPointerException before the provider is
        // asked for anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.quizService = quizServiceProvider.get();
        }
    }
}
