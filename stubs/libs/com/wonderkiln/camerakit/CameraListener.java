/* Stand-in for CameraKit (not served by any registry here): CameraListener. */
package com.wonderkiln.camerakit;

import android.util.Log;

import java.io.File;

public abstract class CameraListener {

    /** Gets the picture taken, as JPEG bytes. */
    public void onPictureTaken(byte[] jpeg) {
        Log.d("CameraKit", "Picture taken: " + jpeg.length + " bytes");
    }

    /** Gets the video recorded between captureVideo and stopVideo. */
    public void onVideoTaken(File video) {
        Log.d("CameraKit", "Video taken: " + video);
    }
}
