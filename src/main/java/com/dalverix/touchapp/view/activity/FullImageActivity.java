/*
 * Shows a picked media file full screen: images through Glide, other media through an ExoPlayer
 * instance playing the local file. Send compresses an image, posts a sticky EventMessage with the
 * final path and media type, and finishes; remove just finishes. The player is built and released
 * in onStart/onStop or onResume/onPause depending on API level. releasePlayer saves the window,
 * position and play flag, and initializePlayer restores them when it rebuilds. imagePath is filled
 * only for non-image media and acts as the switch that lets the lifecycle methods touch the player
 * at all.
 */
package com.dalverix.touchapp.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.MediaPreviewBinding;
import com.dalverix.touchapp.model.entity.other.EventMessage;
import com.dalverix.touchapp.model.entity.other.FileWithPath;
import com.dalverix.touchapp.model.entity.other.ImageFile;
import com.dalverix.touchapp.util.AppConstants;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.StringUtils;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.UUID;

/**
 * Activity implementation to preview image and video
 */
public class FullImageActivity extends BaseActivity implements View.OnClickListener, ExoPlayer.EventListener, com.google.android.exoplayer2.ui.PlaybackControlView.VisibilityListener {

    private MediaPreviewBinding binding;
    /**
     * Stays empty for images, which keeps every lifecycle player call below switched off.
     */
    private String imagePath = "";
    /**
     * Read from the IMAGE_FILE extra; send and the lifecycle rebuilds both take the path from
     * here.
     */
    private ImageFile imageFile;
    /**
     * Starts true in onCreate and is overwritten from the player in releasePlayer.
     */
    private boolean playWhenReady;
    /**
     * -1 means no saved position; releasePlayer replaces it with the player's current window
     * index.
     */
    private int resumeWindow;
    private long resumePosition;
    /**
     * Null whenever no player is live, and initializePlayer uses that to decide whether to build
     * one.
     */
    private SimpleExoPlayer player;

    //Media source
    private DataSource.Factory mediaDataSourceFactory;
    private DefaultTrackSelector trackSelector;
    private boolean pendingSourceReset;

    private Handler mainHandler;
    /**
     * Passed to the player and to every media source and DRM manager as their event listener; it
     * is dropped together with the player.
     */
    private EventLogger playerEventListener;

    //Bandwidth meter & Cookie manager object
    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
    /**
     * Shared by all instances and installed as the process-wide default cookie handler.
     */
    private static final CookieManager cookieManager = new CookieManager();

