/*
 * Declares the Retrofit endpoints for groups: listing groups, uploading a group image, loading a
 * group for editing, creating, updating and deleting it, blocking or removing a member, and
 * listing members by level. Each call returns a cold RxJava Observable, and create and update
 * share CreateGroupRequest, so one built request can go to either path.
 */
package com.dalverix.touchapp.model.state;

import com.dalverix.touchapp.model.entity.request.CreateGroupRequest;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.GroupDetailResponse;
import com.dalverix.touchapp.model.entity.response.GroupListResponse;
import com.dalverix.touchapp.model.entity.response.LevelWiseMemberListResponse;
import com.dalverix.touchapp.model.entity.response.UploadImageResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface GroupServiceInterface {

    /**
     * The path is sent exactly as written, and the four int values become named parts through the
     * configured converter.
     */
    @Multipart
    @POST("app/fetchAllGroupList")
    Observable<GroupListResponse> getGroupsList(@Part("loggedInUserRoleDetailId") int loggedInUserRoleDetailId,
                                               @Part("userRoleDetailId") int userRoleDetailId, @Part("organizationId") int organizationId, @Part("currentAcademicYearId") int currentAcademicYearId);

    /**
     * The image part carries its own form name and file body, so only organizationId is named
     * here.
     */
    @Multipart
    @POST("/app/groupImageUpload")
    Observable<UploadImageResponse> uploadGroupImage(@Part MultipartBody.Part image, @Part("organizationId") int organizationId);

    @Multipart
    @POST("/app/viewGroupDetailForEdit")
    Observable<GroupDetailResponse> getGroupDetails(@Part("groupId") int groupId);

    @POST("/app/createGroup")
    Observable<BaseResponse> createGroup(@Body CreateGroupRequest request);

    @POST("/app/updateGroup")
    Observable<BaseResponse> updateGroup(@Body CreateGroupRequest request);

    /**
     * The first argument goes out under the key userRoleDetailId and the second under groupId; the
     * Java parameter names are not sent.
     */
    @Multipart
    @POST("/app/deleteGroup")
    Observable<BaseResponse> deleteGroup(@Part("userRoleDetailId") int loggedInUserRoleDetailId, @Part("groupId") int id);


    /**
     * Blocking and removing a member send the same three parts and differ only in path.
     */
    @Multipart
    @POST("/app/blockMemberFromGroup")
    Observable<BaseResponse> blockMember(@Part("groupId") int groupId, @Part("memberId") int memberId, @Part("loggedInUserRoleDetailId") int loggedInUserRoleDetailId);

    @Multipart
    @POST("/app/removeMemberFromGroup")
    Observable<BaseResponse> removeMember(@Part("groupId") int groupId, @Part("memberId") int memberId, @Part("loggedInUserRoleDetailId") int loggedInUserRoleDetailId);
    @Multipart
    @POST("/app/levelwiseMemberList")
    Observable<LevelWiseMemberListResponse> getMemberList(@Part("userRoleDetailId") int userRoleDetailId, @Part("organizationId") int organizationId, @Part("currentAcademicYearId") int currentAcademicYearId);

}
