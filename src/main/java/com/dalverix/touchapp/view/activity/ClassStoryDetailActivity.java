/*
 * Full-screen viewer for one class story: either an image loaded with Glide into a photo view, or
 * a video played with ExoPlayer, chosen by the STORY_TYPE extra. The root is a swipe-back layout
 * set to the top drag edge with pull-to-back enabled, and a close button finishes the screen. For
 * video, initializePlayer and releasePlayer are tied to lifecycle callbacks, and releasePlayer
 * saves play state, window and position into fields that initializePlayer uses to seek before
 * preparing the rebuilt source. The activity listens to the player and drives the progress bar
 * from playback state. The bandwidth meter and cookie manager are static, so they outlive a single
 * screen.
 */
package com.dalverix.touchapp.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.ActivityClassStoryDetailBinding;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.custom.SwipeBackLayout;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.metadata.MetadataRenderer;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlaybackControlView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.UUID;

public class ClassStoryDetailActivity extends BaseActivity implements ExoPlayer.EventListener,
        PlaybackControlView.VisibilityListener {

    /**
     * Handler on the thread that runs onCreate; media sources and the DRM manager deliver their
     * events through it.
     */
    private Handler mainHandler;

    private SimpleExoPlayer player;
    private DefaultTrackSelector trackSelector;
    private EventLogger eventLogger;
    private SimpleExoPlayerView playerView;
    /**
     * Built with the bandwidth meter, so media loads feed the bandwidth estimate used by adaptive
     * track selection.
     */
    private DataSource.Factory mediaDataSourceFactory;

    private ActivityClassStoryDetailBinding binding;

    /**
     * STORY_TYPE value meaning an image; any other value plays VIDEO_URL.
     */
    private int imageStoryType = 0;
    /**
     * Stays empty for image stories, and each lifecycle check below skips the player while it is
     * blank.
     */
    private String videoUrl = "";

    /**
     * One meter for all instances, shared by track selection and the media data sources.
     */
    private static final DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
    private static final CookieManager cookieManager = new CookieManager();

    static {
        // Accepts cookies only from the server that sent the response.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * When true, the next initializePlayer rebuilds the media source on the existing player.
     */
    private boolean needNewSource;

    /**
     * Saved playback point; C.INDEX_UNSET means start from the default position.
     */
    private int resumeWindowIndex;
    private long resumePosition;

    /**
     * Play state carried across release and re-creation; it starts true, so a new video plays once
     * ready.
     */
    private boolean playWhenReady;

    @Override
    protected void onCreate(Bundle state) {
        // Playback fields and factories are prepared before super.onCreate.
        playWhenReady = true;
        resetPlaybackPosition();
        mediaDataSourceFactory = buildDataSourceFactory(true);
        mainHandler = new Handler();
        // Installs the process-wide cookie handler once; later instances find it already in place.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }
        super.onCreate(state);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_class_story_detail);
        binding.swipeBack.setDragEdge(SwipeBackLayout.DragEdge.TOP);
        binding.swipeBack.setEnablePullToBack(true);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getInt returns 0 for a missing key, so a missing STORY_TYPE is treated as an
            // image story.
            if (bundle.getInt("STORY_TYPE") == imageStoryType) {
                loadStoryImage(bundle.getString("IMAGE_URL"));
            }else{
                videoUrl = bundle.getString("VIDEO_URL","");
            }
        } else {
            // finish only schedules the close, so the view setup below still runs.
            finish();
        }

        binding.removeButton.setOnClickListener(this::onCloseClick);
        playerView = binding.playerView;
        playerView.setControllerVisibilityListener(this);
        playerView.requestFocus();
    }

    private void onCloseClick(View view) {
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Above API 23 the player lives from onStart to onStop, so it survives while the activity
        // is visible but paused, as in multi-window mode; at 23 and below it lives from onResume
        // to onPause.
        if (Util.SDK_INT > 23 && !StringUtils.isBlank(videoUrl)) {
            initializePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The player == null test also catches devices above 23 where onStart left no player; when
        // onStart did create one, this call does nothing.
        if ((Util.SDK_INT <= 23 || player == null) && !StringUtils.isBlank(videoUrl)) {
            initializePlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT <= 23 && !StringUtils.isBlank(videoUrl)) {
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23 && !StringUtils.isBlank(videoUrl)) {
            releasePlayer();
        }
    }

    /**
     * A blank URL closes the screen. The progress bar stays up until Glide delivers the bitmap,
     * and only then does the close button appear.
     */
    private void loadStoryImage(String imageUrl) {
        if (!StringUtils.isBlank(imageUrl)) {
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.place_holder_bg, null);
            binding.photoView.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.VISIBLE);
            // Overriding setResource sets the bitmap directly and hides the spinner in the same
            // step.
            Glide.with(this).load(imageUrl).asBitmap().placeholder(drawable).into(new BitmapImageViewTarget(binding.photoView) {
                @Override
                protected void setResource(Bitmap bitmap) {
                    binding.progressBar.setVisibility(View.GONE);
                    binding.photoView.setImageBitmap(bitmap);
                    binding.removeButton.setVisibility(View.VISIBLE);
                }
            });
        } else {
            finish();
        }
    }

    /**
     * Clears the resume point so the next prepare starts from the default position.
     */
    private void resetPlaybackPosition() {
        resumeWindowIndex = C.INDEX_UNSET;
        resumePosition = C.TIME_UNSET;
    }

    /**
     * Creates the player only when none exists, then builds and prepares a source when the player
     * is new or needNewSource is set; an existing player with no new source is left as it is.
     */
    private void initializePlayer() {
        binding.photoView.setVisibility(View.GONE);
        binding.playerView.setVisibility(View.VISIBLE);
        binding.removeButton.setVisibility(View.VISIBLE);
        Intent intent = getIntent();

        boolean needNewPlayer = player == null;
        if (needNewPlayer) {
            // Optional intent extras tune decoding and DRM; without drm_scheme_uuid, no DRM
            // session manager is used.
            boolean preferExtensionDecoders =
                    intent.getBooleanExtra("prefer_extension_decoders", false);

            UUID drmSchemeUuid = intent.hasExtra("drm_scheme_uuid")
                    ? UUID.fromString(intent.getStringExtra("drm_scheme_uuid"))
                    : null;
            DrmSessionManager<FrameworkMediaCrypto> drmSessionManager = null;
            if (drmSchemeUuid != null) {
                String drmLicenseUrl = intent.getStringExtra("drm_license_url");
                // Key request properties arrive as a flat array of alternating name and value
                // strings.
                String[] keyRequestPropertiesArray = intent.getStringArrayExtra("drm_key_request_properties");
                try {
                    drmSessionManager = buildDrmSessionManager(drmSchemeUuid, drmLicenseUrl,
                            keyRequestPropertiesArray);
                } catch (UnsupportedDrmException e) {
                    // When the device cannot handle the DRM scheme, no player is created. The
                    // user is told and the screen is closed.
                    Toast.makeText(this, "This device does not support the required DRM scheme",
                            Toast.LENGTH_LONG).show();
                    finish();
                    return;
                }
            }

            // 0 = extensions off, 1 = on, 2 = prefer extension decoders
            int extensionRendererMode =
                    ((ClassConnectApp) getApplication()).isExtensionsEnabled()
                            ? (preferExtensionDecoders ? 2 : 1)
                            : 0;

            AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
            trackSelector = new DefaultTrackSelector(trackSelectionFactory);

            player = ExoPlayerFactory.newSimpleInstance(this, trackSelector,
                    new DefaultLoadControl(), drmSessionManager, extensionRendererMode);
            // The activity receives state changes here, which drive the progress bar and the
            // end-of-video handling.
            player.addListener(this);

            eventLogger = new EventLogger(trackSelector);
            // The same eventLogger instance is registered for player events, audio and video
            // renderer debug events, and metadata.
            player.addListener((ExoPlayer.EventListener) eventLogger);
            player.setAudioDebugListener((AudioRendererEventListener) eventLogger);
            player.setVideoDebugListener((VideoRendererEventListener) eventLogger);
            player.setMetadataOutput((MetadataRenderer.Output) eventLogger);

            playerView.setPlayer(player);

            // Applies the saved play state: true on the first start, and whatever releasePlayer
            // saved after that.
            player.setPlayWhenReady(playWhenReady);
        }

        if (needNewPlayer || needNewSource) {
            Uri[] uris;
            String[] extensions;

            // A single entry; a null extension means the content type is inferred from the URL
            // itself.
            uris = new Uri[]{
                    Uri.parse(videoUrl)
            };
            extensions = new String[]{
                    null
            };

            MediaSource[] mediaSources = new MediaSource[uris.length];
            for (int i = 0; i < uris.length; i++) {
                mediaSources[i] = buildMediaSource(uris[i], extensions[i]);
            }

            // One source is used directly; several would be played back to back.
            MediaSource mediaSource = mediaSources.length == 1 ? mediaSources[0]
                    : new ConcatenatingMediaSource(mediaSources);

            // The resume fields are saved by releasePlayer and unset by resetPlaybackPosition.
            boolean haveResumePosition = resumeWindowIndex != C.INDEX_UNSET;

            if (haveResumePosition) {
                // Seeking before prepare, with resetPosition false, resumes at the saved point;
                // with none saved, prepare resets to the default position.
                player.seekTo(resumeWindowIndex, resumePosition);
            }
            player.prepare(mediaSource, !haveResumePosition, false);
            needNewSource = false;
        }
    }

    /**
     * Picks the source class from the content type. An override extension gets a leading dot
     * before inference, e.g. m3u8 becomes .m3u8 and maps to HLS. DASH and SmoothStreaming
     * manifests load without the bandwidth meter and their media chunks load with it. Any other
     * type throws.
     */
    private MediaSource buildMediaSource(Uri uri, String overrideExtension) {
        int type = TextUtils.isEmpty(overrideExtension)
                ? Util.inferContentType(uri) : Util.inferContentType("." + overrideExtension);
        switch (type) {
            case C.TYPE_DASH:
                return new DashMediaSource(uri, buildDataSourceFactory(false),
                        new DefaultDashChunkSource.Factory(mediaDataSourceFactory), mainHandler, eventLogger);
            case C.TYPE_SS:
                return new SsMediaSource(uri, buildDataSourceFactory(false),
                        new DefaultSsChunkSource.Factory(mediaDataSourceFactory), mainHandler, eventLogger);
            case C.TYPE_HLS:
                return new HlsMediaSource(uri, mediaDataSourceFactory, mainHandler, eventLogger);
            case C.TYPE_OTHER:
                return new ExtractorMediaSource(uri, mediaDataSourceFactory,
                        new DefaultExtractorsFactory(), mainHandler, eventLogger);
            default:
                throw new IllegalStateException("Unsupported type: " + type);
        }
    }

    private DrmSessionManager<FrameworkMediaCrypto> buildDrmSessionManager(UUID uuid,
                                          String licenseUrl, String[] keyRequestPropertiesArray) throws UnsupportedDrmException {
        // Below API 18 no framework DRM is available, so null is returned and the player is built
        // without DRM.
        if (Util.SDK_INT < 18) {
            return null;
        }
        HttpMediaDrmCallback drmCallback = new HttpMediaDrmCallback(licenseUrl,
                buildHttpDataSourceFactory(false));

        if (keyRequestPropertiesArray != null) {
            // Pairs are read two at a time and a trailing unpaired name is ignored, e.g. {a, 1, b}
            // sets only a=1.
            for (int i = 0; i < keyRequestPropertiesArray.length - 1; i += 2) {
                drmCallback.setKeyRequestProperty(keyRequestPropertiesArray[i],
                        keyRequestPropertiesArray[i + 1]);
            }
        }
        return new DefaultDrmSessionManager<>(uuid, FrameworkMediaDrm.newInstance(uuid), drmCallback, null,
                mainHandler, eventLogger);
    }

    /**
     * useBandwidthMeter decides whether transfers update the shared meter.
     */
    private DataSource.Factory buildDataSourceFactory(boolean useBandwidthMeter) {
        return ((ClassConnectApp) getApplication())
                .createDataSourceFactory(useBandwidthMeter ? bandwidthMeter : null);
    }

    private HttpDataSource.Factory buildHttpDataSourceFactory(boolean useBandwidthMeter) {
        return ((ClassConnectApp) getApplication())
                .createHttpDataSourceFactory(useBandwidthMeter ? bandwidthMeter : null);
    }

    /**
     * Saves play state, window and position before releasing, so the next initializePlayer resumes
     * there; a negative position is clamped to 0. Nulling the player lets onResume see that a new
     * one is needed.
     */
    private void releasePlayer() {
        if (player != null) {
            playWhenReady = player.getPlayWhenReady();
            resumeWindowIndex = player.getCurrentWindowIndex();
            resumePosition = Math.max(0, player.getCurrentPosition());
            player.release();
            player = null;
            trackSelector = null;
            eventLogger = null;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // See whether the player view wants to handle media or DPAD keys events.
        playerView.showController();
        // The activity's own handling runs first, and the player view gets the event only if that
        // did not consume it. Showing the controller on every key event keeps the controls visible
        // during key navigation.
        return super.dispatchKeyEvent(event) || playerView.dispatchMediaKeyEvent(event);
    }

    // Player event listener callbacks

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // 2 = buffering, 3 = ready, 4 = ended
        switch (playbackState) {
            case 2: {
                binding.progressBar.setVisibility(View.VISIBLE);
                break;
            }
            case 3: {
                binding.progressBar.setVisibility(View.GONE);
                break;
            }
            case 4: {
                // At the end the video rewinds to its start and pauses, rather than staying on the
                // last frame.
                player.seekTo(0L);
                player.setPlayWhenReady(false);
                break;
            }
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onVisibilityChange(int visibility) {
        // Nothing else on this screen follows the controller's visibility.
    }

    @Override
    public void onPositionDiscontinuity() {
    }

    @Override
    public void onPlayerError(ExoPlaybackException e) {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest) {
    }
}
