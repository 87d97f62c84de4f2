/*
 * Wraps one list of SubjectResponse entries, named timetableDetailList, on top of the base
 * response fields.
 */
package com.dalverix.touchapp.model.entity.response;

import java.util.List;

public class SubjectListResponse  extends BaseResponse {

    private List<SubjectResponse> timetableDetailList;

    public List<SubjectResponse> getTimetableDetailList() {
        return timetableDetailList;
    }

    public void setTimetableDetailList(List<SubjectResponse> timetableDetailList) {
        this.timetableDetailList = timetableDetailList;
    }
}
