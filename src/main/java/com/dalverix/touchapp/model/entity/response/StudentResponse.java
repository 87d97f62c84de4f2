package com.dalverix.touchapp.model.entity.response;

import com.dalverix.touchapp.model.entity.student.Division;
import com.dalverix.touchapp.model.entity.student.StudentDetail;
import org.parceler.Parcel;

import java.io.Serializable;
import java.util.List;

/**
 * The students of one level and its divisions. Passed through Parceler with StudentListResponse;
 * fields are package-private so the generated StudentResponse$$Parcelable sets them directly.
 */
@Parcel
public class StudentResponse implements Serializable {

    int levelId;
    String levelName;
    String levelDisplayName;
    List<StudentDetail> studentList;
    List<Division> divisionList;

    public int getLevelId() {
        return levelId;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getLevelDisplayName() {
        return levelDisplayName;
    }

    public List<StudentDetail> getStudentList() {
        return studentList;
    }

    public List<Division> getDivisionList() {
        return divisionList;
    }
}
