/*
 * Wraps Retrofit's RxJava 2 call adapter so API Observables fail with a RetrofitException instead
 * of the raw error. get builds the base adapter from the RxJava2 factory and wraps it in
 * ErrorHandlingCallAdapter. Its adapt lets the base adapter create the Observable, then replaces
 * any error through onErrorResumeNext. An HttpException becomes an HTTP error carrying the request
 * URL, response and Retrofit instance. An IOException becomes a network error, and anything else
 * an unexpected error. ApiObserver branches on the resulting kind.
 */
package com.dalverix.touchapp.network;

import io.reactivex.Observable;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.HttpException;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * A call adapter factory which uses RxJava 2 for creating observables and turns Retrofit errors into RetrofitException.
 */

public class RxErrorHandlingCallAdapterFactory extends retrofit2.CallAdapter.Factory {
    /**
     * Built with create(), so it adds no scheduler; the subscriber picks the thread, as
     * ApiObserver does with subscribeOn.
     */
    private final RxJava2CallAdapterFactory rxAdapter = RxJava2CallAdapterFactory.create();

    /**
     * Instances come only from create().
     */
    private RxErrorHandlingCallAdapterFactory() {
    }

    public static retrofit2.CallAdapter.Factory create() {
        return new RxErrorHandlingCallAdapterFactory();
    }

    @Override public retrofit2.CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit
            retrofit) {
        return new ErrorHandlingCallAdapter(retrofit, rxAdapter.get(type, annotations, retrofit));
    }

    /**
     * Call adapter which wraps base call adapter.
     * <p>
     * Any error from the base call adapter is converted into a RetrofitException.
     * </p>
     *
     * @param <R> Response type
     */
    private static class ErrorHandlingCallAdapter<R> implements retrofit2.CallAdapter {

        private final retrofit2.CallAdapter<R, ?> delegate;
        private final Retrofit retrofit;

        @Override
        public Object adapt(retrofit2.Call call) {
            // All adaptation goes through toSingle, which returns an Observable despite its name.
            return toSingle(call);
        }

        public ErrorHandlingCallAdapter(Retrofit retrofit, retrofit2.CallAdapter<R, ?> delegate) {
            this.retrofit = retrofit;
            this.delegate = delegate;
        }

        @Override public Type responseType() {
            // Forwarded so Retrofit converts the response body to the same type the base adapter
            // expects.
            return delegate.responseType();
        }

        @SuppressWarnings("unchecked")
        public Observable<R> toSingle(retrofit2.Call<R> call) {
            // The cast requires the service method to return an Observable, since the delegate
            // decides the reactive type from the declared return type.
            return ((Observable<R>) delegate.adapt(call)).onErrorResumeNext(new io.reactivex.functions.Function<Throwable, Observable<R>>() {
                @Override public Observable<R> apply(Throwable throwable) throws Exception {
                    return (Observable<R>) toErrorSingle(throwable);
                }
            });

        }

        private Observable<?> toErrorSingle(Throwable throwable) {
            return Observable.error(toRetrofitException(throwable));
        }

        private RetrofitException toRetrofitException(Throwable throwable) {
            RetrofitException httpError;

            // Checked before IOException: an HttpException means a response arrived with a non-2xx
            // status, so the body can still be parsed for an error code.
            if (throwable instanceof HttpException) {
                HttpException httpException = (HttpException) throwable;
                Response response = httpException.response();
                String url = response.raw().request().url().toString();
                httpError = RetrofitException.httpError(url, response, retrofit);
            } else if (throwable instanceof IOException) {
                // An IOException covers failures with no usable response, such as lost connections
                // or timeouts.
                httpError = RetrofitException.networkError((IOException) throwable);
            } else {
                httpError = RetrofitException.unexpectedError(throwable);
            }

            return httpError;
        }
    }
}
