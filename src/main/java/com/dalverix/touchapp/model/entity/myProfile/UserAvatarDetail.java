package com.dalverix.touchapp.model.entity.myProfile;

import java.io.Serializable;

public class UserAvatarDetail implements Serializable {

    private int userAvatarId;
    private String userAvatarName;
    private String userAvatarLogoUrl;
    private String baseImageUrl;

    private String imageUrl = getBaseImageUrl()+getUserAvatarLogoUrl();

    /**
     * Independent of imageUrl. It changes only through setFullAvatarUrl.
     */
    private String fullAvatarUrl;


    public int getUserAvatarId() {
        return userAvatarId;
    }

    public void setUserAvatarId(int userAvatarId) {
        this.userAvatarId = userAvatarId;
    }

    public String getUserAvatarName() {
        return userAvatarName;
    }

    public void setUserAvatarName(String userAvatarName) {
        this.userAvatarName = userAvatarName;
    }

    public String getUserAvatarLogoUrl() {
        return userAvatarLogoUrl;
    }

    public void setUserAvatarLogoUrl(String userAvatarLogoUrl) {
        this.userAvatarLogoUrl = userAvatarLogoUrl;
    }

    public String getBaseImageUrl() {
        return baseImageUrl;
    }

    public void setBaseImageUrl(String baseImageUrl) {
        this.baseImageUrl = baseImageUrl;
    }

    /**
     * imageUrl has no setter. It is built from the current base image URL and avatar logo URL
     * each time it is read, so later setBaseImageUrl or setUserAvatarLogoUrl calls are reflected.
     */
    public String getImageUrl() {
        return getBaseImageUrl()+getUserAvatarLogoUrl();
    }

    public String getFullAvatarUrl() {
        return fullAvatarUrl;
    }

    public void setFullAvatarUrl(String fullAvatarUrl) {
        this.fullAvatarUrl = fullAvatarUrl;
    }
}
