package com.dalverix.touchapp.model.state;

import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.SkillDetailResponse;
import com.dalverix.touchapp.model.entity.response.SkillListResponse;

import io.reactivex.e_2;

import retrofit2.b.l;
import retrofit2.b.o;
import retrofit2.b.q;

/**
 * Every call sends loggedInUserRoleDetailId first. userRoleDetailId names the user whose skills
 * are assigned or read, and is a separate key from the caller's.
 */
public interface SkillServiceInterface {
    @l
    @o(a = "/app/getSkillListForOrganization")
    e_2<SkillListResponse> getSkillsOfOrganization(@q(a = "loggedInUserRoleDetailId") int loggedInUserRoleDetailId,
                                          @q(a = "organizationId") int organizationId);

    /**
     * Assignment is scoped by currentAcademicYearId, and getSkillList reads with the same key.
     * getSkillDetail takes no year.
     */
    @l
    @o(a = "/app/assignSkillToUser")
    e_2<BaseResponse> assignSkillToUser(@q(a = "loggedInUserRoleDetailId") int loggedInUserRoleDetailId,
                                        @q(a = "userRoleDetailId") int userRoleDetailId,
                                        @q(a = "skillId") int skillId,
                                        @q(a = "currentAcademicYearId") int currentAcademicYearId);
    @l
    @o(a = "/app/viewAssignedSkillListForUser")
    e_2<SkillListResponse> getSkillList(@q(a = "loggedInUserRoleDetailId") int loggedInUserRoleDetailId,
                                        @q(a = "userRoleDetailId") int userRoleDetailId,
                                        @q(a = "currentAcademicYearId") int currentAcademicYearId);

    @l
    @o(a = "/app/viewAssignedSkillDetailForUser")
    e_2<SkillDetailResponse> getSkillDetail(@q(a = "loggedInUserRoleDetailId") int loggedInUserRoleDetailId,
                                        @q(a = "userRoleDetailId") int userRoleDetailId,
                                        @q(a = "skillId") int skillId);

}
