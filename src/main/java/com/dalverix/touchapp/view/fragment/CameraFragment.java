/*
 * Runs a camera preview that takes a still photo, writes it to a JPEG in the public DCIM/Camera
 * folder and shows it for review with send and delete controls. The photoCaptured flag switches
 * the capture button between taking a photo and sending the pending one. Sending posts a sticky
 * EventMessage with the file path on the default EventBus. The preview starts in onResume and
 * stops in onPause. Registration on the bus is held from onStart to onStop, and any EventMessage
 * delivered in that window restarts the preview.
 */
package com.dalverix.touchapp.view.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.CameraBinding2;
import com.dalverix.touchapp.model.entity.other.EventMessage;
import com.dalverix.touchapp.model.entity.other.FileWithPath;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.activity.CaptureVideoActivity;
import com.wonderkiln.camerakit.CameraListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CameraFragment extends GroupFilterFragment implements View.OnClickListener {

    private Context context;
    private CameraBinding2 binding;
    private boolean photoCaptured;
    private File photoFile;

    public static CameraFragment newInstance() {
        return new CameraFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_camera, container, false);
        binding = DataBindingUtil.bind(view);
        // onAttach runs before this, so context is normally set already; this only sets it again
        // from the host activity.
        if (getActivity() != null) {
            context = getActivity();
        }
        // Listeners and the capture callback are wired only when the layout binding has a
        // cameraView, so without one every button stays inert.
        if (binding.cameraView != null) {
            binding.captureButton.setOnClickListener(this);
            binding.cameraButton.setOnClickListener(this);
            binding.videoButton.setOnClickListener(this);
            binding.deleteImageView.setOnClickListener(this);
            binding.cameraView.setCameraListener(new CameraListener() {
                @Override
                public void onPictureTaken(byte[] picture) {
                    super.onPictureTaken(picture);
                    try {
                        // An IOException from creating the folder entry or the file jumps to the
                        // catch below, leaving photoCaptured and the controls as they were.
                        photoFile = createPhotoFile();
                        photoFile.createNewFile();
                        FileOutputStream fos = new FileOutputStream(photoFile);
                        // The finally block closes the stream even when write or flush throws, and
                        // that exception still reaches the outer catch.
                        try {
                            fos.write(picture);
                            fos.flush();
                        } finally {
                            fos.close();
                        }
                        // The finished file's path is handed to CommonHelper.scanMediaFile with
                        // the current context.
                        if (photoFile != null) {
                            CommonHelper.scanMediaFile(context, photoFile.getPath());
                        }
                        // These lines switch the UI into review mode, and resetCaptureUi undoes
                        // each of them.
                        binding.cameraButton.setVisibility(View.GONE);
                        binding.videoButton.setVisibility(View.GONE);
                        binding.captureButton.setImageResource(R.drawable.send_vector);
                        binding.previewImage.setVisibility(View.VISIBLE);
                        binding.deleteImageView.setVisibility(View.VISIBLE);
                        // The flag is set only after photoFile has been assigned and written, so
                        // the send branch in onClick always has a file to read.
                        photoCaptured = true;
                        FileWithPath fileWithPath = CommonHelper.getFileWithPath(photoFile.getPath(), photoFile);
                        // photoFile is replaced only when the helper returns a wrapper holding a
                        // file; otherwise the file just written is kept.
                        if (fileWithPath != null && fileWithPath.getFile() != null) {
                            photoFile = fileWithPath.getFile();
                        }
                        // Skipping both Glide caches makes the preview decode from this file
                        // rather than from any earlier cached image.
                        Glide.with(context)
                                .load(photoFile)
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .into(binding.previewImage);
                    } catch (IOException e) {
                        Crashlytics.logException(e);
                    }
                }
            });
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    /**
     * The focus and zoom values are fixed constants passed to the camera view before it starts;
     * because this runs from onResume, every return to the fragment restarts the preview with
     * them.
     */
    private void resetCamera() {
        if (binding.cameraView != null) {
            binding.cameraView.setFocus(2);
            binding.cameraView.setZoom(1);
            binding.cameraView.start();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.captureButton) {
            // With a photo pending the button sends it, otherwise it takes one
            if (photoCaptured) {
                // The flag is cleared before posting, so the next tap captures a new photo instead
                // of sending this one again.
                photoCaptured = false;
                final EventMessage eventMessage = new EventMessage();
                eventMessage.setFilePath(photoFile.getPath());
                eventMessage.setMediaType(1);
                // postSticky keeps this event for later subscribers and also delivers it now to
                // registered ones, including onEventBusEvent here, which restarts the preview.
                EventBus.getDefault().postSticky(eventMessage);
                resetCaptureUi();
            } else {
                if (binding.cameraView != null) {
                    binding.cameraView.captureImage();
                }
            }
        }  else if (view.getId() == R.id.cameraButton) {
            if (binding.cameraView != null) {
                binding.cameraView.toggleFacing();
            }
        }  else if (view.getId() == R.id.deleteImageView) {
            // Discarding only resets the flag and the UI; the JPEG written in onPictureTaken stays
            // on disk and in photoFile.
            photoCaptured = false;
            resetCaptureUi();
        }  else if (view.getId() == R.id.videoButton) {
            // The preview is stopped before the video screen opens, and that screen is launched
            // only when the host context is a BaseActivity.
            binding.cameraView.stop();
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).launchActivity(context, CaptureVideoActivity.class,
                        false, false, null);
            }
        }
    }

    private void resetCaptureUi() {
        binding.previewImage.setImageBitmap(null);
        binding.previewImage.setVisibility(View.GONE);
        binding.deleteImageView.setVisibility(View.GONE);
        binding.cameraButton.setVisibility(View.VISIBLE);
        binding.videoButton.setVisibility(View.VISIBLE);
        binding.captureButton.setImageResource(R.drawable.camera_click_vector);
    }

    // Timestamped JPEG file in the public DCIM/Camera directory
    private File createPhotoFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        // createTempFile adds a random part between prefix and suffix, e.g.
        // JPEG_yyyyMMdd_HHmmss_<digits>.jpg, so two captures in the same second still get distinct
        // names. DCIM/Camera is made first when it does not exist yet.
        storageDir.mkdirs();
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here and unregistration in onStop are paired, so events are received only
        // while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        resetCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (binding.cameraView != null) {
            binding.cameraView.stop();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivery on the main thread lets the handler touch the camera view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusEvent(EventMessage message) {
        if (message != null && binding.cameraView != null) {
            binding.cameraView.start();
        }
    }

}
