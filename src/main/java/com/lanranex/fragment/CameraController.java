/*
 * Camera contract: read the state, apply a config with the selected and listed camera ids, then
 * start, stop or release.
 */
package com.lanranex.fragment;

import com.lanranex.fragment.config.CameraConfig;

/**
 * 相机控制器
 */
public interface CameraController {

    int getState();

    /**
     * 应用设置
     */
    void applyConfig(CameraConfig config, String selectedCameraId, String cameraIdList);

    void start();

    void stop();

    void release();
}
