/*
 * Returns one page of attendance story entries with their paging detail and an attendance type
 * string, next to the shared base response fields.
 */
package com.dalverix.touchapp.model.entity.response;

import java.util.List;

public class AttendanceStoryListResponse extends BaseResponse {

    private String attendanceType;
    private List<AttendanceStoryResponse> attendanceList;
    /**
     * The same PaginationDetail class from this package that AnnouncementStoryListResponse uses,
     * not the one from the assignment package.
     */
    private PaginationDetail paginationDetailDTO;

    public String getAttendanceType() {
        return attendanceType;
    }

    public void setAttendanceType(String attendanceType) {
        this.attendanceType = attendanceType;
    }

    public List<AttendanceStoryResponse> getAttendanceList() {
        return attendanceList;
    }

    public void setAttendanceList(List<AttendanceStoryResponse> attendanceList) {
        this.attendanceList = attendanceList;
    }

    public PaginationDetail getPaginationDetailDTO() {
        return paginationDetailDTO;
    }

    public void setPaginationDetailDTO(PaginationDetail paginationDetailDTO) {
        this.paginationDetailDTO = paginationDetailDTO;
    }
}
