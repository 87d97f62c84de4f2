/*
 * Stand-in for CameraKit (not served by any registry here): CameraView. It shows a plain grey
 * placeholder for the preview, and while started hands its listener a small plain JPEG for each
 * picture taken (darker for the front camera). A recorded video is a file holding one such plain
 * frame, enough for the player stand-in.
 */
package com.wonderkiln.camerakit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraView extends FrameLayout {

    public static final int FACING_BACK = 0;
    public static final int FACING_FRONT = 1;

    private CameraListener cameraListener;
    private boolean started;
    private int facing = FACING_BACK;
    private File videoFile;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }

    public void setCameraListener(CameraListener listener) {
        cameraListener = listener;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    /** Switches between the back and the front camera. */
    public int toggleFacing() {
        facing = facing == FACING_BACK ? FACING_FRONT : FACING_BACK;
        return facing;
    }

    /** The placeholder preview neither focuses nor zooms. */
    public void setFocus(int focus) {
    }

    public void setZoom(float zoom) {
    }

    /** Takes a picture; the listener gets it on the main thread. Does nothing while stopped. */
    public void captureImage() {
        if (!started) {
            return;
        }
        final byte[] bytes = plainFrame();
        post(new Runnable() {
            @Override
            public void run() {
                if (cameraListener != null) {
                    cameraListener.onPictureTaken(bytes);
                }
            }
        });
    }

    private byte[] plainFrame() {
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(facing == FACING_BACK ? Color.LTGRAY : Color.GRAY);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        picture.recycle();
        return jpeg.toByteArray();
    }

    /** Starts recording into videoFile. Does nothing while stopped. */
    public void captureVideo(File videoFile) {
        if (started) {
            this.videoFile = videoFile;
        }
    }

    /** Ends the recording; the listener gets the file on the main thread. */
    public void stopVideo() {
        final File video = videoFile;
        if (video == null) {
            return;
        }
        videoFile = null;
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(plainFrame());
        } catch (IOException e) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (cameraListener != null) {
                    cameraListener.onVideoTaken(video);
                }
            }
        });
    }
}
