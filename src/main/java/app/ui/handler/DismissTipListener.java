/*
 * Click listener that closes a tip: it stores false under prefKey in preferences and hides the tip
 * container and its close icon.
 */
package app.ui.handler;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;

public final class DismissTipListener implements View.OnClickListener {
    public final String prefKey;
    public final FrameLayout container;
    public final ImageView closeIcon;

    public DismissTipListener(String prefKey, FrameLayout container, ImageView closeIcon) {
        this.prefKey = prefKey;
        this.container = container;
        this.closeIcon = closeIcon;
    }

    @Override
    public final void onClick(View view) {
        PreferenceUtil.put(prefKey, false);
        // GONE removes both views from layout, so the surrounding views take back their space.
        container.setVisibility(View.GONE);
        closeIcon.setVisibility(View.GONE);
    }
}
