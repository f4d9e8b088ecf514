package edu.screen.watch;

import android.app.Activity;

import edu.doc.pages.ui.ScreenViewCallback;

/**
 * What ScreenWatcher holds for the activity it started with; release() lets go of that activity
 * and its callback.
 */
public class ScreenWatchListener {

    public Activity activity;
    public ScreenViewCallback callback;

    public ScreenWatchListener(Activity activity, ScreenViewCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Clears both references, so the listener no longer keeps the old activity or its view alive.
     */
    public void release(Activity next) {
        activity = null;
        callback = null;
    }
}
