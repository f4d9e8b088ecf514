/*
 * Plain data holder for one important or anniversary date entry. Display strings for unit, date,
 * reminder text, name and festival are kept apart from the numeric dataTime and the creation
 * timestamp. Two flags mark whether the date is lunar and whether the festival should appear in
 * the list. There is no logic, only a no-argument constructor and getters and setters.
 */
package com.raldator.lovetimehandbook_android.bean;

public class ImportanceTempBean {

    /**
     * 天
     */
    private String unit;
    /**
     * 重要/纪念日期
     */
    private String time;
    /**
     * 重要日提醒
     */
    private String timeRemind;
    /**
     * 重要纪念日名称
     */
    private String name;
    /**
     * 重要纪念日时间
     */
    private long dataTime;
    /**
     * Boxed Long, so it stays null until set, unlike dataTime, which defaults to 0.
     */
    private Long create_date;
    /**
     * 节日
     */
    private String festival;
    private boolean isLunar;//是否是农历时间
    private boolean isFestival;//是否需要将节日信息显示在列表

    public ImportanceTempBean() {

    }

    public Long getCreate_date() {
        return create_date;
    }

    public void setCreate_date(Long create_date) {
        this.create_date = create_date;
    }

    public boolean isFestival() {
        return isFestival;
    }

    /**
     * This overload takes a boolean and sets the isFestival list flag. setFestival(String) instead
     * sets the festival name, and the argument type decides which one runs.
     */
    public void setFestival(boolean festival) {
        isFestival = festival;
    }

    public boolean isLunar() {
        return isLunar;
    }

    public void setLunar(boolean lunar) {
        isLunar = lunar;
    }

    public long getDataTime() {
        return dataTime;
    }

    public void setDataTime(long dataTime) {
        this.dataTime = dataTime;
    }

    public String getFestival() {
        return festival;
    }

    public void setFestival(String festival) {
        this.festival = festival;
    }

    public String getTimeRemind() {
        return timeRemind;
    }

    public void setTimeRemind(String timeRemind) {
        this.timeRemind = timeRemind;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
