/*
 * Reacts to the home pop-up ad for MainActivity. Both the ad completing and its close button lead
 * to DialogUtil.setUpdatePro, so the next step runs either way the ad ends. The request, show and
 * load-result callbacks do nothing.
 */
package app.callback;

import com.raldator.lovetimehandbook_android.activity.MainActivity;
import com.raldator.lovetimehandbook_android.util.DialogUtil;
import com.bfy.adlibrary.impl.HomePopAdCallback;

public class HomePopAdListener implements HomePopAdCallback {

    public final MainActivity activity;

    public HomePopAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleteHomePopAd() {
        DialogUtil.setUpdatePro(activity);
    }

    @Override
    public void onRequestAd() {

    }

    @Override
    public void onShowHomePopAd() {

    }

    @Override
    public void getPopAdSuccess(boolean success) {
    }

    @Override
    public void onClickClose() {
        DialogUtil.setUpdatePro(activity);
    }
}
