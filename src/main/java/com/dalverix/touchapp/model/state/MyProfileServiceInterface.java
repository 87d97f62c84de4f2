package com.dalverix.touchapp.model.state;

import com.dalverix.touchapp.model.entity.request.EditProfileRequest;
import com.dalverix.touchapp.model.entity.response.AvtarListResponse;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.MyProfileResponse;
import com.dalverix.touchapp.model.entity.response.UploadImageResponse;

import io.reactivex.e_2;

import okhttp3.aa;
import okhttp3.w;

import retrofit2.b.a_2;
import retrofit2.b.l;
import retrofit2.b.o;
import retrofit2.b.q;

/**
 * Profile calls for the three roles. Each view call takes the same four ints in the same order,
 * with loggedInUserRoleDetailId first and the viewed user's role detail id second. Only the key of
 * that second value changes per role.
 */
public interface MyProfileServiceInterface {

    @l
    @o(a = "/app/getAllUserAvatar")
    e_2<AvtarListResponse> getAvtarList(@q(a = "loggedInUserRoleDetailId") int loggedInUserRoleDetailId);

    @l
    @o(a = "/app/viewParentProfile")
    e_2<MyProfileResponse> getProfileOfParent(@q(a = "loggedInUserRoleDetailId") int int_id,
                                              @q(a = "parentUserRoleDetailId") int int_role_id,
                                              @q(a = "organizationId") int int_org_id,
                                              @q(a = "currentAcademicYearId") int int_year_id);

    @l
    @o(a = "/app/viewStudentProfile")
    e_2<MyProfileResponse> getProfileOfStudent(@q(a = "loggedInUserRoleDetailId") int int_id,
                                               @q(a = "studentUserRoleDetailId") int int_role_id,
                                               @q(a = "organizationId") int int_org_id,
                                               @q(a = "currentAcademicYearId") int int_year_id);

    @l
    @o(a = "/app/viewTeacherProfile")
    e_2<MyProfileResponse> getProfileOfTeacher(@q(a = "loggedInUserRoleDetailId") int int_id,
                                               @q(a = "teacherUserRoleDetailId") int int_role_id,
                                               @q(a = "organizationId") int int_org_id,
                                               @q(a = "currentAcademicYearId") int int_year_id);


    /**
     * The update calls and the mobile OTP call send a whole EditProfileRequest instead of named
     * keys, so one request type serves teacher, student and parent edits.
     */
    @o(a = "/app/updateTeacherProfile")
    e_2<BaseResponse> updateTeacherProfile(@a_2 EditProfileRequest editProfileRequest);

    @o(a = "/app/updateStudentProfile")
    e_2<BaseResponse> updateStudentProfile(@a_2 EditProfileRequest editProfileRequest);

    @o(a = "/app/updateParentProfile")
    e_2<BaseResponse> updateParentProfile(@a_2 EditProfileRequest editProfileRequest);


    /**
     * The keys organizationId and userRole go out beside the file. The role is passed as an aa
     * value, not as an int.
     */
    @l
    @o(a = "/app/profileImageUpload")
    e_2<UploadImageResponse> uploadImage(@q w.b_2 file,
                                               @q(a = "organizationId") int organizationId,
                                               @q(a = "userRole") aa role);

    @o(a = "/app/sendotponmobile")
    e_2<BaseResponse> sendOtpOnMobile(@a_2 EditProfileRequest editProfileRequest);
}
