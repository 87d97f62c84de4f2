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

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Interface exposed Http requests to access user related API
 */
public interface UserAuthenticationServiceInterface {

    /**
     * Call Http request of register user for activation
     */
    @POST("app/activateRegisteredUser")
    Observable<UserDetail> activateRegisteredUser(@Body UserRegisterActivationRequest request);

    /**
     * Call Http request of verify OTP code for activation user in application
     */
    @POST("app/verifyUserActivationCodeForApplicationRevised")
    Observable<ActivationCodeVerifyResponse> verifyUserActivationCode(@Body UserRegisterActivationRequest request);

    /**
     * Call Http request of register user for free registration
     */
    @POST("app/freeRegistrationForOrganization")
    Observable<User> freeRegisterForOrganization(@Body CreateOrganizationRequest request);

    /**
     * Call Http request of register individual user for free registration
     */
    @POST("app/freeRegistrationForIndividual")
    Observable<User> freeRegisterForIndividual(@Body FreeRegistrationIndividualRequest request);

    /**
     * Call Http request to get contacts and e-mails
     */
    @POST("app/getContactsAndEmails")
    Observable<ContactsEmailResponse> getContactsAndEmails(@Body ContactEmailRequest request);

    /**
     * Call Http request to send OTP for user verification
     */
    @POST("app/sendOTPForUserVerification")
    Observable<BaseResponse> sendOTPForUserVerification(@Body VerifyUserRequest request);

    /**
     * Call Http request to verify OTP for user verification
     */
    @POST("app/verifyOTPForUserVerification")
    Observable<ActivationCodeVerifyResponse> verifyOTPForUserVerification(@Body VerifyUserRequest request);

    /**
     * Call Http request of send OTP request to web server
     */
    @POST("app/sendCode")
    Observable<BaseResponse> sendOtp(@Body SendOTPRequest request);

    /**
     * Call Http request of forgot password handel request
     */
    @Multipart
    @POST("app/forgotPassword")
    Observable<UserDetail> forgotPassword(@Part("userName") RequestBody username);


    /**
     * Call Http request for reset password verification
     */

    @Multipart
    @POST("app/verifyResetPasswordCode")
    Observable<UserDetail> verifyResetPwdcode(@Part("userName") RequestBody username,
                                       @Part("resetPasswordCode") RequestBody resetPasswordCode);

    /**
     * Call Http request of reset password request
     */
    @Multipart
    @POST("app/resetPassword")
    Observable<UserDetail> resetPwdRequest(@Part("userName") RequestBody username,
                                    @Part("newPassword") RequestBody newPassword);

    /**
     * Call Http request for user check exist or not on API
     */
    @POST("app/checkUserNameAvailable")
    Observable<AccountExistResponse> userExist(@Body ConnectExistRequest request);

    /**
     * Call Http request of Login handling request
     */
    @POST("app/login")
    Observable<User> login(@Body LoginRequest request);

    /**
     * Call Http request of connect exist user handling request
     */
    @POST("app/connectAccountFromApp")
    Observable<User> connectExiestAccount(@Body ConnectExistRequest request);

    /**
     * Call Http request of connect new user handling request
     */
    @POST("app/activateAccountWithNewUsernameForApp")
    Observable<User> connectNewAccount(@Body ConnectExistRequest request);

    /**
     * Call Http request of dashboard unread story data user
     */
    @POST("app/getDashboardUnreadStoryData")
    Observable<DashboardUnreadStoryResponse> getDashboardUnreadStoryData(@Body AttendanceRequest attendanceRequest);

    /**
     * Call Http request of change user password
     */
    @POST("app/changePassword")
    Observable<BaseResponse> changePassword(@Body ChangePasswordRequest request);

    /**
     * Logout sends an AttendanceRequest, the same type used for the dashboard unread data call. A
     * field added to that type for one call is therefore sent by the other as well.
     */
    @POST("app/logout")
    Observable<BaseResponse> logout(@Body AttendanceRequest request);


}
