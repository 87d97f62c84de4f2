/*
 * Wraps a list of AttendanceStandradDetail entries in a response with the shared base fields; the
 * list field is package-private.
 */
package com.dalverix.touchapp.model.entity.response;

import com.dalverix.touchapp.model.entity.attendence.AttendanceStandradDetail;

import java.util.List;

public class AttendanceStandardResponse extends BaseResponse {
    List<AttendanceStandradDetail> standradLevelList;

    public List<AttendanceStandradDetail> getStandradLevelList() {
        return standradLevelList;
    }

    public void setStandradLevelList(List<AttendanceStandradDetail> standradLevelList) {
        this.standradLevelList = standradLevelList;
    }
}
