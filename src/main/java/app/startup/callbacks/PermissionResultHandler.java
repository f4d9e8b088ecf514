/*
 * Handles the permission dialog result for request code 1314 on its activity. If the first result
 * is granted, it reads the device's android_id, builds a support chat URL from the statistical app
 * id, that id and lang=cn, and opens it in WebActivity. Otherwise it shows a toast. Other request
 * codes are ignored.
 */
package app.startup.callbacks;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import app.common.core.util.ToastUtil;

import com.raldator.zh.bafenyilib.activity.WebActivity;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.config.BFYConfig;

public final class PermissionResultHandler implements BFYBaseActivity.PermissionsLinsten {
    public final BFYBaseActivity baseActivity;

    public PermissionResultHandler(BFYBaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 权限弹窗回调
        BFYBaseActivity baseActivity = this.baseActivity;
        if (requestCode == 1314) {
            // Only the first permission is checked.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Reads "android_id" through Settings.System. The value may be null, which
                // StringBuilder.append writes as the text "null".
                String androidId = Settings.System.getString(
                        baseActivity.getContentResolver(), "android_id");
                String chatUrl = new StringBuilder("https://support.example/h5-chat?appId=").append(
                        BFYConfig.getStaticticalAppid()).append("&deviceId=").append(androidId).append("&lang=cn")
                        .toString();
                Intent intent = new Intent(baseActivity, WebActivity.class);
                intent.putExtra("url", chatUrl);
                baseActivity.startActivity(intent);
            } else {
                ToastUtil.show("当前功能需要获取权限");
            }
        }
    }
}
