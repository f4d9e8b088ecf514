/*
 * Drives SplashActivity's consent and permission step. Confirming saves a version value and
 * reports statistics at once if is_splash_phone is set. Otherwise a permission dialog follows: its
 * confirm either reports straight away, when storage and phone-state permissions are both granted,
 * or requests them. Its cancel records PhoneState as false before reporting. Cancelling the first
 * dialog finishes the activity.
 */
package app.callback;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.raldator.lovetimehandbook_android.activity.SplashActivity;
import com.raldator.lovetimehandbook_android.util.DialogUtil;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import app.callback2.ConfirmCancelCallback;

public class SplashPermissionListener implements ConfirmCancelCallback {

    public final SplashActivity activity;

    public SplashPermissionListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // This is written before either branch, so it is saved whether or not the permission
        // dialog appears.
        PreferenceUtil.put("version", 1);
        boolean isPhone = PreferenceUtil.getBoolean("is_splash_phone", false);
        if (isPhone) {
            SplashActivity.reportStatistics(activity);
        } else {
            DialogUtil.setPermission(activity, 0, new ConfirmCancelCallback() {
                @Override
                public void onConfirm() {
                    // This listener is passed on, so the permission result can resume this flow.
                    activity.permissionsLinsten = new PermissionResultListener(SplashPermissionListener.this);
                    // Both permissions must already be granted to skip the request; if either is
                    // missing, both are requested together.
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                            PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) ==
                            PackageManager.PERMISSION_GRANTED) {
                        PreferenceUtil.put("PhoneState", true);
                        SplashActivity.reportStatistics(activity);
                    } else {
                        // No report is made in this branch, because reporting waits for the
                        // request result.
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, 1315);

                    }
                }

                @Override
                public void onCancel() {
                    // The refusal is stored both in preferences and in the library before
                    // reporting, so statistics are still reported without phone-state access.
                    PreferenceUtil.put("PhoneState", false);
                    BFYMethod.setPhoneState(false);
                    SplashActivity.reportStatistics(activity);
                }
            });
        }
    }

    @Override
    public void onCancel() {
        activity.finish();
    }
}
