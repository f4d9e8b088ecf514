/*
 * Handles taps on MainActivity's banner by opening the library's more-apps page, whatever list and
 * position were tapped.
 */
package app.callback;

import com.raldator.lovetimehandbook_android.activity.MainActivity;
import com.raldator.lovetimehandbook_android.base.BaseActivity;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.util.Enum.UrlType;
import com.ms.banner.listener.OnBannerClickListener;

import java.util.List;

public final class BannerClickListener implements OnBannerClickListener {

    public final MainActivity activity;

    public BannerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBannerClick(List list, int position) {
        // A tap that BaseActivity.isFastClick reports as a rapid repeat is dropped, so a double
        // tap opens the page once.
        if (!BaseActivity.isFastClick()) {
            BFYMethod.openUrl(activity, UrlType.UrlTypeMoreApp);
        }
    }
}
