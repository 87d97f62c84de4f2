/*
 * Holds a fee heading and a fee payment mode as two plain strings with no checks, so either reads
 * null until its setter runs.
 */
package com.dalverix.touchapp.model.entity.user;

import java.io.Serializable;

public class FeesConfigurations implements Serializable {
    /**
     * Package-private, like feesPaymentMode, so code in this package can read or write it directly
     * without the accessors.
     */
    String feesHeading;

    public String getFeesHeading() {
        return feesHeading;
    }

    public void setFeesHeading(String feesHeading) {
        this.feesHeading = feesHeading;
    }

    public String getFeesPaymentMode() {
        return feesPaymentMode;
    }

    public void setFeesPaymentMode(String feesPaymentMode) {
        this.feesPaymentMode = feesPaymentMode;
    }

    String feesPaymentMode;
}
