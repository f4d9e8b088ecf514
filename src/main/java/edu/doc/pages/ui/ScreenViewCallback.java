package edu.doc.pages.ui;

import android.view.View;

/**
 * The doc screen's callback for ScreenWatcher: it holds the screen's iv_screen view.
 */
public class ScreenViewCallback {

    public View screenView;

    /**
     * Holds the view strongly until the listener holding this callback is released.
     */
    public ScreenViewCallback(View screenView) {
        this.screenView = screenView;
    }
}
