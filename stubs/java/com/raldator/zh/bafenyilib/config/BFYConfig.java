// Stand-in for the maker's SDK: its settings and the params its server answered.
package com.raldator.zh.bafenyilib.config;

import android.app.Application;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.BFYMethodListener;

import org.json.JSONObject;

import java.util.ArrayList;

public class BFYConfig {

    public static BFYMethodListener.AdCallBackForInit adCallBackForInit;
    public static BFYMethodListener.AdCallBackForSplash adCallBackForSplash;

    /**
     * The params the server answered (see BFYRequest.getParams), null until it first answers in
     * this run. A test may change them: otherParams.put("updateType", "ShowUpdateTypeForceUpdate").
     */
    public static JSONObject otherParams;
    /**
     * The more-app pictures, null until BFYRequest.getMoreAppPic has fetched them in this run.
     */
    public static ArrayList<String> moreAppPics;
    public static long lastUpdateTime;

    private static Application app;
    private static String appName;
    private static String appId;

    public static void setApp(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }

    /**
     * Keeps the app's names and asks the server for this run's params, so they are there before
     * any screen reads them.
     */
    public static void init(String name, String packageName, String id, String secret, String sdkKey,
                            String versionCode, String channel, Application application) {
        app = application;
        appName = name;
        appId = id;
        otherParams = null;
        moreAppPics = null;
        // An empty action refreshes the params without calling the init callbacks.
        BFYMethod.updateParams("");
    }

    public static String getAppName() {
        return appName;
    }

    public static String getStaticticalAppid() {
        return appId;
    }

    /**
     * Values that are JSON objects or arrays come back as their JSON text.
     */
    public static String getOtherParamsForKey(String key, String defValue) {
        return otherParams == null ? defValue : otherParams.optString(key, defValue);
    }

    /**
     * Ads are never filled, so there is no ad server.
     */
    public static String getAdServer() {
        return "";
    }

    public static long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public static ArrayList<String> getMoreAppPics() {
        return moreAppPics;
    }
}
