package app.common.core.util;

import android.widget.Toast;

import com.raldator.lovetimehandbook_android.application.App;

/**
 * Short toast over the application context, for callers that hold no activity.
 */
public class ToastUtil {

    public static void show(String text) {
        // Uses the application context, so the caller needs no activity or view.
        Toast.makeText(App.instance, text, Toast.LENGTH_SHORT).show();
    }
}
