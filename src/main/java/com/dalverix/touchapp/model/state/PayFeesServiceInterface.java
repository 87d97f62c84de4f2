package com.dalverix.touchapp.model.state;

import com.dalverix.touchapp.model.entity.request.FeesCollectionRequest;
import com.dalverix.touchapp.model.entity.request.ViewTransactionRequest;
import com.dalverix.touchapp.model.entity.response.FeesStructureResponse;
import com.dalverix.touchapp.model.entity.response.ViewTransactionResponse;

import io.reactivex.e_2;

import retrofit2.b.a_2;
import retrofit2.b.o;

/**
 * These endpoint strings lack a leading slash, unlike most other interfaces. Under standard URL
 * resolution they resolve relative to the base URL, not from its host root.
 */
public interface PayFeesServiceInterface {

    @o(a = "app/getFeesStructureCollectionDetailForApp")
    e_2<FeesStructureResponse> getFeesStructureDetail(@a_2 FeesCollectionRequest feesCollectionRequest);

    @o(a = "app/viewfeesTransactionDetail")
    e_2<ViewTransactionResponse> viewAllTransactionDetail(@a_2 ViewTransactionRequest viewTransactionRequest);
}
