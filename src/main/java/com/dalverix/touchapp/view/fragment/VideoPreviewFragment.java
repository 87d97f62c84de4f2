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
import com.google.android.exoplayer2.d_2;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.io.File;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Previews one local video file named by the "FILE_PATH" argument. A progress bar shows first, and
 * the player is built about a second later. Any of the three buttons releases the player.
 */
public class VideoPreviewFragment extends GroupFilterFragment implements View.OnClickListener, d_2.a_2,
        com.google.android.exoplayer2.ui.a_2.c_2 {

    private VideoPreviewBinding binding;

    /**
     * Static, so every instance of this fragment shares one bandwidth meter.
     */
    private static final com.google.android.exoplayer2.upstream.h bandwidthMeter = new com.google.android.exoplayer2.upstream.h();
    private boolean sourceNeedsReset;
    private Handler mainHandler;
    private com.dalverix.touchapp.view.activity.EventLogger eventLogger;
    private com.google.android.exoplayer2.n player;
    private String filePath;
    private String duration;
    private int resumeWindow;
    private long resumePosition;
    private com.google.android.exoplayer2.b.c_2 trackSelector;
    private boolean resumePlayWhenReady;
    private com.google.android.exoplayer2.upstream.d.a_2 mediaDataSourceFactory;
    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_preview, container, false);

        registerFcmToken();

        return binding.getRoot();
    }

    /**
     * Needs arguments holding "FILE_PATH". Missing arguments throw here, and a null path later
     * fails in new File(null) with a NullPointerException. The buttons get their listeners but
     * start hidden. Only the progress bar is visible until preparePlayer runs.
     */
    private void registerFcmToken() {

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
        // Created on the thread running onCreateView. It is handed to media sources and the DRM
        // manager as their callback handler, and releaseOnMain posts to it.
        mainHandler = new Handler();


        // preparePlayer runs one second later. If the fragment has lost its activity by then, it
        // only hides the progress bar and returns.
        new Handler().postDelayed(() ->
        {
            this.clearSelection();
        }, 1000);




    }
    private void clearSelection() {

        // With isSafe true, only attachFile is read and the URL argument is ignored.
        preparePlayer("", true, new File(filePath));
    }

    /**
     * Builds the player at most once and reuses it while player is non-null. The media source is
     * rebuilt only for a new player or when sourceNeedsReset is set. If isSafe is true and the
     * file is missing, the host activity is finished instead.
     */
    private void preparePlayer(String fileUrl, boolean isSafe, File attachFile)
    {
        // Hidden before the activity check, so the bar never stays up after an early return.
        binding.progressBar.setVisibility(View.GONE);

        if (getActivity() == null) {
            return;
        }

        // Must be set before buildMediaSource, which reads this field for every source type.
        mediaDataSourceFactory = buildDataSourceFactory(true);
        if (isSafe && (attachFile == null || !attachFile.exists())) {
            getActivity().finish();
            return;
        }
        else {

            binding.playerView.setVisibility(View.VISIBLE);
            binding.durationLayout.setVisibility(View.VISIBLE);
        }


        Intent intent = getActivity().getIntent();
        boolean needNewPlayer = player == null;
        if (needNewPlayer)
        {
            boolean preferExtensionDecoders = intent.getBooleanExtra("prefer_extension_decoders", false);
            // A malformed "drm_scheme_uuid" extra throws IllegalArgumentException from
            // UUID.fromString.
            UUID drmSchemeUuid = intent.hasExtra("drm_scheme_uuid")
                    ? UUID.fromString(intent.getStringExtra("drm_scheme_uuid")) : null;

            com.google.android.exoplayer2.drm.b_2<com.google.android.exoplayer2.drm.e> drmSessionManager = null;
            if (drmSchemeUuid != null)
            {
                String drmLicenseUrl = intent.getStringExtra("drm_license_url");
                String[] keyRequestPropertiesArray = intent.getStringArrayExtra("drm_key_request_properties");
                try {
                    drmSessionManager = buildDrmSessionManager(drmSchemeUuid, drmLicenseUrl, keyRequestPropertiesArray);
                }
                catch (com.google.android.exoplayer2.drm.UnsupportedDrmException e) {

                    // Returns with player still null, so the next call starts the build again.
                    return;
                }
            }
            // 0 when the app disables extension renderers. Otherwise 2 if the intent prefers
            // extension decoders, else 1.
            int extensionRendererMode = ((com.dalverix.touchapp.ClassConnectApp) getActivity().getApplication()).useExtensionRenderers() ? (preferExtensionDecoders ? 2 : 1) : 0;

            com.google.android.exoplayer2.b.a_2.a_3 videoTrackSelectionFactory = new com.google.android.exoplayer2.b.a_2.a_3(bandwidthMeter);
            trackSelector = new com.google.android.exoplayer2.b.c_2(videoTrackSelectionFactory);

            // Uses the context stored in onAttach, so the fragment must still be attached.
            player = com.google.android.exoplayer2.e.a(context, trackSelector, new com.google.android.exoplayer2.c_2(), drmSessionManager, extensionRendererMode);

            player.a(this);

            eventLogger = new EventLogger(trackSelector);
            player.a((d_2.a_2) eventLogger);

            player.a((com.google.android.exoplayer2.audio.c_2) eventLogger);
            player.a((com.google.android.exoplayer2.d.e) eventLogger);
            player.a((com.google.android.exoplayer2.metadata.d.a_2) eventLogger);
            binding.playerView.setPlayer(player);
            binding.playerView.setUseController(false);
            player.a(false);
        }


        if (needNewPlayer || sourceNeedsReset)
        {
            com.google.android.exoplayer2.source.h mediaSource[] = new com.google.android.exoplayer2.source.h[1];
            if (isSafe)
            {
                mediaSource[0] = buildMediaSource(Uri.fromFile(attachFile), null);
            }
            else
            {
                mediaSource[0] = buildMediaSource(Uri.parse(fileUrl), null);
            }

            com.google.android.exoplayer2.source.h mediaSourceFinal = mediaSource.length == 1 ? mediaSource[0] : new com.google.android.exoplayer2.source.c_2(mediaSource);
            // Any resumeWindow other than -1 seeks to the saved window and position before the
            // source is prepared.
            boolean haveResumePosition = resumeWindow != -1;
            if (haveResumePosition)
            {
                player.a(resumeWindow, resumePosition);
            }

            player.a(mediaSourceFinal, !haveResumePosition, false);
            // Cleared so later calls on the same player keep the prepared source.
            sourceNeedsReset = false;
        }
    }






    /**
     * Returns null, so no DRM is used, when com.google.android.exoplayer2.c.u.a is below 18.
     */
    private com.google.android.exoplayer2.drm.b_2<com.google.android.exoplayer2.drm.e> buildDrmSessionManager(UUID uuid, String drmLicenseUrl, String[] keyRequestPropertiesArray) throws com.google.android.exoplayer2.drm.UnsupportedDrmException
    {
        if (com.google.android.exoplayer2.c.u.a < 18)
        {
            return null;
        }
        com.google.android.exoplayer2.drm.g drmCallback = new com.google.android.exoplayer2.drm.g(drmLicenseUrl, buildHttpDataSourceFactory(false));

        // the array holds key/value pairs one after another
        if (keyRequestPropertiesArray != null) {
            // Stopping at length - 1 drops an unpaired trailing entry. With 5 entries, pairs (0,1)
            // and (2,3) are added and index 4 is ignored.
            for (int i = 0; i < keyRequestPropertiesArray.length - 1; i += 2) {
                drmCallback.a(keyRequestPropertiesArray[i], keyRequestPropertiesArray[i + 1]);
            }
        }

        return new com.google.android.exoplayer2.drm.a_2<>(uuid, com.google.android.exoplayer2.drm.f.a(uuid), drmCallback, null, mainHandler, eventLogger);
    }

   
    /**
     * Saves resumePlayWhenReady before the player is released. Nulling player makes the next
     * preparePlayer build a fresh one. Repeated calls do nothing once player is null.
     */
    private void resetFilter()
    {
        if (player != null)
        {
            resumePlayWhenReady = player.b();
            player.d();
            player.c();
            player.k();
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


    /**
     * Each known button sets its own "media_action" value. Any id sets no extra, yet the player is
     * still released.
     */
    @Override
    public void onClick(View view) {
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
     */
    private void releaseOnMain(final Intent returnIntent) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                resetFilter();
            }
        });
    }

    private com.google.android.exoplayer2.upstream.d.a_2 buildDataSourceFactory(boolean useBandwidthMeter)
    {
        // Requires an attached activity whose application is ClassConnectApp; otherwise this
        // throws. Passing false gives a factory without the bandwidth meter.
        return ((com.dalverix.touchapp.ClassConnectApp) getActivity().getApplication()).createDataSourceFactory(useBandwidthMeter ? bandwidthMeter : null);
    }

    private HttpDataSource.b_2 buildHttpDataSourceFactory(boolean useBandwidthMeter)
    {
        return ((com.dalverix.touchapp.ClassConnectApp) getActivity().getApplication()).createHttpDataSourceFactory(useBandwidthMeter ? bandwidthMeter : null);
    }

    /**
     * Throws IllegalStateException for a type with no case. The callers shown always pass a null
     * extension, so the type comes from the URI.
     */
    private com.google.android.exoplayer2.source.h buildMediaSource(Uri uri, String overrideExtension)
    {
        // the stream type comes from the given extension or, without one, from the URI
        int type = TextUtils.isEmpty(overrideExtension) ? com.google.android.exoplayer2.c.u.b(uri) : com.google.android.exoplayer2.c.u.i("." + overrideExtension);
        switch (type)
        {
            case 0:
                // The manifest is loaded without the bandwidth meter. Chunks go through
                // mediaDataSourceFactory, which was built with it.
                return new com.google.android.exoplayer2.source.b.c_2(uri, buildDataSourceFactory(false), new com.google.android.exoplayer2.source.b.f.a_2(mediaDataSourceFactory), mainHandler, eventLogger);
            case 1:
                return new com.google.android.exoplayer2.source.smoothstreaming.d(uri, buildDataSourceFactory(false), new com.google.android.exoplayer2.source.smoothstreaming.a_2.a_3(mediaDataSourceFactory), mainHandler, eventLogger);
            case 2:
                return new com.google.android.exoplayer2.source.c.h(uri, mediaDataSourceFactory, mainHandler, eventLogger);
            case 3:
                return new com.google.android.exoplayer2.source.f(uri, mediaDataSourceFactory, new com.google.android.exoplayer2.extractor.c_2(), mainHandler, eventLogger);
            default:
                throw new IllegalStateException("Unsupported type: " + type);
        }
    }

    @Override
    public void a(com.google.android.exoplayer2.o timeline, Object manifest)
    {

    }

    @Override
    public void a(com.google.android.exoplayer2.source.m trackGroups, com.google.android.exoplayer2.b.g trackSelections)
    {

    }

    @Override
    public void a(boolean isLoading)
    {

    }

    @Override
    public void a(boolean playWhenReady, int playbackState)
    {
        switch (playbackState)
        {
            case 3:
                // This local hides the String field duration, so the "DURATION" argument is not
                // used here.
                long duration = player.h();
                // Minutes are not capped at 60. 125000 ms gives "02:05", and 3725000 ms gives
                // "62:05".
                String durationText = String.format(Locale.getDefault(), "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(duration), TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)));
                Log.d("PlayerDura", "" + durationText);
               binding.durationText.setText(""+durationText);
                break;
            
            case 4:
                player.a(0L);
                player.a(false);
                break;
        }
    }



    @Override
    public void a(int value)
    {

    }

    @Override
    public void a(ExoPlaybackException error)
    {

    }

    @Override
    public void j()
    {

    }


}
