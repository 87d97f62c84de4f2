/*
 * Previews a local video file with ExoPlayer, then reports the user's choice of delete, close or
 * send back to the host activity. onCreateView calls initPreview, which reads the file path from
 * the arguments, shows a progress bar and, one second later, calls preparePlayer. That builds a
 * player with its controller hidden and paused, then prepares a media source for the file.
 * onPlayerStateChanged writes the duration into the timer text once the player is ready, and
 * rewinds when playback ends. A click puts the chosen action into a result intent and finishes the
 * activity, and releasePlayer clears the player so a later preparePlayer would build a new one.
 */
package com.dalverix.touchapp.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.VideoPreviewBinding;
import com.dalverix.touchapp.view.activity.EventLogger;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.io.File;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class VideoPreviewFragment extends GroupFilterFragment implements View.OnClickListener, ExoPlayer.EventListener,
        com.google.android.exoplayer2.ui.PlaybackControlView.VisibilityListener {

    private VideoPreviewBinding binding;

    /**
     * Static, so every instance shares one meter; it feeds the adaptive track selection and any
     * data source factory built with useBandwidthMeter true.
     */
    private static final com.google.android.exoplayer2.upstream.DefaultBandwidthMeter bandwidthMeter = new com.google.android.exoplayer2.upstream.DefaultBandwidthMeter();
    /**
     * Starts false and is reset to false after each prepare, so in this class the source is
     * rebuilt only when a new player is created.
     */
    private boolean sourceNeedsReset;
    /**
     * Created in initPreview; it delivers media source and DRM events to eventLogger and runs the
     * posted release in releaseOnMain.
     */
    private Handler mainHandler;
    private com.dalverix.touchapp.view.activity.EventLogger eventLogger;
    private com.google.android.exoplayer2.SimpleExoPlayer player;
    private String filePath;
    private String duration;
    /**
     * resumeWindow and resumePosition keep their default 0 in this class, which preparePlayer
     * reads as a saved resume point.
     */
    private int resumeWindow;
    private long resumePosition;
    private com.google.android.exoplayer2.trackselection.DefaultTrackSelector trackSelector;
    private boolean resumePlayWhenReady;
    private com.google.android.exoplayer2.upstream.DataSource.Factory mediaDataSourceFactory;
    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_preview, container, false);

        initPreview();

        return binding.getRoot();
    }

    /**
     * Requires arguments carrying FILE_PATH. The action buttons and player stay hidden and the
     * progress bar stays visible until preparePlayer runs.
     */
    private void initPreview() {

        filePath = getArguments().getString("FILE_PATH");
        duration = getArguments().getString("DURATION");
        binding.deleteVideo.setOnClickListener(this::onClick);
        binding.closeButton.setOnClickListener(this::onClick);
        binding.sendmedia.setOnClickListener(this::onClick);


        binding.deleteVideo.setVisibility(View.GONE);
        binding.closeButton.setVisibility(View.GONE);
        binding.sendmedia.setVisibility(View.GONE);

        binding.progressBar.setVisibility(View.VISIBLE);
        binding.playerView.setVisibility(View.GONE);
        // Bound to the thread that runs onCreateView, the main thread, so posted work and player
        // events arrive there.
        mainHandler = new Handler();


        // The one-second delay runs playLocalFile on the main thread. If the fragment has been
        // detached by then, preparePlayer returns at its getActivity check.
        new Handler().postDelayed(() ->
        {
            this.playLocalFile();
        }, 1000);




    }
    private void playLocalFile() {

        // With isLocalFile true, only localFile is read and the URL argument is ignored.
        preparePlayer("", true, new File(filePath));
    }

    /**
     * Builds the player at most once and reuses it while player is non-null. The media source is
     * rebuilt only for a new player or when sourceNeedsReset is set. If isLocalFile is true and the
     * file is missing, the host activity is finished instead.
     */
    private void preparePlayer(String fileUrl, boolean isLocalFile, File localFile)
    {
        // Hidden first so the spinner also goes away on the early returns below.
        binding.progressBar.setVisibility(View.GONE);

        if (getActivity() == null) {
            return;
        }

        // HLS and extractor sources read media through this factory, and DASH and SmoothStreaming
        // chunk sources use it, so it must be set before buildMediaSource.
        mediaDataSourceFactory = buildDataSourceFactory(true);
        if (isLocalFile && (localFile == null || !localFile.exists())) {
            getActivity().finish();
            return;
        }
        else {

            binding.playerView.setVisibility(View.VISIBLE);
            binding.timeRelativeLayout.setVisibility(View.VISIBLE);
        }


        // Every extra here is optional: without them, extension decoders are not preferred and no
        // DRM manager is built.
        Intent intent = getActivity().getIntent();
        boolean needNewPlayer = player == null;
        if (needNewPlayer)
        {
            boolean preferExtensionDecoders = intent.getBooleanExtra("prefer_extension_decoders", false);
            UUID drmSchemeUuid = intent.hasExtra("drm_scheme_uuid")
                    ? UUID.fromString(intent.getStringExtra("drm_scheme_uuid")) : null;

            com.google.android.exoplayer2.drm.DrmSessionManager<com.google.android.exoplayer2.drm.FrameworkMediaCrypto> drmSessionManager = null;
            if (drmSchemeUuid != null)
            {
                String drmLicenseUrl = intent.getStringExtra("drm_license_url");
                String[] keyRequestPropertiesArray = intent.getStringArrayExtra("drm_key_request_properties");
                try {
                    drmSessionManager = buildDrmSessionManager(drmSchemeUuid, drmLicenseUrl, keyRequestPropertiesArray);
                }
                catch (com.google.android.exoplayer2.drm.UnsupportedDrmException e) {

                    // No later call builds the player, so the host is finished as for a missing file.
                    Log.e("VideoPreview", "Unsupported DRM scheme", e);
                    getActivity().finish();
                    return;
                }
            }
            // Gives 0 when extensions are off, 1 when they are on, and 2 when they are on and the
            // intent prefers them. These match the library's off, on and prefer extension renderer
            // modes.
            int extensionRendererMode = ((com.dalverix.touchapp.ClassConnectApp) getActivity().getApplication()).isExtensionsEnabled() ? (preferExtensionDecoders ? 2 : 1) : 0;

            com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory(bandwidthMeter);
            trackSelector = new com.google.android.exoplayer2.trackselection.DefaultTrackSelector(videoTrackSelectionFactory);

            // Uses the context stored in onAttach.
            player = com.google.android.exoplayer2.ExoPlayerFactory.newSimpleInstance(context, trackSelector, new com.google.android.exoplayer2.DefaultLoadControl(), drmSessionManager, extensionRendererMode);

            player.addListener(this);

            eventLogger = new EventLogger(trackSelector);
            player.addListener((ExoPlayer.EventListener) eventLogger);

            player.setAudioDebugListener((com.google.android.exoplayer2.audio.AudioRendererEventListener) eventLogger);
            player.setVideoDebugListener((com.google.android.exoplayer2.video.VideoRendererEventListener) eventLogger);
            player.setMetadataOutput((com.google.android.exoplayer2.metadata.MetadataRenderer.Output) eventLogger);
            binding.playerView.setPlayer(player);
            // With the controller hidden and playWhenReady false, the view shows the first frame
            // without starting playback. Nothing in this class sets playWhenReady to true.
            binding.playerView.setUseController(false);
            player.setPlayWhenReady(false);
        }


        if (needNewPlayer || sourceNeedsReset)
        {
            // Holds exactly one source, so the check below always picks element 0; a concatenating
            // source would only be built for more than one.
            com.google.android.exoplayer2.source.MediaSource mediaSource[] = new com.google.android.exoplayer2.source.MediaSource[1];
            if (isLocalFile)
            {
                mediaSource[0] = buildMediaSource(Uri.fromFile(localFile), null);
            }
            else
            {
                mediaSource[0] = buildMediaSource(Uri.parse(fileUrl), null);
            }

            com.google.android.exoplayer2.source.MediaSource mediaSourceFinal = mediaSource.length == 1 ? mediaSource[0] : new com.google.android.exoplayer2.source.ConcatenatingMediaSource(mediaSource);
            // Because resumeWindow is 0 and not -1, haveResumePosition is true and seekTo(0, 0)
            // runs. Prepare is then called with resetPosition false so it keeps that position.
            boolean haveResumePosition = resumeWindow != -1;
            if (haveResumePosition)
            {
                player.seekTo(resumeWindow, resumePosition);
            }

            player.prepare(mediaSourceFinal, !haveResumePosition, false);
            // Cleared so a later call on the same player does not prepare the source again.
            sourceNeedsReset = false;
        }
    }






    /**
     * Returns null, so no DRM is used, when com.google.android.exoplayer2.util.Util.SDK_INT is
     * below 18.
     */
    private com.google.android.exoplayer2.drm.DrmSessionManager<com.google.android.exoplayer2.drm.FrameworkMediaCrypto> buildDrmSessionManager(UUID uuid, String drmLicenseUrl, String[] keyRequestPropertiesArray) throws com.google.android.exoplayer2.drm.UnsupportedDrmException
    {
        if (com.google.android.exoplayer2.util.Util.SDK_INT < 18)
        {
            return null;
        }
        com.google.android.exoplayer2.drm.HttpMediaDrmCallback drmCallback = new com.google.android.exoplayer2.drm.HttpMediaDrmCallback(drmLicenseUrl, buildHttpDataSourceFactory(false));

        // the array holds key/value pairs one after another
        if (keyRequestPropertiesArray != null) {
            // Stopping at length - 1 drops an unpaired trailing key. For example, length 5 visits
            // i = 0 and 2, and the fifth element is ignored.
            for (int i = 0; i < keyRequestPropertiesArray.length - 1; i += 2) {
                drmCallback.setKeyRequestProperty(keyRequestPropertiesArray[i], keyRequestPropertiesArray[i + 1]);
            }
        }

        // Session events are posted on mainHandler to eventLogger, which must already exist; this
        // method is called before eventLogger is created in preparePlayer.
        return new com.google.android.exoplayer2.drm.DefaultDrmSessionManager<>(uuid, com.google.android.exoplayer2.drm.FrameworkMediaDrm.newInstance(uuid), drmCallback, null, mainHandler, eventLogger);
    }

   
    /**
     * A second call does nothing because player is null by then. Both onDestroyView and the posted
     * runnable in releaseOnMain can reach it.
     */
    private void releasePlayer()
    {
        if (player != null)
        {
            resumePlayWhenReady = player.getPlayWhenReady();
            player.stop();
            player.isCurrentWindowSeekable();
            player.release();
            player = null;
            trackSelector = null;
            eventLogger = null;
        }
    }




    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        context = null;
    }

    @Override
    public void onDestroyView()
    {
        // Runs before super so the player is freed while the view it renders into still exists.
        releasePlayer();
        super.onDestroyView();
    }


    @Override
    public void onClick(View view) {
        // A click on any other view still finishes with RESULT_OK, but with no media_action extra.
        Intent returnIntent = new Intent();

        if (view.getId() == R.id.deleteVideo) {
            returnIntent.putExtra("media_action", "delete");

        } else if (view.getId() == R.id.closeButton) {
            returnIntent.putExtra("media_action", "close");

        } else if (view.getId() == R.id.sendmedia) {
            returnIntent.putExtra("media_action", "send");

        }
        releaseOnMain(returnIntent);
    }
    /**
     * Posting makes the release run after the current click dispatch has finished, not inside it.
     * The host activity hands the chosen action back to its caller and closes.
     */
    private void releaseOnMain(final Intent returnIntent) {
        // The activity is finished right after posting, so onDestroyView may release the player
        // first; the null check in releasePlayer then makes this runnable do nothing.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                releasePlayer();
            }
        });
        getActivity().setResult(android.app.Activity.RESULT_OK, returnIntent);
        getActivity().finish();
    }

    private com.google.android.exoplayer2.upstream.DataSource.Factory buildDataSourceFactory(boolean useBandwidthMeter)
    {
        // Requires the application object to be a ClassConnectApp, or the cast throws
        // ClassCastException.
        return ((com.dalverix.touchapp.ClassConnectApp) getActivity().getApplication()).createDataSourceFactory(useBandwidthMeter ? bandwidthMeter : null);
    }

    private HttpDataSource.Factory buildHttpDataSourceFactory(boolean useBandwidthMeter)
    {
        return ((com.dalverix.touchapp.ClassConnectApp) getActivity().getApplication()).createHttpDataSourceFactory(useBandwidthMeter ? bandwidthMeter : null);
    }

    private com.google.android.exoplayer2.source.MediaSource buildMediaSource(Uri uri, String overrideExtension)
    {
        // the stream type comes from the given extension or, without one, from the URI
        int type = TextUtils.isEmpty(overrideExtension) ? com.google.android.exoplayer2.util.Util.inferContentType(uri) : com.google.android.exoplayer2.util.Util.inferContentType("." + overrideExtension);
        // Cases 0 to 3 are the library's DASH, SmoothStreaming, HLS and "other" content types. A
        // local file with a plain container extension such as .mp4 infers 3 and gets an
        // ExtractorMediaSource.
        switch (type)
        {
            case 0:
                return new com.google.android.exoplayer2.source.dash.DashMediaSource(uri, buildDataSourceFactory(false), new com.google.android.exoplayer2.source.dash.DefaultDashChunkSource.Factory(mediaDataSourceFactory), mainHandler, eventLogger);
            case 1:
                return new com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource(uri, buildDataSourceFactory(false), new com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource.Factory(mediaDataSourceFactory), mainHandler, eventLogger);
            case 2:
                return new com.google.android.exoplayer2.source.hls.HlsMediaSource(uri, mediaDataSourceFactory, mainHandler, eventLogger);
            case 3:
                return new com.google.android.exoplayer2.source.ExtractorMediaSource(uri, mediaDataSourceFactory, new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory(), mainHandler, eventLogger);
            default:
                throw new IllegalStateException("Unsupported type: " + type);
        }
    }

    @Override
    public void onTimelineChanged(com.google.android.exoplayer2.Timeline timeline, Object manifest)
    {

    }

    @Override
    public void onTracksChanged(com.google.android.exoplayer2.source.TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections)
    {

    }

    @Override
    public void onLoadingChanged(boolean isLoading)
    {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState)
    {
        // 3 is the ready state and 4 is the ended state; other states are ignored.
        switch (playbackState)
        {
            case 3:
                long duration = player.getDuration();
                // Minutes, then the seconds left over. For example, 125000 ms gives 2 minutes and
                // 125 - 120 = 5 seconds, shown as "02:05".
                String durationText = String.format(Locale.getDefault(), "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(duration), TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)));
                Log.d("PlayerDura", "" + durationText);
               binding.timerText.setText(""+durationText);
                break;
            
            case 4:
                // Rewinds to the start and pauses, so the preview ends ready to play again from
                // the beginning.
                player.seekTo(0L);
                player.setPlayWhenReady(false);
                break;
        }
    }



    @Override
    public void onRepeatModeChanged(int value)
    {

    }

    @Override
    public void onVisibilityChange(int visibility)
    {
        // The controller is not used here, so its visibility needs no response.
    }

    @Override
    public void onPlayerError(ExoPlaybackException error)
    {

    }

    @Override
    public void onPositionDiscontinuity()
    {

    }


}
