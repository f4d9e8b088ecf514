/*
 * Detects the soft keyboard showing and hiding by watching the height of the activity's content
 * view on each global layout pass. The constructor requires adjustResize mode, then registers a
 * LayoutChangeListener on the android.R.id.content view. That listener records the first measured
 * height as its baseline. A later smaller height is reported as a shown keyboard of size baseline
 * minus current; any other height posts a hidden event. Callers must assign listenerRef before the
 * second layout pass, because onGlobalLayout dereferences it from then on.
 */
package app.keyboard;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

public class KeyboardWatcher {

    public WeakReference<Activity> activityRef;
    public WeakReference<View> contentRef;
    public WeakReference<KeyboardListener> listenerRef;

    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public KeyboardWatcher(Activity activity) {

        activityRef = new WeakReference<>(activity);
        // Tests the adjustResize bit of the window's soft input mode. Without that mode the window
        // is not resized for the keyboard, so the content height would never change.
        boolean isAdjustResize = (activityRef.get().getWindow().getAttributes().softInputMode
                & WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) != 0;
        if (!isAdjustResize) {
            throw new IllegalArgumentException(String.format(
                    "Activity %s should have windowSoftInputMode=\"adjustResize\"" +
                            "to make KeyboardWatcher working. You can set it in " +
                            "AndroidManifest.xml",
                    activityRef.get().getClass().getSimpleName()
            ));
        }

        // 每个Activity中都有一个内容根view，ID为：android.R.id.content
        layoutListener = new LayoutChangeListener();
        contentRef = new WeakReference<>(activityRef.get().findViewById(android.R.id.content));
        // Every later layout pass of the content tree now calls
        // LayoutChangeListener.onGlobalLayout.
        contentRef.get().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }


    /**
     * 回调实现接口
     */
    public interface KeyboardListener {
        void onKeyboardShown(int keyboardSize);

        void onKeyboardHidden();
    }

    public class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

        public int lastHeight;
        public boolean keyboardOpen;
        public boolean hadLayout;

        @Override
        public void onGlobalLayout() {
            // Only the first pass records a height. lastHeight is never updated after that, so it
            // stays the baseline for every later comparison.
            if (lastHeight == 0) {
                lastHeight = contentRef.get().getHeight();
                return;
            }

            if (lastHeight > contentRef.get().getHeight()) {
                // keyboardShow
                if (listenerRef.get() != null && (!hadLayout || !keyboardOpen)) {
                    keyboardOpen = true;
                    // For example, a baseline of 1800 and a current height of 1100 report a
                    // keyboard size of 700.
                    listenerRef.get().onKeyboardShown(lastHeight - contentRef.get().getHeight());
                }
            } else {
                // keyboardHide.
                if (hadLayout && !keyboardOpen) {
                    hadLayout = true;
                    return;
                }
                keyboardOpen = false;
                // The hidden event runs after the current layout pass, and it re-reads listenerRef
                // when it runs.
                contentRef.get().post(new Runnable() {
                    @Override
                    public void run() {
                        if (listenerRef.get() != null) {
                            listenerRef.get().onKeyboardHidden();
                        }
                    }
                });
            }
            hadLayout = true;
        }


    }
}
