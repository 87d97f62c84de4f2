/*
 * Holds one module's access value as a plain string, null until setAccess_app is called.
 */
package com.dalverix.touchapp.model.entity.dashboard;

import java.io.Serializable;

public class ModuleAccess implements Serializable {
    private String access_app;

    public String getAccess_app() {
        return access_app;
    }

    public void setAccess_app(String access_app) {
        this.access_app = access_app;
    }
}
