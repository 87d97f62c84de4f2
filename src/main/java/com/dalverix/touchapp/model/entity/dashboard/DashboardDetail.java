/*
 * One tile, built only through its two constructors, which differ in the third argument: a boolean
 * fills selected, an int fills count. Only selected can change afterwards.
 */
package com.dalverix.touchapp.model.entity.dashboard;

/**
 * One dashboard or filter tile: module name, icon resource, selection and unread count.
 */
public class DashboardDetail {

    private String moduleName;
    private int moduleImage;
    private boolean selected;
    private int count;

    /**
     * count is left at 0 by this constructor.
     */
    public DashboardDetail(String moduleName, int moduleImage, boolean selected) {
        this.moduleName = moduleName;
        this.moduleImage = moduleImage;
        this.selected = selected;
    }

    /**
     * selected is left false by this constructor; for example, new DashboardDetail(name, icon, 3)
     * gives getCount() 3 and isSelected() false.
     */
    public DashboardDetail(String moduleName, int moduleImage, int count) {
        this.moduleName = moduleName;
        this.moduleImage = moduleImage;
        this.count = count;
    }

    public String getModuleName() {
        return moduleName;
    }

    public int getModuleImage() {
        return moduleImage;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getCount() {
        return count;
    }
}
