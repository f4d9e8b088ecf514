// Stand-in for NotchScreenTool's INotchScreen (com.smarx.notchlib): its notch-info callback (NotchScreenCallback) and the info (NotchScreenInfo).
package com.smarx.notchlib;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public interface INotchScreen {

    /** Receives the notch info. */
    interface NotchScreenCallback {
        void onResult(NotchScreenInfo info);
    }

    /** hasNotch: the screen has a notch; notchRects: the notch rects. */
    class NotchScreenInfo {
        public boolean hasNotch;
        public List<Rect> notchRects = new ArrayList<>();
    }
}
