package edu.screen.watch;

import android.app.Activity;

import edu.doc.pages.ui.ScreenViewCallback;

/**
 * One watcher shared by every activity: start() leaves a listener for the activity, which the next
 * activity releases before it starts watching.
 */
public class ScreenWatcher {

    public static final ScreenWatcher instance = new ScreenWatcher();

    public ScreenWatchListener listener;

    public void start(Activity activity, ScreenViewCallback callback) {
        // Replaces any earlier listener without releasing it, so the caller must release the old
        // one first.
        listener = new ScreenWatchListener(activity, callback);
    }
}
