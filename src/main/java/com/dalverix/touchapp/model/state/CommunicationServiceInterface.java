/*
 * Declares the Retrofit endpoints for communications: the paged and filtered list, the teachers a
 * user can write to, creating a communication, loading and replying to a two-way thread, and
 * deleting one. Each call returns a cold RxJava Observable that sends its request on subscription.
 */
package com.dalverix.touchapp.model.state;

import com.dalverix.touchapp.model.entity.request.CommunicationDetailRequest;
import com.dalverix.touchapp.model.entity.request.CreateCommunicationRequest;
import com.dalverix.touchapp.model.entity.request.SendCommunicationRequest;
import com.dalverix.touchapp.model.entity.response.AllTeacherListResponse;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.CommunicationResponse;
import com.dalverix.touchapp.model.entity.response.TwoWayCommunicationResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface CommunicationServiceInterface {
    /**
     * communicationReceived, roleName and communicationType are RequestBody parts that the caller
     * builds; the first argument goes out under the key written in its annotation, not under its
     * Java name.
     */
    @Multipart
    @POST("/app/getAllCommunicationList")
    Observable<CommunicationResponse> getCommunicationList(@Part("loginUserRoleDetailId") int loggedInUserRoleDetailId,
                                                           @Part("communicationReceived") RequestBody communicationReceived,
                                                           @Part("page") int page,
                                                           @Part("size") int size,
                                                           @Part("userRoleDetailId") int userRoleDetailId,
                                                           @Part("roleName") RequestBody roleName,
                                                           @Part("organizationId") int organizationId,
                                                           @Part("communicationType") RequestBody communicationType,
                                                           @Part ("currentAcademicYearId") int currentAcademicYearId);
    @Multipart
    @POST("/app/getTeacherListByStudentsBindedLevels")
    Observable<AllTeacherListResponse> getAllTeacher(@Part("loggedInUserRoleDetailId") int loggedInUserRoleDetailId,@Part("userRoleDetailId") int userRoleDetailId );

    @POST("/app/createCommunication")
    Observable<BaseResponse> createCommunication(@Body CreateCommunicationRequest request);
    /**
     * Loading a thread and posting a reply both return TwoWayCommunicationResponse, so the result
     * of a reply has the same shape as a freshly loaded thread.
     */
    @POST("/app/getCommunicationReplyDetail")
    Observable<TwoWayCommunicationResponse> getTwoWayCommunicationData(@Body CommunicationDetailRequest request);
    @POST("/app/updateCommunicationReply")
    Observable<TwoWayCommunicationResponse> addCommunication(@Body SendCommunicationRequest request);
    /**
     * The first argument is sent under the key userRoleDetailId, and the communication to delete
     * is identified by communicationId.
     */
    @Multipart
    @POST("/app/deleteCommunication")
    Observable<BaseResponse> deleteCommunication(@Part ("userRoleDetailId")int memberUserRoleDetailId, @Part ("communicationId")int communicationId);
}
