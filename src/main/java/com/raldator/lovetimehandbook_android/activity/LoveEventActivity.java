/*
 * Lists "love" events, the EventRecord rows returned by EventRecord.queryTypeTwoSorted. loadEvents
 * picks one of two layouts: with records it shows a swipeable list backed by LoveEventAdapter, and
 * with none it shows five auto-scrolling sample rows and a record prompt. Swipe-menu clicks go
 * straight to handleSwipeMenu for pro users and through a rewarded video ad callback otherwise;
 * handleSwipeMenu closes the menu and runs LoveEventRefreshTask 200 ms later. onDestroy stops the
 * sample rows' polling.
 */
package com.raldator.lovetimehandbook_android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raldator.lovetimehandbook_android.R;
import com.raldator.lovetimehandbook_android.adapter.LoveDefaultEventAdapter;
import com.raldator.lovetimehandbook_android.adapter.LoveEventAdapter;
import com.raldator.lovetimehandbook_android.base.BaseActivity;
import com.raldator.lovetimehandbook_android.util.CommonUtil;
import com.raldator.lovetimehandbook_android.util.DialogUtil;
import com.raldator.lovetimehandbook_android.view.AutoPollRecyclerView;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.callback.LoveEventCallback;
import app.callback.LoveEventClickListener;
import app.callback.LoveEventMessageListener;
import app.callback.LoveEventRefreshTask;
import app.callback.RewardShowCallback;
import app.model.EventRecord;
import app.ui.topindex.DensityUtil;
import app.ui.topindex.GridSpacingDecoration;


import io.realm.RealmResults;

public class LoveEventActivity extends BaseActivity {


    @BindView(R.id.iv_top)
    public ImageView iv_top;
    @BindView(R.id.auto_first)
    public AutoPollRecyclerView auto_first;
    @BindView(R.id.auto_second)
    public AutoPollRecyclerView auto_second;
    @BindView(R.id.auto_third)
    public AutoPollRecyclerView auto_third;
    @BindView(R.id.auto_four)
    public AutoPollRecyclerView auto_four;
    @BindView(R.id.auto_five)
    public AutoPollRecyclerView auto_five;
    @BindView(R.id.recyclerview)
    public SwipeRecyclerView recyclerview;
    @BindView(R.id.nest_scroll)
    public NestedScrollView nest_scroll;
    @BindView(R.id.iv_add)
    public ImageView iv_add;

    @BindView(R.id.tv_record)
    public TextView tv_record;
    @BindView(R.id.banner_container)
    public FrameLayout container;
    @BindView(R.id.iv_ad_close)
    public ImageView iv_ad_close;

    /**
     * Sample-row adapters, created only when there are no records.
     */
    public LoveDefaultEventAdapter firstAdapter, secondAdapter, thirdAdapter, fourthAdapter, fifthAdapter;
    /**
     * Adapter for the record list; set only when records exist.
     */
    public LoveEventAdapter eventAdapter;
    public RealmResults<EventRecord> events;


    @Override
    public void initView(Bundle savedInstanceState) {
        adaptNotch(iv_top);
        // Events load before the message listener, which receives this activity, is registered.
        loadEvents();
        registerMessageListener(new LoveEventMessageListener(this));
        setOnClickListeners(new int[]{R.id.iv_close, R.id.tv_record, R.id.iv_add}, new LoveEventClickListener(this));

        // The banner goes into container with iv_ad_close as its close control, under the
        // "safety_ad1" key.
        DialogUtil.setBanner(this, container, iv_ad_close, "safety_ad1");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_love_event;
    }


