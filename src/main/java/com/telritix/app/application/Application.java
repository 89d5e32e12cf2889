package com.telritix.app.application;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Applies the theme switch of the settings page at start: on follows the system's night mode, off
 * keeps the light theme.
 */
public class Application extends android.app.Application {
    public static int mode;

    @Override
    public void onCreate() {
        super.onCreate();
        // A missing preference counts as on, so a fresh install follows the system.
        boolean followSystem = getSharedPreferences("sp", Context.MODE_PRIVATE).getBoolean("theme", true);
        mode = followSystem ? AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM : AppCompatDelegate.MODE_NIGHT_NO;
        // Set while the app starts, before any activity is created, so each screen opens in this
        // mode.
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
