/*
 * Records microphone audio to a file, plays it back with a seek bar, progress bar and chronometer,
 * and hands the file path back to the caller; when started with a non-blank VOICE_URL extra it
 * instead plays an existing voice file from the public Downloads folder, asking the presenter to
 * download it if absent. The recorder, player, recordingPath, lastPosition and the
 * isPlaying/hasRecording flags are shared by the click handlers, two Handler-driven runnables and
 * the dialog callback, so each path must leave them consistent. A timeout runnable ends recording
 * after 301 seconds, and a 100 ms runnable mirrors playback position into the bars. Deleting, or
 * leaving with an unposted recording, goes through a confirmation dialog whose flag, 27 or 28,
 * selects the action in onDialogConfirmed.
 */
package com.dalverix.touchapp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.b.d;
import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.TabSelectionListener;
import com.dalverix.touchapp.databinding.RecordAudioBaseBinding;
import com.dalverix.touchapp.presenter.ClassStoryPresenter;
import com.dalverix.touchapp.model.entity.other.EventVoicePlay;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class PostRecordingActivity extends BaseActivity implements View.OnClickListener, TabSelectionListener {

    private Context context;
    private RecordAudioBaseBinding binding;
    private MediaRecorder recorder;
    private MediaPlayer player;
    /**
     * Used only to download the voice file when no local copy is found in initFromIntent.
     */
    private ClassStoryPresenter downloader;
    /**
     * Null until a recording starts or a file is loaded, and set back to null when recording fails
     * to start or a delete is confirmed; a non-blank value is what enables play, post and the
     * back-press dialog.
     */
    private String recordingPath = null;
    /**
     * Playback offset in milliseconds: playback resumes from it, progress ticks and user seeks
     * update it, completion and a new recording zero it, and it is sent back in EventVoicePlay.
     */
    private int lastPosition = 0;
    /**
     * Drives the 100 ms progress loop; kept apart from timeoutHandler so each can be cancelled on
     * its own.
     */
    private Handler handler = new Handler();
    private Handler timeoutHandler = new Handler();
    private boolean isPlaying = false;
    /**
     * True only after recorder.start() succeeds; a confirmed delete clears it.
     */
    private boolean hasRecording = false;
    /**
     * Set when opened with a VOICE_URL; turns the delete button and back press into a plain exit.
     */
    private boolean hasExistingVoice = false;
    private boolean fromClassStory;
    /**
     * -1 means no position was passed, and then onBackPressed posts no event.
     */
    private int classStoryPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_post_audiorecord_layout);
        downloader = new ClassStoryPresenter(context);
        // Zeroes the chronometer display before any recording or playback.
        binding.chronometerTimer.setBase(SystemClock.elapsedRealtime());
        // May call finish() or start playback, so the views it touches must already be bound
        // above.
        initFromIntent();
        binding.imgRecordStart.setOnClickListener(this);
        binding.imgRecordStop.setOnClickListener(this);
        binding.imgRecordPlayStart.setOnClickListener(this);
        binding.imgRecordPlayPause.setOnClickListener(this);
        binding.loutDeleteRecording.setOnClickListener(this);
        binding.loutPostRecording.setOnClickListener(this);
        binding.imgBackRecording.setOnClickListener(this);
        binding.seekBar.setEnabled(false);
    }

    /**
     * With no extras nothing changes and the screen stays in record mode; with extras but a blank
     * VOICE_URL the activity finishes.
     */
    private void initFromIntent() {
        Bundle data = getIntent().getExtras();
        if (data != null) {
            String url = data.getString("VOICE_URL", "");
            if (data.containsKey("VOICE_LAST_PROCESS")) {
                lastPosition = data.getInt("VOICE_LAST_PROCESS");
            }
            if (data.containsKey("CLASS_STORY_POSITION")) {
                classStoryPosition = data.getInt("CLASS_STORY_POSITION");
            }
            if (data.containsKey("IS_FROM_CLASS_STORY")) {
                fromClassStory = data.getBoolean("IS_FROM_CLASS_STORY");
            }
            // A non-blank URL switches to play-only mode: back button shown, bottom bar hidden.
            if (!StringUtils.isBlank(url)) {
                hasExistingVoice = true;
                binding.imgBackRecording.setVisibility(View.VISIBLE);
                binding.loutBottomView.setVisibility(View.GONE);
                File file = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // The local file name is the last "/"-separated segment, e.g. "a/b/voice.m4a"
                // gives "voice.m4a"; split drops trailing empty strings, so "a/b/" gives "b".
                String[] splitName = url.split("/");
                File externalFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), splitName[splitName.length - 1]);
                if (externalFile.exists()) {
                    // A local copy exists, so loadRecording starts playback immediately.
                    loadRecording(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + splitName[splitName.length - 1]);
                } else {
                    // No local copy: only the download is requested here, and nothing starts
                    // playing from this branch.
                    downloader.downloadVoiceFile(url);
                }
            } else {
                finish();
            }
        }
        // Runs on every path, including after finish(), resetting the wave image to the idle
        // drawable.
        setWaveImage(R.drawable.ic_white_wave);

    }

    /**
     * Loads a drawable resource into imgRecordWave through Glide; callers pass ic_white_gray_wave
     * when recording or playback starts and ic_white_wave when it stops.
     */
    private void setWaveImage(int waveDrawableRes) {
        d target = new d(binding.imgRecordWave);
        Glide.with(PostRecordingActivity.this)
                .load(waveDrawableRes)
                .into(target);
    }

    /**
     * Function called on click of any view.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imgRecordStart) {
            // start recording
            showRecordingControls();
            // Controls are switched first; startRecording restores the start button and title
            // itself if the recorder fails to start.
            startRecording();
        } else if (view.getId() == R.id.imgRecordStop) {
            // stop recording
            showStoppedControls();
            // Stops and releases the recorder, resets the chronometer and cancels the auto-stop
            // timeout.
            releaseRecorder();
            CommonHelper.showToast(context, getString(R.string.msg_recording_save), 0);
        } else if (view.getId() == R.id.imgRecordPlayStart) {
            // start recorded audio play
            if (!isPlaying && !StringUtils.isBlank(recordingPath)) {
                binding.titleText.setText(getString(R.string.txt_sound_pause));
                // Set before startPlayback so a second tap is ignored; startPlayback sets it back
                // to false if the player fails.
                isPlaying = true;
                startPlayback();
            }
        } else if (view.getId() == R.id.imgRecordPlayPause) {
            // stop recorded audio play
            binding.titleText.setText(getString(R.string.txt_sound_play));
            isPlaying = false;
            // lastPosition keeps the last progress tick, so the next play resumes from there.
            releasePlayer();
        } else if (view.getId() == R.id.loutDeleteRecording) {
            // go back, or ask before deleting the recording
            if (hasExistingVoice) {
                // For an existing voice the delete button only leaves the screen; nothing is
                // deleted.
                onBackPressed();
            } else if (hasRecording && !StringUtils.isBlank(recordingPath)) {
                // Flag 27 makes onDialogConfirmed delete the file and return to the record state.
                CommonHelper.showAlertDialog(context, null, context.getString(R.string.delete_recording),
                        context.getString(R.string.ok), context.getString(R.string.Cancel),
                        false, this, 27);
            }
        } else if (view.getId() == R.id.loutPostRecording) {
            // return the loaded audio url as result
            if (!StringUtils.isBlank(recordingPath)) {
                // Stopping the recorder first finalizes the file before its path is returned.
                releaseRecorder();
                releasePlayer();
                Intent returnIntent = new Intent();
                // Result code 425 carries the local path under the same "VOICE_URL" key the screen
                // reads on entry.
                returnIntent.putExtra("VOICE_URL", recordingPath);
                ((BaseActivity) context).setResult(425, returnIntent);
                ((BaseActivity) context).finish();
            } else {
                CommonHelper.showToast(context, getString(R.string.error_url_not_valid_recording), 0);
            }
        }
        // Checked outside the else-if chain; the back arrow is only shown in play-only mode.
        if (view.getId() == R.id.imgBackRecording) {
            onBackPressed();
        }

    }

    /**
     * It launches ALert box if user tries to exit without posting .
     */
    @Override
    public void onBackPressed() {
        // Three cases: play-only mode exits and reports the position, an unposted recording asks
        // for confirmation, and with no recording it exits directly.
        if (hasExistingVoice) {
            // post an event with the class story position and the last playback position
            releaseRecorder();
            releasePlayer();
            if (classStoryPosition != -1) {
                EventVoicePlay eventVoicePlay = new EventVoicePlay();
                eventVoicePlay.setPosition(classStoryPosition);
                eventVoicePlay.setLastProcess(lastPosition);
                // Posted sticky so a subscriber that registers after this screen closes still
                // receives the class story position and last playback offset.
                EventBus.getDefault().postSticky(eventVoicePlay);
            }
            super.onBackPressed();
        } else if (!StringUtils.isBlank(recordingPath)) {
            // If a path exists but hasRecording is false, the press is consumed and nothing
            // happens.
            if (hasRecording) {
                CommonHelper.showAlertDialog(context, null, context.getString(R.string.delete_recording),
                        context.getString(R.string.ok), context.getString(R.string.Cancel),
                        false, this, 28);
            }
        } else {
            releaseRecorder();
            releasePlayer();
            super.onBackPressed();
        }
    }

    /**
     * An internal call for showing the recording controls/
     */
    private void showRecordingControls() {
        // While recording only the stop button stays visible; playback controls and the progress
        // bar are hidden.
        binding.imgRecordStop.setVisibility(View.VISIBLE);
        binding.imgRecordStart.setVisibility(View.GONE);

        binding.imgRecordPlayStart.setVisibility(View.GONE);
        binding.imgRecordPlayPause.setVisibility(View.GONE);
        binding.voiceProgressBar.setVisibility(View.GONE);

        binding.titleText.setText(getString(R.string.txt_sound_record_stop));
    }

    /**
     * An internal call for starting the recording, it will also handle timer and progress updater.
     */

    private void startRecording() {

        // MediaRecorder needs this order: source, then output format, then output file and
        // encoder, then prepare and start.
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        // The name is built from the current time as yyyyMMdd_HHmmss with the default locale, and
        // the file is written to DCIM/Camera.
        String timestampName = "MP3_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_.mp3";
        File path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        recordingPath = path.getAbsolutePath() + "/" + timestampName;
        recorder.setOutputFile(recordingPath);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        // AAC at 64 kbps and a 16 kHz sample rate.
        recorder.setAudioEncodingBitRate(64000);
        recorder.setAudioSamplingRate(16000);

        try {
            recorder.prepare();
            recorder.start();
            hasRecording = true;
        } catch (IOException e) {
            // On a failed prepare, all recording state is undone so recordingPath stays null and
            // play and post remain blocked.
            e.printStackTrace();
            recorder.release();
            recorder = null;
            recordingPath = null;
            binding.imgRecordStop.setVisibility(View.GONE);
            binding.imgRecordStart.setVisibility(View.VISIBLE);
            binding.titleText.setText(getString(R.string.txt_sound_record));
            return;
        }
        // A new recording starts playback over from zero.
        lastPosition = 0;
        binding.seekBar.setProgress(0);
        binding.voiceProgressBar.setProgress(0);
        // releasePlayer makes the play button visible, so showRecordingControls must run after it
        // to hide that button again.
        releasePlayer();
        binding.chronometerTimer.setBase(SystemClock.elapsedRealtime());
        binding.chronometerTimer.start();
        showRecordingControls();
        setWaveImage(R.drawable.ic_white_gray_wave);
        // 301 × 1000 = 301000 ms, just over five minutes; stopRunnable ends the recording if it is
        // still running.
        timeoutHandler.postDelayed(stopRunnable, 301 * 1000);
    }

    /**
     * Works when player is already null; it always leaves only the play-start button visible and
     * stops the chronometer, but does not change isPlaying.
     */
    private void releasePlayer() {
        setWaveImage(R.drawable.ic_white_wave);
        try {
            if (player != null) {
                player.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        player = null;

        binding.imgRecordStop.setVisibility(View.GONE);
        binding.imgRecordStart.setVisibility(View.GONE);

        binding.imgRecordPlayStart.setVisibility(View.VISIBLE);
        binding.imgRecordPlayPause.setVisibility(View.GONE);

        binding.chronometerTimer.stop();
    }


    /**
     * An internal call for showing the stopped controls.
     */
    private void showStoppedControls() {
        // The second setText below overrides this one, so the title ends as txt_sound_play.
        binding.titleText.setText(getString(R.string.txt_sound_stop));
        binding.imgRecordStop.setVisibility(View.GONE);
        binding.imgRecordStart.setVisibility(View.GONE);

        binding.imgRecordPlayStart.setVisibility(View.VISIBLE);
        binding.voiceProgressBar.setVisibility(View.VISIBLE);
        binding.imgRecordPlayPause.setVisibility(View.GONE);

        binding.titleText.setText(getString(R.string.txt_sound_play));
    }

    /**
     * It releases/frees the recorder resources
     */
    private void releaseRecorder() {
        // Stop or release failures are only logged; the recorder is set to null either way.
        try {
            if (recorder != null) {
                recorder.stop();
                recorder.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        recorder = null;

        binding.chronometerTimer.stop();
        // Resets the chronometer display to zero after stopping it.
        binding.chronometerTimer.setBase(SystemClock.elapsedRealtime());

        setWaveImage(R.drawable.ic_white_wave);

        // Cancels both loops, so releasing the recorder also halts progress ticks from any
        // playback.
        if (stopRunnable != null) {
            timeoutHandler.removeCallbacks(stopRunnable);
        }

        if (progressRunnable != null) {
            handler.removeCallbacks(progressRunnable);
        }
    }

    /**
     * Fires up the player and handles the playing logic with progress and controls.
     */
    private void startPlayback() {
        setWaveImage(R.drawable.ic_white_gray_wave);
        player = new MediaPlayer();
        try {

            // prepare() is synchronous, so getDuration and seekTo below are valid once it returns.
            player.reset();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(recordingPath);
            player.prepare();
            player.start();

        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
            // On any failure the player is freed and the play button and title are restored so the
            // user can retry.
            releasePlayer();
            isPlaying = false;
            binding.titleText.setText(getString(R.string.txt_sound_play));
            return;
        }

        binding.imgRecordStop.setVisibility(View.GONE);
        binding.imgRecordStart.setVisibility(View.GONE);

        binding.imgRecordPlayStart.setVisibility(View.GONE);
        binding.imgRecordPlayPause.setVisibility(View.VISIBLE);

        // Resumes from lastPosition; before max is set, the bars clamp this value, and the
        // updateProgress call below corrects them.
        binding.voiceProgressBar.setProgress(lastPosition);
        binding.seekBar.setProgress(lastPosition);
        player.seekTo(lastPosition);

        // Both bars use milliseconds as units, matching getCurrentPosition and seekTo.
        binding.seekBar.setMax(player.getDuration());
        binding.voiceProgressBar.setMax(player.getDuration());

        // Starts the 100 ms loop that keeps the bars and lastPosition in step with the player.
        updateProgress();

        // Backdating the base by the current position makes the chronometer show elapsed playback
        // time.
        binding.chronometerTimer.setBase(SystemClock.elapsedRealtime() - player.getCurrentPosition());
        binding.chronometerTimer.start();
        player.setOnCompletionListener(onCompletionListener);
        player.setOnBufferingUpdateListener(onBufferingUpdateListener);

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; the programmatic setProgress calls in updateProgress pass
                // fromUser false, so they do not loop back into seekTo.
                if (player != null && fromUser) {
                    player.seekTo(progress);
                    binding.chronometerTimer.setBase(SystemClock.elapsedRealtime() - player.getCurrentPosition());
                    lastPosition = progress;
                }
            }
        });

    }

    /**
     * It handles the playback completed event
     */
    MediaPlayer.OnCompletionListener onCompletionListener = mediaPlayer -> {
        binding.titleText.setText(getString(R.string.txt_sound_stop));

        binding.imgRecordStop.setVisibility(View.GONE);
        binding.imgRecordStart.setVisibility(View.GONE);

        binding.imgRecordPlayStart.setVisibility(View.VISIBLE);
        binding.imgRecordPlayPause.setVisibility(View.GONE);

        // Zeroed so the next play starts from the beginning.
        lastPosition = 0;
        isPlaying = false;

        binding.chronometerTimer.stop();
        // Uses the callback's player argument to fill the bar before the field is released below.
        binding.voiceProgressBar.setProgress(mediaPlayer.getDuration());

        try {
            if (player != null) {
                player.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
        player = null;
        setWaveImage(R.drawable.ic_white_wave);
        // Replaces the stopped chronometer reading with the file's full duration.
        updateDurationFromFile(recordingPath);
    };

    /**
     * It handles the buffer update event for the datas source.
     */
    private static MediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener = (mediaPlayer, percent) -> Log.d("PROGRESS",
            "PROGRESS: " + percent);

    /**
     * Update the timer label with the final recorded audio duration.
     */
    private void updateDurationFromFile(String recordingPath) {
        // Reads METADATA_KEY_DURATION in milliseconds and backdates the chronometer by it so the
        // stopped display shows the length; for example, 120000 shows 02:00.
        Uri uri = Uri.parse(recordingPath);
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(context, uri);
        String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        try {
            mmr.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long millSeconds = Integer.parseInt(duration);
        binding.chronometerTimer.setBase(SystemClock.elapsedRealtime() - millSeconds);
        // Durations of 294000 ms (4:54) or more display as exactly 5:00; for example, 296500 ms
        // becomes 05:00.
        if (SystemClock.elapsedRealtime() - binding.chronometerTimer.getBase() >= 294000) {
            binding.chronometerTimer.setBase(SystemClock.elapsedRealtime() - (5 * 60 * 1000));
        }
    }

    /**
     * Updates the audio progress label/bar/seekbar
     */

    private void updateProgress() {
        // Mirrors the position into both bars and lastPosition, then reschedules itself every 100
        // ms even when player is null; only releaseRecorder and onDestroy remove the callback.
        if (player != null) {
            int position = player.getCurrentPosition();
            binding.seekBar.setProgress(position);
            binding.voiceProgressBar.setProgress(position);
            Log.e("S-U current position", "" + position);
            lastPosition = position;
        }
        // Run again after 100 milliseconds
        handler.postDelayed(progressRunnable, 100);
    }

    /***
     * For updating the timestamp of audio playback/progress.
     */
    Runnable progressRunnable = () -> onProgressTick();

    private void onProgressTick() {
        updateProgress();
    }

    /**
     * Timeout function to stop the recording after 5 mins.
     */
    Runnable stopRunnable = new Runnable() {
        @Override
        public void run() {
            if (recorder != null) {
                showStoppedControls();
                releaseRecorder();
                CommonHelper.showToast(context, getString(R.string.msg_recording_save), 0);
            }
        }
    };

    /**
     * It is call back function of AlertBox click.
     */
    @Override
    public void onDialogConfirmed(int flag) {

        // Flag 27 is a confirmed delete: it frees the recorder and player, removes the file and
        // returns the UI to the initial record state.
        if (flag == 27) {
            releaseRecorder();
            try {
                if (player != null) {
                    player.release();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            player = null;
            if (!StringUtils.isBlank(recordingPath)) {
                File file = new File(recordingPath);
                if (file.exists()) {
                    file.delete();
                }
            }
            binding.imgRecordStop.setVisibility(View.GONE);
            binding.imgRecordStart.setVisibility(View.VISIBLE);

            binding.imgRecordPlayStart.setVisibility(View.GONE);
            binding.imgRecordPlayPause.setVisibility(View.GONE);
            binding.voiceProgressBar.setVisibility(View.GONE);
            binding.chronometerTimer.setBase(SystemClock.elapsedRealtime());
            binding.titleText.setText(getString(R.string.txt_sound_record));
            hasRecording = false;
            recordingPath = null;
        } else if (flag == 28) {
            releaseRecorder();
            releasePlayer();
            super.onBackPressed();
        }
    }

    /**
     * Not used here.
     */
    @Override
    public void onDialogDeclined(int flag) {

    }

    @Override
    protected void onDestroy() {
        // Both loops are cancelled first so no pending callback touches a released recorder or
        // player.
        timeoutHandler.removeCallbacks(stopRunnable);
        handler.removeCallbacks(progressRunnable);
        if (recorder != null) {
            try {
                // stop() can throw when no data was recorded; it is caught here so release() still
                // runs.
                recorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            recorder.release();
            recorder = null;
        }
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    /**
     * The file must be at least 1 KiB after integer division, e.g. 900 bytes gives 0 and the file
     * is deleted; 2048 bytes gives 2 and plays. A missing file has length 0, so it only shows the
     * toast.
     */
    public void loadRecording(String url) {
        recordingPath = url;
        File file = new File(recordingPath);
        int fileSize = Integer.parseInt(String.valueOf(file.length() / 1024));
        if (fileSize > 0) {
            // show the stop controls.
            showStoppedControls();
            // A usable file starts playing at once, from lastPosition as passed in the intent.
            if (!isPlaying && !StringUtils.isBlank(recordingPath)) {
                binding.titleText.setText(getString(R.string.txt_sound_pause));
                isPlaying = true;
                startPlayback();
            }
        } else {
            CommonHelper.showToast(context, "Something wrong", 0);
            if (file.exists()) {
                file.delete();
            }
        }
    }

}
