/*
 * A modal loading dialog. The constructor makes it non-cancelable and titleless and inflates the
 * view_progress layout. onCreate narrows the window on large screens, and each focus change starts
 * the spinner animation. The large-screen check is computed once and cached in a static field
 * shared by all instances.
 */
package app.ui.topindex;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.raldator.lovetimehandbook_android.R;

public class ProgressDialog extends Dialog {
    /**
     * Null until the first onCreate; after that, every instance reuses the first result even if
     * the configuration changes.
     */
    public static Boolean isLargeScreen = null;
    public Context context;
    public TextView messageView;

    public ProgressDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.setCancelable(false);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = LayoutInflater.from(context).inflate(R.layout.view_progress, null);
        messageView = v.findViewById(R.id.waiting_tv);
        this.context = context;
        this.setContentView(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isLargeScreen == null) {
            isLargeScreen = (this.context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        }

        if (isLargeScreen) {
            // 360dp in pixels: densityDpi 320 gives 320/160*360 = 720 px. The width is only
            // applied when it is narrower than the display, so a 600 px-wide display keeps the
            // default width.
            int width360 = (int) (getDisplayMetrics().densityDpi / 160f * 360);
            if (width360 < getDisplayMetrics().widthPixels) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.width = width360;
                getWindow().setAttributes(lp);
            }
        }
    }

    public DisplayMetrics getDisplayMetrics() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        // Runs on both focus gain and loss, and the view's background must be an AnimationDrawable
        // or the cast fails.
        ImageView imageView = (ImageView) findViewById(R.id.spinnerImageView);
        AnimationDrawable spinner = (AnimationDrawable) imageView.getBackground();
        spinner.start();

    }
}
