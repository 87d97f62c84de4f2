package com.dalverix.touchapp.network;

import io.reactivex.e_2;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.HttpException;
import retrofit2.adapter.rxjava2.g;
import retrofit2.l;
import retrofit2.m;

/**
 * A call adapter factory which uses RxJava 2 for creating observables and turns Retrofit errors into RetrofitException.
 */

public class RxErrorHandlingCallAdapterFactory extends retrofit2.c_2.a_2 {
    private final g rxAdapter = g.a();

    /**
     * Private, so instances come only from create().
     */
    private RxErrorHandlingCallAdapterFactory() {
    }

    public static retrofit2.c_2.a_2 create() {
        return new RxErrorHandlingCallAdapterFactory();
    }

    @Override public retrofit2.c_2<?, ?> a(Type type, Annotation[] annotations, m
            retrofit) {
        // Each adapter wraps the one rxAdapter returns for the same type and annotations, so error
        // mapping is layered on top.
        return new ErrorHandlingCallAdapter(retrofit, rxAdapter.a(type, annotations, retrofit));
    }

    /**
     * Call adapter which wraps base call adapter.
     * <p>
     * Any error from the base call adapter is converted into a RetrofitException.
     * </p>
     *
     * @param <R> Response type
     */
    private static class ErrorHandlingCallAdapter<R> implements retrofit2.c_2 {

        private final retrofit2.c_2<R, ?> delegate;
        private final m retrofit;

        @Override
        public Object b(retrofit2.b_2 call) {
            // Every call goes through toSingle so no result skips the error mapping.
            return toSingle(call);
        }

        public ErrorHandlingCallAdapter(m retrofit, retrofit2.c_2<R, ?> delegate) {
            this.retrofit = retrofit;
            this.delegate = delegate;
        }

        @Override public Type a() {
            return delegate.a();
        }

        @SuppressWarnings("unchecked")
        public e_2<R> toSingle(retrofit2.b_2<R> call) {
            // Every Throwable is replaced by a RetrofitException, the only error type ApiObserver
            // acts on. The casts are unchecked.
            return ((e_2<R>) delegate.b(call)).b(new io.reactivex.b.e<Throwable, e_2<R>>() {
                @Override public e_2<R> apply(Throwable throwable) throws Exception {
                    return (e_2<R>) toErrorSingle(throwable);
                }
            });

        }

        private e_2<?> toErrorSingle(Throwable throwable) {
            return e_2.a(toRetrofitException(throwable));
        }

        /**
         * HttpException becomes an HTTP error carrying the request URL and response. IOException
         * becomes a network error, which ApiObserver shows as a network dialog. Anything else
         * becomes unexpected.
         */
        private RetrofitException toRetrofitException(Throwable throwable) {
            RetrofitException httpError;

            if (throwable instanceof HttpException) {
                HttpException httpException = (HttpException) throwable;
                l response = httpException.a();
                String url = response.a().a().a().toString();
                httpError = RetrofitException.httpError(url, response, retrofit);
            } else if (throwable instanceof IOException) {
                httpError = RetrofitException.networkError((IOException) throwable);
            } else {
                httpError = RetrofitException.unexpectedError(throwable);
            }

            return httpError;
        }
    }
}
