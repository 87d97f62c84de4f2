/*
 * Declares two Retrofit calls that each return a TimeTableListResponse, one from the teacher path
 * and one from the student path. Both post an AttendanceRequest body, so the caller chooses the
 * call by role.
 */
package com.dalverix.touchapp.model.state;

import com.dalverix.touchapp.model.entity.request.AttendanceRequest;
import com.dalverix.touchapp.model.entity.response.TimeTableListResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TimeTableServicesInterface {

    @POST("/app/getTimetableForTeacher")
    Observable<TimeTableListResponse> getTimeTable(@Body AttendanceRequest attendanceRequest);


    @POST("/app/getTimetableForStudent")
    Observable<TimeTableListResponse> getTimeTableForStudent(@Body AttendanceRequest attendanceRequest);
 }
