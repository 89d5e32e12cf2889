/*
 * Each engine registers for the ACTION broadcast when it is created and builds a MediaPlayer once
 * its surface exists. It pauses and resumes that player as the wallpaper's visibility changes and
 * releases it when the surface goes away. player is the shared state: it is null before a surface
 * exists and after the surface is destroyed, and every method except onSurfaceCreated checks for
 * that.
 */
package com.telritix.app.videowallpaper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.io.File;

import helper.WallpaperStorage;

/**
 * Plays file.mp4 of the wallpaper folder on the wallpaper surface, looping; muted unless the
 * folder holds the file "unmute", and switched by the "music" broadcast.
 */
public class VideoLiveWallpaper extends WallpaperService {
    public static final String ACTION = "com.example.livewallpaper";

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    class VideoEngine extends Engine {
        MediaPlayer player;
        final BroadcastReceiver musicReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                setSound(intent.getBooleanExtra("music", false));
            }
        };

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // Registered as exported, so the broadcast may come from outside this process; the
            // receiver is unregistered in onDestroy.
            registerReceiver(musicReceiver, new IntentFilter(ACTION), Context.RECEIVER_EXPORTED);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            player = new MediaPlayer();
            try {
                player.setSurface(holder.getSurface());
                player.setDataSource(WallpaperStorage.getDir() + "/file.mp4");
                player.setLooping(true);
                // Volume is set before prepare, from whether the unmute file exists; a later music
                // broadcast overrides it for this engine.
                setSound(new File(WallpaperStorage.getDir() + "/unmute").exists());
                player.prepare();
                player.start();
            } catch (Exception e) {
                // Any failure in setup is only printed; player still holds the unstarted player.
                e.printStackTrace();
            }
        }

        /**
         * Sets both channels to full or silent; a call made before a surface exists is ignored,
         * not remembered.
         */
        void setSound(boolean on) {
            if (player != null) {
                player.setVolume(on ? 1f : 0f, on ? 1f : 0f);
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (player != null) {
                if (visible) {
                    player.start();
                } else {
                    player.pause();
                }
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            if (player != null) {
                player.release();
                // Cleared so that later broadcasts and visibility changes skip the released
                // player.
                player = null;
            }
        }

        @Override
        public void onDestroy() {
            unregisterReceiver(musicReceiver);
            super.onDestroy();
        }
    }
}
