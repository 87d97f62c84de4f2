/*
 * Adds one list to BaseResponse's status and message; getDivisionList returns it as stored,
 * possibly null.
 */
package com.dalverix.touchapp.model.entity.response;

import com.dalverix.touchapp.model.entity.student.Division;

import java.util.List;

/**
 * The divisions of a level.
 */
public class DivisionListResponse extends BaseResponse {

    private List<Division> divisionList;

    public List<Division> getDivisionList() {
        return divisionList;
    }
}
