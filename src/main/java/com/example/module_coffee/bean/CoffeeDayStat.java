package com.example.module_coffee.bean;

/**
 * Immutable per-day totals. count also sets the progress bar value in CoffeeDayStatAdapter.
 */
public class CoffeeDayStat {

    private final String label;
    private final int count;
    private final double amount;
    private final int caffeine;

    /**
     * 创建每日统计对象。
     *
     * 作用：展示单日记录数量、金额和咖啡因总量。
     */
    public CoffeeDayStat(String label, int count, double amount, int caffeine) {
        this.label = label;
        this.count = count;
        this.amount = amount;
        this.caffeine = caffeine;
    }

    /**
     * 获取日期标签。
     *
     * @return 标签
     */
    public String getLabel() {
        return label;
    }

    /**
     * 获取杯数。
     *
     * 作用：展示记录数量。
     * @return 杯数
     */
    public int getCount() {
        return count;
    }

    /**
     * 获取金额。
     *
     * 作用：展示支出总额。
     * 用法：格式化后展示。
     * @return 金额
     */
    public double getAmount() {
        return amount;
    }

    /**
     * 获取咖啡因总量。
     *
     * 作用：展示当天饮品摄入量。
     * @return 咖啡因 mg
     */
    public int getCaffeine() {
        return caffeine;
    }
}
