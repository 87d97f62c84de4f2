/*
 * Holds one skill's name, image URL, description and credit as Serializable strings. The empty
 * constructor supports filling the fields by setters. The four-argument constructor sets
 * everything except the owner id.
 */
package com.dalverix.touchapp.model.entity.myProfile;

import java.io.Serializable;

public class SkillModel implements Serializable {

    /**
     * A String here but an int in ChildList and EditProfileDetails, so matching a skill to a
     * profile means converting one side.
     */
    private String userRoleDetailId;
    private String skillName;
    private String skillImageUrl;
    private String discription;
    private String credit;

    public SkillModel() {
    }

    /**
     * Leaves userRoleDetailId null; call setUserRoleDetailId afterwards if the skill must be tied
     * to a profile.
     */
    public SkillModel(String skillName, String skillImageUrl, String discription, String credit) {
        this.skillName = skillName;
        this.skillImageUrl = skillImageUrl;
        this.discription = discription;
        this.credit = credit;
    }

    public String getUserRoleDetailId() {
        return userRoleDetailId;
    }

    public void setUserRoleDetailId(String userRoleDetailId) {
        this.userRoleDetailId = userRoleDetailId;
    }

    public String getSkillName() {
        return skillName;
    }

    public void setSkillName(String skillName) {
        this.skillName = skillName;
    }

    public String getSkillImageUrl() {
        return skillImageUrl;
    }

    public void setSkillImageUrl(String skillImageUrl) {
        this.skillImageUrl = skillImageUrl;
    }

    public String getDiscription() {
        return discription;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }
}
