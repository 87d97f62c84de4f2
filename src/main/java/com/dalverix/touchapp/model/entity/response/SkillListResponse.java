/*
 * Adds a skill list to a BaseResponse reply; nothing here assigns the list, so getSkillList
 * returns null until the object is filled.
 */
package com.dalverix.touchapp.model.entity.response;

import com.dalverix.touchapp.model.entity.skilAndAward.SkillList;

import java.util.List;

/**
 * The skills of the organisation.
 */
public class SkillListResponse extends BaseResponse {

    private List<SkillList> skillList;

    public List<SkillList> getSkillList() {
        return skillList;
    }
}
