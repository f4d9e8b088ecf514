/*
 * Handles the splash screen's permission result for request code 1315 and ignores other codes. It
 * records through BFYMethod.setPhoneState whether READ_PHONE_STATE is granted, then reports
 * statistics for the splash activity.
 */
package app.callback;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.raldator.lovetimehandbook_android.activity.SplashActivity;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

public final class PermissionResultListener implements BFYBaseActivity.PermissionsLinsten {
    public final SplashPermissionListener splashListener;

    public PermissionResultListener(SplashPermissionListener splashListener) {
        this.splashListener = splashListener;
    }

    @Override // com.raldator.zh.bafenyilib.base.BFYBaseActivity.PermissionsLinsten
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1315) {
            // The grant state is read again with checkSelfPermission rather than from
            // grantResults, so a permission granted earlier counts even if this request's arrays
            // are empty. Only a grant is written to the PhoneState preference, and a denial leaves
            // any stored value as it was.
            if (ContextCompat.checkSelfPermission(splashListener.activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                BFYMethod.setPhoneState(true);
                PreferenceUtil.put("PhoneState", true);
            } else {
                BFYMethod.setPhoneState(false);
            }
            // Statistics are reported whether or not the permission was granted.
            SplashActivity.reportStatistics(splashListener.activity);
        }
    }
}
