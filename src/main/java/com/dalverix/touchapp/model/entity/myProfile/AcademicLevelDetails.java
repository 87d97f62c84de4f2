/*
 * One teacher level: standard, board and medium names are read-only, with nested lists of subjects
 * and divisions; only subjectName can be set.
 */
package com.dalverix.touchapp.model.entity.myProfile;

import java.io.Serializable;
import java.util.List;

/**
 * A level a teacher is assigned to, with its subjects and divisions.
 */
public class AcademicLevelDetails implements Serializable {

    private String standardName;
    private String boardName;
    private String mediumName;
    /**
     * subjectName is the only field with a setter, so code can fill it after the object is read;
     * it starts null.
     */
    private String subjectName;
    /**
     * The list getters return the stored lists themselves, not copies. Each AcademicSubjectDetails
     * holds its own divisionList, separate from this level's divisionList.
     */
    private List<AcademicSubjectDetails> subjectList;
    private List<AcademicDivisionDetails> divisionList;

    public String getStandardName() {
        return standardName;
    }

    public String getBoardName() {
        return boardName;
    }

    public String getMediumName() {
        return mediumName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public List<AcademicSubjectDetails> getSubjectList() {
        return subjectList;
    }

    public List<AcademicDivisionDetails> getDivisionList() {
        return divisionList;
    }
}
