/*
 * Wraps a list of TeacherDetail entries in a response that extends BaseResponse, with a plain
 * getter and setter for the list.
 */
package com.dalverix.touchapp.model.entity.response;

import com.dalverix.touchapp.model.entity.communication.TeacherDetail;

import java.util.List;

public class AllTeacherListResponse extends BaseResponse {
    private List<TeacherDetail> userList;

    public List<TeacherDetail> getUserList() {
        return userList;
    }

    public void setUserList(List<TeacherDetail> userList) {
        this.userList = userList;
    }
}
