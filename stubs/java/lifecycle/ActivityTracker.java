package lifecycle;

import android.app.Activity;

import java.lang.ref.Reference;

/**
 * Stand-in for the floating-window library (not served): the activity on top, when the library is
 * told of it. Nothing in the app starts the tracking, so it stays empty.
 */
public class ActivityTracker {
    public static Reference<Activity> topActivityRef;
}
