/*
 * Holds one award's name, image URL, description and credit as Serializable strings. The
 * no-argument constructor leaves every field null so setters can fill them. The four-argument
 * constructor sets everything except userRoleDetailId.
 */
package com.dalverix.touchapp.model.entity.myProfile;

import java.io.Serializable;

public class AwardModel  implements Serializable{

    /**
     * Stored as a String here, while ChildList and EditProfileDetails hold userRoleDetailId as an
     * int, so matching records across them needs a conversion.
     */
    private String userRoleDetailId;
    private String awardName;
    private String awardImageUrl;
    private String discription;
    /**
     * A String rather than a number, so any arithmetic on it needs parsing by the caller first.
     */
    private String credit;

    public AwardModel() {
    }

    public AwardModel(String awardName, String awardImageUrl, String discription, String credit) {
        this.awardName = awardName;
        this.awardImageUrl = awardImageUrl;
        this.discription = discription;
        this.credit = credit;
    }

    public String getUserRoleDetailId() {
        return userRoleDetailId;
    }

    public void setUserRoleDetailId(String userRoleDetailId) {
        this.userRoleDetailId = userRoleDetailId;
    }

    public String getAwardName() {
        return awardName;
    }

    public void setAwardName(String awardName) {
        this.awardName = awardName;
    }

    public String getAwardImageUrl() {
        return awardImageUrl;
    }

    public void setAwardImageUrl(String awardImageUrl) {
        this.awardImageUrl = awardImageUrl;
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
