/*
 * Shows event records in two parts: a header view that displays one record with its own countdown,
 * and a scrolling list built from two database queries and redrawn every second by a timer.
 * initView first fills the header, then loadEvents fills importanceEvents from the query results,
 * and then an adapter is made over that list. A message listener, a banner and click handlers for
 * back and add are attached last. onDestroy cancels both the list timer and the header countdown.
 */
package com.raldator.lovetimehandbook_android.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.raldator.lovetimehandbook_android.R;
import com.raldator.lovetimehandbook_android.adapter.ImportanceEventAdapter;
import com.raldator.lovetimehandbook_android.base.BaseActivity;
import com.raldator.lovetimehandbook_android.bean.ImportanceTempBean;
import com.raldator.lovetimehandbook_android.util.CommonUtil;
import com.raldator.lovetimehandbook_android.util.DialogUtil;
import com.raldator.lovetimehandbook_android.view.ImportanceTopView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.callback.ImportanceEventBusListener;
import app.callback.ImportanceEventClickListener;

import app.model.EventRecord;

import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 重大事件
 * */
public class ImportanceEventActivity extends BaseActivity {
    @BindView(R.id.itv_top)
    public ImportanceTopView importanceTopView;
    @BindView(R.id.recyclerview)
    public SwipeRecyclerView recyclerview;
    @BindView(R.id.iv_top)
    public ImageView iv_top;
    @BindView(R.id.banner_container)
    public FrameLayout container;
    @BindView(R.id.iv_ad_close)
    public ImageView iv_ad_close;
    /**
     * Assigned only in initView, after loadEvents has run; timer ticks reach it through
     * refreshTimer.
     */
    public ImportanceEventAdapter adapter;

    /**
     * Ticks call notifyDataSetChanged only while this flag is true and the activity is not
     * destroyed, so clearing it pauses redraws without stopping the timer.
     */
    public boolean refreshEnabled = true;
    /**
     * With a 1,000,000 ms total and a 1,000 ms interval the timer ticks about 1,000 times, roughly
     * 16.7 minutes. onFinish does nothing, so redraws stop after that unless the timer is started
     * again.
     */
    public CountDownTimer refreshTimer = new CountDownTimer(1000000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (!CommonUtil.isActivityDestroy(ImportanceEventActivity.this) && refreshEnabled) {
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFinish() {
        }
    };

    public RealmResults<EventRecord> allEvents;
    public RealmResults<EventRecord> futureEvents;
    public List<ImportanceTempBean> importanceEvents = new ArrayList<>();
    /**
     * The dot-separated year-to-second pattern produces the text for the current time that
     * loadEvents compares against each record's note.
     */
    @SuppressLint("SimpleDateFormat")
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss");

    /**
     * Order matters: loadEvents must fill importanceEvents before the adapter is built from that
     * list.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView(Bundle savedInstanceState) {
        adaptNotch(iv_top);
        // The timer starts before adapter is assigned below; the first tick comes a second later,
        // after initView has finished.
        refreshTimer.start();

        // fill the header with the top event and start its countdown
        importanceTopView.timeProvider = EventRecord.findLatestTypeZero(dataHelper);
        importanceTopView.titleView.setText(importanceTopView.timeProvider.getTitle());
        TextView dateView = importanceTopView.timeView;
        // A festival shows its festival text, a lunar event a lunar date, and anything else a plain
        // formatted time.
        if (importanceTopView.timeProvider.isCompleted()) {
            dateView.setText(importanceTopView.timeProvider.getName());
        } else if (importanceTopView.timeProvider.isPinned()) {
            dateView.setText(CommonUtil.getLunarFormat(importanceTopView.timeProvider.getNote()));
        } else {
            dateView.setText(CommonUtil.getFormatTime(importanceTopView.timeProvider.getNote()));
        }
        // The header's countdown is null-checked here and again in onDestroy, so a header without
        // one is skipped.
        if (importanceTopView.countdownTimer != null) {
            importanceTopView.countdownTimer.start();
        }

        loadEvents();
        LinearLayoutManager layoutManager = new LinearLayoutManager(ImportanceEventActivity.this,LinearLayoutManager.VERTICAL,false);
        adapter = new ImportanceEventAdapter(ImportanceEventActivity.this,dataHelper,importanceEvents);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);

        DialogUtil.setBanner( this,container, iv_ad_close, "safety_ad");
        registerMessageListener(new ImportanceEventBusListener(this));
        setOnClickListeners(new int[]{R.id.iv_back,R.id.iv_add}, new ImportanceEventClickListener( this ));
    }

    /**
     * Copies one record's fields into a new ImportanceTempBean and appends it to importanceEvents,
     * so the list holds separate bean objects, not the query results.
     */
    public final void addEventBean(EventRecord eventRecord){
        ImportanceTempBean tempBean = new ImportanceTempBean();
        tempBean.setName(eventRecord.getTitle());
        tempBean.setCreate_date(eventRecord.getCreate_date());
        tempBean.setDataTime(eventRecord.getDataTime());
        tempBean.setFestival(eventRecord.getName());
        tempBean.setLunar(eventRecord.isPinned());
        tempBean.setFestival(eventRecord.isCompleted());
        tempBean.setTime(eventRecord.getNote());
        tempBean.setTimeRemind(eventRecord.getCategory());
        tempBean.setUnit(eventRecord.getImageUrl());
        importanceEvents.add(tempBean);
    }

    /**
     * Rebuilds importanceEvents as a fresh list. It first adds records from futureEvents whose
     * note compares greater than now, in that query's order, and then adds records from allEvents
     * whose note compares less than or equal to now, in that query's order. Nothing is added when
     * allEvents is null or empty, whatever futureEvents holds.
     */
    public final void loadEvents() {
        importanceEvents = new ArrayList<>();
        allEvents = EventRecord.queryTypeOneDescending(dataHelper);
        futureEvents = EventRecord.queryTypeOneAscending(dataHelper);
        if (null != allEvents && allEvents.size() != 0) {
            for (EventRecord eventBean : futureEvents){
                // A record is added in this loop only when isDateOneBiggerDate returns exactly
                // this literal; any other result only logs. The second loop accepts the other two
                // literals instead.
                if (CommonUtil.isDateOneBiggerDate(eventBean.getNote(),dateFormat.format(new Date())).equals("大于")){
                    Log.e("23141342421","EventDataInit:2 ");
                    addEventBean(eventBean);
                } else {
                    Log.e("23141342421","EventDataInit:1 ");
                }
            }
            for (EventRecord eventBean : allEvents){
                // Now is formatted with the same pattern as dateFormat on every iteration, so the
                // comparison relies on getNote using a matching format.
                String biggerDate = CommonUtil.isDateOneBiggerDate(eventBean.getNote(),dateFormat.format(new Date()));
                if (biggerDate.equals("小于") || biggerDate.equals("等于")){
                    Log.e("23141342421","EventDataInit:4");
                    addEventBean(eventBean);
                } else {
                    Log.e("23141342421","EventDataInit:3");
                }
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_importance_event;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        if (importanceTopView != null) {
            if (importanceTopView.countdownTimer != null) {
                importanceTopView.countdownTimer.cancel();
            }
        }
    }
}
