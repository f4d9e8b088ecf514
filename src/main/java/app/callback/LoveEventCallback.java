package app.callback;

import com.raldator.lovetimehandbook_android.activity.LoveEventActivity;

import e.r.a.k_2;

/**
 * Holds the event activity for the k_2 callback. No members are overridden here.
 */
public final class LoveEventCallback implements k_2 {
    public final LoveEventActivity activity;

    public LoveEventCallback(LoveEventActivity loveEventActivity) {
        this.activity = loveEventActivity;
    }
}