    public final void loadEvents() {
        events = EventRecord.queryTypeTwoSorted(dataHelper);
        // Null and empty results both lead to the sample layout.
        if (events != null && events.size() != 0) {
            iv_add.setVisibility(View.VISIBLE);
            tv_record.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
            nest_scroll.setVisibility(View.GONE);
            eventAdapter = new LoveEventAdapter(this, dataHelper, events);
            LoveEventCallback loveEventCallback = new LoveEventCallback(this);
            OnItemMenuClickListener menuClickListener = new OnItemMenuClickListener() {
                @Override
                public void onItemClick(SwipeMenuBridge bridge, final int eventId) {
                    // Non-pro users go through a rewarded video first; the callback is given the
                    // bridge and the position.
                    if (!CommonUtil.isPro()) {
                        DialogUtil.showRewardVideoAd(LoveEventActivity.this, new RewardShowCallback(LoveEventActivity.this, bridge, eventId));

                    } else {
                        handleSwipeMenu(LoveEventActivity.this, bridge, eventId);

                    }
                }
            };
            //设置侧滑
            recyclerview.setSwipeMenuCreator(loveEventCallback);
            //设置监听器
            recyclerview.setOnItemMenuClickListener(menuClickListener);
            //设置纵横向模式
            recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            //设置适配器
            recyclerview.setAdapter(eventAdapter);


            // One column with 11dp spacing, inserted at index 0 so it precedes any other
            // decoration.
            recyclerview.addItemDecoration(new GridSpacingDecoration(1, DensityUtil.dp2px(11), false), 0);
        } else {
            iv_add.setVisibility(View.GONE);
            tv_record.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
            nest_scroll.setVisibility(View.VISIBLE);
            // The five horizontal sample rows share one setup but start at positions 0, 12, 24, 36
            // and 48 with different poll settings, so they do not scroll in step; auto_first keeps
            // the view's default setting.
            firstAdapter = new LoveDefaultEventAdapter(this);
            auto_first.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            auto_first.setAdapter(firstAdapter);
            auto_first.addItemDecoration(new GridSpacingDecoration(1, DensityUtil.dp2px(24), true), 0);
            auto_first.startPoll();
            secondAdapter = new LoveDefaultEventAdapter(this);
            auto_second.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            auto_second.setAdapter(secondAdapter);
            auto_second.addItemDecoration(new GridSpacingDecoration(1, DensityUtil.dp2px(24), true), 0);
            auto_second.scrollToPosition(12);
            auto_second.setTimeAutoPoll(17);
            auto_second.startPoll();
            thirdAdapter = new LoveDefaultEventAdapter(this);
            auto_third.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            auto_third.setAdapter(thirdAdapter);
            auto_third.addItemDecoration(new GridSpacingDecoration(1, DensityUtil.dp2px(24), true), 0);
            auto_third.scrollToPosition(24);
            auto_third.setTimeAutoPoll(15);
            auto_third.startPoll();
            fourthAdapter = new LoveDefaultEventAdapter(this);
            auto_four.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            auto_four.setAdapter(fourthAdapter);
            auto_four.addItemDecoration(new GridSpacingDecoration(1, DensityUtil.dp2px(24), true), 0);
            auto_four.scrollToPosition(36);
            auto_four.setTimeAutoPoll(20);
            auto_four.startPoll();
            fifthAdapter = new LoveDefaultEventAdapter(this);
            auto_five.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            auto_five.setAdapter(fifthAdapter);
            auto_five.addItemDecoration(new GridSpacingDecoration(1, DensityUtil.dp2px(24), true), 0);
            auto_five.scrollToPosition(48);
            auto_five.setTimeAutoPoll(16);
            auto_five.startPoll();
        }
    }

    /**
     * Static and given the activity explicitly, so callbacks such as the reward flow can call it
     * too.
     */
    public static void handleSwipeMenu(LoveEventActivity loveEventActivity, SwipeMenuBridge bridge, final int position) {
        // Close the open swipe menu, then handle the item shortly after
        bridge.closeMenu();

        // The Handler is tied to the calling thread's looper; the task receives the activity and
        // the position.
        new Handler().postDelayed(new LoveEventRefreshTask(loveEventActivity, position), 200);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only auto_first is null-checked because all five rows are bound together; stopPoll runs
        // on them whichever layout was shown.
        if (auto_first != null) {
            auto_first.stopPoll();
            auto_second.stopPoll();
            auto_third.stopPoll();
            auto_four.stopPoll();
            auto_five.stopPoll();
        }
    }
}
