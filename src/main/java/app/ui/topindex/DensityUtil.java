package app.ui.topindex;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import com.raldator.lovetimehandbook_android.application.App;

/**
 * Screen density conversion, the app's name and version from the package manager, and the SDK
 * key and ad app id the start-up passes to the SDKs.
 */
public class DensityUtil {

    /**
     * Converts dp to whole pixels with the display density, rounded to the nearest pixel.
     */
    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10dp at density 2.75 is 27.5
        // + 0.5, which gives 28px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The application label; empty when the package manager cannot find this package.
     */
    public static String getAppName() {
        try {
            PackageManager packageManager = App.instance.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(App.instance.getPackageName(), 0);
            return packageInfo.applicationInfo.loadLabel(packageManager).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Empty when the package lookup fails.
     */
    public static String getVersionName() {
        try {
            PackageInfo packageInfo = App.instance.getPackageManager().getPackageInfo(App.instance.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Placeholder, set like App's other SDK settings.
     */
    public static String getSdkKey() {
        return "YOUR_BFY_SDK_KEY";
    }

    /**
     * Placeholder, set like App's other SDK settings; App appends "_android".
     */
    public static String getAdAppId() {
        return "YOUR_AD_APP_ID";
    }
}
