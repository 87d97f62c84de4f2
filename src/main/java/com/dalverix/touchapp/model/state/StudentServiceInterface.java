/*
 * Declares the Retrofit calls for managing students: listing students for a teacher, creating or
 * updating a student, removing one, listing assigned divisions and checking whether a roll number
 * is available. Listing and removal send multipart forms; the other calls post request objects.
 * getAllDivision reuses AttendanceRequest as its body.
 */
package com.dalverix.touchapp.model.state;

import com.dalverix.touchapp.model.entity.request.AttendanceRequest;
import com.dalverix.touchapp.model.entity.request.CheckRollNumberRequest;
import com.dalverix.touchapp.model.entity.request.CreateStudentRequest;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.DivisionListResponse;
import com.dalverix.touchapp.model.entity.response.RollNumberAvailabilityResponse;
import com.dalverix.touchapp.model.entity.response.StudentListResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface StudentServiceInterface {
    @Multipart
    @POST("/app/getAllStudentListForTeacher")
    Observable<StudentListResponse> getStudentList(
            @Part("loggedInUserRoleDetailId") int loggedInUserRoleDetailId,
            @Part("organizationId") int organizationId,
            @Part("currentAcademicYearId") int currentAcademicYearId);

    @POST("/app/createStudent")
    Observable<BaseResponse> createNewStudent(@Body CreateStudentRequest createStudentRequest);

    /**
     * Posts to the same path as createNewStudent with the same body type. On the wire, only the
     * contents of the CreateStudentRequest tell an update apart from a creation.
     */
    @POST("/app/createStudent")
    Observable<BaseResponse> updateStudent(@Body CreateStudentRequest createStudentRequest);

    /**
     * studentLevelId and studentId are passed as RequestBody values; only the caller's id is an int.
     */
    @Multipart
    @POST("/app/removeStudent")
    Observable<BaseResponse> removeStudent(@Part("studentLevelId") RequestBody studentLevelId,
                                    @Part("studentId") RequestBody studentId,
                                    @Part("loggedInUserRoleDetailId") int loggedInUserRoleDetailId);

    @POST("/app/getAllAssignedDivisionOfLevelForTeacher")
    Observable<DivisionListResponse> getAllDivision(@Body AttendanceRequest attendanceRequest);

    /**
     * Returns a RollNumberAvailabilityResponse, so a roll number can be checked before a create or
     * update is posted.
     */
    @POST("/app/checkRollNo")
    Observable<RollNumberAvailabilityResponse> checkRollNo(@Body CheckRollNumberRequest checkRollNumberRequest);
}
