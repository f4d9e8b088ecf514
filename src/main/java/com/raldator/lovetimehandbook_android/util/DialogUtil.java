/*
 * Builds and shows the app's modal dialogs with the anylayer DialogLayer API. It also runs a
 * rewarded-video flow and loads native banner ads, all through static methods that share static
 * state. Three wheel-picker dialogs write the user's choice into the shared repeat field instead
 * of returning it. Static flags and layer references keep a second permission, update or loading
 * dialog from opening while one is already visible. showIDProductionDialog and hideLoadingAnyLayer
 * work as a pair through loadingAnyLayer. showRewardVideoAd combines an ad callback with a
 * 4-second timer and the mAdError toggle to decide when the reward callback fires.
 */
package com.raldator.lovetimehandbook_android.util;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.raldator.lovetimehandbook_android.R;
import com.raldator.lovetimehandbook_android.base.BaseActivity;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.NativeAdCallback;
import com.bfy.adlibrary.impl.RewardVideoAdCallBack;
import com.itheima.wheelpicker.WheelPicker;

import app.callback2.ConfirmCancelCallback;
import app.callback2.RewardSuccessCallback;
import app.ui.handler.CancelVisibilityBinder;
import app.ui.handler.ConditionalDismissClickHandler;
import app.ui.handler.DismissTipListener;
import app.ui.handler.LoadingDialogBinder;
import app.ui.handler.PermissionTextBinder;
import app.ui.handler.RemindSelectListener;
import app.ui.handler.RepeatSelectListener;
import app.ui.handler.RewardAdClickHandler;
import app.ui.handler.ShareClickHandler;
import app.ui.handler.UpdateApkClickHandler;
import app.ui.handler.WeatherRepeatListener;
import app.ui.topindex.ProgressDialog;
import app.common.core.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.OnClickToDismissListener;
import per.goweii.anylayer.Layer;

import per.goweii.anylayer.AnimatorHelper;

/**
 * Every member is static, so each field here is shared by all callers in every activity rather
 * than held per dialog.
 */
public class DialogUtil {
    /**
     * The last update dialog built by set_update. It is kept only so the next call can check
     * isShow() and return early instead of opening a second dialog.
     */
    private static DialogLayer updateLayer;
    /**
     * The timer from the most recent showRewardVideoAd call. The ad's show callback cancels it
     * through this field, so a newer call replaces the reference.
     */
    private static CountDownTimer countDownTimer;
    /**
     * Timeout toggle for showRewardVideoAd. With 0, the next timeout shows a retry toast; with 1,
     * it grants the reward. It starts at 0 and keeps its value across calls.
     */
    private static int mAdError;

    /**
     * Becomes true once the current rewarded video reports it was shown, and is reset to false at
     * the start of each request.
     */
    private static boolean isShowVideoAd = false;

    /**
     * The current loading dialog, set by showIDProductionDialog and dismissed by
     * hideLoadingAnyLayer. It is null until the first show.
     */
    public static DialogLayer loadingAnyLayer;


    /**
     * setPermission sets this to true when it builds its dialog, and the dialog's dismiss listener
     * clears it. While it is true, new permission requests are ignored.
     */
    public static boolean isPermissionShowing = false;

