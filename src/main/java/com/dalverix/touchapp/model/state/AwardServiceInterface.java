/*
 * Declares the Retrofit endpoints for awards: listing the awards defined for an organization,
 * listing and viewing the awards assigned to a user, and assigning an award. The two list calls
 * share AwardListResponse; one is scoped by organization, the other by user and academic year.
 * Each Observable sends its request only when subscribed.
 */
package com.dalverix.touchapp.model.state;

import com.dalverix.touchapp.model.entity.request.AsignAwardRequest;
import com.dalverix.touchapp.model.entity.response.AwardDetailResponse;
import com.dalverix.touchapp.model.entity.response.AwardListResponse;
import com.dalverix.touchapp.model.entity.response.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface AwardServiceInterface {

    @Multipart
    @POST("/app/getAwardListForOrganization")
    Observable<AwardListResponse> getAwardsOfOrganization(@Part("loggedInUserRoleDetailId") int loggedInUserRoleDetailId, @Part("organizationId") int organizationId);


    @Multipart
    @POST("/app/viewAssignedAwardListForUser")
    Observable<AwardListResponse> getAwardList(@Part("loggedInUserRoleDetailId") int loggedInUserRoleDetailId,
                                               @Part("userRoleDetailId") int userRoleDetailId, @Part("currentAcademicYearId") int currentAcademicYearId);

    @Multipart
    @POST("/app/viewAssignedAwardDetailForUser")
    Observable<AwardDetailResponse> getAwardDetail(@Part("loggedInUserRoleDetailId") int loggedInUserRoleDetailId,
                                                              @Part("userRoleDetailId") int userRoleDetailId,
                                                              @Part("awardId") int awardId);
    /**
     * The award assignment is serialized from AsignAwardRequest by the configured converter, and
     * only a BaseResponse comes back.
     */
    @POST("/app/assignAwardToUser")
    Observable<BaseResponse> assignAwardToUser(@Body AsignAwardRequest request);
    }
