/*
 * Wraps one int code that tells a receiver which change happened; the public constants below are
 * the codes in use, and the constructor stores whatever int it is given without checking it
 * against them.
 */
package com.raldator.lovetimehandbook_android.util;

public class MessageEvent {

    /**
     * Set only by the constructor and never changed afterwards, so an event's code is fixed once
     * the event is created.
     */
    private int message;

    public MessageEvent(int message){
        this.message=message;
    }

    public int getMessage() {
        return message;
    }


    public static final int LoveEventDelete = 0;           //恋爱事件删除
    public static final int importanceEventDelete = 1;     //重要时刻删除
    public static final int UpdatePro = 2;                 //会员通知
    public static final int UpdateData = 3;                 //更新Data数据
    public static final int UpdateLoveData = 4;            //更新恋爱时间
    public static final int UpdateBackgroundTwo = 5;      //更新背景二
    public static final int UpdateHomeBackground = 6;      //更新主页背景
    public static final int UpdateProInCrop = 8;           //裁剪过程中更新VIP
    public static final int UpdateTodayTimer = 9;           //今日时间状态栏计时器
    public static final int UpdateCloseTimer = 10;           //状态栏计时器关闭
    public static final int point = 11;                     //点亮桌面图标

}
