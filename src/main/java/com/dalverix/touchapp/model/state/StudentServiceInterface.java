package com.dalverix.touchapp.model.state;

import com.dalverix.touchapp.model.entity.request.AttendanceRequest;
import com.dalverix.touchapp.model.entity.request.CheckRollNumberRequest;
import com.dalverix.touchapp.model.entity.request.CreateStudentRequest;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.DivisionListResponse;
import com.dalverix.touchapp.model.entity.response.RollNumberAvailabilityResponse;
import com.dalverix.touchapp.model.entity.response.StudentListResponse;

import io.reactivex.e_2;

import okhttp3.aa;

import retrofit2.b.a_2;
import retrofit2.b.l;
import retrofit2.b.o;
import retrofit2.b.q;

public interface StudentServiceInterface {
    @l
    @o(a = "/app/getAllStudentListForTeacher")
    e_2<StudentListResponse> getStudentList(
            @q(a = "loggedInUserRoleDetailId") int loggedInUserRoleDetailId,
            @q(a = "organizationId") int organizationId,
            @q(a = "currentAcademicYearId") int currentAcademicYearId);

    /**
     * This and updateStudent both post to /app/createStudent with the same request type. Only the
     * Java method name tells them apart here.
     */
    @o(a = "/app/createStudent")
    e_2<BaseResponse> createNewStudent(@a_2 CreateStudentRequest createStudentRequest);

    @o(a = "/app/createStudent")
    e_2<BaseResponse> updateStudent(@a_2 CreateStudentRequest createStudentRequest);

    /**
     * studentLevelId and studentId are passed as aa values; only the caller's id is an int.
     */
    @l
    @o(a = "/app/removeStudent")
    e_2<BaseResponse> removeStudent(@q(a = "studentLevelId") aa studentLevelId,
                                    @q(a = "studentId") aa studentId,
                                    @q(a = "loggedInUserRoleDetailId") int loggedInUserRoleDetailId);

    /**
     * The division list reuses AttendanceRequest as its request object.
     */
    @o(a = "/app/getAllAssignedDivisionOfLevelForTeacher")
    e_2<DivisionListResponse> getAllDivision(@a_2 AttendanceRequest attendanceRequest);

    @o(a = "/app/checkRollNo")
    e_2<RollNumberAvailabilityResponse> checkRollNo(@a_2 CheckRollNumberRequest checkRollNumberRequest);
}
