package com.dalverix.touchapp.model.entity.aboutus;

/**
 * The about-us screen's binding variable. The layout reads no value from it.
 */
public class AboutUsDetail {
}
