/*
 * Pins CoffeeDrinkHelper's static lookups: type labels to storage keys and back, caffeine from
 * type and cup size, and sugar grams from sweetness.
 */
package com.example.module_coffee.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CoffeeDrinkHelperTest {

    @Test
    public void typesMapBetweenLabelsAndKeysWithUnknownAsCoffee() {
        assertEquals("milk_tea", CoffeeDrinkHelper.getTypeStorageValue("奶茶"));
        assertEquals("alcohol", CoffeeDrinkHelper.getTypeStorageValue("温水"));
        // Surrounding spaces are ignored, while null and the unmatched "Coffee" fall back to the
        // coffee key.
        assertEquals("water", CoffeeDrinkHelper.getTypeStorageValue(" 水 "));
        assertEquals("coffee", CoffeeDrinkHelper.getTypeStorageValue(null));
        assertEquals("coffee", CoffeeDrinkHelper.getTypeStorageValue("Coffee"));
        assertEquals("饮品", CoffeeDrinkHelper.getTypeDisplayText("beverage"));
        assertEquals("酒水", CoffeeDrinkHelper.getTypeDisplayText("warm_water"));
        // An unknown key displays as the coffee label.
        assertEquals("咖啡", CoffeeDrinkHelper.getTypeDisplayText("latte"));
    }

    @Test
    public void caffeineComesOnlyFromCoffeeBySize() {
        assertEquals(40, CoffeeDrinkHelper.calculateCaffeine("咖啡", "中杯"));
        assertEquals(50, CoffeeDrinkHelper.calculateCaffeine("coffee", "大杯"));
        // A null type counts as coffee, and on the next line a null size gives the same 40 mg as
        // "中杯".
        assertEquals(60, CoffeeDrinkHelper.calculateCaffeine(null, "超大杯"));
        assertEquals(40, CoffeeDrinkHelper.calculateCaffeine("咖啡", null));
        // Non-coffee types give 0 mg whatever the size.
        assertEquals(0, CoffeeDrinkHelper.calculateCaffeine("奶茶", "超大杯"));
    }

    @Test
    public void sugarFollowsSweetness() {
        assertEquals(40, CoffeeDrinkHelper.getSugarInGram("正常甜"));
        assertEquals(28, CoffeeDrinkHelper.getSugarInGram("少甜"));
        assertEquals(12, CoffeeDrinkHelper.getSugarInGram("少少甜"));
        assertEquals(0, CoffeeDrinkHelper.getSugarInGram("无糖"));
        assertEquals(0, CoffeeDrinkHelper.getSugarInGram(""));
    }
}
