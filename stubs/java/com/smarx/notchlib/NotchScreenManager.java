// Stand-in for NotchScreenTool's NotchScreenManager (com.smarx.notchlib): reports a screen with no notch.
package com.smarx.notchlib;

import android.app.Activity;

import e.o.a.a;

public class NotchScreenManager {
    private static final NotchScreenManager INSTANCE = new NotchScreenManager();

    public static NotchScreenManager getInstance() {
        return INSTANCE;
    }

    /** With no notch there is nothing to lay out into. */
    public void setDisplayInNotch(Activity activity) {
    }

    public void getNotchInfo(Activity activity, a.a_2 callback) {
        callback.a(new a.b());
    }
}
