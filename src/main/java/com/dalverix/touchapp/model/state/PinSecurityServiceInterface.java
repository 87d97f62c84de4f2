/*
 * Declares two Retrofit calls, one to set or remove a security PIN and one for a forgotten PIN.
 * Both post a PinSecurityRequest body and return a BaseResponse.
 */
package com.dalverix.touchapp.model.state;

import com.dalverix.touchapp.model.entity.request.PinSecurityRequest;
import com.dalverix.touchapp.model.entity.response.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PinSecurityServiceInterface {

    @POST("app/setOrRemoveSecurityPin")
    Observable<BaseResponse> setOrRemovePin(@Body PinSecurityRequest pinSecurityRequest);

    @POST("app/forgotSecurityPin")
     Observable<BaseResponse> forogtPin(@Body PinSecurityRequest pinSecurityRequest);
}
