/*
 * Builds the networking stack that the factories hand out. It creates a lenient Gson, a converter
 * factory that wraps it, and an OkHttp client with long timeouts and TLS 1.2 setup on older
 * Android versions. The client also gets an interceptor that adds the current user's headers.
 * Retrofit combines the converter factory and the client with the base URL given to the
 * constructor. Default shared preferences are provided here as well. Each method builds a new
 * object whenever it is called.
 */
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
  /**
   * Only provideRetrofit reads this field. Retrofit's builder throws if it is null or cannot be
   * parsed as an HTTP URL.
   */
  String baseUrl;

  // Constructor needs one parameter to instantiate.
  public NetworkModule(String baseUrl) {
    this.baseUrl = baseUrl;
  }

  @Singleton SharedPreferences provideSharedPreferences(Application application) {
    return PreferenceManager.getDefaultSharedPreferences(application);
  }

  @Singleton com.google.gson.Gson provideGson() {
    // Lenient parsing lets Gson accept loosely formed JSON, such as unquoted names, instead of
    // throwing.
    return new com.google.gson.GsonBuilder().setLenient().create();
  }

  @Singleton okhttp3.OkHttpClient provideOkHttpClient() {
    okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient().newBuilder();
    builder.connectTimeout(60, TimeUnit.SECONDS);
    builder.readTimeout(100, TimeUnit.SECONDS);
    builder.writeTimeout(10, TimeUnit.MINUTES);
    // TLS setup runs before the interceptor is added. applyTls12 returns the same builder and
    // changes it only on API levels 18 to 21.
    builder = applyTls12(builder);

    builder
      .addInterceptor(chain -> applyAuthHeaders(chain));
    okhttp3.OkHttpClient okHttp = builder.build();
    return okHttp;
  }

    // Adds the signed-in user's auth headers to every request.
    private static okhttp3.Response applyAuthHeaders(okhttp3.Interceptor.Chain chain) throws IOException {
        // Headers are added only when the CURRENT_USER_DETAILS preference is non-blank. Any
        // exception while the current user is read is logged to Crashlytics, and the request still
        // goes ahead, possibly with only some of the four headers set.
        okhttp3.Request.Builder request = chain.request().newBuilder();

        try{
            if (!StringUtils.isBlank(ClassConnectApp.getPrefString("CURRENT_USER_DETAILS", ""))) {
                request.addHeader("AUTH-TOKEN", ClassConnectApp.getEventState().getCurrentUser().getAuthenticationToken());

                request.addHeader("USER-INFO", String.valueOf(ClassConnectApp.getEventState().getCurrentUser().getUserDetailId()));

                request.addHeader("AUTH-TYPE", "MobileApp");

                request.addHeader("URDID", String.valueOf(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId()));
            }
        }
        catch(Exception ex){
            Crashlytics.logException(ex);
        }

        return chain.proceed(request.build());
    }

  @Singleton retrofit2.converter.gson.GsonConverterFactory provideConverterFactory(com.google.gson.Gson gson) {
    return retrofit2.converter.gson.GsonConverterFactory.create(gson);
  }

  @Singleton retrofit2.Retrofit provideRetrofit(retrofit2.converter.gson.GsonConverterFactory converterFactory, okhttp3.OkHttpClient client) {
    return new retrofit2.Retrofit.Builder().baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(converterFactory)
        .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
        .build();
  }

    // Forces TLS 1.2 on API levels 18 to 21.
    private okhttp3.OkHttpClient.Builder applyTls12(okhttp3.OkHttpClient.Builder builder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                SSLContext sc = SSLContext.getInstance("TLSv1.2");
                sc.init(null, null, null);
                // The wrapped socket factory is installed before the connection specs. If any step
                // throws, the error is logged and the builder keeps whatever was applied up to
                // that point.
                builder.sslSocketFactory(new TlsSocketFactory(sc.getSocketFactory()));

                // Built from okhttp3.ConnectionSpec.MODERN_TLS, with the TLS versions narrowed to TLS_1_2.
                okhttp3.ConnectionSpec cs = new okhttp3.ConnectionSpec.Builder(okhttp3.ConnectionSpec.MODERN_TLS)
                        .tlsVersions(new TlsVersion[]{TlsVersion.TLS_1_2})
                        .build();

                // OkHttp picks from these specs in order. It tries the TLS 1.2-only modern spec
                // first, then the broader compatible spec, and uses the cleartext spec for plain
                // http URLs.
                List<okhttp3.ConnectionSpec> specs = new ArrayList<>();
                specs.add(cs);
                specs.add(okhttp3.ConnectionSpec.COMPATIBLE_TLS);
                specs.add(okhttp3.ConnectionSpec.CLEARTEXT);
                builder.connectionSpecs(specs);

            } catch (Exception exc) {
                Log.e("OkHttpTLSCompat", "Error while setting TLS 1.2", exc);
            }
        }

        return builder;
    }
}
