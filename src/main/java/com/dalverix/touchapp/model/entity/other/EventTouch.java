/*
 * Pairs a touch flag with an integer module code, both fixed at construction and changeable
 * through setters.
 */
package com.dalverix.touchapp.model.entity.other;

public class EventTouch {
    private boolean onTouch;
    private int fromModule;

    public EventTouch(boolean onTouch,int fromModule) {
        this.onTouch = onTouch;
        this.fromModule = fromModule;
    }

    public boolean isOnTouch() {
        return onTouch;
    }

    public void setOnTouch(boolean onTouch) {
        this.onTouch = onTouch;
    }

    public int getFromModule() {
        return fromModule;
    }

    public void setFromModule(int fromModule) {
        this.fromModule = fromModule;
    }
}
