package com.lanranex.fragment;

import android.content.Intent;
import android.databinding.e;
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
import com.google.android.exoplayer2.b.c_2;
import com.google.android.exoplayer2.c.u;
import com.google.android.exoplayer2.d_2;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.drm.f;
import com.google.android.exoplayer2.drm.g;
import com.google.android.exoplayer2.n;
import com.google.android.exoplayer2.o;
import com.google.android.exoplayer2.source.m;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.d;
import com.google.android.exoplayer2.upstream.h;

import java.io.File;
import java.util.UUID;

/**
 * 媒体预览界面
 */
public class PreviewActivity extends BaseActivity implements View.OnClickListener, d_2.a_2,
        com.google.android.exoplayer2.ui.a_2.c_2 {

    private CameraPreviewBaseBinding binding; // 预览

    private String filePath; // 视频路径
    private String duration; // 时长

    private c_2 trackSelector;
    private n player;
    private EventLogger eventLogger;
    private d.a_2 dataSourceFactory;
    private boolean needsSourceRefresh;

    private Handler mainHandler;

    /**
     * Static, so one meter is shared by every instance of this activity.
     */
    private static final h bandwidthMeter = new h();

    private boolean playWhenReady;
    private int resumeWindow;

    private long resumePosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (CameraPreviewBaseBinding) e.a(this, R.layout.activity_preview);
        binding.deleteVideoButton.setOnClickListener(this::onClick); // 删除视频
        binding.closeButton.setOnClickListener(this::onClick); // 关闭
        binding.sendMediaButton.setOnClickListener(this::onClick); // 发送

        getString(R.string.preview_controls_original_ratio_label);
        final Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras, and "filepath" must be set, since new
        // File(filePath) runs later.
        filePath = extras.getString("filepath");
        duration = extras.getString("duration");
        binding.timerTextView.setText(duration);

        mainHandler = new Handler();
        // Playback starts 1500 ms after creation. The empty string and true make playMedia use
        // mediaFile, not its string argument.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                playMedia("", true, new File(filePath));
            }
        }, 1500);
    }

    @Override
    protected void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
    }

    private void playMedia(String filePath, boolean fromSDCard, File mediaFile) {
        // Assigned before any branch because buildMediaSource reads the dataSourceFactory field.
        dataSourceFactory = buildDataSourceFactory(true);

        if (fromSDCard && (mediaFile == null || !mediaFile.exists())) {
            // 文件丢失
            finish();
        } else {
            binding.playerView.setVisibility(View.VISIBLE);

            final Intent intent = getIntent();
            // The player is built once; later calls reload the source only when needsSourceRefresh
            // is set.
            boolean shouldCreatePlayer = player == null;
            if (shouldCreatePlayer) {
                boolean preferExtensionDecoders = intent.getBooleanExtra("prefer_extension_decoders", false);
                // A present "drm_scheme_uuid" must be a valid UUID string, or UUID.fromString
                // throws IllegalArgumentException.
                UUID drmSchemeUuid = intent.hasExtra("drm_scheme_uuid")
                        ? UUID.fromString(intent.getStringExtra("drm_scheme_uuid")) : null;
                com.google.android.exoplayer2.drm.b_2<com.google.android.exoplayer2.drm.e> drmSessionManager = null;
                if (drmSchemeUuid != null) {
                    String drmLicenseUrl = intent.getStringExtra("drm_license_url");
                    String[] keyRequestPropertiesArray = intent.getStringArrayExtra("drm_key_request_properties");
                    try {
                        drmSessionManager = buildDrmSessionManager(drmSchemeUuid, drmLicenseUrl, keyRequestPropertiesArray);
                    } catch (UnsupportedDrmException ex) {
                        // Leaves player null, so nothing is shown and a later call tries again.
                        return; // 不支持的DRM
                    }
                }
                // 0 when the app disables extension renderers; otherwise 2 with
                // "prefer_extension_decoders" set, else 1.
                int extensionRendererMode =
                        ((ClassConnectApp) getApplication()).useExtensionRenderers()
                                ? (preferExtensionDecoders ? 2 : 1)
                                : 0;
                com.google.android.exoplayer2.b.a_2.a_3 trackSelectionFactory =
                        new com.google.android.exoplayer2.b.a_2.a_3(bandwidthMeter);
                trackSelector = new c_2(trackSelectionFactory);
                player = com.google.android.exoplayer2.e.a(this, trackSelector, new com.google.android.exoplayer2.c_2(),
                        drmSessionManager, extensionRendererMode);
                player.a(this);
                eventLogger = new EventLogger(trackSelector);
                // The casts pick one overload per listener type, so eventLogger is registered four
                // times.
                player.a((d_2.a_2) eventLogger);
                player.a((com.google.android.exoplayer2.audio.c_2) eventLogger);
                player.a((com.google.android.exoplayer2.d.e) eventLogger);
                player.a((com.google.android.exoplayer2.metadata.d.a_2) eventLogger);
                binding.playerView.setPlayer(player);
                binding.playerView.setUseController(false);                          // 隐藏播放控制界面

                player.a(false);
            }
            // -1 in resumeWindow marks no saved position. Then no seek happens and player.a
            // receives true as its second argument.
            boolean haveResumePosition = resumeWindow != -1;
            if (shouldCreatePlayer || needsSourceRefresh) { // 视频源刷新
                com.google.android.exoplayer2.source.h[] mediaSources = new com.google.android.exoplayer2.source.h[1];
                if (fromSDCard) {
                    mediaSources[0] = buildMediaSource(Uri.fromFile(mediaFile), null);
                } else {
                    mediaSources[0] = buildMediaSource(Uri.parse(filePath), null);
                }
                // The array always holds one entry, so the source is used directly; more entries
                // would be merged by c_2.
                com.google.android.exoplayer2.source.h mediaSource = mediaSources.length == 1 ? mediaSources[0]
                        : new com.google.android.exoplayer2.source.c_2(mediaSources);
                if (haveResumePosition) {
                    player.a(resumeWindow, resumePosition);
                }
                player.a(mediaSource, !haveResumePosition, false);
                // Cleared so later calls reuse the loaded source.
                needsSourceRefresh = false;
            }
        }
    }

    private com.google.android.exoplayer2.drm.b_2<com.google.android.exoplayer2.drm.e> buildDrmSessionManager(UUID uuid,
                                                                            String licenseUrl, String[] keyRequestPropertiesArray) throws UnsupportedDrmException {
        // When u.a is below 18, no DRM session manager is built and null is returned.
        if (u.a < 18) {
            return null;
        }
        g drmCallback =
                new g(licenseUrl, buildHttpDataSourceFactory(false));
        if (keyRequestPropertiesArray != null) {
            // Entries are name/value pairs. With an odd length the last name is skipped; with 3
            // entries only [0] and [1] are used.
            for (int i = 0; i < keyRequestPropertiesArray.length - 1; i += 2) {
                drmCallback.a(keyRequestPropertiesArray[i], keyRequestPropertiesArray[i + 1]);
            }
        }
        return new com.google.android.exoplayer2.drm.a_2<>(uuid, f.a(uuid), drmCallback, null,
                mainHandler, eventLogger);
    }

    private void releasePlayer() {
        if (player != null) {
            // Read before release, because player is nulled right after.
            playWhenReady = player.b();
            player.d();
            player.c();
            player.k();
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
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        Intent data = new Intent();
        // A view matching none of these ids still finishes with RESULT_OK but with no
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
        // Posted, so the player is released only after finish() has been requested.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                releasePlayer();
            }
        });
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra("media_action", "close");
        finishWithResult(data);
        // setResult has already run inside finishWithResult, so the caller receives "close".
        super.onBackPressed();
    }

    private d.a_2 buildDataSourceFactory(boolean useBandwidthMeter) {
        return ((ClassConnectApp) getApplication())
                .createDataSourceFactory(useBandwidthMeter ? bandwidthMeter : null);
    }

    private HttpDataSource.b_2 buildHttpDataSourceFactory(boolean useBandwidthMeter) {
        return ((ClassConnectApp) getApplication())
                .createHttpDataSourceFactory(useBandwidthMeter ? bandwidthMeter : null);
    }

    // 播放器事件监听实现

    @Override
    public void a(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            case 4: // 播放结束
                player.a(0L);
                player.a(false);
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Called for every key. The view gets the event only if super did not consume it.
        binding.playerView.a();
        return super.dispatchKeyEvent(event) || binding.playerView.a(event);
    }

    // Internal methods

    private com.google.android.exoplayer2.source.h buildMediaSource(Uri uri,
                                                         String overrideExtension) {
        // Without an override the type comes from the uri; an override gets a dot prepended, so
        // "mp4" becomes ".mp4".
        int type = TextUtils.isEmpty(overrideExtension) ? u.b(uri)
                : u.i("." + overrideExtension);
        switch (type) {
            case 0:
                return new com.google.android.exoplayer2.source.b.c_2(uri, buildDataSourceFactory(false),
                        new com.google.android.exoplayer2.source.b.f.a_2(dataSourceFactory), mainHandler, eventLogger);
            case 1:
                return new com.google.android.exoplayer2.source.smoothstreaming.d(uri, buildDataSourceFactory(false),
                        new com.google.android.exoplayer2.source.smoothstreaming.a_2.a_3(dataSourceFactory),
                        mainHandler, eventLogger);
            case 2:
                return new com.google.android.exoplayer2.source.c.h(uri, dataSourceFactory, mainHandler, eventLogger);
            case 3:
                return new com.google.android.exoplayer2.source.f(uri, dataSourceFactory,
                        new com.google.android.exoplayer2.extractor.c_2(), mainHandler, eventLogger);
            // An unrecognized type throws here, so such a file fails when playback starts.
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    /**
     * Listener callbacks required by the interfaces; these events are ignored.
     */
    @Override
    public void j() {}

    @Override
    public void a(int reason) {}

    @Override
    public void a(ExoPlaybackException error) {}

    @Override
    public void a(o timeline, Object manifest) {}

    @Override
    public void a(m trackGroups, com.google.android.exoplayer2.b.g trackSelections) {}

    @Override
    public void a(boolean isLoading) {}
}
