/*
 * Home screen showing a live countdown to an event, the first love-event title, the nearest
 * upcoming important date and today's star rating, with a DrawerLayout holding settings, more-app
 * and ad entries. initView loads records through EventRecord query helpers on dataHelper and fills
 * each panel via updateCountdown, updateLoveTitle and updateImportantDate. It then starts
 * countdownTimer, which calls updateCountdown once a second. todayEvent must be loaded before the
 * first updateCountdown and before the timer starts, since both read it. The click and message
 * listeners registered at the end all receive this activity.
 */
package com.raldator.lovetimehandbook_android.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;

import com.raldator.lovetimehandbook_android.R;
import com.raldator.lovetimehandbook_android.base.BaseActivity;
import com.raldator.lovetimehandbook_android.util.CommonUtil;
import com.raldator.lovetimehandbook_android.util.Constant;
import com.raldator.lovetimehandbook_android.util.Date2Util;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.raldator.lovetimehandbook_android.view.MainTopIndexView;
import com.raldator.lovetimehandbook_android.view.SettingCountdownTopView;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.request.BFYRequest;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.fadai.particlesmasher.ParticleSmasher;
import com.ms.banner.Banner;
import com.ms.banner.holder.BannerViewHolder;

import app.callback.ActiveWindowListener;
import app.callback.BannerClickListener;
import app.callback.MainClickListener;
import app.callback.MainMessageListener;
import app.callback.MainUpdateListener;
import app.callback.MoreAppPicListener;
import app.callback.SugarIndexListener;
import app.callback.SugarIndexSaver;
import app.model.EventRecord;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class MainActivity extends BaseActivity {
    @BindView(R.id.cl_show_ad_over_tips)
    public ConstraintLayout cl_show_ad_over_tips;
    @BindView(R.id.drawerlayout)
    public DrawerLayout drawerlayout;
    @BindView(R.id.iv_ad)
    public ImageView iv_ad;
    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.iv_photo_printing)
    public ImageView iv_photo_printing;
    @BindView(R.id.iv_point)
    public ImageView iv_point;
    @BindView(R.id.iv_point_setting)
    public ImageView iv_point_setting;
    @BindView(R.id.iv_space)
    public ImageView iv_space;
    @BindView(R.id.iv_tips)
    public ImageView iv_tips;
    @BindView(R.id.ll_moreapp)
    public LinearLayout ll_moreapp;
    @BindView(R.id.ll_tips)
    public LinearLayout ll_tips;
    @BindView(R.id.mtiv_sugar_index)
    public MainTopIndexView mtiv_sugar_index;
    @BindView(R.id.rtl_remove_ad)
    public RelativeLayout rtl_remove_ad;
    @BindView(R.id.rtl_setting)
    public RelativeLayout rtl_setting;
    @BindView(R.id.sctv_time)
    public SettingCountdownTopView sctv_time;
    @BindView(R.id.settingBannerView)
    public Banner settingBannerView;
    @BindView(R.id.tv_day)
    public TextView tv_day;
    @BindView(R.id.tv_event_love_title)
    public TextView tv_event_love_title;
    @BindView(R.id.tv_importance_date)
    public TextView tv_importance_date;
    @BindView(R.id.tv_number_day)
    public TextView tv_number_day;
    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.tv_top)
    public TextView tv_top;

    @SuppressLint("SimpleDateFormat")
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    @SuppressLint("SimpleDateFormat")
    public SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss");

    public static final int defaultValue = 0;
    public static int currentIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Loaded once in initView; updateCountdown reads its note on every tick without reloading it.
     */
    public EventRecord todayEvent;//倒计时显示的事件
    public ParticleSmasher particleSmasher;

    @Override
    public void initView(Bundle savedInstanceState) {
        todayEvent = EventRecord.findLatestTypeZero(dataHelper);
        // 更多应用入口
        BFYMethod.setShowMoreApp(iv_close);
        BFYMethod.setShowMoreApp(iv_ad);
        BFYMethod.setShowMoreApp(ll_moreapp);
        //更多应用广告
        if (null != BFYConfig.getMoreAppPics() && BFYConfig.getMoreAppPics().size() > 0) {
            initMoreAppBanner();
        } else {
            BFYRequest.getMoreAppPic(new MoreAppPicListener(this));
        }
        // Once is_more_app_close is stored as true, the close button, banner and ad image are
        // hidden on every start.
        if (PreferenceUtil.getBoolean("is_more_app_close", false)) {
            iv_close.setVisibility(View.GONE);
            settingBannerView.setVisibility(View.GONE);
            iv_ad.setVisibility(View.GONE);
        }
        updateCountdown();

        //粒子
        particleSmasher = new ParticleSmasher(this);
        // Non-pro users get the ad call; pro users instead lose the remove-ad entry.
        if (!CommonUtil.isPro()) {
            BFYAdMethod.MainShowEyeData(this);
        } else {
            rtl_remove_ad.setVisibility(View.GONE);
        }

        adaptNotch(iv_space);
        adaptNotch(tv_top);



        //照片打印入口
        String photoPrintingParams = BFYConfig.getOtherParamsForKey("Photo_Printing", "");
        if (Date2Util.parseJson("open", photoPrintingParams).equals("on")) {
            iv_photo_printing.setVisibility(View.VISIBLE);
            String imageUrl = Date2Util.parseJson("pngUrl", photoPrintingParams);
            Glide.with(this).load(imageUrl).timeout(6000).into(iv_photo_printing);
        }
        // The red dots appear when the stored HomeFragment_point differs from the config's
        // PrivacyPolicy value; both default to "0", so they stay hidden when neither is set.
        if (!PreferenceUtil.getString("HomeFragment_point", "0").equals(BFYConfig.getOtherParamsForKey("PrivacyPolicy", "0"))) {
            iv_point.setVisibility(View.VISIBLE);
            iv_point_setting.setVisibility(View.VISIBLE);
        }

        // A transparent scrim leaves the main content undimmed while the drawer is open.
        drawerlayout.setScrimColor(Color.TRANSPARENT);

        // 今日星级：换天时重置为0
        mtiv_sugar_index.indicatorView.setVisibility(View.VISIBLE);
        // On the first start of a new day the stored day key and sugar_index are reset and the
        // indicator is bound at 0 with SugarIndexSaver; later starts on the same day show the
        // stored value with SugarIndexListener.
        if (!dateFormat.format(new Date()).equals(PreferenceUtil.getString("today", ""))) {
            PreferenceUtil.put("today", dateFormat.format(new Date()));
            PreferenceUtil.put("sugar_index", 0);
            mtiv_sugar_index.setSugarIndex(0, SugarIndexSaver.INSTANCE);
        } else {
            mtiv_sugar_index.setSugarIndex(PreferenceUtil.getInt("sugar_index", 0), SugarIndexListener.INSTANCE);
        }

        updateLoveTitle();
        updateImportantDate();
        // The timer object exists from construction, but it ticks only from here, after every
        // panel has been filled once.
        countdownTimer.start();
        // 各种点击监听
        setOnClickListeners(new int[]{R.id.ll_select_together_day, R.id.rtl_remove_ad, R.id.iv_setting_close, R.id.iv_close,
                R.id.ll_feedback, R.id.ll_score, R.id.ll_share, R.id.ll_about, R.id.ll_moreapp, R.id.iv_setting,
                R.id.csl_love_event, R.id.csl_importance_event, R.id.iv_photo_printing}, new MainClickListener(this));
        registerMessageListener(new MainMessageListener(this));
    }

    /**
     * Finds the nearest upcoming important date. Type-one records arrive in ascending order, and
     * the loop stops at the first whose note compares as 大于 (later than) the current time. The
     * repeat value that CommonUtil.getRepeat reads from its imageUrl field is passed to
     * getGapCountNumber for the day count. With no such record the panel shows N and a default
     * title.
     */
    public final void updateImportantDate() {
        String importantDate = "";
        String importantEventName = "";
        int importantRepeat = 0;
        boolean hasImportantDate = false;
        // 最近一个重要的日子
        RealmResults importantRecords = EventRecord.queryTypeOneAscending(dataHelper);
        if (importantRecords.size() != 0) {
            for (Object importantObj : importantRecords) {
                EventRecord importantRecord = (EventRecord) importantObj;
                if (CommonUtil.isDateOneBiggerDate(importantRecord.getNote(), timeFormat.format(new Date())).equals("大于")) {
                    importantEventName = importantRecord.getTitle();
                    importantDate = importantRecord.getNote();
                    importantRepeat = CommonUtil.getRepeat(importantRecord.getImageUrl());
                    hasImportantDate = true;
                    break;
                }
            }
        }

        if (hasImportantDate) {
            tv_number_day.setText(CommonUtil.getGapCountNumber(importantDate, importantRepeat, false));
            tv_importance_date.setText(importantEventName);//重要
        } else {
            tv_number_day.setText("N");//重要
            tv_importance_date.setText("我们的恋爱纪念日");//重要
        }
    }

    /**
     * Shows the title of the first type-two record in the helper's sort order, or a random
     * built-in title when none is stored.
     */
    public final void updateLoveTitle() {
        //恋爱事记录(type = 2)
        RealmResults loveRecord = EventRecord.queryTypeTwoSorted(dataHelper);

        String todayLoveTitle = "";

        if (loveRecord.size() == 0) {
            //没有就随机
            Random random = new Random();
            // nextInt(60) yields 0 to 59, so Constant.defaultEvent needs at least 60 entries; each
            // call makes a new pick.
            todayLoveTitle = Constant.defaultEvent[random.nextInt(60)];
        } else {
            //有就取第一个
            EventRecord todayLoveTitleRecord = (EventRecord) loveRecord.get(0);
            todayLoveTitle = todayLoveTitleRecord.getTitle();
        }
        tv_event_love_title.setText(todayLoveTitle);
    }

    /**
     * getGapCount's dash-separated result must split into at least six parts. Part 0 without its 天
     * becomes the day count, and parts 1 and 2, then 分, then parts 4 and 5 form the time label.
     * Part 3 is not shown, and fewer parts throw ArrayIndexOutOfBoundsException.
     */
    public final void updateCountdown() {
        sctv_time.setData(todayEvent);
        String gapCount = CommonUtil.getGapCount(todayEvent.getNote(), 3, true);
        String[] split = gapCount.split("-");
        tv_day.setText(split[0].replace("天", ""));
        tv_time.setText(split[1] + split[2] + '分' + split[4] + split[5]);
    }

    @Override
    public void initAnylayerShow() {
        //  评分或分享引导
        BFYMethod.showScoreOrShare(this, null, new ActiveWindowListener(this));
        // 获取更新类型
        BFYMethod.getUpdateType(true, false, new MainUpdateListener(this));
    }


    /**
     * Ticks every second for about 2.8 hours (10,000,000 ms), then stops without restarting. It is
     * cancelled when the activity is destroyed.
     */
    public CountDownTimer countdownTimer = new CountDownTimer(10000000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Ticks can still arrive while the activity is being torn down, so updates stop once
            // CommonUtil.isActivityDestroy reports true.
            if (CommonUtil.isActivityDestroy(MainActivity.this)) return;
            updateCountdown();
        }

        @Override
        public void onFinish() {
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        countdownTimer.cancel();
    }


    /**
     * Builds the banner from the config's more-app picture list, which initView uses only when it
     * is non-empty. The offscreen limit equals the list size, so every page stays created, and
     * clicks go to BannerClickListener.
     */
    public final void initMoreAppBanner() {
        MoreAppBannerHolder moreAppBannerHolder = new MoreAppBannerHolder();
        settingBannerView.setPages(BFYConfig.getMoreAppPics(), moreAppBannerHolder)
                .setOffscreenPageLimit(BFYConfig.getMoreAppPics().size())
                .setBannerStyle(0)
                .start();
        settingBannerView.setOnBannerClickListener(new BannerClickListener(this));
    }

    /**
     * Creates one banner page per item, treating each data object as an image URL string.
     */
    public class MoreAppBannerHolder implements BannerViewHolder {

        @Override
        public View createView(Context context, int position, Object data) {
            String url = (String) data;
            // Inflated without a parent, so the root's layout params from XML are not applied.
            View view = LayoutInflater.from(context).inflate(R.layout.item_setting_moreapp, null);
            ImageView showImage = view.findViewById(R.id.iv_banner);
            RoundedCornersTransformation topLeftCorner = new RoundedCornersTransformation(4, 0, RoundedCornersTransformation.CornerType.TOP_LEFT);
            RoundedCornersTransformation topRightCorner = new RoundedCornersTransformation(4, 0, RoundedCornersTransformation.CornerType.TOP_RIGHT);
            // Centre-crop runs first, then only the top-left and top-right corners are rounded
            // with radius 4 and no margin, leaving the bottom corners square.
            MultiTransformation<Bitmap> multiTransformation = new MultiTransformation<>(new CenterCrop(), topLeftCorner, topRightCorner);
            RequestOptions options = new RequestOptions().transform(multiTransformation);
            Glide.with(context).load(url).apply(options).into(showImage);

            return view;
        }
    }
}
