/*
 * Declares the Retrofit endpoints behind the profile screens: the avatar list, viewing a parent,
 * student or teacher profile, saving profile edits, uploading a profile image and asking for a
 * mobile OTP. Lookups go out as multipart forms of int ids. The three saves and the OTP request
 * post an EditProfileRequest as the whole body, so one request type serves every role and the OTP
 * call. Each method returns an Observable, and the request is made only once that Observable is
 * subscribed.
 */
package com.dalverix.touchapp.model.state;

import com.dalverix.touchapp.model.entity.request.EditProfileRequest;
import com.dalverix.touchapp.model.entity.response.AvtarListResponse;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.MyProfileResponse;
import com.dalverix.touchapp.model.entity.response.UploadImageResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface MyProfileServiceInterface {

    @Multipart
    @POST("/app/getAllUserAvatar")
    Observable<AvtarListResponse> getAvtarList(@Part("loggedInUserRoleDetailId") int loggedInUserRoleDetailId);

    /**
     * The three view calls share one argument order: caller, target role detail id, organization,
     * academic year. Only the key that names the target differs: parentUserRoleDetailId,
     * studentUserRoleDetailId or teacherUserRoleDetailId. All four arguments are ints, so swapping
     * the first two still compiles and sends the ids under the wrong keys.
     */
    @Multipart
    @POST("/app/viewParentProfile")
    Observable<MyProfileResponse> getProfileOfParent(@Part("loggedInUserRoleDetailId") int int_id,
                                              @Part("parentUserRoleDetailId") int int_role_id,
                                              @Part("organizationId") int int_org_id,
                                              @Part("currentAcademicYearId") int int_year_id);

    @Multipart
    @POST("/app/viewStudentProfile")
    Observable<MyProfileResponse> getProfileOfStudent(@Part("loggedInUserRoleDetailId") int int_id,
                                               @Part("studentUserRoleDetailId") int int_role_id,
                                               @Part("organizationId") int int_org_id,
                                               @Part("currentAcademicYearId") int int_year_id);

    @Multipart
    @POST("/app/viewTeacherProfile")
    Observable<MyProfileResponse> getProfileOfTeacher(@Part("loggedInUserRoleDetailId") int int_id,
                                               @Part("teacherUserRoleDetailId") int int_role_id,
                                               @Part("organizationId") int int_org_id,
                                               @Part("currentAcademicYearId") int int_year_id);


    /**
     * The three update calls take the same EditProfileRequest and differ only in path, so the
     * caller picks the path that matches the role whose profile is being saved.
     */
    @POST("/app/updateTeacherProfile")
    Observable<BaseResponse> updateTeacherProfile(@Body EditProfileRequest editProfileRequest);

    @POST("/app/updateStudentProfile")
    Observable<BaseResponse> updateStudentProfile(@Body EditProfileRequest editProfileRequest);

    @POST("/app/updateParentProfile")
    Observable<BaseResponse> updateParentProfile(@Body EditProfileRequest editProfileRequest);


    /**
     * The keys organizationId and userRole go out beside the file. The role is passed as an RequestBody
     * value, not as an int.
     */
    @Multipart
    @POST("/app/profileImageUpload")
    Observable<UploadImageResponse> uploadImage(@Part MultipartBody.Part file,
                                               @Part("organizationId") int organizationId,
                                               @Part("userRole") RequestBody role);

    @POST("/app/sendotponmobile")
    Observable<BaseResponse> sendOtpOnMobile(@Body EditProfileRequest editProfileRequest);
}
