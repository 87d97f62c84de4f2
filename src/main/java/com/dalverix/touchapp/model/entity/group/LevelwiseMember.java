/*
 * Groups one level's name and display name with its members and divisions; all four fields are
 * read-only.
 */
package com.dalverix.touchapp.model.entity.group;

import com.dalverix.touchapp.model.entity.student.Division;

import java.io.Serializable;
import java.util.List;

/**
 * The members of one level (standard), with that level's divisions.
 */
public class LevelwiseMember implements Serializable {

    private String levelName;
    private String levelDisplayName;
    /**
     * Both list getters return the stored list itself, not a copy, so a caller's changes show
     * through this object. The lists stay null when unset.
     */
    private List<Member> memberList;
    private List<Division> divisionList;

    public String getLevelName() {
        return levelName;
    }

    public String getLevelDisplayName() {
        return levelDisplayName;
    }

    public List<Member> getMemberList() {
        return memberList;
    }

    public List<Division> getDivisionList() {
        return divisionList;
    }
}
