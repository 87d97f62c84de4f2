/*
 * Declares the Retrofit endpoints for assignments: the paged story list, owner, reviewed and edit
 * views, review stickers, file upload, saving or submitting a student's work, create, update and
 * delete, saving or submitting a review, and a raw file download. Each call returns an RxJava
 * Observable that sends its request only on subscription, and again on every new subscription.
 * Several pairs post the same request type to two paths (save and submit for work, save and submit
 * for reviews, create and update), so one built object can go to either endpoint.
 */
package com.dalverix.touchapp.model.state;

import com.dalverix.touchapp.model.entity.request.AssignmentReviewRequest;
import com.dalverix.touchapp.model.entity.request.AssignmentSubmitRequest;
import com.dalverix.touchapp.model.entity.request.CreateAssignmentRequest;
import com.dalverix.touchapp.model.entity.response.AssignmentDetailResponse;
import com.dalverix.touchapp.model.entity.response.AssignmentEditResponse;
import com.dalverix.touchapp.model.entity.response.AssignmentSaveSubmitedResponse;
import com.dalverix.touchapp.model.entity.response.AssignmentStoryResponse;
import com.dalverix.touchapp.model.entity.response.AssignmentViewDetaailResponse;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.FileUploadResponse;
import com.dalverix.touchapp.model.entity.response.StickerListResponse;
import com.dalverix.touchapp.model.entity.response.ViewSaveAssignmentReviewDetail;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface AssignmentServicesInterface {

    /**
     * sortOrder and filterGroupList are RequestBody parts that the caller builds with its own
     * media type. The int parts are converted by the configured converter, and each value is
     * matched by its part name, not by its position in the argument list.
     */
    @Multipart
    @POST("/app/getAssignmentStoryList")
    Observable<AssignmentStoryResponse> getAssignmentStroryData(@Part("loggedInUserRoleDeatilId") int loggedInUserRoleDetailId,
                                                                @Part("userRoleDeatilId") int userRoleDetailId,
                                                                @Part("size") int size, @Part("page") int page,
                                                                @Part("sortOrder") RequestBody sortOrder,
                                                                @Part("filterGroupList") RequestBody filterGroupList,
                                                                @Part("currentAcademicYearId") int currentAcademicYearId);

    @Multipart
    @POST("/app/getAssignmentDetailForOwner")
    Observable<AssignmentDetailResponse> getAssignmentDetails(@Part("loggedInUserRoleDetailId") int loggedInUserRoleDetailId,
                                                              @Part("userRoleDetailId") int userRoleDetailId,
                                                              @Part("assignmentId") int assignmentId);

    @Multipart
    @POST("/app/getAllStickerWhileReviewAssignment")
    Observable<StickerListResponse> getAllSticker(@Part("loggedInUserRoleDetailId") int loggedInUserRoleDetailId, @Part("organizationId") int currentAcademicYearId);

    /**
     * Each element of the array becomes its own part, carrying the name and filename it was built
     * with; an empty array adds no file parts and sends only organizationId.
     */
    @Multipart
    @POST("/app/assignmentFileUpload")
    Observable<FileUploadResponse> uploadFile(@Part  MultipartBody.Part[] file, @Part("organizationId") int organizationId);

    /**
     * submitAssignment and saveSubmitAssignment post the same AssignmentSubmitRequest and differ
     * only in path.
     */
    @POST("/app/submitSubmittedAssignment")
    Observable<BaseResponse> submitAssignment(@Body AssignmentSubmitRequest request);

    @POST("/app/saveSubmittedAssignment")
    Observable<BaseResponse> saveSubmitAssignment(@Body AssignmentSubmitRequest request);
    /**
     * Create and update share CreateAssignmentRequest, so the same builder output can be posted to
     * either path.
     */
    @POST("/app/createAssignment")
    Observable<BaseResponse> createAssignment(@Body CreateAssignmentRequest request);

    @POST("/app/updateAssignment")
    Observable<BaseResponse> updateAssignment(@Body CreateAssignmentRequest request);

    @Multipart
    @POST("/app/deleteAssignment")
    Observable<BaseResponse> deleteAssignment(@Part("loggedInUserRoleDetailId") int loggedInUserRoleDetailId,@Part("assignmentId") int assignmentId);

    @Multipart
    @POST("/app/viewReviewedAssignmentDetail")
    Observable<AssignmentViewDetaailResponse> getReviewAssignmentDetail(@Part("loggedInUserRoleDetailId") int loggedInUserRoleDetailId,@Part("assignmentId") int assignmentId, @Part("memberUserRoleDetailId") int memberUserRoleDetailId);
    @Multipart
    @POST("/app/viewAssignmentDetailForEdit")
    Observable<AssignmentEditResponse> editAssignmentDetail(@Part("loggedInUserRoleDetailId") int loggedInUserRoleDetailId, @Part("assignmentId") int assignmentId);
    @Streaming
    @GET()
    Observable<Response<ResponseBody>> getFileDownload(@Url String fileUrl);
    @Multipart
    @POST("/app/viewSavedSubmittedAssignmentDetail")
    Observable<AssignmentSaveSubmitedResponse> getAssignmentSaveSubmitDetail(@Part("loggedInUserRoleDetailId") int loggedInUserRoleDetailId,
                                                                             @Part("studentId") int studentId,
                                                                             @Part("assignmentId") int assignmentId);
    /**
     * saveAssignmentReviewDetail and assignmentReviewDetail take the same AssignmentReviewRequest
     * and differ only in the path they post to.
     */
    @POST("/app/saveAssignmentReviewDetail")
    Observable<BaseResponse> saveAssignmentReviewDetail(@Body AssignmentReviewRequest request);
    @POST("app/submitAssignmentReviewDetail")
    Observable<BaseResponse> assignmentReviewDetail(@Body AssignmentReviewRequest request);
    @Multipart
    @POST("/app/viewSavedReviewedAssignmentDetail")
    Observable<ViewSaveAssignmentReviewDetail> getSaveAssignmentReviewDetail(@Part("loggedInUserRoleDetailId") int loggedInUserRoleDetailId, @Part("memberUserRoleDetailId") int memberUserRoleDetailId, @Part("assignmentId") int assignmentId);
}
