/*
 * Central table of drink vocabulary: the display strings shown in pickers, the English keys used
 * when saving, and the rules that map between them. Every type-based method first sends its input
 * through normalizeTypeKey, which accepts either a display string or a stored key. It reduces the
 * input to one of five keys: milk tea, beverage, alcohol, water or coffee. Each method then picks
 * its result from that key, so a saved value and its display text resolve to the same icon, label
 * and caffeine figure. Null, blank or unrecognised types all fall back to coffee.
 */
package com.example.module_coffee.util;

import com.example.module_coffee.R;

public final class CoffeeDrinkHelper {

    public static final String TYPE_MILK_TEA = "奶茶";
    public static final String TYPE_COFFEE = "咖啡";
    public static final String TYPE_BEVERAGE = "饮品";
    public static final String TYPE_WARM_WATER = "温水";
    public static final String TYPE_WATER = "水";
    public static final String TYPE_ALCOHOL = "酒水";

    public static final String TYPE_KEY_MILK_TEA = "milk_tea";
    public static final String TYPE_KEY_COFFEE = "coffee";
    public static final String TYPE_KEY_BEVERAGE = "beverage";
    public static final String TYPE_KEY_WARM_WATER = "warm_water";
    public static final String TYPE_KEY_WATER = "water";
    public static final String TYPE_KEY_ALCOHOL = "alcohol";

    public static final String CUP_MEDIUM = "中杯";
    public static final String CUP_LARGE = "大杯";
    public static final String CUP_EXTRA_LARGE = "超大杯";

    public static final String SWEET_NORMAL = "正常甜";
    public static final String SWEET_LESS = "少甜";
    public static final String SWEET_LIGHT = "少少甜";
    public static final String SWEET_NONE = "无糖";

    private CoffeeDrinkHelper() {
    }

    /**
     * Returns a new array on each call, so callers may reorder or edit it without affecting later
     * calls; TYPE_WARM_WATER is not among the choices offered.
     */
    public static String[] getTypeOptions() {
        return new String[]{TYPE_MILK_TEA, TYPE_COFFEE, TYPE_BEVERAGE, TYPE_ALCOHOL, TYPE_WATER};
    }

    public static String[] getCupSizeOptions() {
        return new String[]{CUP_MEDIUM, CUP_LARGE, CUP_EXTRA_LARGE};
    }

    public static String[] getSweetnessOptions() {
        return new String[]{SWEET_NORMAL, SWEET_LESS, SWEET_LIGHT, SWEET_NONE};
    }

    public static String[] getTemperatureOptions() {
        return new String[]{"常温", "少冰", "热"};
    }

    public static String[] getToppingOptions() {
        return new String[]{"珍珠", "爆爆珠", "啵啵", "椰果"};
    }

    /**
     * Produces the key to persist; feeding the result back into any type method gives the same
     * outcome as the original input, e.g. TYPE_WARM_WATER is saved as TYPE_KEY_ALCOHOL.
     */
    public static String getTypeStorageValue(String type) {
        String key = normalizeTypeKey(type);
        if (TYPE_KEY_MILK_TEA.equals(key)) {
            return TYPE_KEY_MILK_TEA;
        }
        if (TYPE_KEY_BEVERAGE.equals(key)) {
            return TYPE_KEY_BEVERAGE;
        }
        if (TYPE_KEY_WARM_WATER.equals(key) || TYPE_KEY_ALCOHOL.equals(key)) {
            return TYPE_KEY_ALCOHOL;
        }
        if (TYPE_KEY_WATER.equals(key)) {
            return TYPE_KEY_WATER;
        }
        return TYPE_KEY_COFFEE;
    }

    /**
     * Inverse of getTypeStorageValue for display: a stored key or a display string both come back
     * as the display string, and unknown input reads as TYPE_COFFEE.
     */
    public static String getTypeDisplayText(String type) {
        String key = normalizeTypeKey(type);
        if (TYPE_KEY_MILK_TEA.equals(key)) {
            return TYPE_MILK_TEA;
        }
        if (TYPE_KEY_BEVERAGE.equals(key)) {
            return TYPE_BEVERAGE;
        }
        if (TYPE_KEY_WARM_WATER.equals(key) || TYPE_KEY_ALCOHOL.equals(key)) {
            return TYPE_ALCOHOL;
        }
        if (TYPE_KEY_WATER.equals(key)) {
            return TYPE_WATER;
        }
        return TYPE_COFFEE;
    }

