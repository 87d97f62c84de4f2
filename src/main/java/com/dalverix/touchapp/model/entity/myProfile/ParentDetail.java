/*
 * Extends the inherited parent data with three pairs of read-only strings, a user name and an
 * activation code each for father, mother and guardian; no method in the class sets them, so they
 * stay null unless filled from outside.
 */
package com.dalverix.touchapp.model.entity.myProfile;

import com.dalverix.touchapp.model.entity.student.ParentsDetail;

/**
 * A student's parents as the profile shows them: ParentsDetail with each parent's login name and
 * activation code.
 */
public class ParentDetail extends ParentsDetail {

    /**
     * The getters below return these fields as stored, with no trimming or defaulting, so a
     * missing value reaches callers as null.
     */
    private String fatherUsername;
    private String fatherActivationCode;
    private String motherUsername;
    private String motherActivationCode;
    private String guardianUsername;
    private String guardianActivationCode;

    public String getFatherUsername() {
        return fatherUsername;
    }

    public String getFatherActivationCode() {
        return fatherActivationCode;
    }

    public String getMotherUsername() {
        return motherUsername;
    }

    public String getMotherActivationCode() {
        return motherActivationCode;
    }

    public String getGuardianUsername() {
        return guardianUsername;
    }

    public String getGuardianActivationCode() {
        return guardianActivationCode;
    }
}
