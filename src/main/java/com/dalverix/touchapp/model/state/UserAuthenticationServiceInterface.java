package com.dalverix.touchapp.model.state;

import com.dalverix.touchapp.model.entity.request.AttendanceRequest;
import com.dalverix.touchapp.model.entity.request.ChangePasswordRequest;
import com.dalverix.touchapp.model.entity.request.ConnectExistRequest;
import com.dalverix.touchapp.model.entity.request.ContactEmailRequest;
import com.dalverix.touchapp.model.entity.request.CreateOrganizationRequest;
import com.dalverix.touchapp.model.entity.request.FreeRegistrationIndividualRequest;
import com.dalverix.touchapp.model.entity.request.LoginRequest;
import com.dalverix.touchapp.model.entity.request.SendOTPRequest;
import com.dalverix.touchapp.model.entity.request.UserRegisterActivationRequest;
import com.dalverix.touchapp.model.entity.request.VerifyUserRequest;
import com.dalverix.touchapp.model.entity.response.AccountExistResponse;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.ContactsEmailResponse;
import com.dalverix.touchapp.model.entity.response.DashboardUnreadStoryResponse;
import com.dalverix.touchapp.model.entity.user.ActivationCodeVerifyResponse;
import com.dalverix.touchapp.model.entity.user.User;
import com.dalverix.touchapp.model.entity.user.UserDetail;

import io.reactivex.e_2;

import okhttp3.aa;

import retrofit2.b.a_2;
import retrofit2.b.l;
import retrofit2.b.o;
import retrofit2.b.q;

/**
 * Interface exposed Http requests to access user related API
 */
public interface UserAuthenticationServiceInterface {

    /**
     * Call Http request of register user for activation
     */
    @o(a = "app/activateRegisteredUser")
    e_2<UserDetail> activateRegisteredUser(@a_2 UserRegisterActivationRequest request);

    /**
     * Call Http request of verify OTP code for activation user in application
     */
    @o(a = "app/verifyUserActivationCodeForApplicationRevised")
    e_2<ActivationCodeVerifyResponse> verifyUserActivationCode(@a_2 UserRegisterActivationRequest request);

    /**
     * Call Http request of register user for free registration
     */
    @o(a = "app/freeRegistrationForOrganization")
    e_2<User> freeRegisterForOrganization(@a_2 CreateOrganizationRequest request);

    /**
     * Call Http request of register individual user for free registration
     */
    @o(a = "app/freeRegistrationForIndividual")
    e_2<User> freeRegisterForIndividual(@a_2 FreeRegistrationIndividualRequest request);

    /**
     * Call Http request to get contacts and e-mails
     */
    @o(a = "app/getContactsAndEmails")
    e_2<ContactsEmailResponse> getContactsAndEmails(@a_2 ContactEmailRequest request);

    /**
     * Call Http request to send OTP for user verification
     */
    @o(a = "app/sendOTPForUserVerification")
    e_2<BaseResponse> sendOTPForUserVerification(@a_2 VerifyUserRequest request);

    /**
     * Call Http request to verify OTP for user verification
     */
    @o(a = "app/verifyOTPForUserVerification")
    e_2<ActivationCodeVerifyResponse> verifyOTPForUserVerification(@a_2 VerifyUserRequest request);

    /**
     * Call Http request of send OTP request to web server
     */
    @o(a = "app/sendCode")
    e_2<BaseResponse> sendOtp(@a_2 SendOTPRequest request);

    /**
     * Call Http request of forgot password handel request
     */
    @l
    @o(a = "app/forgotPassword")
    e_2<UserDetail> forgotPassword(@q(a = "userName") aa username);


    /**
     * Call Http request for reset password verification
     */

    @l
    @o(a = "app/verifyResetPasswordCode")
    e_2<UserDetail> verifyResetPwdcode(@q(a = "userName") aa username,
                                       @q(a = "resetPasswordCode") aa resetPasswordCode);

    /**
     * Call Http request of reset password request
     */
    @l
    @o(a = "app/resetPassword")
    e_2<UserDetail> resetPwdRequest(@q(a = "userName") aa username,
                                    @q(a = "newPassword") aa newPassword);

    /**
     * Call Http request for user check exist or not on API
     */
    @o(a = "app/checkUserNameAvailable")
    e_2<AccountExistResponse> userExist(@a_2 ConnectExistRequest request);

    /**
     * Call Http request of Login handling request
     */
    @o(a = "app/login")
    e_2<User> login(@a_2 LoginRequest request);

    /**
     * Call Http request of connect exist user handling request
     */
    @o(a = "app/connectAccountFromApp")
    e_2<User> connectExiestAccount(@a_2 ConnectExistRequest request);

    /**
     * Call Http request of connect new user handling request
     */
    @o(a = "app/activateAccountWithNewUsernameForApp")
    e_2<User> connectNewAccount(@a_2 ConnectExistRequest request);

    /**
     * Call Http request of dashboard unread story data user
     */
    @o(a = "app/getDashboardUnreadStoryData")
    e_2<DashboardUnreadStoryResponse> getDashboardUnreadStoryData(@a_2 AttendanceRequest attendanceRequest);

    /**
     * Call Http request of change user password
     */
    @o(a = "app/changePassword")
    e_2<BaseResponse> changePassword(@a_2 ChangePasswordRequest request);

    /**
     * Logout sends an AttendanceRequest, the same type used for the dashboard unread data call. A
     * field added to that type for one call is therefore sent by the other as well.
     */
    @o(a = "app/logout")
    e_2<BaseResponse> logout(@a_2 AttendanceRequest request);


}
