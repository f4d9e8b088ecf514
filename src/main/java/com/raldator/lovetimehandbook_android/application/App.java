/*
 * Sets up process-wide services once at application start. onCreate stores the application in a
 * static field, then initializes utilcode, Realm with its default configuration, crash reporting,
 * BFYConfig and the ad SDK, in that order. attachBaseContext runs before onCreate and installs
 * MultiDex.
 */
package com.raldator.lovetimehandbook_android.application;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.raldator.lovetimehandbook_android.R;
import com.raldator.lovetimehandbook_android.util.CommonUtil;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.TTInitCallBack;
import com.blankj.utilcode.util.Utils;
import com.tencent.bugly.crashreport.CrashReport;

import app.model.ConfigCallback;
import app.ui.topindex.DensityUtil;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class App extends Application {

    /**
     * Assigned at the start of onCreate and null before that, so any code reading it must run
     * after the application is created.
     */
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the steps below that pass instance, so BFYConfig.init and BFYAdMethod.initAd
        // receive a non-null application.
        instance = this;
        // utilcode tracks the activities (ActivityUtils.getTopActivity) from here on.
        Utils.init(this);
        Realm.init(this);
        // Realm.init must come before this call. BaseActivity later opens Realm.getDefaultInstance
        // with this schema-version-0 configuration and its ConfigCallback migration.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().schemaVersion(0).migration(new ConfigCallback()).build());
        BFYConfig.setApp(this);
        // 设置渠道号
        CrashReport.setAppChannel(this,"yingyongbao");
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // The version code is turned into a String by concatenating it with an empty string.
        BFYConfig.init(instance.getResources().getString(R.string.app_name), instance.getPackageName(), "YOUR_BFY_APP_ID", "YOUR_BFY_APP_SECRET", DensityUtil.getSdkKey(),
                CommonUtil.getVersionCode(instance) + "", "yingyongbao", instance);
        //广告初始化
        BFYAdMethod.initAd(instance, DensityUtil.getAdAppId() + "_android", true, CommonUtil.getLocalAdJson(), true, new TTInitCallBack() {
            // Both callbacks are empty, so a failed ad initialization is neither reported nor
            // retried.
            @Override
            public void success() {
            }

            @Override
            public void fail(int code, String msg) {

            }
        });

    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This runs before onCreate, so classes in secondary dex files are loadable by the
        // initialization there.
        MultiDex.install(this);
    }
}
