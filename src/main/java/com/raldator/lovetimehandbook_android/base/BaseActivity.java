/*
 * Base class for the app's activities. initBaseView opens a Realm instance, binds views, runs the
 * subclass's initView and initExtra, then applies window styling. onDestroy undoes this by
 * unbinding, closing the Realm and unregistering from EventBus. Activities opt into messaging with
 * registerMessageListener. postMessage broadcasts a MessageEvent to every registered activity, and
 * each one receives it on the main thread in onMessageEvent. isFastClick is a static debounce
 * shared by all activities.
 */
package com.raldator.lovetimehandbook_android.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.raldator.lovetimehandbook_android.util.MessageEvent;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.smarx.notchlib.NotchScreenManager;

import app.callback2.ViewClickListener;
import app.ui.StatusBarInsetListener;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<PRESENTER> extends BFYBaseActivity {
    /**
     * Realm handle for this activity. It is opened in initBaseView and closed in onDestroy, which
     * closes it without a null check.
     */
    public Realm dataHelper;
    public Unbinder unbinder;
    public InputMethodManager inputMethodManager;
    /**
     * Static, so the debounce window spans every activity, not just one screen.
     */
    public static long lastClickTime;
    public OnMessageListener messageListener;
    public static final int NO_FLAG = 0;

    /**
     * use eventbus
     *
     * @param listener
     */
    public void registerMessageListener(OnMessageListener listener) {
        // Registration happens on each call, so call this at most once per activity. onDestroy
        // unregisters only when registered, so activities that never call this are unaffected.
        EventBus.getDefault().register(this);
        messageListener = listener;
    }

    @Override
    public void finish() {
        super.finish();
        // The soft keyboard is hidden through the focused view's window token so it does not stay
        // open after the activity closes.
        View currentFocus = getCurrentFocus();
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (currentFocus != null && inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * 普通页面在界面最顶部进行延伸的逻辑方法
     *
     * @param layout customView
     */
    public void adaptNotch(View layout) {
        NotchScreenManager.getInstance().setDisplayInNotch(this);
        StatusBarInsetListener statusBarInsetListener = new StatusBarInsetListener(layout);
        NotchScreenManager.getInstance().getNotchInfo(this, statusBarInsetListener);

        // Stores 1 only when the key is absent or 0, and leaves any existing nonzero value as it
        // is.
        if (PreferenceUtil.getInt("screenTopH", 0) == 0) {
            PreferenceUtil.put("screenTopH", 1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) unbinder.unbind();
        // Each Realm.getDefaultInstance call must be matched by a close. This one pairs with the
        // open in initBaseView.
        dataHelper.close();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        inputMethodManager = null;
    }

    public static synchronized boolean isFastClick() {
        long currentTimeMills = System.currentTimeMillis();
        // Example: last accepted click at 10,000 ms and a click at 10,300 gives 300 < 500, so it
        // returns true and lastClickTime stays 10,000. A click at 10,600 gives 600, so it returns
        // false and the window restarts at 10,600. Rejected clicks never extend the window, and
        // Math.abs also treats a clock that moved backwards as a difference.
        boolean res = Math.abs(currentTimeMills - lastClickTime) < 500;
        if (!res) {
            lastClickTime = currentTimeMills;
        }
        return res;
    }

    public void setOnClickListeners(@IdRes int[] resIds, ViewClickListener listener) {
        for (int resId : resIds) {
            // Every id must exist in the current layout, because findViewById is dereferenced
            // directly.
            findViewById(resId).setOnClickListener(view -> {
                listener.onClick(view);
            });
        }
    }

    /**
     * 初始化额外内容
     */
    public void initExtra() {

    }

    /**
     * 初始化控件
     *
     * @param savedInstanceState savedInstanceState
     */
    public abstract void initView(Bundle savedInstanceState);

    @LayoutRes
    abstract public int getLayoutId();

    @Override
    public int getBaseLayout() {
        return getLayoutId();
    }

    @Override
    public void onPrepareCreate() {

    }

    @Override
    public void initAnylayerShow() {

    }

    /**
     * Realm opens and ButterKnife binds before initView, so subclasses can query dataHelper and
     * read their bound fields in initView and initExtra.
     */
    @Override
    public void initBaseView(Bundle savedInstanceState) {
        dataHelper = Realm.getDefaultInstance();
        unbinder = ButterKnife.bind(this);
        initView(savedInstanceState);
        initExtra();
        getSwipeBackLayout();
        setBarForWhite();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void postMessage(int message) {

        // Delivered to every currently registered subscriber, including other open activities that
        // called registerMessageListener.
        EventBus.getDefault().post(new MessageEvent(message));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Runs on the main thread. messageListener is set together with registration, so only
        // registered activities reach this call.
        messageListener.onMessage(event);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public interface OnMessageListener {
        void onMessage(MessageEvent event);
    }

}
