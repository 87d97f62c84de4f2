package com.dalverix.touchapp.model.state;

import com.dalverix.touchapp.model.entity.request.PinSecurityRequest;
import com.dalverix.touchapp.model.entity.response.BaseResponse;

import io.reactivex.e_2;

import retrofit2.b.a_2;
import retrofit2.b.o;

public interface PinSecurityServiceInterface {

    /**
     * Setting and removing a pin both go through this one call. forogtPin sends the same
     * PinSecurityRequest type.
     */
    @o(a = "app/setOrRemoveSecurityPin")
    e_2<BaseResponse> setOrRemovePin(@a_2 PinSecurityRequest pinSecurityRequest);

    @o(a = "app/forgotSecurityPin")
     e_2<BaseResponse> forogtPin(@a_2 PinSecurityRequest pinSecurityRequest);
}
