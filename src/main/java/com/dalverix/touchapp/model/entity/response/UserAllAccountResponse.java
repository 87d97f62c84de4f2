package com.dalverix.touchapp.model.entity.response;

import com.dalverix.touchapp.model.entity.user.User;

import java.util.List;

/**
 * Every account (user role detail) of the logged-in person.
 */
public class UserAllAccountResponse extends BaseResponse {

    private List<User> userAccountList;

    public List<User> getUserAccountList() {
        return userAccountList;
    }
}
