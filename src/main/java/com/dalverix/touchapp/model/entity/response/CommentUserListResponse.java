/*
 * Wraps a package-private list of CommentResponse entries, one per comment, in a response with the
 * shared base fields.
 */
package com.dalverix.touchapp.model.entity.response;

import java.util.List;

public class CommentUserListResponse extends BaseResponse {
    List<CommentResponse> userCommentList;

    public List<CommentResponse> getUserCommentList() {
        return userCommentList;
    }

    public void setUserCommentList(List<CommentResponse> userCommentList) {
        this.userCommentList = userCommentList;
    }
}
