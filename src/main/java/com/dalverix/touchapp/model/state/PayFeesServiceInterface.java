/*
 * Declares two Retrofit fee calls: one posts a FeesCollectionRequest for the fee structure, the
 * other posts a ViewTransactionRequest for the transaction list. Neither path has a leading slash,
 * so Retrofit resolves both under the base URL's own path.
 */
package com.dalverix.touchapp.model.state;

import com.dalverix.touchapp.model.entity.request.FeesCollectionRequest;
import com.dalverix.touchapp.model.entity.request.ViewTransactionRequest;
import com.dalverix.touchapp.model.entity.response.FeesStructureResponse;
import com.dalverix.touchapp.model.entity.response.ViewTransactionResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PayFeesServiceInterface {

    @POST("app/getFeesStructureCollectionDetailForApp")
    Observable<FeesStructureResponse> getFeesStructureDetail(@Body FeesCollectionRequest feesCollectionRequest);

    @POST("app/viewfeesTransactionDetail")
    Observable<ViewTransactionResponse> viewAllTransactionDetail(@Body ViewTransactionRequest viewTransactionRequest);
}
