package com.dalverix.touchapp.model.entity.other;

/**
 * A sticky EventBus event: a group selection change or a new drawer profile image.
 */
public class Event {

    private boolean selected;
    private boolean drawerImageUpdate;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isDrawerImageUpdate() {
        return drawerImageUpdate;
    }

    public void setDrawerImageUpdate(boolean drawerImageUpdate) {
        this.drawerImageUpdate = drawerImageUpdate;
    }
}
