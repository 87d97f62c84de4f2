/*
 * Holds three integers: a module code, a position and a last progress value; with no constructor
 * given, all three start at zero until set.
 */
package com.dalverix.touchapp.model.entity.other;

public class EventVoicePlay {
    private int fromModule;
    private int position;
    private int lastProcess;

    public int getFromModule() {
        return fromModule;
    }

    public void setFromModule(int fromModule) {
        this.fromModule = fromModule;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getLastProcess() {
        return lastProcess;
    }

    public void setLastProcess(int lastProcess) {
        this.lastProcess = lastProcess;
    }
}
