/*
 * Exposes the app-wide Retrofit, SharedPreferences and Gson; ServiceComponent takes its Retrofit
 * from here.
 */
package com.dalverix.touchapp.di.component;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import javax.inject.Singleton;

@Singleton
public interface AppComponent {
    retrofit2.Retrofit retrofit();
    SharedPreferences sharedPreferences();
    Gson gson();
}
