/*
 * Takes a YouTube link typed by the user and plays it in a player fragment nested in this one.
 * When the host is CreateNewClassStoryActivity and its intent carries a ClassStory whose media
 * type is "Youtube", onCreateView fills the link field with the first item's URL and loads it at
 * once. Each press of the add button releases the current player and attaches a fresh player
 * fragment, then calls loadVideo. loadVideo extracts the video id and starts initialization. When
 * that succeeds it stores and plays the player; when it fails it shows an error dialog or a toast.
 */
package com.dalverix.touchapp.view.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.YoutubeLinkBinding2;
import com.dalverix.touchapp.model.entity.classStory.ClassStory;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.activity.CreateNewClassStoryActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;

public class YouTubeFragment extends GroupFilterFragment implements View.OnClickListener {
    /**
     * Passed with the error dialog shown when initialization fails in the first branch of
     * result.isUserRecoverableError().
     */
    private final int requestCode = 1;
    private String apiKey;
    private com.google.android.youtube.player.YouTubePlayerSupportFragment youTubePlayerFragment;
    /**
     * Set only in onInitializationSuccess when the player was not restored; onClick releases it
     * before a new player fragment replaces the old one.
     */
    private com.google.android.youtube.player.YouTubePlayer youTubePlayer;
    private Context context;
    private YoutubeLinkBinding2 binding;

    public YouTubeFragment() {

    }

    public static YouTubeFragment newInstance() {
        YouTubeFragment fragment = new YouTubeFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_you_tube_api, container, false);
        // Binds the already inflated view, so the fragment returns that same view and the
        // binding's fields refer to it.
        binding = DataBindingUtil.bind(view);

        if (getActivity() != null) {
            context = getActivity();
        }

        binding.addButton.setOnClickListener(this);

        // Needs a non-null context; it comes from onAttach or from the activity set just above.
        apiKey = context.getString(R.string.youtube_api_key);

        if (context instanceof CreateNewClassStoryActivity) {

            Bundle mBundleFromIntent = ((CreateNewClassStoryActivity) context).getIntent().getExtras();
            if (mBundleFromIntent != null) {

                ClassStory classStoryDetail = (ClassStory) mBundleFromIntent.getSerializable("MEDIA_STORY_DATA");
                // The media type must equal "Youtube" exactly, with this case. Only the first
                // media item's URL is used.
                if (classStoryDetail != null && classStoryDetail.getMediaStoryDetail().getMediaStoryType().equals("Youtube")) {
                    binding.youtubeLinkField.setText(classStoryDetail.getMediaStoryDetail().getMediaStoryItemList().get(0).getMediaStoryItemUrl());

                    // The player fragment must be created and attached before loadVideo, because
                    // loadVideo calls initialize on it.
                    youTubePlayerFragment = com.google.android.youtube.player.YouTubePlayerSupportFragment.newInstance();
                    // commitAllowingStateLoss still commits if the activity state was already
                    // saved; the transaction is then not kept across a restore.
                    getChildFragmentManager().beginTransaction().replace(R.id.youtube_fragment, youTubePlayerFragment).commitAllowingStateLoss();

                    loadVideo(classStoryDetail.getMediaStoryDetail().getMediaStoryItemList().get(0).getMediaStoryItemUrl());

                }
            }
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
        this.context = null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addButton:
                if (youTubePlayer != null) {
                    youTubePlayer.release();
                }

                // A new player fragment is created on every press, so each link is loaded into a
                // fresh player.
                youTubePlayerFragment = com.google.android.youtube.player.YouTubePlayerSupportFragment.newInstance();
                getChildFragmentManager().beginTransaction().replace(R.id.youtube_fragment, youTubePlayerFragment).commitAllowingStateLoss();

                loadVideo(binding.youtubeLinkField.getText().toString());

                break;
        }
    }

    /**
     * A blank id, for example from text that is not a YouTube link, shows a short "invalid URL"
     * toast and leaves the player area unchanged.
     */
    public void loadVideo(String videoLinkUrl) {
        final String videoId = CommonHelper.getYoutubeVideoId(videoLinkUrl);
        if (!StringUtils.isBlank(videoId)) {
            binding.youtubeFragment.setVisibility(View.VISIBLE);

            youTubePlayerFragment.initialize(apiKey,
                    new com.google.android.youtube.player.YouTubePlayer.OnInitializedListener() {
                        @Override
                        public void onInitializationSuccess(com.google.android.youtube.player.YouTubePlayer.Provider provider, com.google.android.youtube.player.YouTubePlayer player, boolean wasRestored) {
                            // Restored players are left alone; only a fresh initialization loads
                            // and plays the new id.
                            if (!wasRestored) {
                                youTubePlayer = player;
                                youTubePlayer.loadVideo(videoId);
                                youTubePlayer.setFullscreenControlFlags(8);
                                youTubePlayer.play();
                            }
                        }

                        @Override
                        public void onInitializationFailure(com.google.android.youtube.player.YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
                            // Recoverable errors show the library's dialog, but only when the
                            // context is a BaseActivity; other errors show a long toast with the
                            // result's text filled into the error_player string.
                            if (result.isUserRecoverableError()) {
                                if (context instanceof BaseActivity) {
                                    result.getErrorDialog((BaseActivity) context, requestCode)
                                            .show();
                                }
                            } else {
                                String errorMessage = String.format(getString(R.string.error_player),
                                        result.toString());
                                CommonHelper.showToast(context, errorMessage, Toast.LENGTH_LONG);
                            }
                        }
                    });
        } else {
            CommonHelper.showToast(context, getString(R.string.error_url_not_valid), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Null until onCreateView has run.
     */
    public YoutubeLinkBinding2 getBinding() {
        return binding;
    }
}
