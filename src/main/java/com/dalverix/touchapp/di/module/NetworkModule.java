package com.dalverix.touchapp.di.module;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.network.RxErrorHandlingCallAdapterFactory;
import com.dalverix.touchapp.network.TlsSocketFactory;
import com.dalverix.touchapp.util.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;
import javax.net.ssl.SSLContext;

import okhttp3.TlsVersion;

public class NetworkModule {
  String baseUrl;

  // Constructor needs one parameter to instantiate.
  public NetworkModule(String baseUrl) {
    // Stored as given, with no checks; provideRetrofit hands it to the Retrofit builder.
    this.baseUrl = baseUrl;
  }

  @Singleton SharedPreferences provideSharedPreferences(Application application) {
    return PreferenceManager.getDefaultSharedPreferences(application);
  }

  @Singleton com.google.gson.e provideGson() {
    return new com.google.gson.f().a().b();
  }

  @Singleton okhttp3.x provideOkHttpClient() {
    okhttp3.x.a_2 builder = new okhttp3.x().z();
    builder.a(60, TimeUnit.SECONDS);
    builder.b(100, TimeUnit.SECONDS);
    builder.c(10, TimeUnit.MINUTES);
    builder = applyTls12(builder);

    builder
      .a(chain -> applyAuthHeaders(chain));
    okhttp3.x okHttp = builder.a();
    return okHttp;
  }

    // Adds the signed-in user's auth headers to every request.
    private static okhttp3.ab applyAuthHeaders(okhttp3.u.a_2 chain) throws IOException {
        okhttp3.z.a_2 request = chain.a().e();

        try{
            // If the stored user details are missing or blank, the request is sent without these
            // four headers.
            if (!StringUtils.isBlank(ClassConnectApp.getPrefString("CURRENT_USER_DETAILS", ""))) {
                request.b("AUTH-TOKEN", ClassConnectApp.getEventState().getCurrentUser().getAuthenticationToken());

                request.b("USER-INFO", String.valueOf(ClassConnectApp.getEventState().getCurrentUser().getUserDetailId()));

                request.b("AUTH-TYPE", "MobileApp");

                request.b("URDID", String.valueOf(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId()));
            }
        }
        catch(Exception ex){
            // A failure while reading the current user is logged to Crashlytics, and the request
            // still goes out with whatever the builder held at that point.
            Crashlytics.logException(ex);
        }

        // The request is rebuilt and passed on in every case, even when no headers were added.
        return chain.a(request.a());
    }

  @Singleton retrofit2.a.a.a_2 provideConverterFactory(com.google.gson.e gson) {
    return retrofit2.a.a.a_2.a(gson);
  }

  @Singleton retrofit2.m provideRetrofit(retrofit2.a.a.a_2 converterFactory, okhttp3.x client) {
    return new retrofit2.m.a_2().a(baseUrl)
        .a(client)
        .a(converterFactory)
        .a(RxErrorHandlingCallAdapterFactory.create())
        .a();
  }

    // Forces TLS 1.2 on API levels 18 to 21.
    private okhttp3.x.a_2 applyTls12(okhttp3.x.a_2 builder) {
        // On other API levels the builder comes back unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                SSLContext sc = SSLContext.getInstance("TLSv1.2");
                // Null arguments select the platform's default key managers, trust managers and
                // random source.
                sc.init(null, null, null);
                builder.a(new TlsSocketFactory(sc.getSocketFactory()));

                // Built from okhttp3.k.b, with the TLS versions narrowed to TLS_1_2.
                okhttp3.k cs = new okhttp3.k.a_2(okhttp3.k.b)
                        .a(new TlsVersion[]{TlsVersion.TLS_1_2})
                        .a();

                List<okhttp3.k> specs = new ArrayList<>();
                specs.add(cs);
                specs.add(okhttp3.k.c);
                specs.add(okhttp3.k.d);
                builder.a(specs);

            } catch (Exception exc) {
                // Steps that ran before the exception stay on the builder, and the remaining ones
                // are skipped.
                Log.e("OkHttpTLSCompat", "Error while setting TLS 1.2", exc);
            }
        }

        return builder;
    }
}
