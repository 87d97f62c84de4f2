/*
 * Carries the school's faculty as a list of SchoolFacultyDetails under BaseResponse; the list is
 * null until set and is returned without copying.
 */
package com.dalverix.touchapp.model.entity.response;

import com.dalverix.touchapp.model.entity.schoolInfo.SchoolFacultyDetails;

import java.util.List;

public class SchoolFacultyResponse extends BaseResponse {
    private List<SchoolFacultyDetails> facultyList;

    public List<SchoolFacultyDetails> getFacultyList() {
        return facultyList;
    }

    public void setFacultyList(List<SchoolFacultyDetails> facultyList) {
        this.facultyList = facultyList;
    }
}
