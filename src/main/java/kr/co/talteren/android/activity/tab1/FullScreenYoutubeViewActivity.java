/*
 * Plays one YouTube video full screen from the "youtube_video_url" intent extra. onCreate extracts
 * the video id with YoutubeUtil and initializes the player view with the player's own controls
 * turned off. Once the player reports ready, it installs DefaultPlayerUiController as the custom
 * UI and cues the video without starting it. The close button finishes the activity, and onDestroy
 * releases the player.
 */
package kr.co.talteren.android.activity.tab1;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.DefaultPlayerUiController;

import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.databinding.ActivityFullScreenYoutubeViewBinding;
import kr.co.talteren.android.utils.YoutubeUtil;

public class FullScreenYoutubeViewActivity extends RootActivity {

    private Context mContext;
    private ActivityFullScreenYoutubeViewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;

        binding = ActivityFullScreenYoutubeViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String youtube_video_url = getIntent().getStringExtra("youtube_video_url");
        // YoutubeUtil.getVideoId turns the URL extra into the id the player needs. It is final so
        // the anonymous listener below can capture it.
        final String VIDEO_ID = YoutubeUtil.getVideoId(youtube_video_url);

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // controls(0) hides the embedded player's built-in controls, which leaves
        // DefaultPlayerUiController as the only control surface.
        IFramePlayerOptions options = new IFramePlayerOptions.Builder().controls(0).build();

        AbstractYouTubePlayerListener youTubePlayerListener = new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                super.onReady(youTubePlayer);
                DefaultPlayerUiController defaultPlayerUiController = new DefaultPlayerUiController(binding.youTubePlayerView, youTubePlayer);
                binding.youTubePlayerView.setCustomPlayerUi(defaultPlayerUiController.getRootView());
                // cueVideo loads the video at 0 seconds but waits for the user to press play.
                youTubePlayer.cueVideo(VIDEO_ID, 0F);
            }
        };
        binding.youTubePlayerView.initialize(youTubePlayerListener, options);


        // Forwards the player's full-screen enter and exit callbacks to the view's own
        // enterFullScreen and exitFullScreen.
        binding.youTubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {
                binding.youTubePlayerView.enterFullScreen();
            }

            @Override
            public void onYouTubePlayerExitFullScreen() {
                binding.youTubePlayerView.exitFullScreen();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Frees the player view's resources before the activity is torn down.
        binding.youTubePlayerView.release();
        super.onDestroy();
    }
}
