package com.dalverix.touchapp.model.entity.myProfile;

import java.io.Serializable;
import java.util.List;

/**
 * A subject a teacher teaches in a level, and the divisions it is taught in.
 */
public class AcademicSubjectDetails implements Serializable {

    private String subjectName;
    private String divisionName;
    private List<AcademicDivisionDetails> divisionList;

    public String getSubjectName() {
        return subjectName;
    }

    public String getDivisionName() {
        return divisionName;
    }

    public void setDivisionName(String divisionName) {
        this.divisionName = divisionName;
    }

    public List<AcademicDivisionDetails> getDivisionList() {
        return divisionList;
    }
}
