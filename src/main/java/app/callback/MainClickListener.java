/*
 * Routes clicks on MainActivity's home screen and settings drawer by view id. Most ids act and
 * return at once, opening another activity, the drawer, a dialog or a library action. The feedback
 * and more-apps ids only pick a UrlType and break out, so the single openUrl call after the switch
 * serves both. A click reported by isFastClick, or an unlisted id, does nothing.
 */
package app.callback;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.raldator.lovetimehandbook_android.activity.AboutActivity;
import com.raldator.lovetimehandbook_android.activity.ImportanceEventActivity;
import com.raldator.lovetimehandbook_android.activity.LoveEventActivity;
import com.raldator.lovetimehandbook_android.activity.MainActivity;
import com.raldator.lovetimehandbook_android.activity.UrlActivity;
import com.raldator.lovetimehandbook_android.base.BaseActivity;
import com.raldator.lovetimehandbook_android.util.Date2Util;
import com.raldator.lovetimehandbook_android.util.DateUtil;
import com.raldator.lovetimehandbook_android.util.DialogUtil;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.Enum.UrlType;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.raldator.lovetimehandbook_android.R;

import app.callback2.ViewClickListener;

public final class MainClickListener implements ViewClickListener {
    public final MainActivity activity;

    public MainClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // It is assigned only by the two cases that break. Every other path returns before it
        // would be read, which is why it needs no initial value.
        UrlType urlType;
        if (!BaseActivity.isFastClick()) {
            switch (view.getId()) {
                case R.id.csl_importance_event:
                    activity.startActivity(new Intent(activity, ImportanceEventActivity.class));
                    return;
                case R.id.csl_love_event:
                    activity.startActivity(new Intent(activity, LoveEventActivity.class));
                    return;
                case R.id.iv_close:
                    // The close choice is written to preferences as well as hiding the banner,
                    // close button and ad image, so it persists beyond this activity instance.
                    PreferenceUtil.put("is_more_app_close", true);
                    activity.settingBannerView.setVisibility(View.GONE);
                    activity.iv_close.setVisibility(View.GONE);
                    activity.iv_ad.setVisibility(View.GONE);
                    return;
                case R.id.iv_photo_printing:
                    // The Photo_Printing config value is parsed with Date2Util.parseJson for its
                    // url key, and the result goes to UrlActivity as the myUrl extra.
                    String Photo_Printing = BFYConfig.getOtherParamsForKey("Photo_Printing", "");
                    String url = Date2Util.parseJson("url", Photo_Printing);
                    Intent intent = new Intent(activity, UrlActivity.class);
                    intent.putExtra("myUrl", url);
                    activity.startActivity(intent);
                    return;
                case R.id.iv_setting:
                    // Both drawer cases act on the same rtl_setting view, one opening it and one
                    // closing it.
                    activity.drawerlayout.openDrawer(activity.rtl_setting);
                    return;
                case R.id.iv_setting_close:
                    activity.drawerlayout.closeDrawer(activity.rtl_setting);
                    return;
                case R.id.ll_about:
                    activity.startActivity(new Intent(activity, AboutActivity.class));
                    return;
                case R.id.ll_feedback:
                    urlType = UrlType.UrlTypeFeedBack;
                    break;
                case R.id.ll_moreapp:
                    urlType = UrlType.UrlTypeMoreApp;
                    break;
                case R.id.ll_score:
                    BFYMethod.score(activity);
                    return;
                case R.id.ll_select_together_day:
                    // The picker starts from todayEvent's current note. DateSelectedListener then
                    // writes the picked value back and reloads the event.
                    DateUtil.setSelectTimeDialog(activity, activity.todayEvent.getNote(), new DateSelectedListener(activity));
                    return;
                case R.id.ll_share:
                    BFYMethod.share(activity);
                    return;
                case R.id.rtl_remove_ad:
                    // The dialog is shown and MainRewardRunnable is queued 3000 ms later in the
                    // same step. The runnable therefore fires whether or not the dialog has been
                    // answered.
                    DialogUtil.showIDProductionDialog(activity,"播放一段视频后免费解锁");
                    Handler rewardHandler = new Handler();
                    MainRewardRunnable mainRewardRunnable = new MainRewardRunnable(activity);
                    rewardHandler.postDelayed(mainRewardRunnable,3000);
                    return;
                default:
                    return;
            }
            BFYMethod.openUrl(activity, urlType);
        }
    }
}
