/*
 * Produces a QuizServiceInterface implementation through Retrofit.create using the Retrofit passed
 * as argument.
 */
package com.dalverix.touchapp.di.module;

import com.dalverix.touchapp.model.state.QuizServiceInterface;

import retrofit2.Retrofit;

public class QuizServiceModule {
    public QuizServiceInterface provideQuizService(Retrofit retrofit){
        return retrofit.create(QuizServiceInterface.class);
    }
}
