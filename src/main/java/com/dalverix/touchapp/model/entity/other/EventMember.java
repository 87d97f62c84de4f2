/*
 * Carries an integer module code, an add-or-remove flag and an integer member id, all set together
 * at construction and changeable through setters.
 */
package com.dalverix.touchapp.model.entity.other;

public class EventMember {
    private int fromModule;
    private boolean checkAddRemove;
    private int memberId;

    /**
     * Arguments are stored as given; nothing checks the ids.
     */
    public EventMember(int fromModule, boolean checkAddRemove, int memberId) {
        this.fromModule = fromModule;
        this.checkAddRemove = checkAddRemove;
        this.memberId = memberId;
    }

    public int getFromModule() {
        return fromModule;
    }

    public void setFromModule(int fromModule) {
        this.fromModule = fromModule;
    }

    public boolean isCheckAddRemove() {
        return checkAddRemove;
    }

    public void setCheckAddRemove(boolean checkAddRemove) {
        this.checkAddRemove = checkAddRemove;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }
}
