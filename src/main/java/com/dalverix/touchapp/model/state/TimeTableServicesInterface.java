package com.dalverix.touchapp.model.state;

import com.dalverix.touchapp.model.entity.request.AttendanceRequest;
import com.dalverix.touchapp.model.entity.response.TimeTableListResponse;

import io.reactivex.e_2;

import retrofit2.b.a_2;
import retrofit2.b.o;

/**
 * Teacher and student timetables send the same AttendanceRequest type to different endpoints and
 * share one response type.
 */
public interface TimeTableServicesInterface {

    @o(a = "/app/getTimetableForTeacher")
    e_2<TimeTableListResponse> getTimeTable(@a_2 AttendanceRequest attendanceRequest);


    @o(a = "/app/getTimetableForStudent")
    e_2<TimeTableListResponse> getTimeTableForStudent(@a_2 AttendanceRequest attendanceRequest);
 }
