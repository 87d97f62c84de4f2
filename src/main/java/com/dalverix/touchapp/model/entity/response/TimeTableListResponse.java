/*
 * Wraps a list of TimeTableLecture entries on top of the base response fields, exposing the
 * concrete ArrayList type in both getter and setter.
 */
package com.dalverix.touchapp.model.entity.response;

import com.dalverix.touchapp.model.entity.timetable.TimeTableLecture;

import java.util.ArrayList;

public class TimeTableListResponse extends BaseResponse {

    private ArrayList<TimeTableLecture> timetableDetailList;

    public ArrayList<TimeTableLecture> getTimetableDetailList() {
        return timetableDetailList;
    }

    public void setTimetableDetailList(ArrayList<TimeTableLecture> timetableDetailList) {
        this.timetableDetailList = timetableDetailList;
    }
}
