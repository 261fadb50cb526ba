/*
 * Plain mutable holder for one drink record: setters store values as given and getters return
 * them, with no checks or derived fields. Any rounding, trimming or defaulting therefore happens
 * in the code that fills or reads it.
 */
package com.selleria.lib_data.entity;

/**
 * One drink record, as the record dialog fills it and the home and stats screens read it.
 */
public class CoffeeRecordEntity {

    /**
     * The record dialog stores the typed name trimmed, as the dialog test shows with " 拿铁 " saved
     * as "拿铁".
     */
    private String name;
    /** yyyy-MM-dd */
    private String recordDate;
    /** Storage key of the drink type, e.g. "coffee". */
    private String type;
    /**
     * Holds the size label itself, such as "大杯", not a key.
     */
    private String cupSize;
    /**
     * Money value saved as REAL; the home card shows it rounded to whole yuan, 18.6 as "19元".
     */
    private double amount;
    /** Rating in half stars (1..10). */
    private int preference;
    private String brand;
    private String sweetness;
    private String temperature;
    /**
     * The record dialog saves an empty string here, not null, when no topping is chosen.
     */
    private String topping;
    private String note;
    /** mg */
    private int caffeine;
    /** Epoch milliseconds. */
    private long createTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCupSize() {
        return cupSize;
    }

    public void setCupSize(String cupSize) {
        this.cupSize = cupSize;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getPreference() {
        return preference;
    }

    /**
     * The dialog converts its star rating here by doubling, so 3.5 stars arrive as 7.
     */
    public void setPreference(int preference) {
        this.preference = preference;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getSweetness() {
        return sweetness;
    }

    public void setSweetness(String sweetness) {
        this.sweetness = sweetness;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getTopping() {
        return topping;
    }

    public void setTopping(String topping) {
        this.topping = topping;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getCaffeine() {
        return caffeine;
    }

    public void setCaffeine(int caffeine) {
        this.caffeine = caffeine;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
