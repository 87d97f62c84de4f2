package com.dalverix.touchapp.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.VideoCameraBaseBinding;
import com.dalverix.touchapp.model.entity.other.EventMessage;
import com.dalverix.touchapp.util.AppConstants;
import com.dalverix.touchapp.util.CommonHelper;
import com.lanranex.fragment.PreviewActivity;
import com.wonderkiln.camerakit.CameraListener;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Records a video for a post, opened from the camera tab. The capture button starts and stops the
 * recording; the video then plays in PreviewActivity, and its send action posts the file's path as
 * a sticky EventMessage (MODE_ALL) for the post composer.
 */
public class CaptureVideoActivity extends BaseActivity implements View.OnClickListener {

    private static final int PREVIEW_REQUEST = 1;

    private VideoCameraBaseBinding binding;
    private File videoFile;
    private boolean recording;
    private int recordedSeconds;
    private final Handler timerHandler = new Handler();

    /**
     * Shows the recorded time as mm:ss once a second while recording.
     */
    private final Runnable timerTick = new Runnable() {
        @Override
        public void run() {
            binding.timerText.setText(formatDuration(recordedSeconds));
            recordedSeconds++;
            timerHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.capture_video_copy);
        binding.captureButton.setOnClickListener(this);
        binding.cameraButton.setOnClickListener(this);
        binding.photoCameraButton.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);
        binding.timeLayout.setVisibility(View.GONE);
        binding.cameraView.setCameraListener(new CameraListener() {
            @Override
            public void onVideoTaken(File video) {
                super.onVideoTaken(video);
                CommonHelper.scanMediaFile(CaptureVideoActivity.this, video.getPath());
                Intent intent = new Intent(CaptureVideoActivity.this, PreviewActivity.class);
                intent.putExtra("filepath", video.getPath());
                intent.putExtra("duration", formatDuration(recordedSeconds));
                startActivityForResult(intent, PREVIEW_REQUEST);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.captureButton) {
            if (recording) {
                stopRecording();
            } else {
                startRecording();
            }
        } else if (view.getId() == R.id.cameraButton) {
            if (!recording) {
                binding.cameraView.toggleFacing();
            }
        } else if (view.getId() == R.id.photoCameraButton || view.getId() == R.id.closeButton) {
            // Back to taking photos in the camera tab.
            finish();
        }
    }

    private void startRecording() {
        try {
            videoFile = createVideoFile();
        } catch (IOException e) {
            Crashlytics.logException(e);
            return;
        }
        recording = true;
        recordedSeconds = 0;
        binding.cameraView.captureVideo(videoFile);
        binding.timeLayout.setVisibility(View.VISIBLE);
        binding.cameraButton.setVisibility(View.GONE);
        binding.photoCameraButton.setVisibility(View.GONE);
        timerHandler.post(timerTick);
    }

    private void stopRecording() {
        recording = false;
        timerHandler.removeCallbacks(timerTick);
        binding.cameraView.stopVideo();
        binding.timeLayout.setVisibility(View.GONE);
        binding.cameraButton.setVisibility(View.VISIBLE);
        binding.photoCameraButton.setVisibility(View.VISIBLE);
    }

    /**
     * PreviewActivity answers "send", "delete" or "close". Send hands the video on and closes this
     * screen; delete drops the file; close keeps the camera open for another take.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PREVIEW_REQUEST && data != null && videoFile != null) {
            String action = data.getStringExtra("media_action");
            if ("send".equals(action)) {
                EventMessage eventMessage = new EventMessage();
                eventMessage.setFilePath(videoFile.getPath());
                eventMessage.setMediaType(AppConstants.MODE_ALL);
                EventBus.getDefault().postSticky(eventMessage);
                finish();
            } else if ("delete".equals(action)) {
                videoFile.delete();
                videoFile = null;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.cameraView.start();
    }

    @Override
    protected void onPause() {
        if (recording) {
            stopRecording();
        }
        binding.cameraView.stop();
        super.onPause();
    }

    private static String formatDuration(int seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    // Timestamped MP4 file in the public DCIM/Camera directory, as the photos of the camera tab
    private File createVideoFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        storageDir.mkdirs();
        return File.createTempFile("VID_" + timeStamp + "_", ".mp4", storageDir);
    }
}
