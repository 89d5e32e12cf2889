/*
 * Builds an ExoPlayer-backed video view with a standard controller. The controller gets title,
 * completion, error, prepare and gesture components, plus either live or on-demand controls chosen
 * by the islive extra. Playback of the url extra then starts at once. Back is offered to the video
 * view first, and the pause, resume and destroy callbacks pause, resume and release the player.
 */
package com.telritix.app.activity;

import android.os.Bundle;

import com.telritix.app.base.BaseActivity;
import com.telritix.app.databinding.ActivityPlayerBinding;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.LiveControlView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;

/** Plays the "url" extra, titled by "title", with the live controls when "islive" is set. */
public class LivePlayActivity extends BaseActivity<ActivityPlayerBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        // The same title appears on the toolbar and on the controller's title view over the video.
        binding.toolbar.setTitle(title);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // The factory is set before setUrl and start, so playback runs on ExoPlayer.
        binding.videoview.setPlayerFactory(ExoMediaPlayerFactory.create());
        StandardVideoController controller = new StandardVideoController(this);
        TitleView titleView = new TitleView(this);
        titleView.setTitle(title);
        controller.addControlComponent(titleView);
        controller.addControlComponent(new CompleteView(this));
        controller.addControlComponent(new ErrorView(this));
        controller.addControlComponent(new PrepareView(this));
        controller.addControlComponent(new GestureView(this));
        // islive defaults to false, so a caller that omits it gets the on-demand control view.
        if (getIntent().getBooleanExtra("islive", false)) {
            controller.addControlComponent(new LiveControlView(this));
        } else {
            controller.addControlComponent(new VodControlView(this));
        }
        // All components are added before the controller is attached, and the url is set before
        // start is called.
        binding.videoview.setVideoController(controller);
        binding.videoview.setUrl(getIntent().getStringExtra("url"));
        binding.videoview.start();
    }

    @Override
    public void onBackPressed() {
        // The activity only closes when the video view reports that it did not handle back itself.
        if (!binding.videoview.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses while the screen is hidden and resumes in onResume.
        binding.videoview.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.videoview.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing after super.onDestroy frees the player once the screen is gone.
        binding.videoview.release();
    }
}
