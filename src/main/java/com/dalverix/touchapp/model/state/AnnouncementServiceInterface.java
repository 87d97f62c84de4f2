/*
 * Declares the Retrofit endpoints behind announcement stories: paging the feed, listing the groups
 * used to filter it, loading an announcement for editing, creating, updating and deleting one,
 * liking and commenting, listing who liked or commented, hiding stories or comments, and uploading
 * media. Each method returns an RxJava Observable, so nothing is sent until a subscriber arrives,
 * and each new subscription sends the request again. The multipart methods send every argument as
 * its own named form part. The @Body methods serialize one request object with whatever converter
 * the Retrofit instance was built with.
 */
package com.dalverix.touchapp.model.state;

import com.dalverix.touchapp.model.entity.request.CreateAnnouncementRequest;
import com.dalverix.touchapp.model.entity.request.CreateMediaStoryDetailForEdit;
import com.dalverix.touchapp.model.entity.request.HideUnhideCommentRequest;
import com.dalverix.touchapp.model.entity.request.HideUnhideStoryRequest;
import com.dalverix.touchapp.model.entity.request.LikeRequest;
import com.dalverix.touchapp.model.entity.response.AnnouncementStoryListResponse;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.CommentUserListResponse;
import com.dalverix.touchapp.model.entity.response.EditAnnouncementResponse;
import com.dalverix.touchapp.model.entity.response.GroupListResponse;
import com.dalverix.touchapp.model.entity.response.LikeResponse;
import com.dalverix.touchapp.model.entity.response.LikeUserListResponse;
import com.dalverix.touchapp.model.entity.response.UploadImageResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface AnnouncementServiceInterface {
    /**
     * filterGroupList is a RequestBody that the caller builds, so its content and media type are
     * chosen there, while the int parts are turned into bodies by the configured converter; page
     * and size are sent exactly as given, with no paging arithmetic on this side.
     */
    @Multipart
    @POST("/app/getAnnouncementStoryList")
    Observable<AnnouncementStoryListResponse> getAnnouncement(@Part("loggedInUserRoleDetailId") int loggedInUserRoleDetailId, @Part("page") int page,
                                                              @Part("size") int size, @Part("filterGroupList") RequestBody filterGroupList, @Part("userRoleDetailId") int userRoleDetailId, @Part("currentAcademicYearId") int currentAcademicYearId);

    @Multipart
    @POST("/app/getListOfGroupCreatedByUser")
    Observable<GroupListResponse> getGroupList(@Part("loggedInUserRoleDeatilId") int loggedInUserRoleDetailId, @Part("organizationId") int organizationId, @Part("currentAcademicYearId") int currentAcademicYearId);

    @Multipart
    @POST("/app/viewAnnouncementDetailForEdit")
    Observable<EditAnnouncementResponse> editAnnouncement(@Part("announcementId") int announcementId);

    /**
     * Create and update share CreateAnnouncementRequest and differ only in path, so the same built
     * request can be sent to either.
     */
    @POST("/app/createAnnouncement")
    Observable<BaseResponse> createAnnouncement(@Body CreateAnnouncementRequest request);
    @POST("/app/updateAnnouncement")
    Observable<BaseResponse> updateAnnouncement(@Body CreateAnnouncementRequest request);
    @Multipart
    @POST("/app/deleteAnnouncement")
    Observable<BaseResponse> deleteAnnouncement(@Part("announcementId") int  announcementId,@Part("loggedInUserRoleDetailId") int  loggedInUserRoleDetailId);
   /**
    * Liking and commenting both post a LikeRequest and read a LikeResponse; only the path tells
    * the server which action to perform.
    */
   @POST("/app/likeUnlikeStory")
   Observable<LikeResponse> likeAnnouncement(@Body LikeRequest request);
   @POST("/app/addOrRemoveStoryComment")
   Observable<LikeResponse> addComment(@Body LikeRequest request);
    /**
     * The comment list and the like list both use CreateMediaStoryDetailForEdit as their request
     * body.
     */
    @POST("/app/getAllCommentList")
   Observable<CommentUserListResponse> getCommentList(@Body CreateMediaStoryDetailForEdit request);
   @POST("/app/getLikeUserList")
   Observable<LikeUserListResponse> getLikeList(@Body CreateMediaStoryDetailForEdit request);
    @POST("/app/hideUnhideStory")
    Observable<BaseResponse> hideUnhideStory(@Body HideUnhideStoryRequest request);
    @POST("/app/hideUnhideComment")
    Observable<BaseResponse> hideUnhideComment(@Body HideUnhideCommentRequest request);
    @Multipart
    @POST("/app/announcementUpload")
    Observable<UploadImageResponse> uploadImage(@Part MultipartBody.Part image,@Part MultipartBody.Part thumbNail, @Part("organizationId") int organizationId);
}
