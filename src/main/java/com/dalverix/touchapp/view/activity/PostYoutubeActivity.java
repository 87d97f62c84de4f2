/*
 * Lets the user paste a YouTube link, preview it in an embedded player fragment and return it to
 * the caller as result 325 under "YOUTUBE_URL". The add button replaces the fragment container
 * with a fresh YouTubePlayerSupportFragment and initializes it with the API key from resources.
 * The player is stored once initialization succeeds, so the next add can release it. Whether a
 * link counts as valid, for both preview and posting, depends only on
 * CommonHelper.getYoutubeVideoId returning a non-blank id.
 */
package com.dalverix.touchapp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.YoutubeLinkBaseBinding;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.StringUtils;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;

public class PostYoutubeActivity extends BaseActivity implements View.OnClickListener {

    private Context context;
    private YoutubeLinkBaseBinding binding;
    private YouTubePlayerSupportFragment youtubeFragment;
    private YouTubePlayer youtubePlayer;
    /**
     * Read from resources in onCreate; every fragment initialization needs it.
     */
    private String apiKey;
    /**
     * Request code passed to the library's recovery dialog when initialization fails with a
     * recoverable error.
     */
    private final int recoveryRequestCode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_post_youtube_layout);
        apiKey = context.getString(R.string.youtube_api_key);
        setToolbarTitle(getString(R.string.post));
        binding.addButton.setOnClickListener(this);
        binding.postNextButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.addButton) {
            // Any earlier player gets youtubePlayer.release() before a new fragment replaces the
            // old one in R.id.youtube_fragment.
            if (youtubePlayer != null) {
                youtubePlayer.release();
                youtubePlayer = null;
            }
            youtubeFragment = YouTubePlayerSupportFragment.newInstance();
            // commitAllowingStateLoss does not throw if the activity state has already been saved.
            getSupportFragmentManager().beginTransaction().replace(R.id.youtube_fragment, youtubeFragment).commitAllowingStateLoss();
            loadVideo(binding.youtubeLinkEdit.getText().toString());
        } else if (view.getId() == R.id.postNext) {
            // The typed text is returned unchanged; the extracted id only decides whether posting
            // is allowed.
            if (!StringUtils.isBlank(CommonHelper.getYoutubeVideoId(binding.youtubeLinkEdit.getText().toString()))) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("YOUTUBE_URL", binding.youtubeLinkEdit.getText().toString());
                ((BaseActivity) context).setResult(325, returnIntent);
                ((BaseActivity) context).finish();
            } else {
                CommonHelper.showToast(context, getString(R.string.error_url_not_valid), 0);
            }
        }
    }

    /**
     * Expects youtubeFragment to be set by the add button first; a link with no extractable id
     * shows a toast and skips initialization.
     */
    public void loadVideo(String url) {
        final String videoId = CommonHelper.getYoutubeVideoId(url);
        if (!StringUtils.isBlank(videoId)) {
            binding.youtubeFragment.setVisibility(View.VISIBLE);
            youtubeFragment.initialize(apiKey, new YouTubePlayer.OnInitializedListener() {
                @Override
                public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
                    // When wasRestored is true the player resumes its own saved state, so the
                    // video is not reloaded.
                    if (!wasRestored) {
                        youtubePlayer = player;
                        youtubePlayer.loadVideo(videoId);
                        youtubePlayer.setFullscreenControlFlags(8);
                        youtubePlayer.play();
                    }
                }

                @Override
                public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
                    // Recoverable errors show the library's error dialog; other errors are
                    // formatted into error_player and shown as a toast.
                    if (result.isUserRecoverableError()) {
                        result.getErrorDialog(PostYoutubeActivity.this, recoveryRequestCode).show();
                    } else {
                        String errorMessage = String.format(getString(R.string.error_player), result.toString());
                        CommonHelper.showToast(context, errorMessage, 1);
                    }
                }
            });
        } else {
            CommonHelper.showToast(context, getString(R.string.error_url_not_valid), 0);
        }
    }

}
