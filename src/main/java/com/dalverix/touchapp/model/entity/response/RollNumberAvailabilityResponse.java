/*
 * Reports whether a roll number is available as a single boolean, which stays false until
 * setRollNumberAvailability(true) is called.
 */
package com.dalverix.touchapp.model.entity.response;

public class RollNumberAvailabilityResponse extends BaseResponse {
    private boolean rollNumberAvailability;

    public boolean isRollNumberAvailability() {
        return rollNumberAvailability;
    }

    public void setRollNumberAvailability(boolean rollNumberAvailability) {
        this.rollNumberAvailability = rollNumberAvailability;
    }
}
