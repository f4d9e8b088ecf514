// Stand-in for the maker's SDK: its entry points, run through the app's start-up chain pieces.
package com.raldator.zh.bafenyilib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.raldator.zh.bafenyilib.activity.WebActivity;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.request.BFYRequest;
import com.raldator.zh.bafenyilib.request.BFYRequestListener;
import com.raldator.zh.bafenyilib.util.Enum.ShowUpdateType;
import com.raldator.zh.bafenyilib.util.Enum.UrlType;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import app.startup.callbacks.FragmentHiddenCallback;
import app.startup.callbacks.ParamsUpdateCallback;
import app.startup.callbacks.TimeStampFetchRunnable;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The result listeners of its reports are nested classes: SplashAdReportResult, RewardAdReportResult
 * and ReportResult.
 */
public class BFYMethod {

    private static boolean phoneState;

    /**
     * Keeps the two callbacks, then refreshes the params; InitCallbackNotifier calls them with the
     * answer.
     */
    public static void splashReportStatistical(Activity activity, BFYMethodListener.AdCallBackForInit adCallBackForInit,
                                               BFYMethodListener.AdCallBackForSplash adCallBackForSplash) {
        BFYConfig.adCallBackForInit = adCallBackForInit;
        BFYConfig.adCallBackForSplash = adCallBackForSplash;
        updateParams("init");
    }

    /**
     * Timestamp, then params (ParamsUpdateCallback, GetParamsCallback), then InitCallbackNotifier
     * with this action.
     */
    public static void updateParams(String action) {
        BFYRequest.getTimeStamp(new ParamsUpdateCallback(action));
    }

    /**
     * Reports on a thread of its own (TimeStampReportCallback retries on the main thread).
     */
    public static void report(Activity activity, String type) {
        new Thread(new TimeStampFetchRunnable(activity, type)).start();
    }

    /**
     * Ads stay on: pro is only had through the reward.
     */
    public static boolean isShowAdState() {
        return true;
    }

    public static boolean isReviewState() {
        return false;
    }

    public static void setPhoneState(boolean state) {
        phoneState = state;
    }

    /**
     * Shows a more-app entry only when the params hold more-app pictures; null does nothing.
     */
    public static void setShowMoreApp(View view) {
        if (view != null) {
            view.setVisibility(BFYRequest.readMoreAppPics().isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Opens WebActivity on the URL the params hold under the type's name.
     */
    public static void openUrl(Activity activity, UrlType type) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", BFYConfig.getOtherParamsForKey(type.name(), ""));
        activity.startActivity(intent);
    }

    public static void share(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, BFYConfig.getAppName());
        activity.startActivity(Intent.createChooser(intent, "分享"));
    }

    public static void score(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    public static void updateApk(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(BFYConfig.getOtherParamsForKey("updateUrl", ""))));
    }

    /**
     * The answer is the "updateType" param, whatever the two flags ask.
     */
    public static void getUpdateType(boolean isHome, boolean isManual, BFYMethodListener.GetUpdateResult listener) {
        listener.onResult(ShowUpdateType.valueOf(BFYConfig.getOtherParamsForKey("updateType", "ShowUpdateTypeNone")));
    }

    /**
     * The window closes at once: FragmentHiddenCallback passes on BFYActiveWindow's answer and
     * refreshes the params.
     */
    public static void showScoreOrShare(Activity activity, View view, BFYMethodListener.GetActiveWindowResult listener) {
        new FragmentHiddenCallback(listener).onResult(true);
    }

    /**
     * The version of the SDK's own line among dependency lines of the form
     * "implementation 'group:artifact:version'"; lines that are no coordinate are skipped.
     */
    public static String getRelyVersion(String[] lines) {
        Pattern coordinate = Pattern.compile("'([^':]+):([^':]+):([^':]+)'");
        for (String line : lines) {
            Matcher matcher = coordinate.matcher(line);
            if (matcher.find() && matcher.group(2).toLowerCase(Locale.ROOT).contains("sdk")) {
                return matcher.group(3);
            }
        }
        return "";
    }

    /**
     * The result listener of its splash ad report.
     */
    public static class SplashAdReportResult implements BFYRequestListener.ReportStatisticalResult {
        public final boolean timeStampSuccess;

        public SplashAdReportResult(boolean timeStampSuccess) {
            this.timeStampSuccess = timeStampSuccess;
        }

        @Override
        public void onResult(boolean success) {
            Log.i("report", "splash ad report: " + success);
        }
    }

    /**
     * The result listener of its reward ad report.
     */
    public static class RewardAdReportResult implements BFYRequestListener.ReportStatisticalResult {
        public final boolean timeStampSuccess;

        public RewardAdReportResult(boolean timeStampSuccess) {
            this.timeStampSuccess = timeStampSuccess;
        }

        @Override
        public void onResult(boolean success) {
            Log.i("report", "reward ad report: " + success);
        }
    }

    /**
     * The result listener of its report.
     */
    public static class ReportResult implements BFYRequestListener.ReportStatisticalResult {
        public final Activity activity;
        public final String type;

        public ReportResult(Activity activity, String type) {
            this.activity = activity;
            this.type = type;
        }

        @Override
        public void onResult(boolean success) {
            // A report that went through resets the count of failed attempts.
            if (success) {
                PreferenceUtil.put("report_num", 0);
            }
        }
    }
}
