/*
 * Keeps the Application passed to its constructor and returns that same instance from
 * provideApplication, which is annotated @Singleton.
 */
package com.dalverix.touchapp.di.module;

import android.app.Application;

import javax.inject.Singleton;

public class AppModule {
    Application application;

    public AppModule(Application application) {
        this.application = application;
    }



    @Singleton
    Application provideApplication(){
        return application;
    }


}
