/*
 * Preview screen for a recorded video. It reads the "filepath" and "duration" extras, shows the
 * duration, and after 1.5 s builds a paused ExoPlayer that is prepared with the local file. The
 * delete, close and send buttons, and back, all return RESULT_OK with a "media_action" extra, post
 * a player release and finish. When playback ends, the player rewinds and pauses. The player,
 * trackSelector and eventLogger are created together in playMedia and cleared together in
 * releasePlayer.
 */
package com.lanranex.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.CameraPreviewBaseBinding;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.activity.EventLogger;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import java.io.File;
import java.util.UUID;

/**
 * 媒体预览界面
 */
public class PreviewActivity extends BaseActivity implements View.OnClickListener, ExoPlayer.EventListener,
        com.google.android.exoplayer2.ui.PlaybackControlView.VisibilityListener {

    /**
     * Assigned in onCreate; every view access goes through it.
     */
    private CameraPreviewBaseBinding binding; // 预览

    /**
     * Only used to build the File handed to playMedia.
     */
    private String filePath; // 视频路径
    private String duration; // 时长

    /**
     * Created together with player and nulled together with it in releasePlayer.
     */
    private DefaultTrackSelector trackSelector;
    private SimpleExoPlayer player;
    private EventLogger eventLogger;
    /**
     * Rebuilt on each playMedia call with the shared bandwidth meter; buildMediaSource reads it
     * for chunk and media loading.
     */
    private DataSource.Factory dataSourceFactory;
    /**
     * When true, the next playMedia call re-prepares an existing player; it is cleared after each
     * prepare.
     */
    private boolean needsSourceRefresh;

    /**
     * Created in onCreate; runs the delayed start and posted releases and also receives media and
     * DRM events.
     */
    private Handler mainHandler;

    /**
     * Static, so every instance shares one bandwidth estimate.
     */
    private static final DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();

    /**
     * Captured from the player just before it is released.
     */
    private boolean playWhenReady;
    /**
     * A value of -1 means no saved position; any other value, including the initial 0, makes
     * playMedia seek before preparing.
     */
    private int resumeWindow;

    private long resumePosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (CameraPreviewBaseBinding) DataBindingUtil.setContentView(this, R.layout.activity_preview);
        // All three buttons route to onClick, which tells them apart by view id.
        binding.deleteVideoButton.setOnClickListener(this::onClick); // 删除视频
        binding.closeButton.setOnClickListener(this::onClick); // 关闭
        binding.sendMediaButton.setOnClickListener(this::onClick); // 发送

        getString(R.string.preview_controls_original_ratio_label);
        final Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras, because getExtras() returns null otherwise and
        // this line throws.
        filePath = extras.getString("filepath");
        duration = extras.getString("duration");
        binding.timerTextView.setText(duration);

        mainHandler = new Handler();
        // The start is delayed 1500 ms; onDestroy removes it, so it cannot run after teardown.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // fromSDCard is true, so the File is used and the empty path string is ignored.
                playMedia("", true, new File(filePath));
            }
        }, 1500);
    }

    @Override
    protected void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
    }

    private void playMedia(String filePath, boolean fromSDCard, File mediaFile) {
        dataSourceFactory = buildDataSourceFactory(true);

        // Finishes without calling setResult, so the caller gets the default RESULT_CANCELED.
        if (fromSDCard && (mediaFile == null || !mediaFile.exists())) {
            // 文件丢失
            finish();
        } else {
            binding.playerView.setVisibility(View.VISIBLE);

            final Intent intent = getIntent();
            // The player is built on the first call only; later calls reuse it.
            boolean shouldCreatePlayer = player == null;
            if (shouldCreatePlayer) {
                boolean preferExtensionDecoders = intent.getBooleanExtra("prefer_extension_decoders", false);
                // A malformed UUID string makes fromString throw IllegalArgumentException.
                UUID drmSchemeUuid = intent.hasExtra("drm_scheme_uuid")
                        ? UUID.fromString(intent.getStringExtra("drm_scheme_uuid")) : null;
                com.google.android.exoplayer2.drm.DrmSessionManager<com.google.android.exoplayer2.drm.FrameworkMediaCrypto> drmSessionManager = null;
                if (drmSchemeUuid != null) {
                    String drmLicenseUrl = intent.getStringExtra("drm_license_url");
                    // Alternating key and value strings, consumed in pairs by
                    // buildDrmSessionManager.
                    String[] keyRequestPropertiesArray = intent.getStringArrayExtra("drm_key_request_properties");
                    try {
                        drmSessionManager = buildDrmSessionManager(drmSchemeUuid, drmLicenseUrl, keyRequestPropertiesArray);
                    } catch (UnsupportedDrmException ex) {
                        // No later call builds the player, so the screen is finished as for a missing file.
                        finish();
                        return; // 不支持的DRM
                    }
                }
                // Gives 0 when extensions are disabled, otherwise 2 if extension decoders are
                // preferred and 1 if not.
                int extensionRendererMode =
                        ((ClassConnectApp) getApplication()).isExtensionsEnabled()
                                ? (preferExtensionDecoders ? 2 : 1)
                                : 0;
                com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory trackSelectionFactory =
                        new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory(bandwidthMeter);
                trackSelector = new DefaultTrackSelector(trackSelectionFactory);
                player = com.google.android.exoplayer2.ExoPlayerFactory.newSimpleInstance(this, trackSelector, new com.google.android.exoplayer2.DefaultLoadControl(),
                        drmSessionManager, extensionRendererMode);
                // The activity and the logger both listen; the logger also gets audio, video and
                // metadata callbacks.
                player.addListener(this);
                eventLogger = new EventLogger(trackSelector);
                player.addListener((ExoPlayer.EventListener) eventLogger);
                player.setAudioDebugListener((com.google.android.exoplayer2.audio.AudioRendererEventListener) eventLogger);
                player.setVideoDebugListener((com.google.android.exoplayer2.video.VideoRendererEventListener) eventLogger);
                player.setMetadataOutput((com.google.android.exoplayer2.metadata.MetadataRenderer.Output) eventLogger);
                binding.playerView.setPlayer(player);
                binding.playerView.setUseController(false);                          // 隐藏播放控制界面

                // Prepared paused, so playback waits for setPlayWhenReady(true).
                player.setPlayWhenReady(false);
            }
            boolean haveResumePosition = resumeWindow != -1;
            if (shouldCreatePlayer || needsSourceRefresh) { // 视频源刷新
                com.google.android.exoplayer2.source.MediaSource[] mediaSources = new com.google.android.exoplayer2.source.MediaSource[1];
                if (fromSDCard) {
                    mediaSources[0] = buildMediaSource(Uri.fromFile(mediaFile), null);
                } else {
                    mediaSources[0] = buildMediaSource(Uri.parse(filePath), null);
                }
                // The array always holds one entry, so the source is used directly; more entries
                // would be merged by ConcatenatingMediaSource.
                com.google.android.exoplayer2.source.MediaSource mediaSource = mediaSources.length == 1 ? mediaSources[0]
                        : new com.google.android.exoplayer2.source.ConcatenatingMediaSource(mediaSources);
                // The seek comes before prepare, and prepare then runs with resetPosition false so
                // that position is kept.
                if (haveResumePosition) {
                    player.seekTo(resumeWindow, resumePosition);
                }
                // The second argument resets the position only when no resume position exists; the
                // third keeps the existing state.
                player.prepare(mediaSource, !haveResumePosition, false);
                // Cleared so later calls with an existing player skip re-preparing.
                needsSourceRefresh = false;
            }
        }
    }

    private com.google.android.exoplayer2.drm.DrmSessionManager<com.google.android.exoplayer2.drm.FrameworkMediaCrypto> buildDrmSessionManager(UUID uuid,
                                                                            String licenseUrl, String[] keyRequestPropertiesArray) throws UnsupportedDrmException {
        // When Util.SDK_INT is below 18, no DRM session manager is built and null is returned.
        if (Util.SDK_INT < 18) {
            return null;
        }
        HttpMediaDrmCallback drmCallback =
                new HttpMediaDrmCallback(licenseUrl, buildHttpDataSourceFactory(false));
        if (keyRequestPropertiesArray != null) {
            // Stepping by 2 up to length-1 drops an unpaired trailing key; length 5 gives pairs
            // (0,1) and (2,3), and index 4 is skipped.
            for (int i = 0; i < keyRequestPropertiesArray.length - 1; i += 2) {
                drmCallback.setKeyRequestProperty(keyRequestPropertiesArray[i], keyRequestPropertiesArray[i + 1]);
            }
        }
        return new com.google.android.exoplayer2.drm.DefaultDrmSessionManager<>(uuid, FrameworkMediaDrm.newInstance(uuid), drmCallback, null,
                mainHandler, eventLogger);
    }

    /**
     * A second call finds player null and does nothing.
     */
    private void releasePlayer() {
        if (player != null) {
            playWhenReady = player.getPlayWhenReady();
            player.stop();
            player.isCurrentWindowSeekable();
            player.release();
            player = null;
            trackSelector = null;
            eventLogger = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Pending posts go first, then the player is released directly, so release does not depend
        // on a queued runnable.
        mainHandler.removeCallbacksAndMessages(null);
        releasePlayer();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        Intent data = new Intent();
        // An id that matches none of the three still finishes with RESULT_OK, but with no
        // "media_action" extra.
        if (view.getId() == R.id.deleteVideo) {
            data.putExtra("media_action", "delete");
        } else if (view.getId() == R.id.closeButton) {
            data.putExtra("media_action", "close");
        } else if (view.getId() == R.id.sendmedia) {
            data.putExtra("media_action", "send");
        }
        finishWithResult(data);
    }

    private void finishWithResult(Intent resultIntent) {
        // The release is queued on the main handler and runs on a later loop turn, after finish()
        // has been requested.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                releasePlayer();
            }
        });
        // The result is set before finish so the caller receives it.
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back reports "close", the same as the close button.
        Intent data = new Intent();
        data.putExtra("media_action", "close");
        finishWithResult(data);
        super.onBackPressed();
    }

    private DataSource.Factory buildDataSourceFactory(boolean useBandwidthMeter) {
        // Requires the application object to be a ClassConnectApp, or the cast throws.
        return ((ClassConnectApp) getApplication())
                .createDataSourceFactory(useBandwidthMeter ? bandwidthMeter : null);
    }

    private HttpDataSource.Factory buildHttpDataSourceFactory(boolean useBandwidthMeter) {
        return ((ClassConnectApp) getApplication())
                .createHttpDataSourceFactory(useBandwidthMeter ? bandwidthMeter : null);
    }

    // 播放器事件监听实现

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            case 4: // 播放结束
                // Rewinds to the start and pauses after playback ends, so the preview can be
                // replayed from the beginning.
                player.seekTo(0L);
                player.setPlayWhenReady(false);
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every key event shows the controller first; media keys reach the player view only when
        // the activity did not consume them.
        binding.playerView.showController();
        return super.dispatchKeyEvent(event) || binding.playerView.dispatchMediaKeyEvent(event);
    }

    // Internal methods

    private com.google.android.exoplayer2.source.MediaSource buildMediaSource(Uri uri,
                                                         String overrideExtension) {
        // buildMediaSource is always called here with null, so the type is inferred from the URI
        // itself.
        int type = TextUtils.isEmpty(overrideExtension) ? Util.inferContentType(uri)
                : Util.inferContentType("." + overrideExtension);
        switch (type) {
            case 0:
                // The DASH case gets its manifest through a new factory without the meter, and its
                // chunks through dataSourceFactory.
                return new com.google.android.exoplayer2.source.dash.DashMediaSource(uri, buildDataSourceFactory(false),
                        new com.google.android.exoplayer2.source.dash.DefaultDashChunkSource.Factory(dataSourceFactory), mainHandler, eventLogger);
            case 1:
                return new com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource(uri, buildDataSourceFactory(false),
                        new com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource.Factory(dataSourceFactory),
                        mainHandler, eventLogger);
            case 2:
                return new com.google.android.exoplayer2.source.hls.HlsMediaSource(uri, dataSourceFactory, mainHandler, eventLogger);
            case 3:
                // Type 3 is read through ExtractorMediaSource with the default extractors.
                return new com.google.android.exoplayer2.source.ExtractorMediaSource(uri, dataSourceFactory,
                        new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory(), mainHandler, eventLogger);
            default: {
                // playMedia does not catch this, so it propagates out of the delayed runnable.
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    /**
     * The remaining listener callbacks do nothing, so player errors get no handling here.
     */
    @Override
    public void onPositionDiscontinuity() {}

    @Override
    public void onRepeatModeChanged(int reason) {}

    @Override
    public void onVisibilityChange(int visibility) {}

    @Override
    public void onPlayerError(ExoPlaybackException error) {}

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest) {}

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections) {}

    @Override
    public void onLoadingChanged(boolean isLoading) {}
}
