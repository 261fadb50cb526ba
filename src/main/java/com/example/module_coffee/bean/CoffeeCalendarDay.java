package com.example.module_coffee.bean;

/**
 * Date, day and month flag are fixed at construction. Only selected and hasRecord change, so the
 * same objects can be updated in place and rebound.
 */
public class CoffeeCalendarDay {

    private final String date;
    private final int dayOfMonth;
    private final boolean currentMonth;

    /**
     * Both flags start false until set. Cells therefore begin unselected and without a record
     * marker.
     */
    private boolean selected;
    private boolean hasRecord;

    /**
     * 创建日历日期项。
     *
     * 作用：封装日历按钮绘制所需的信息。
     */
    public CoffeeCalendarDay(String date, int dayOfMonth, boolean currentMonth) {
        this.date = date;
        this.dayOfMonth = dayOfMonth;
        this.currentMonth = currentMonth;
    }

    /**
     * 获取日期字符串。
     *
     * @return 日期
     */
    public String getDate() {
        return date;
    }

    /**
     * 获取当月日。
     *
     * 作用：用于日历格子显示。
     * @return 日
     */
    public int getDayOfMonth() {
        return dayOfMonth;
    }

    /**
     * 判断该日期是否属于当前月份。
     *
     * 作用：区分月内日期和补位日期。
     * 用法：判定颜色和点击行为。
     * @return true 表示当前月
     */
    public boolean isCurrentMonth() {
        return currentMonth;
    }

    /**
     * 判断当前日期是否被选中。
     *
     * 作用：高亮当前选中的日期。
     * 用法：在适配器中判断背景状态。
     * @return true 表示已选中
     */
    public boolean isSelected() {
        return selected;
    }

    /**
     * 设置选中状态。
     *
     * @param selected 新状态
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * 判断当前日期是否有记录。
     *
     * 作用：为日历显示打点提示。
     * @return true 表示有记录
     */
    public boolean isHasRecord() {
        return hasRecord;
    }

    /**
     * 设置当前日期是否有记录。
     *
     * @param hasRecord 是否有记录
     */
    public void setHasRecord(boolean hasRecord) {
        this.hasRecord = hasRecord;
    }
}
