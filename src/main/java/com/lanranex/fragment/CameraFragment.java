/*
 * Camera screen fragment; newInstance attaches the Configuration through
 * FragmentBase.withConfiguration and casts the returned fragment back.
 */
package com.lanranex.fragment;

import com.lanranex.fragment.configuration.Configuration;
import com.lanranex.fragment.internal.ui.FragmentBase;

/**
 * camera2相机UI入口
 */
public class CameraFragment extends FragmentBase {

    public static CameraFragment newInstance(Configuration configuration) {
        return (CameraFragment) FragmentBase.withConfiguration(new CameraFragment(), configuration);
    }
}