    /**
     * The selection shared by the three picker dialogs. The wheel listeners keep it equal to the
     * visible item, and its initial value equals the first reminder option.
     */
    public static String repeat = "无";
    /**
     * Shows the permission explanation dialog for a caller identified by inter, 0 to 15. Each
     * inter has its own preference flag, and either button sets it, so later calls only toast and
     * return. Example: the first call with inter 5 shows the dialog; after tvNotKnow,
     * is_SettingFragment is true and the next call with 5 only shows the settings toast. An inter
     * outside 0 to 15 matches no flag, so the dialog appears every time and nothing is stored.
     * onClickCallBack must be non-null because both buttons call it.
     */
    @SuppressLint("SetTextI18n")
    public static void setPermission(final BaseActivity activity, final int inter, final ConfirmCancelCallback onClickCallBack) {
        // inter 0 and 1 toast through Toast.makeText with the activity, while 2 and above use
        // ToastUtil. The message text also varies by inter, so keep each message paired with its
        // flag key when editing.
        if (inter == 0){
            if (PreferenceUtil.getBoolean("is_splash_phone",false)) {
                Toast.makeText(activity, "请到系统设置中开启相关权限！", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (inter == 1){
            if (PreferenceUtil.getBoolean("is_home_location",false)) {
                Toast.makeText(activity, "请到系统设置中开启相关权限！", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (inter == 2){
            if (PreferenceUtil.getBoolean("is_Shard_Activity",false)) {
                ToastUtil.show("请到系统设置中开启相关权限！");
                return;
            }
        }
        if (inter == 3){
            if (PreferenceUtil.getBoolean("is_Shard_Activity1",false)) {
                ToastUtil.show("请到系统设置中开启相关权限！");
                return;
            }
        }
        if (inter == 4){
            if (PreferenceUtil.getBoolean("apk_permission",false)) {
                ToastUtil.show("请到系统设置中开启WIFI！");
                return;
            }
        }
        if (inter == 5){
            if (PreferenceUtil.getBoolean("is_SettingFragment",false)) {
                ToastUtil.show("请到系统设置中开启定位服务！");
                return;
            }
        }
        if (inter == 6){
            if (PreferenceUtil.getBoolean("is_WallPaperActivity",false)) {
                ToastUtil.show("请到系统设置断开网络！");
                return;
            }
        }
        if (inter == 7){
            if (PreferenceUtil.getBoolean("CutDiagramFragment",false)) {
                ToastUtil.show("请到系统设置中开启WIFI！");
                return;
            }
        }
        if (inter == 8){
            if (PreferenceUtil.getBoolean("CropActivity",false)) {
                ToastUtil.show("请到系统设置中开启相关权限！");
                return;
            }
        }
        if (inter == 9){
            if (PreferenceUtil.getBoolean("CutDiagramFragment1",false)) {
                ToastUtil.show("请到系统设置中开启相关权限！");
                return;
            }
        }
        if (inter == 10){
            if (PreferenceUtil.getBoolean("CropActivity1",false)) {
                ToastUtil.show("请到系统设置中开启相关权限！");
                return;
            }
        }
        if (inter == 11){
            if (PreferenceUtil.getBoolean("CropActivity2",false)) {
                ToastUtil.show("请到系统设置中开启相关权限！");
                return;
            }
        }

        if (inter == 12){
            if (PreferenceUtil.getBoolean("CropActivity3",false)) {
                ToastUtil.show("请到系统设置中开启相关权限！");
                return;
            }
        }
        if (inter == 13){
            if (PreferenceUtil.getBoolean("CropActivity4",false)) {
                ToastUtil.show("请到系统设置中开启相关权限！");
                return;
            }
        }
        if (inter == 14){
            if (PreferenceUtil.getBoolean("CropActivity5",false)) {
                ToastUtil.show("请到系统设置中开启相关权限！");
                return;
            }
        }
        if (inter == 15){
            if (PreferenceUtil.getBoolean("CropActivity6",false)) {
                ToastUtil.show("请到系统设置中开启相关权限！");
                return;
            }
        }

        // After the per-inter checks, this guard allows one permission dialog at a time across all
        // inter values. A request made while one is up is dropped without calling either callback.
        if (isPermissionShowing) {
            return;
        }
        // Set before the layer is built and shown; the dismiss listener below is the place that
        // clears it.
        isPermissionShowing = true;
        // Outside taps and the back key cannot close it, so the only ways out are tvKnow and
        // tvNotKnow, and both store the flag. PermissionTextBinder(inter) fills in the text for
        // this inter.
        DialogLayer permissionLayer = new DialogLayer(activity).contentView(R.layout.dialog_permission)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(activity.getResources().getColor(R.color.color_000000_60))
                .gravity(Gravity.CENTER)
                .onDismissListener(new Layer.OnDismissListener() {
                    // The flag is cleared when dismissal starts, so the guard reopens before the
                    // out animation ends; onDismissed clears it again.
                    @Override
                    public void onDismissing(DialogLayer layer) {
                        isPermissionShowing = false;
                    }

                    @Override
                    public void onDismissed(DialogLayer layer) {
                        isPermissionShowing = false;
                    }
                })
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator inAnim(View target) {
                        return AnimatorHelper.createZoomAlphaInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return AnimatorHelper.createZoomAlphaOutAnim(target);
                    }
                })
                .bindData(new PermissionTextBinder(inter));
        // Confirm button. The callback runs before dismissal, so a callback that calls
        // setPermission again is stopped by isPermissionShowing, which is still true.
        permissionLayer.host.clicks.add(new Layer.OnClickListener() {
                    @Override
                    public void onClick(DialogLayer layer, View v) {
                        onClickCallBack.onConfirm();
                        layer.host.dismiss();

                        // Besides setting its own flag, inter 0 also stores isFirst_show as false.
                        if (inter == 0){
                            PreferenceUtil.put("isFirst_show",false);
                            PreferenceUtil.put("is_splash_phone",true);
                        }
                        if (inter == 1){
                            PreferenceUtil.put("is_home_location",true);
                        }
                        if (inter == 2){
                            PreferenceUtil.put("is_Shard_Activity",true);
                        }
                        if (inter == 3){
                            PreferenceUtil.put("is_Shard_Activity1",true);
                        }
                        if (inter == 4){
                            PreferenceUtil.put("apk_permission",true);
                        }
                        if (inter == 5){
                            PreferenceUtil.put("is_SettingFragment",true);
                        }
                        if (inter == 6){
                            PreferenceUtil.put("is_WallPaperActivity",true);
                        }
                        if (inter == 7){
                            PreferenceUtil.put("CutDiagramFragment",true);
                        }
                        if (inter == 8){
                            PreferenceUtil.put("CropActivity",true);
                        }
                        if (inter == 9){
                            PreferenceUtil.put("CutDiagramFragment1",true);
                        }
                        if (inter == 10){
                            PreferenceUtil.put("CropActivity1",true);
                        }
                        if (inter == 11){
                            PreferenceUtil.put("CropActivity2",true);
                        }
                        if (inter == 12){
                            PreferenceUtil.put("CropActivity3",true);
                        }

                        if (inter == 13){
                            PreferenceUtil.put("CropActivity4",true);
                        }
                        if (inter == 14){
                            PreferenceUtil.put("CropActivity5",true);
                        }
                        if (inter == 15){
                            PreferenceUtil.put("CropActivity6",true);
                        }
                    }
                },R.id.tvKnow);
        // The cancel button writes exactly the same preferences as confirm, so declining also
        // suppresses the dialog for this inter. Only the callback method differs.
        permissionLayer.host.clicks.add(new Layer.OnClickListener() {
                    @Override
                    public void onClick(DialogLayer layer, View v) {
                        onClickCallBack.onCancel();
                        layer.host.dismiss();

                        if (inter == 0){
                            PreferenceUtil.put("isFirst_show",false);
                            PreferenceUtil.put("is_splash_phone",true);
                        }
                        if (inter == 1){
                            PreferenceUtil.put("is_home_location",true);
                        }
                        if (inter == 2){
                            PreferenceUtil.put("is_Shard_Activity",true);
                        }
                        if (inter == 3){
                            PreferenceUtil.put("is_Shard_Activity1",true);
                        }
                        if (inter == 4){
                            PreferenceUtil.put("apk_permission",true);
                        }
                        if (inter == 5){
                            PreferenceUtil.put("is_SettingFragment",true);
                        }
                        if (inter == 6){
                            PreferenceUtil.put("is_WallPaperActivity",true);
                        }
                        if (inter == 7){
                            PreferenceUtil.put("CutDiagramFragment",true);
                        }
                        if (inter == 8){
                            PreferenceUtil.put("CropActivity",true);
                        }
                        if (inter == 9){
                            PreferenceUtil.put("CutDiagramFragment1",true);
                        }
                        if (inter == 10){
                            PreferenceUtil.put("CropActivity1",true);
                        }
                        if (inter == 11){
                            PreferenceUtil.put("CropActivity2",true);
                        }
                        if (inter == 12){
                            PreferenceUtil.put("CropActivity3",true);
                        }

                        if (inter == 13){
                            PreferenceUtil.put("CropActivity4",true);
                        }
                        if (inter == 14){
                            PreferenceUtil.put("CropActivity5",true);
                        }
                        if (inter == 15){
                            PreferenceUtil.put("CropActivity6",true);
                        }
                    }
                },R.id.tvNotKnow);
        permissionLayer.show();

    }
    /**
     * Opens the dialog_remind_time wheel picker with two display formats and keeps the current
     * pick in the static repeat. setWeather and setRemindTime are built the same way and differ
     * only in the list and the tv_save listener, so all three overwrite the same field.
     */
    public static void setTimeType(final BaseActivity activity, final String timeType) {

        // This value holds only until bind runs, which replaces it with the first list entry or
        // the matching entry.
        repeat = timeType;
        // Outside taps close it but the back key does not. animDuration(1000) gives the
        // zoom-and-fade animations one second.
        new DialogLayer(activity).contentView(R.layout.dialog_remind_time)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(activity.getResources().getColor(R.color.color_000000_60))
                .gravity(Gravity.CENTER)
                .animDuration(1000)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator inAnim(View target) {
                        return AnimatorHelper.createZoomAlphaInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return AnimatorHelper.createZoomAlphaOutAnim(target);
                    }
                })
                .bindData(new Layer.DataBinder() {
                    @Override
                    public void bind(final DialogLayer layer) {
                        WheelPicker timeType_remind = layer.getView(R.id.wheelpicker_remind);
                        //数据源
                        final List<String> strings = new ArrayList<>();
                        // Item order sets the wheel positions. Index 0 is the default when
                        // timeType is empty or matches no entry.
                        strings.add("天时分秒");
                        strings.add("时分秒");
                        timeType_remind.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        timeType_remind.setData(strings);
                        // Defaults to the first entry, then an exact match below overrides it. For
                        // example, a timeType equal to the second entry ends with position 1
                        // selected and repeat set to that entry.
                        repeat = strings.get(0);
                        timeType_remind.setSelectedItemPosition(0);

                        // The size check is always true for this fixed list. TextUtils.isEmpty
                        // treats null and empty timeType alike, and both keep the default.
                        if (strings.size()!=0&&!TextUtils.isEmpty(timeType)){
                            // There is no break, so every entry is compared, but the entries are
                            // distinct, so at most one matches.
                            for (int i = 0; i < strings.size(); i++) {
                                if (timeType.equals(strings.get(i))) {
                                    repeat = strings.get(i);
                                    timeType_remind.setSelectedItemPosition(i);
                                }
                            }
                        }

                        //滑动监听
                        timeType_remind.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(WheelPicker picker, Object data, int position) {
                                // Scrolling keeps repeat in step with the visible item, so repeat
                                // holds the current choice whenever tv_save is clicked.
                                repeat = strings.get(position);
                            }
                        });

                        TextView finish = layer.getView(R.id.tv_save);
                        // RepeatSelectListener receives only the activity and this layer. The
                        // selection is not among its arguments; it is available through the static
                        // repeat.
                        finish.setOnClickListener(new RepeatSelectListener(activity, layer));
                    }
                })
                .onClick(R.id.rtl_bottom, new Layer.OnClickListener() {
                    // rtl_bottom gets a click listener with an empty body, so taps there do
                    // nothing, while a tap on csl_top dismisses the layer.
                    @Override
                    public void onClick(DialogLayer layer, View v) {

                    }
                })
                .onClickToDismiss(R.id.csl_top)

                .show();


    }
    /**
     * Same dialog and flow as setTimeType, but with twelve weather labels; WeatherRepeatListener
     * handles tv_save.
     */
    public static void setWeather(final BaseActivity activity, final String timeType) {

        repeat = timeType;
        new DialogLayer(activity).contentView(R.layout.dialog_remind_time)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(activity.getResources().getColor(R.color.color_000000_60))
                .gravity(Gravity.CENTER)
                .animDuration(1000)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator inAnim(View target) {
                        return AnimatorHelper.createZoomAlphaInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return AnimatorHelper.createZoomAlphaOutAnim(target);
                    }
                })
                .bindData(new Layer.DataBinder() {
                    @Override
                    public void bind(final DialogLayer layer) {
                        WheelPicker timeType_remind = layer.getView(R.id.wheelpicker_remind);
                        //数据源
                        final List<String> strings = new ArrayList<>();
                        // Twelve entries at positions 0 to 11. Position 0 is used when timeType is
                        // empty or matches none.
                        strings.add("晴");
                        strings.add("多云");
                        strings.add("阴");
                        strings.add("雷阵雨");
                        strings.add("冰雹");
                        strings.add("小雨");
                        strings.add("大雨");
                        strings.add("雪");
                        strings.add("大雪");
                        strings.add("雾");
                        strings.add("龙卷风");
                        strings.add("霾");
                        timeType_remind.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        timeType_remind.setData(strings);
                        // Defaults to the first entry. An exact match below replaces it; for
                        // example, a timeType equal to the last label selects position 11.
                        repeat = strings.get(0);
                        timeType_remind.setSelectedItemPosition(0);

                        if (strings.size()!=0&&!TextUtils.isEmpty(timeType)){
                            for (int i = 0; i < strings.size(); i++) {
                                if (timeType.equals(strings.get(i))) {
                                    repeat = strings.get(i);
                                    timeType_remind.setSelectedItemPosition(i);
                                }
                            }
                        }

                        //滑动监听
                        timeType_remind.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(WheelPicker picker, Object data, int position) {
                                // position indexes the same list passed to setData, so the label
                                // recorded is the one the wheel shows.
                                repeat = strings.get(position);
                            }
                        });

                        TextView finish = layer.getView(R.id.tv_save);
                        // WeatherRepeatListener does not receive the chosen label as an argument;
                        // it remains in the static repeat.
                        finish.setOnClickListener(new WeatherRepeatListener(activity, layer));
                    }
                })
                .onClick(R.id.rtl_bottom, new Layer.OnClickListener() {
                    // An empty handler, so taps on rtl_bottom do nothing, while csl_top dismisses.
                    @Override
                    public void onClick(DialogLayer layer, View v) {

                    }
                })
                .onClickToDismiss(R.id.csl_top)

                .show();


    }
    /**
     * Same picker flow with ten reminder offsets; RemindSelectListener handles tv_save. The first
     * entry here equals repeat's field default.
     */
    public static void setRemindTime(final BaseActivity activity, final String timeType) {

        repeat = timeType;
        new DialogLayer(activity).contentView(R.layout.dialog_remind_time)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(activity.getResources().getColor(R.color.color_000000_60))
                .gravity(Gravity.CENTER)
                .animDuration(1000)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator inAnim(View target) {
                        return AnimatorHelper.createZoomAlphaInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return AnimatorHelper.createZoomAlphaOutAnim(target);
                    }
                })
                .bindData(new Layer.DataBinder() {
                    @Override
                    public void bind(final DialogLayer layer) {
                        WheelPicker timeType_remind = layer.getView(R.id.wheelpicker_remind);
                        //数据源
                        final List<String> strings = new ArrayList<>();
                        // Ten entries at positions 0 to 9. Position 0 is the fallback for an empty
                        // or unknown timeType.
                        strings.add("无");
                        strings.add("准时");
                        strings.add("提前15分钟");
                        strings.add("提前半小时");
                        strings.add("提前1小时");
                        strings.add("提前3小时");
                        strings.add("提前6小时");
                        strings.add("提前半天");
                        strings.add("提前1天");
                        strings.add("提前3天");
                        timeType_remind.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        timeType_remind.setData(strings);
                        repeat = strings.get(0);
                        timeType_remind.setSelectedItemPosition(0);

                        // Example: a timeType equal to the entry at index 4 leaves position 4
                        // selected and repeat equal to that entry. A value not in the list leaves
                        // position 0.
                        if (strings.size() != 0&&!TextUtils.isEmpty(timeType)){
                            for (int i = 0; i < strings.size(); i++) {

                                if (timeType.equals(strings.get(i))) {
                                    repeat = strings.get(i);
                                    timeType_remind.setSelectedItemPosition(i);
                                }
                            }
                        }

                        //滑动监听
                        timeType_remind.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(WheelPicker picker, Object data, int position) {
                                // Updated on every wheel change, so the last item scrolled to is
                                // what repeat holds.
                                repeat = strings.get(position);
                            }
                        });

                        TextView finish = layer.getView(R.id.tv_save);
                        // The chosen offset is not passed to RemindSelectListener; it stays in the
                        // static repeat.
                        finish.setOnClickListener(new RemindSelectListener(activity, layer));
                    }
                })
                .onClick(R.id.rtl_bottom, new Layer.OnClickListener() {
                    // An empty handler, so taps on rtl_bottom do nothing; csl_top dismisses the
                    // layer.
                    @Override
                    public void onClick(DialogLayer layer, View v) {

                    }
                })
                .onClickToDismiss(R.id.csl_top)

                .show();


    }
    /**
     * Shows the upgrade prompt. Outside taps and the back key cannot cancel it, iv_cancle closes
     * it, and tv_update_pro goes to RewardAdClickHandler. No field guards it, so each call builds
     * and shows a new layer.
     */
    public static void setUpdatePro(final BaseActivity activity) {

        DialogLayer updateProLayer = new DialogLayer(activity).contentView(R.layout.dialog_update_pro)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(activity.getResources().getColor(R.color.color_000000_80))
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator inAnim(View target) {
                        return AnimatorHelper.createZoomAlphaInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return AnimatorHelper.createZoomAlphaOutAnim(target);
                    }
                })
                .onClickToDismiss(R.id.iv_cancle);
        // Added straight to host.clicks without the OnClickToDismissListener wrapper that the
        // share dialog uses. This registration therefore does not dismiss the layer itself.
        updateProLayer.host.clicks.add(new RewardAdClickHandler(activity), R.id.tv_update_pro);
        updateProLayer.show();


    }
    /**
     * While the existing layer's isShow() check holds, the call returns early, so repeated update
     * prompts do not create a second layer. isForceUpdate is passed to the binder and to both
     * click handlers, so they decide cancel visibility and dismissal together.
     */
    public static void set_update(final BaseActivity activity, final boolean isForceUpdate) {
        // Once the stored layer is null or fails isShow(), a fresh layer replaces it.
        if (updateLayer != null && updateLayer.isShow()) {
            return;
        }
        // Assigned before configuration so the next call's isShow() check sees this layer.
        updateLayer = new DialogLayer(activity);
        updateLayer.contentView(R.layout.dialog_update)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(activity.getResources().getColor(R.color.color_000000_80))
                .gravity(Gravity.CENTER)
                .animDuration(1000)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator inAnim(View target) {
                        return AnimatorHelper.createZoomAlphaInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return AnimatorHelper.createZoomAlphaOutAnim(target);
                    }
                })
                .bindData(new CancelVisibilityBinder(isForceUpdate))
                .onClick(R.id.iv_cancle, new ConditionalDismissClickHandler(isForceUpdate))
                .onClick(R.id.btn_update, new UpdateApkClickHandler(isForceUpdate, activity))
                .show();


    }
    /**
     * Share dialog. The tv_share click is wrapped in OnClickToDismissListener along with the layer itself.
     */
    public static void showHomeShareDialog(final Activity activity) {

        // Outside taps and the back key are disabled, and iv_cancle dismisses directly.
        DialogLayer shareLayer = new DialogLayer(activity).contentView(R.layout.dialog_share)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(activity.getResources().getColor(R.color.color_000000_80))
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator inAnim(View target) {
                        return AnimatorHelper.createZoomAlphaInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return AnimatorHelper.createZoomAlphaOutAnim(target);
                    }
                })
                .onClickToDismiss(R.id.iv_cancle);
        shareLayer.host.clicks.add(new OnClickToDismissListener(shareLayer, new ShareClickHandler(activity)), R.id.tv_share);
        // show() comes after both click registrations, so the handlers are attached when the
        // dialog appears.
        shareLayer.show();


    }
    /**
     * Only acts when loadingAnyLayer exists and its isShow() check holds. It is safe to call before any
     * loading dialog has been shown.
     */
    public static void hideLoadingAnyLayer() {

        if (loadingAnyLayer != null && loadingAnyLayer.isShow()) {
            // Dismisses through host but keeps the reference. The next showIDProductionDialog call
            // then finds isShow() false and replaces it.
            loadingAnyLayer.host.dismiss();
        }
    }

    /**
     * Shares loadingAnyLayer with hideLoadingAnyLayer. While the current one passes the isShow() check,
     * a new call is ignored, and its showText is not applied.
     */
    public static void showIDProductionDialog(final Activity activity, String showText) {
        // To show different text while one is open, call hideLoadingAnyLayer first and then this
        // method.
        if (loadingAnyLayer != null && loadingAnyLayer.isShow()) {
            return;
        }
        // Replaces the static reference, and hideLoadingAnyLayer later dismisses the layer through
        // it.
        loadingAnyLayer = new DialogLayer(activity);
        // Taps and the back key cannot dismiss it, and both dismiss listeners are empty, so within
        // this class hideLoadingAnyLayer is what closes it. LoadingDialogBinder(showText,
        // activity) fills in the content.
        loadingAnyLayer.contentView(R.layout.dialog_id_production)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(activity.getResources().getColor(R.color.black))
                .gravity(Gravity.CENTER)
                .onDismissListener(new Layer.OnDismissListener() {
                    @Override
                    public void onDismissing(DialogLayer layer) {

                    }

                    @Override
                    public void onDismissed(DialogLayer layer) {

                    }
                })
                .bindData(new LoadingDialogBinder(showText, activity))
                .show();
    }
    /**
     * Requests a rewarded video while a wait dialog shows, with a 4-second timer as a fallback. If
     * the ad reports onShowRewardVideo, the timer is cancelled and the reward fires when the ad
     * closes. If the timer finishes first, the mAdError toggle decides between a retry toast and
     * granting the reward. rewardCallBack must be non-null.
     */
    public static void showRewardVideoAd(final Activity activity, final RewardSuccessCallback rewardCallBack) {
        final ProgressDialog mWaitDialog = new ProgressDialog(activity, R.style.loading_progress);
        mWaitDialog.messageView.setText("加载中..");
        if (!mWaitDialog.isShowing()) {
            mWaitDialog.show();
        }

        // Runs 4000 ms in total and ticks every 1000 ms. It is kept in the static field so the
        // ad's show callback can cancel it.
        countDownTimer = new CountDownTimer(4000, 1000) {
            //millisUntilFinished 参数代表剩余时间

            @Override
            public void onTick(long millisUntilFinished) {
                // Logs the whole seconds left using integer division; for example, 2999 ms logs 2.
                Log.e("1910", "l: " + millisUntilFinished / 1000);
            }

            // 表示计时结束

            @Override
            public void onFinish() {
                // Reached only when the timer was not cancelled, meaning onShowRewardVideo's
                // posted cancel had not run by then.
                if (mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }

                // Trace from mAdError 0: the first timeout shows a toast and sets 1. The second
                // timeout resets to 0 and calls onRewardSuccessShow without an ad. A third timeout
                // shows the toast again.
                if (mAdError == 1) {
                    mAdError = 0;
                    rewardCallBack.onRewardSuccessShow();
                } else {
                    Toast.makeText(activity, activity.getString(R.string.try_again), Toast.LENGTH_SHORT).show();
                    mAdError = 1;
                }
            }
        };
        countDownTimer.start();


        // Reset before each request, so a close event grants the reward only if an ad reported
        // being shown after this point.
        isShowVideoAd = false;
        BFYAdMethod.showRewardVideoAd(activity, true, BFYConfig.getAdServer(),
                BFYConfig.getOtherParamsForKey("adJson", ""), new RewardVideoAdCallBack() {
            @Override
            public void onShowRewardVideo(boolean b) {
                // Marks the ad as shown, which onCloseRewardVideo requires before granting the
                // reward.
                isShowVideoAd = true;
                // Posted to the main thread, so the timer cancel and dialog dismissal run there
                // whatever thread delivers the callback.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Reads the static field when the runnable runs, so it cancels the most
                        // recently started timer.
                        countDownTimer.cancel();
                        if (mWaitDialog.isShowing()) {
                            mWaitDialog.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onCloseRewardVideo(boolean b) {
                // A close that was not preceded by a show grants nothing.
                if (isShowVideoAd) {
                    rewardCallBack.onRewardSuccessShow();
                }
            }

            // Errors are ignored here. The wait dialog stays up until the timer's onFinish
            // dismisses it and applies the mAdError rule.
            @Override
            public void onErrorRewardVideo(boolean b, String s, int i, boolean b1) {

            }

            // Empty, so the reward reaches the caller only through onCloseRewardVideo or the
            // timer's second timeout.
            @Override
            public void onGetReward(boolean b, int i, String s, int i1, String s1) {

            }
        });

    }
    /**
     * Loads a native ad into frameLayout unless CommonUtil.isPro() is true or the given preference
     * key is false. Each caller passes its own key, so a dislike is remembered per key. When
     * nothing loads, both views keep whatever visibility they already had.
     */
    public static void setBanner(Activity activity, FrameLayout frameLayout, ImageView iv_close, String preference) {

        if (!CommonUtil.isPro()) {
            // Defaults to true, so a key that was never stored shows the banner.
            if (PreferenceUtil.getBoolean(preference, true)) {
                // Made visible before the ad loads. OnError hides it again, and OnShow sets it
                // visible along with the close button.
                frameLayout.setVisibility(View.VISIBLE);
                // 关闭广告
                iv_close.setOnClickListener(new DismissTipListener(preference, frameLayout, iv_close));
                //加载原生
                BFYAdMethod.showNativeAd(activity, BFYConfig.getAdServer(),
                        BFYConfig.getOtherParamsForKey("adJson", ""), frameLayout, 32, new NativeAdCallback() {
                            // Ad clicks need no handling here.
                            @Override
                            public void OnClick() {

                            }

                            @Override
                            public void OnError(boolean isGDTOrTTAd, String s, int i) {
                                // On a load error, both the container and the close button are
                                // hidden, but the preference is untouched, so the next call tries
                                // again.
                                frameLayout.setVisibility(View.GONE);
                                iv_close.setVisibility(View.GONE);
                            }

                            @Override
                            public void OnClickDislike() {

                                // Stored as false, so later calls with this key skip the banner
                                // entirely.
                                PreferenceUtil.put(preference, false);

                                frameLayout.setVisibility(View.GONE);
                                iv_close.setVisibility(View.GONE);
                            }

                            @Override
                            public void OnShow() {
                                // The close button becomes visible together with the ad.
                                frameLayout.setVisibility(View.VISIBLE);
                                iv_close.setVisibility(View.VISIBLE);
                            }
                        });

            }
        }
    }


}
