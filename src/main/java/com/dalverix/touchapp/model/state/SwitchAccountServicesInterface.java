package com.dalverix.touchapp.model.state;

import com.dalverix.touchapp.model.entity.response.UserAllAccountResponse;
import com.dalverix.touchapp.model.entity.user.User;

import io.reactivex.e_2;

import okhttp3.aa;

import retrofit2.b.l;
import retrofit2.b.o;
import retrofit2.b.q;

/**
 * Every call sends both loggedInUserRoleDetailId and userDetailId. addNewAccount returns the same
 * account list type as getUserAllAccount, and switchAccount answers with a User. activationCode
 * and userDeviceToken go out as aa values.
 */
public interface SwitchAccountServicesInterface {

    /**
     * Call Http request to get all logged in user all accounts
     */
    @l
    @o(a = "/app/getAllUserAccountList")
    e_2<UserAllAccountResponse> getUserAllAccount(@q(a = "loggedInUserRoleDetailId") int int_user_role_detail_id,
                                                  @q(a = "userDetailId") int int_user_detail_id);

    /**
     * Call Http add new account request
     */

    @l
    @o(a = "/app/activateNewAccount")
    e_2<UserAllAccountResponse> addNewAccount(@q(a = "loggedInUserRoleDetailId") int int_user_role_detail_id,
                                              @q(a = "userDetailId") int int_user_detail_id,
                                              @q(a = "activationCode") aa str_activation_code,
                                              @q(a = "userDeviceToken") aa str_device_token);

    /**
     * Call Http switch account request
     */
    @l
    @o(a = "/app/switchAccount")
    e_2<User> switchAccount(@q(a = "loggedInUserRoleDetailId") int int_ROLE_DETAIL_ID,
                            @q(a = "switchUserRoleDetailId") int int_SWITCH_ROLE_ID,
                            @q(a = "userDetailId") int int_user_id);
}
