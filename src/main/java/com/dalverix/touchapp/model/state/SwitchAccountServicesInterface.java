package com.dalverix.touchapp.model.state;

import com.dalverix.touchapp.model.entity.response.UserAllAccountResponse;
import com.dalverix.touchapp.model.entity.user.User;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Every call sends both loggedInUserRoleDetailId and userDetailId. addNewAccount returns the same
 * account list type as getUserAllAccount, and switchAccount answers with a User. activationCode
 * and userDeviceToken go out as RequestBody values.
 */
public interface SwitchAccountServicesInterface {

    /**
     * Call Http request to get all logged in user all accounts
     */
    @Multipart
    @POST("/app/getAllUserAccountList")
    Observable<UserAllAccountResponse> getUserAllAccount(@Part("loggedInUserRoleDetailId") int int_user_role_detail_id,
                                                  @Part("userDetailId") int int_user_detail_id);

    /**
     * Call Http add new account request
     */

    @Multipart
    @POST("/app/activateNewAccount")
    Observable<UserAllAccountResponse> addNewAccount(@Part("loggedInUserRoleDetailId") int int_user_role_detail_id,
                                              @Part("userDetailId") int int_user_detail_id,
                                              @Part("activationCode") RequestBody str_activation_code,
                                              @Part("userDeviceToken") RequestBody str_device_token);

    /**
     * Call Http switch account request
     */
    @Multipart
    @POST("/app/switchAccount")
    Observable<User> switchAccount(@Part("loggedInUserRoleDetailId") int int_ROLE_DETAIL_ID,
                            @Part("switchUserRoleDetailId") int int_SWITCH_ROLE_ID,
                            @Part("userDetailId") int int_user_id);
}
