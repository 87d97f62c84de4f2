package com.dalverix.touchapp.model.entity.myProfile;

import java.io.Serializable;

/**
 * A division of a teacher's level or subject.
 */
public class AcademicDivisionDetails implements Serializable {

    private String divisionName;

    public String getDivisionName() {
        return divisionName;
    }
}
