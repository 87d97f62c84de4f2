/*
 * Carries a StoryCounts object, null until set, and returns it as given.
 */
package com.dalverix.touchapp.model.entity.response;

import com.dalverix.touchapp.model.entity.announcement.StoryCounts;

public class LikeResponse extends BaseResponse {
    /**
     * Package-private, so code in the same package can read it without the getter.
     */
    StoryCounts storyCounts;

    public StoryCounts getStoryCounts() {
        return storyCounts;
    }

    public void setStoryCounts(StoryCounts storyCounts) {
        this.storyCounts = storyCounts;
    }
}
