package com.example.module_coffee.bean;

/**
 * Immutable per-type totals. type is displayed exactly as given, so it must already be display
 * text.
 */
public class CoffeeTypeStat {

    private final String type;
    private final int count;
    private final double amount;
    private final int caffeine;

    /**
     * 创建类型统计对象。
     *
     * 作用：按饮品类型展示杯数、金额和咖啡因总量。
     * @param type 类型文本
     * @param count 杯数
     * @param amount 金额
     * @param caffeine 咖啡因
     */
    public CoffeeTypeStat(String type, int count, double amount, int caffeine) {
        this.type = type;
        this.count = count;
        this.amount = amount;
        this.caffeine = caffeine;
    }

    /**
     * 获取类型文本。
     *
     * 作用：展示类型名。
     * @return 类型文本
     */
    public String getType() {
        return type;
    }

    /**
     * 获取杯数。
     *
     * 作用：展示该类型记录数量。
     * @return 杯数
     */
    public int getCount() {
        return count;
    }

    /**
     * 获取金额。
     *
     * 作用：展示金额汇总。
     * @return 金额
     */
    public double getAmount() {
        return amount;
    }

    /**
     * 获取咖啡因总量。
     *
     * 作用：展示咖啡因汇总。
     * @return 咖啡因 mg
     */
    public int getCaffeine() {
        return caffeine;
    }
}