    /**
     * Icon for the record list; unknown or null types get the coffee card.
     */
    public static int getRecordIconRes(String type) {
        String key = normalizeTypeKey(type);
        if (TYPE_KEY_MILK_TEA.equals(key)) {
            return R.drawable.coffee_drink_card_milk_tea;
        }
        if (TYPE_KEY_BEVERAGE.equals(key)) {
            return R.drawable.coffee_drink_card_beverage;
        }
        if (TYPE_KEY_WARM_WATER.equals(key) || TYPE_KEY_ALCOHOL.equals(key)) {
            return R.drawable.coffee_drink_card_alcohol;
        }
        if (TYPE_KEY_WATER.equals(key)) {
            return R.drawable.coffee_drink_card_water;
        }
        return R.drawable.coffee_drink_card_coffee;
    }

    /**
     * Resolves to the same drawables as getRecordIconRes for every key.
     */
    public static int getDialogIconRes(String type) {
        String key = normalizeTypeKey(type);
        if (TYPE_KEY_MILK_TEA.equals(key)) {
            return R.drawable.coffee_drink_card_milk_tea;
        }
        if (TYPE_KEY_BEVERAGE.equals(key)) {
            return R.drawable.coffee_drink_card_beverage;
        }
        if (TYPE_KEY_WARM_WATER.equals(key) || TYPE_KEY_ALCOHOL.equals(key)) {
            return R.drawable.coffee_drink_card_alcohol;
        }
        if (TYPE_KEY_WATER.equals(key)) {
            return R.drawable.coffee_drink_card_water;
        }
        return R.drawable.coffee_drink_card_coffee;
    }

    /**
     * Only types that normalise to coffee carry caffeine, which includes null and unrecognised
     * types because of the coffee fallback. Any cup size other than large or extra large,
     * including null, counts as medium: e.g. ("coffee", CUP_LARGE) gives 50 and (TYPE_MILK_TEA,
     * CUP_LARGE) gives 0.
     */
    public static int calculateCaffeine(String type, String cupSize) {
        if (!TYPE_KEY_COFFEE.equals(normalizeTypeKey(type))) {
            return 0;
        }
        if (CUP_LARGE.equals(cupSize)) {
            return 50;
        }
        if (CUP_EXTRA_LARGE.equals(cupSize)) {
            return 60;
        }
        return 40;
    }

    /**
     * Comparisons are made on the constant, so a null or unknown sweetness safely yields 0 grams,
     * the same as SWEET_NONE.
     */
    public static int getSugarInGram(String sweetness) {
        if (SWEET_NORMAL.equals(sweetness)) {
            return 40;
        }
        if (SWEET_LESS.equals(sweetness)) {
            return 28;
        }
        if (SWEET_LIGHT.equals(sweetness)) {
            return 12;
        }
        return 0;
    }

    /**
     * Trims before matching, so " coffee " and "coffee" agree; the order of checks does not matter
     * because the accepted spellings do not overlap.
     */
    private static String normalizeTypeKey(String type) {
        if (type == null) {
            return TYPE_KEY_COFFEE;
        }
        String value = type.trim();
        if (TYPE_KEY_MILK_TEA.equals(value) || TYPE_MILK_TEA.equals(value)) {
            return TYPE_KEY_MILK_TEA;
        }
        if (TYPE_KEY_BEVERAGE.equals(value) || TYPE_BEVERAGE.equals(value)) {
            return TYPE_KEY_BEVERAGE;
        }
        // Warm water entries are grouped under the alcohol key
        if (TYPE_KEY_WARM_WATER.equals(value) || TYPE_WARM_WATER.equals(value)
                || TYPE_KEY_ALCOHOL.equals(value) || TYPE_ALCOHOL.equals(value)) {
            return TYPE_KEY_ALCOHOL;
        }
        if (TYPE_KEY_WATER.equals(value) || TYPE_WATER.equals(value)) {
            return TYPE_KEY_WATER;
        }
        return TYPE_KEY_COFFEE;
    }
}
