/*
 * Binds a permission-rationale text into the dialog's tvContent view, chosen by the integer type
 * given at construction. Values 0 through 14 each map to a fixed Chinese explanation of why a
 * permission is needed. Several values share the same text, and every other value falls back to
 * the storage text for saving downloaded MP3 files.
 */
package app.ui.handler;

import android.widget.TextView;

import com.raldator.lovetimehandbook_android.R;

import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;

public final class PermissionTextBinder implements Layer.DataBinder {
    /**
     * Selects the text. For example, 3 gives the camera text for QR scanning, and 15 or -1 reach
     * the default.
     */
    public final int type;

    public PermissionTextBinder(int type) {
        this.type = type;
    }

    @Override
    public final void bind(DialogLayer dialog) {
        TextView contentView = dialog.getView(R.id.tvContent);
        String content;
        switch (type) {
            case 0:
                // The longest text covers two permissions, storage and phone state, on separate
                // lines.
                content = "存储权限：用于图片存储及上传、个人设置信息缓存读写、系统及日志文件创建。如您拒绝授权，一些必要的信息与文件将无法在设备上保存，您的使用体验将显著降低，但这不影响您继续使用。\n读取电话状态权限：用于综合判断检测及防范安全事件、诈骗检测、存档和备份。将会读取您的个人常用设备信息（IMEI/Mac/android ID/IDFA/OPENUDID/GUID/SIM 卡 IMSI 信息/设备硬件序列号/已安装应用列表）；如您拒绝授权，检测出存在或疑似存在安全风险时，我们无法使用相关信息进行安全验证与风险排除，但这不影响您的继续使用；\n";
                break;
            case 1:
                content = "日历权限：用于将创建的时间写进手机日程，便于提醒！";
                break;
            case 2:
                content = "位置状态权限：用于获取WiFi信息，如您拒绝授权，将获取不到WiFi详细信息，但这不影响您继续使用!";
                break;
            case 3:
                content = "相机权限：用于使用手机相机功能扫描二维码！";
                break;
            case 4:
                content = "允许改变WIFI状态权限：用于打开WIFI！";
                break;
            case 5:
                content = "定位服务：用于获取附近的WIFI信息！";
                break;
            // The case order does not matter in a switch. Case 7 repeats case 4's text about
            // changing the WiFi state.
            case 7:
                content = "允许改变WIFI状态权限：用于打开WIFI！";
                break;
            case 6:
                content = "WIFI权限：允许开启或关闭WIFI！";
                break;
            // Cases 8, 9 and 10 give the same notification-listener text.
            case 8:
                content = "通知监听权限：用于监听手机中的来电、短信等信息的接收！";
                break;
            case 9:
                content = "通知监听权限：用于监听手机中的来电、短信等信息的接收！";
                break;
            case 10:
                content = "通知监听权限：用于监听手机中的来电、短信等信息的接收！";
                break;
            // Cases 11, 12 and 14 share the text about modifying system settings for ringtone and
            // vibration.
            case 11:
                content = "修改系统设置权限：用于修改设置来电铃声,设置震动状态！";
                break;
            case 12:
                content = "修改系统设置权限：用于修改设置来电铃声,设置震动状态！";
                break;
            case 13:
                // Lists microphone, storage and camera on three lines for video recording.
                content = "录音权限：用于拍摄视频！\n存储权限：用于存储拍摄的视频！\n相机权限：用于拍摄视频！";
                break;
            case 14:
                content = "修改系统设置权限：用于修改设置来电铃声,设置震动状态！";
                break;
            default:
                content = "存储权限：用于保存下载的MP3文件！";
                break;
        }
        contentView.setText(content);
    }
}