    static {
        // Cookies are accepted only from the server that sent the original request.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Playback state and the data source factory are prepared before super.onCreate and the
        // layout, so initializePlayer can use them straight away.
        playWhenReady = true;
        resetPlaybackState();
        // This factory carries the bandwidth meter and serves chunk, HLS and extractor loads;
        // manifests get a factory built without the meter.
        this.mediaDataSourceFactory = buildDataSourceFactory(true);
        this.mainHandler = new Handler();

        // The reference check installs the shared manager once and leaves it alone on later
        // launches.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_full_image);

        Bundle bun = getIntent().getExtras();
        if (bun != null) {
            imageFile = (ImageFile) bun.getSerializable("IMAGE_FILE");
            if (imageFile != null) {
                // MODE_SINGLE is treated as an image; any other media type is played, with
                // imagePath set and the player built at once.
                if (imageFile.getMediaType() == AppConstants.MODE_SINGLE) {
                    loadImage(imageFile.getImagePath());
                } else {
                    imagePath = imageFile.getImagePath();
                    // On API levels above 23, onStart calls initializePlayer again, but the player
                    // then exists and no reset is pending, so it only re-shows the views.
                    initializePlayer(new File(imageFile.getImagePath()));
                }
            }
        } else {
            finish();
        }
        CommonHelper.setVectorDrawable(this, binding.removeButton, R.style.defaultCrossImage, R.drawable.delete_vector);
        binding.removeButton.setOnClickListener(this);
        binding.sendButton.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart/onStop and onResume/onPause split on the same Util.SDK_INT > 23 test, so for a
        // given value exactly one pair builds and releases the player. A blank imagePath skips
        // both.
        if (Util.SDK_INT > 23 && !StringUtils.isBlank(imagePath)) {
            // Rebuilds from imageFile's path, not from imagePath; both hold the same value unless
            // send has changed it.
            initializePlayer(new File(imageFile.getImagePath()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On API levels above 23 this covers the case where onStart did not leave a player.
        if ((Util.SDK_INT <= 23 || player == null) && !StringUtils.isBlank(imagePath)) {
            initializePlayer(new File(imageFile.getImagePath()));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT <= 23 && !StringUtils.isBlank(imagePath)) {
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23 && !StringUtils.isBlank(imagePath)) {
            releasePlayer();
        }
    }

    /**
     * Load image with glide library
     *
     * @param filePath path of the image file
     */
    private void loadImage(String filePath) {

        if (!StringUtils.isBlank(filePath)) {
            binding.photoView.setVisibility(View.VISIBLE);
            // The send and remove buttons appear, and the progress bar goes, only once the bitmap
            // has arrived.
            Glide.with(this).load(filePath).asBitmap().placeholder(R.drawable.place_holder_bg).into(new com.bumptech.glide.request.target.BitmapImageViewTarget(binding.photoView) {
                @Override
                protected void setResource(Bitmap resource) {
                    binding.progressBar.setVisibility(View.GONE);
                    binding.photoView.setImageBitmap(resource);
                    binding.sendButton.setVisibility(View.VISIBLE);
                    binding.removeButton.setVisibility(View.VISIBLE);
                }
            });
        } else {
            // A blank path closes the preview at once.
            finish();
        }
    }

    /**
     * Press event for view handle exit and send button
     *
     * @param v View reference
     */
    @Override
    public void onClick(View v) {
        // Remove closes the preview without posting anything.
        if (v.getId() == R.id.removeButton) {
            finish();
        } else if (v.getId() == R.id.sendButton) {
            // Only images are compressed; other media are posted with their original path.
            if (imageFile.getMediaType() == AppConstants.MODE_SINGLE) {
                try {

                    // The static media URL on CreateNewClassStoryActivity is cleared before the
                    // new file is handed over.
                    CreateNewClassStoryActivity.currentMediaUrl = "";
                    FileWithPath file = CommonHelper.compressImage(imageFile.getImagePath(), new File(imageFile.getImagePath()));

                    // The compressed path replaces the original only when compression returned a
                    // file with a non-blank path; on IOException the original path is sent.
                    if (file != null && !StringUtils.isBlank(file.getFilePath())) {
                        imageFile.setImagePath(file.getFile().getAbsolutePath());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Releases a video player before leaving; for an image the player is null and this
            // does nothing.
            releasePlayer();
            EventMessage eventMessage = new EventMessage();
            eventMessage.setFilePath(imageFile.getImagePath());
            eventMessage.setMediaType(imageFile.getMediaType());
            // Posted after the path may have been swapped for the compressed file, so subscribers
            // receive that path. Sticky, as the composer beneath is stopped and takes it on its
            // next start.
            EventBus.getDefault().postSticky(eventMessage);
            finish();
        }
    }

    private void resetPlaybackState() {
        resumeWindow = -1;
        // A sentinel far below any real position, which is Long.MIN_VALUE + 1; releasePlayer
        // clamps saved positions to zero or more, so they never equal it.
        resumePosition = -9223372036854775807L;

    }

    /**
     * play video and set up source
     *
     * @param file media file to play
     */
    private void initializePlayer(File file) {
        // A null or missing file closes the activity, and nothing below runs.
        if (file == null) {
            finish();
            return;
        } else if (!file.exists()) {
            finish();
            return;
        }
        binding.playerView.setVisibility(View.VISIBLE);
        binding.sendButton.setVisibility(View.VISIBLE);
        binding.removeButton.setVisibility(View.VISIBLE);
        // The on-screen controller is disabled and hidden, so playback has no controls.
        binding.playerView.setUseController(false);
        binding.playerView.hideController();
        Intent intent = getIntent();
        // Captured before any build, so the source below is prepared on a first build even though
        // player is set by then.
        boolean needNewPlayer = player == null;
        if (needNewPlayer) {
            boolean preferExtensionDecoders = intent.getBooleanExtra("prefer_extension_decoders", false);
            // UUID.fromString throws IllegalArgumentException if the drm_scheme_uuid extra is not
            // a valid UUID string.
            UUID drmSchemeUuid = intent.hasExtra("drm_scheme_uuid") ? UUID.fromString(intent.getStringExtra("drm_scheme_uuid")) : null;
            com.google.android.exoplayer2.drm.DrmSessionManager<com.google.android.exoplayer2.drm.FrameworkMediaCrypto> drmSessionManager = null;

            if (drmSchemeUuid != null) {
                String drmLicenseUrl = intent.getStringExtra("drm_license_url");
                String[] keyRequestPropertiesArray = intent.getStringArrayExtra("drm_key_request_properties");
                try {
                    drmSessionManager = buildDrmSessionManager(drmSchemeUuid, drmLicenseUrl, keyRequestPropertiesArray);
                } catch (UnsupportedDrmException e) {
                    // If the DRM scheme is unsupported the method returns with no player built,
                    // though the views above are already visible.
                    return;
                }
            }
            // extension renderer mode: 2 prefers extension decoders, 1 enables them, 0 disables them
            int extensionRendererMode = ((ClassConnectApp) getApplication()).isExtensionsEnabled() ? (preferExtensionDecoders ? 2 : 1) : 0;
            com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory(BANDWIDTH_METER);

            // Adaptive selection is driven by the shared static bandwidth meter.
            trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
            player = com.google.android.exoplayer2.ExoPlayerFactory.newSimpleInstance(this, trackSelector, new com.google.android.exoplayer2.DefaultLoadControl(), drmSessionManager, extensionRendererMode);
            player.addListener(this);

            playerEventListener = new EventLogger(trackSelector);
            // Each cast requires EventLogger to implement that listener interface, or it throws
            // ClassCastException.
            player.addListener((ExoPlayer.EventListener) playerEventListener);
            player.setAudioDebugListener((com.google.android.exoplayer2.audio.AudioRendererEventListener) playerEventListener);
            player.setVideoDebugListener((com.google.android.exoplayer2.video.VideoRendererEventListener) playerEventListener);
            player.setMetadataOutput((com.google.android.exoplayer2.metadata.MetadataRenderer.Output) playerEventListener);
            binding.playerView.setPlayer(player);
            // Restores the play flag saved by the last release, which is true on a first build.
            player.setPlayWhenReady(playWhenReady);

        }
        if (needNewPlayer || pendingSourceReset) {

            Uri uri = Uri.fromFile(file);
            String sourceFile = null;
            // With no override extension the type is inferred from the file URI; the array has one
            // element, so the line below always uses it directly.
            com.google.android.exoplayer2.source.MediaSource mediaSources[] = {buildMediaSource(uri, sourceFile)};

            com.google.android.exoplayer2.source.MediaSource mediaSource = mediaSources.length == 1 ? mediaSources[0] : new com.google.android.exoplayer2.source.ConcatenatingMediaSource(mediaSources);
            // For example, a release at window 0 and position 12000 ms gives seekTo(0, 12000), and
            // prepare then keeps that position; on a first build resumeWindow is -1, so prepare
            // resets to the start.
            boolean haveResumePosition = resumeWindow != -1;
            if (haveResumePosition) {
                player.seekTo(resumeWindow, resumePosition);
            }
            player.prepare(mediaSource, !haveResumePosition, false);
            pendingSourceReset = false;
        }

    }

    private com.google.android.exoplayer2.source.MediaSource buildMediaSource(Uri uri, String overrideExtension) {

        // An override extension gets a leading dot so inference works on the extension alone; the
        // cases build DASH, SmoothStreaming, HLS and extractor sources, and any other type throws.
        int type = TextUtils.isEmpty(overrideExtension) ? Util.inferContentType(uri) : Util.inferContentType("." + overrideExtension);
        switch (type) {
            case 0:
                // Manifests load through a factory without the bandwidth meter, while chunks use
                // mediaDataSourceFactory, which has it.
                return new com.google.android.exoplayer2.source.dash.DashMediaSource(uri, buildDataSourceFactory(false), new DefaultDashChunkSource.Factory(mediaDataSourceFactory), mainHandler, playerEventListener);
            case 1:
                return new com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource(uri, buildDataSourceFactory(false), new com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource.Factory(mediaDataSourceFactory), mainHandler, playerEventListener);
            case 2:
                return new com.google.android.exoplayer2.source.hls.HlsMediaSource(uri, mediaDataSourceFactory, mainHandler, playerEventListener);
            case 3:
                return new com.google.android.exoplayer2.source.ExtractorMediaSource(uri, mediaDataSourceFactory, new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory(), mainHandler, playerEventListener);
            default:
                throw new IllegalStateException("Unsupported type: " + type);
        }
    }

    private com.google.android.exoplayer2.drm.DrmSessionManager<com.google.android.exoplayer2.drm.FrameworkMediaCrypto> buildDrmSessionManager(UUID uuid, String licenseUrl, String[] keyRequestPropertiesArray) throws UnsupportedDrmException {

        // Below API 18 no DRM manager is built, and the player is created without one.
        if (Util.SDK_INT < 18) {
            return null;
        }
        HttpMediaDrmCallback drmCallback = new HttpMediaDrmCallback(licenseUrl, buildHttpDataSourceFactory(false));
        if (keyRequestPropertiesArray != null) {
            // Properties are read as key/value pairs, and an odd trailing element is ignored; with
            // 5 entries, i takes 0 and 2, and index 4 is skipped.
            for (int i = 0; i < keyRequestPropertiesArray.length - 1; i += 2) {
                drmCallback.setKeyRequestProperty(keyRequestPropertiesArray[i], keyRequestPropertiesArray[i + 1]);
            }
        }
        return new com.google.android.exoplayer2.drm.DefaultDrmSessionManager<>(uuid, com.google.android.exoplayer2.drm.FrameworkMediaDrm.newInstance(uuid), drmCallback, null, mainHandler, playerEventListener);
    }

    private DataSource.Factory buildDataSourceFactory(boolean useBandwidthMeter) {
        // The application builds the factory, and the meter is attached only when asked for.
        return ((ClassConnectApp) getApplication()).createDataSourceFactory(useBandwidthMeter ? BANDWIDTH_METER : null);
    }

    private HttpDataSource.Factory buildHttpDataSourceFactory(boolean useBandwidthMeter) {
        return ((ClassConnectApp) getApplication()).createHttpDataSourceFactory(useBandwidthMeter ? BANDWIDTH_METER : null);
    }

    private void releasePlayer() {
        if (player != null) {
            // State is saved before release so the next initializePlayer resumes where this one
            // stopped; Math.max keeps a negative position from being stored.
            playWhenReady = player.getPlayWhenReady();
            resumeWindow = player.getCurrentWindowIndex();
            resumePosition = Math.max(0, player.getCurrentPosition());
            player.release();
            // Clearing the player lets onResume and initializePlayer tell that a new one must be
            // built.
            player = null;
            trackSelector = null;
            playerEventListener = null;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // If the event was not handled then see if the player view can handle it as a media key event.
        binding.playerView.hideController();
        return super.dispatchKeyEvent(event) || binding.playerView.dispatchMediaKeyEvent(event);
    }

    /**
     * This and the other empty callbacks are required by ExoPlayer.EventListener; these events
     * need no response here.
     */
    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            // playback ended: seek back to the start
            case 4:
                // When playback ends the player seeks back to the start instead of staying on the
                // last frame.
                player.seekTo(0L);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onVisibilityChange(int visibility) {
        // The controller is not used here, so its visibility needs no response.
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {

    }

    @Override
    public void onPositionDiscontinuity() {

    }


}
