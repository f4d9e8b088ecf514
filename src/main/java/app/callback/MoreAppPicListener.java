/*
 * Decides whether MainActivity's settings banner is shown once the more-app pictures request
 * returns. The decision reads BFYConfig.getMoreAppPics, not the success flag or list passed in. A
 * non-empty list builds the banner and shows it, while a null or empty one hides it.
 */
package app.callback;

import android.view.View;

import com.raldator.lovetimehandbook_android.activity.MainActivity;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.request.BFYRequestListener;

import java.util.ArrayList;

public final class MoreAppPicListener implements BFYRequestListener.getMoreAppPicResult {
    public final MainActivity activity;

    public MoreAppPicListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean success, ArrayList pics) {

        if (BFYConfig.getMoreAppPics() != null && BFYConfig.getMoreAppPics().size() > 0) {
            activity.initMoreAppBanner();
            activity.settingBannerView.setVisibility(View.VISIBLE);
        } else {
            activity.settingBannerView.setVisibility(View.GONE);
        }

    }
}
