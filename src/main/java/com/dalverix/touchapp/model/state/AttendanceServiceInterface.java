/*
 * Declares the Retrofit endpoints for attendance. A teacher's flow uses the assigned standard and
 * division list, then the member list for the chosen level or an existing sheet to edit, and
 * finally saves the sheet; the rest cover standard lists, sheet lists, a status check, a student's
 * attendance detail and the day's lectures. Every call returns a cold RxJava Observable that sends
 * its request on subscription.
 */
package com.dalverix.touchapp.model.state;

import com.dalverix.touchapp.model.entity.request.AttendanceRequest;
import com.dalverix.touchapp.model.entity.request.AttendanceRequestTeacher;
import com.dalverix.touchapp.model.entity.request.AttendanceStandardRequest;
import com.dalverix.touchapp.model.entity.request.LectureSubjectListRequest;
import com.dalverix.touchapp.model.entity.response.AttendanceDetailListResponse;
import com.dalverix.touchapp.model.entity.response.AttendanceStandardResponse;
import com.dalverix.touchapp.model.entity.response.AttendanceStoryListResponse;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.StandarDivisionListResponse;
import com.dalverix.touchapp.model.entity.response.StudentAttendanceListResponse;
import com.dalverix.touchapp.model.entity.response.SubjectListResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface AttendanceServiceInterface {

    @Multipart
    @POST("/app/getAllAssignedLevelListForTeacher")
    Observable<StandarDivisionListResponse> getStandardDivisionList(@Part("loggedInUserRoleDetailId") int loggedInUserRoleDetailId, @Part("organizationId") int organizationId);

    /**
     * A new sheet is loaded from level, division and academic year, while getAttendanceEditList
     * loads an existing one by attendanceMasterId; both return StudentAttendanceListResponse, so
     * the same screen code can fill either.
     */
    @Multipart
    @POST("/app/getAllMemberListForSelectedLevel")
    Observable<StudentAttendanceListResponse> getStudentAttendanceList(@Part("loggedInUserRoleDetailId") int loggedInUserRoleDetailId, @Part("organizationLevelId") int organizationLevelId, @Part("divisionId") int divisionId, @Part("currentAcademicYearId") int currentAcademicYearId);

    @Multipart
    @POST("/app/editAttendanceDetail")
    Observable<StudentAttendanceListResponse> getAttendanceEditList(@Part("loggedInUserRoleDetailId") int loggedInUserRoleDetailId, @Part("attendanceMasterId") int attendanceMasterId, @Part("currentAcademicYearId") int currentAcademicYearId);

    /**
     * The body is the StudentAttendanceListResponse itself, so a list loaded by either method
     * above can be changed in place and posted back without copying it into a separate request
     * type.
     */
    @POST("/app/saveAttendanceDetail")
    Observable<BaseResponse> saveAttendance(@Body StudentAttendanceListResponse attendanceListResponse);

    @POST("/app/getTeacherAssignedStandardList")
    Observable<AttendanceStandardResponse> getAttendanceStandrad(@Body AttendanceStandardRequest request);

    @POST("/app/getAttendanceSheetList")
    Observable<AttendanceStoryListResponse> getAttendaceList(@Body AttendanceRequestTeacher requestTeacher);

    /**
     * The status check and the student detail call both post an AttendanceRequest and differ only
     * in path and response type.
     */
    @POST("/app/checkAttendanceStatus")
    Observable<BaseResponse> checkAttendanceStatus(@Body AttendanceRequest request);

    @POST("/app/getAttendanceDetailForStudent")
    Observable<AttendanceDetailListResponse> getAttendanceListForParentStudent(@Body AttendanceRequest request);

    @POST("/app/getCurrentDayLectureDetail")
    Observable<SubjectListResponse> getLectureSubjectDetail(@Body LectureSubjectListRequest requestTeacher);

}
