/*
 * Builds the app-level object graph and hands out its shared objects. initialize wires providers
 * for Gson, a Gson converter factory, an OkHttp client, Retrofit, the Application and
 * SharedPreferences, and the three AppComponent methods read from them. Every provider is wrapped
 * in DoubleCheck, so each object is built on its first get() and the same instance is returned
 * after that. Both modules must be set on the Builder before build(), which throws
 * IllegalStateException for the first one still null.
 */
package com.dalverix.touchapp.di.component;

import android.app.Application;
import android.content.SharedPreferences;

import com.dalverix.touchapp.di.module.AppModule;
import com.dalverix.touchapp.di.module.ApplicationFactory;
import com.dalverix.touchapp.di.module.ConverterFactoryFactory;
import com.dalverix.touchapp.di.module.GsonFactory;
import com.dalverix.touchapp.di.module.NetworkModule;
import com.dalverix.touchapp.di.module.OkHttpClientFactory;
import com.dalverix.touchapp.di.module.RetrofitFactory;
import com.dalverix.touchapp.di.module.SharedPreferencesFactory;
import com.google.gson.Gson;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppServicesComponent implements AppComponent {

    private Provider<Gson> gson;
    /**
     * Holds the Gson converter factory provider, which is built from the gson provider and passed
     * to the Retrofit factory.
     */
    private Provider<retrofit2.converter.gson.GsonConverterFactory> rxCallAdapterFactory;
    private Provider<OkHttpClient> okHttpClient;
    private Provider<Retrofit> retrofit;
    private Provider<Application> application;
    private Provider<SharedPreferences> sharedPreferences;

    /**
     * Private, so build() is the only way in, and it has already checked both modules.
     */
    private AppServicesComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Factories receive each field's value when they are created, so a provider assigned after its
     * consumer would be passed as null: gson must come before the converter factory, which comes
     * with okHttpClient before retrofit, and application comes before sharedPreferences.
     */
    private void initialize(final Builder builder) {
        this.gson =
                dagger.internal.DoubleCheck.provider(
                        GsonFactory.create(builder.appModule));

        this.rxCallAdapterFactory =
                dagger.internal.DoubleCheck.provider(ConverterFactoryFactory.create(builder.appModule, gson));


        this.okHttpClient = dagger.internal.DoubleCheck.provider(OkHttpClientFactory.create(builder.appModule));

        this.retrofit =
                dagger.internal.DoubleCheck.provider(
                        RetrofitFactory.create(builder.appModule, rxCallAdapterFactory, okHttpClient));

        // The only provider built from the builder's networkModule field, which holds the
        // AppModule; the other five factories read the appModule field, which holds the
        // NetworkModule.
        this.application = dagger.internal.DoubleCheck.provider(ApplicationFactory.create(builder.networkModule));
        this.sharedPreferences = dagger.internal.DoubleCheck.provider(SharedPreferencesFactory.create(builder.appModule, application));
    }

    @Override
    public retrofit2.Retrofit retrofit() {
        // Because of DoubleCheck, every call after the first returns the same Retrofit.
        return retrofit.get();
    }

    @Override
    public SharedPreferences sharedPreferences() {
        return sharedPreferences.get();
    }

    @Override
    public Gson gson() {
        return gson.get();
    }

    public static final class Builder {
        /**
         * The field names and module types are crossed: appModule stores what networkModule()
         * receives and networkModule stores what appModule() receives, and initialize reads them
         * by field name.
         */
        private NetworkModule appModule;
        private AppModule networkModule;

        private Builder() {
        }

        /**
         * If both modules are missing, the message names NetworkModule, because that field is
         * checked first.
         */
        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
            }
            if (networkModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new AppServicesComponent(this);
        }

        public Builder appModule(AppModule networkModule) {
            this.networkModule = dagger.internal.Preconditions.checkNotNull(networkModule);
            return this;
        }

        public Builder networkModule(NetworkModule appModule) {
            this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
