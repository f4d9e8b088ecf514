// Stand-in for the maker's SDK: its server, answering from sdk_params.json on the classpath.
package com.raldator.zh.bafenyilib.request;

import android.app.Activity;
import android.util.Log;

import com.raldator.zh.bafenyilib.config.BFYConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class BFYRequest {

    public static void getTimeStamp(BFYRequestListener.TimeStampResult listener) {
        listener.onResult(true, String.valueOf(System.currentTimeMillis()));
    }

    /**
     * The server's params do not change while the app runs: they are read from the file at the
     * first request of a run (BFYConfig.init makes it), later requests answer the same, as a test
     * may have changed them.
     */
    public static void getParams(String timeStamp, long lastUpdateTime, BFYRequestListener.GetParamsResult listener) {
        if (BFYConfig.otherParams == null) {
            BFYConfig.otherParams = readParams();
        }
        BFYConfig.lastUpdateTime = Long.parseLong(timeStamp);
        listener.onResult(true);
    }

    /**
     * The pictures are the "moreAppPics" param, a JSON array of image URLs.
     */
    public static void getMoreAppPic(BFYRequestListener.getMoreAppPicResult listener) {
        BFYConfig.moreAppPics = readMoreAppPics();
        listener.onResult(true, BFYConfig.moreAppPics);
    }

    /**
     * Splash and reward-ad reports: the server takes every report.
     */
    public static void reportStatistical(Activity activity, String timeStamp, boolean splashAd, boolean rewardAd,
                                         BFYRequestListener.ReportStatisticalResult listener) {
        Log.i("report", "reportStatistical: " + timeStamp + " splash " + splashAd + " reward " + rewardAd);
        listener.onResult(true);
    }

    public static void reportStatistical(Activity activity, String timeStamp, BFYRequestListener.ReportStatisticalResult listener) {
        Log.i("report", "reportStatistical: " + timeStamp);
        listener.onResult(true);
    }

    public static ArrayList<String> readMoreAppPics() {
        ArrayList<String> pics = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(BFYConfig.getOtherParamsForKey("moreAppPics", "[]"));
            for (int i = 0; i < array.length(); i++) {
                pics.add(array.getString(i));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return pics;
    }

    public static JSONObject readParams() {
        try (InputStream in = BFYRequest.class.getClassLoader().getResourceAsStream("sdk_params.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new JSONObject(out.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
