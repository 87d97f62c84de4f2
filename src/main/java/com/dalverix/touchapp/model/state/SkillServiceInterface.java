/*
 * Declares the Retrofit skill calls, each sent as a multipart form of int ids: the organization's
 * skill list, assigning a skill to a user, that user's assigned skills for an academic year, and
 * the detail of one assigned skill. getSkillsOfOrganization and getSkillList both return a
 * SkillListResponse, one scoped to the organization and one to a single user and year.
 */
package com.dalverix.touchapp.model.state;

import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.SkillDetailResponse;
import com.dalverix.touchapp.model.entity.response.SkillListResponse;

import io.reactivex.Observable;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface SkillServiceInterface {
    @Multipart
    @POST("/app/getSkillListForOrganization")
    Observable<SkillListResponse> getSkillsOfOrganization(@Part("loggedInUserRoleDetailId") int loggedInUserRoleDetailId,
                                          @Part("organizationId") int organizationId);

    /**
     * The caller and the user receiving the skill travel under separate keys,
     * loggedInUserRoleDetailId and userRoleDetailId. getSkillDetail takes the same user id and
     * skillId to read an assignment back.
     */
    @Multipart
    @POST("/app/assignSkillToUser")
    Observable<BaseResponse> assignSkillToUser(@Part("loggedInUserRoleDetailId") int loggedInUserRoleDetailId,
                                        @Part("userRoleDetailId") int userRoleDetailId,
                                        @Part("skillId") int skillId,
                                        @Part("currentAcademicYearId") int currentAcademicYearId);
    @Multipart
    @POST("/app/viewAssignedSkillListForUser")
    Observable<SkillListResponse> getSkillList(@Part("loggedInUserRoleDetailId") int loggedInUserRoleDetailId,
                                        @Part("userRoleDetailId") int userRoleDetailId,
                                        @Part("currentAcademicYearId") int currentAcademicYearId);

    @Multipart
    @POST("/app/viewAssignedSkillDetailForUser")
    Observable<SkillDetailResponse> getSkillDetail(@Part("loggedInUserRoleDetailId") int loggedInUserRoleDetailId,
                                        @Part("userRoleDetailId") int userRoleDetailId,
                                        @Part("skillId") int skillId);

}
