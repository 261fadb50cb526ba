/*
 * Checks the stats page's month figures, favourite type, legend, donut and trend data for records
 * written straight through DaoUtils after the activity has started. The stats fragment is fetched
 * while the home page is shown. pageToStats then switches the pager and relies on that switch to
 * make the page reload, so every test saves before paging. The charts' drawn data is read from
 * private list fields by reflection, and save builds each record on a day of the current month.
 */
package com.example.module_coffee.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.module_coffee.R;
import com.example.module_coffee.widget.CoffeeDonutChartView;
import com.example.module_coffee.widget.CoffeeTrendChartView;
import com.selleria.lib_data.database.DaoUtils;
import com.selleria.moduledev.MainActivity;
import com.selleria.moduledev.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CoffeeStatsFragmentTest {

    /**
     * Set to the 1st of this month before each test; save and the date checks clone it rather than
     * change it.
     */
    private final Calendar first = Calendar.getInstance();
    private MainActivity activity;
    private View stats;

    @Before
    public void startOnHome() {
        first.set(Calendar.DAY_OF_MONTH, 1);
        activity = Screens.start();
        stats = Screens.page(activity, CoffeeStatsFragment.class).requireView();
    }

    @Test
    public void drinksSavedOnHomeShowAsMonthFiguresWhenPagedTo() throws Exception {
        // Sugar per sweetness: "正常甜" is 40 g and "少甜" 28 g, as CoffeeDrinkHelperTest pins, and the
        // null sweetness adds nothing to the 68 g total below.
        save(1, "milk_tea", 0, 16, "正常甜");
        save(1, "coffee", 40, 15.5, null);
        save(2, "coffee", 50, 20, "少甜");
        save(3, "water", 0, 0, null);
        pageToStats();

        assertMetric("4", "杯", "总杯数", R.id.tvMetricCountValue, R.id.tvMetricCountUnit, R.id.tvMetricCountLabel);
        // 16 + 15.5 + 20 + 0 = 51.5, shown with its decimal.
        assertMetric("51.5", "元", "总花销", R.id.tvMetricAmountValue, R.id.tvMetricAmountUnit, R.id.tvMetricAmountLabel);
        // Only the two coffees carry caffeine: 40 + 50 = 90.
        assertMetric("90", "mg", "总咖啡因", R.id.tvMetricCaffeineValue, R.id.tvMetricCaffeineUnit, R.id.tvMetricCaffeineLabel);
        // averages over the 3 days with records: 90 / 3 and 68 / 3
        assertMetric("30", "mg", "日均咖啡因", R.id.tvMetricAvgCaffeineValue, R.id.tvMetricAvgCaffeineUnit, R.id.tvMetricAvgCaffeineLabel);
        assertMetric("68", "g", "总糖量", R.id.tvMetricDayValue, R.id.tvMetricDayUnit, R.id.tvMetricDayLabel);
        // 68 / 3 is about 22.7 and is shown as 23.
        assertMetric("23", "g", "日均糖量", R.id.tvMetricAvgCupValue, R.id.tvMetricAvgCupUnit, R.id.tvMetricAvgCupLabel);
        // Coffee has 2 of the 4 cups, hence 50% below, and milk tea and water have one each at
        // 25%.
        assertEquals("咖啡", text(R.id.tvFavoriteType));
        assertEquals(View.GONE, stats.findViewById(R.id.tvEmptyHint).getVisibility());

        ViewGroup legend = stats.findViewById(R.id.llLegendContainer);
        // Legend entries are laid out two per row, so three types need two rows and water starts
        // the second.
        assertEquals(2, legend.getChildCount());
        assertEquals("咖啡  50%", legendText(legend, 0, 0));
        assertEquals("奶茶  25%", legendText(legend, 0, 1));
        assertEquals("水  25%", legendText(legend, 1, 0));
        assertEquals(3, listField(stats.findViewById(R.id.pieChartView), CoffeeDonutChartView.class, "slices").size());
    }

    @Test
    public void favouriteTieGoesToTheTypeSeenFirst() throws Exception {
        save(2, "beverage", 0, 9, null);
        // Beverage is saved first though dated later; DaoUtils returns rows by insertion id, so it
        // is seen first and wins the 1-1 tie.
        save(1, "coffee", 40, 15, null);
        pageToStats();

        assertEquals("饮品", text(R.id.tvFavoriteType));
        ViewGroup legend = stats.findViewById(R.id.llLegendContainer);
        assertEquals("饮品  50%", legendText(legend, 0, 0));
    }

    @Test
    public void trendCountsCupsByWeekdayOrByDayOfMonth() throws Exception {
        save(1, "coffee", 40, 15, null);
        save(1, "coffee", 40, 15, null);
        save(3, "milk_tea", 0, 16, null);
        pageToStats();

        // Week mode is the default and has one point per weekday, indexed DAY_OF_WEEK - 1, so
        // Sunday is 0.
        List<?> week = trendPoints();
        assertEquals(7, week.size());
        Calendar third = (Calendar) first.clone();
        third.set(Calendar.DAY_OF_MONTH, 3);
        // Both cups of the 1st fall on its weekday; the 3rd is two days later, so it never shares
        // that index.
        assertEquals(2f, point(week, first.get(Calendar.DAY_OF_WEEK) - 1).value, 0f);
        assertEquals(1f, point(week, third.get(Calendar.DAY_OF_WEEK) - 1).value, 0f);
        assertEquals("日", point(week, 0).label);

        stats.findViewById(R.id.tvMonthMode).performClick();
        List<?> month = trendPoints();
        // Month mode has one point per day of the month, at index day - 1.
        assertEquals(first.getActualMaximum(Calendar.DAY_OF_MONTH), month.size());
        assertEquals(2f, point(month, 0).value, 0f);
        // Day 2 has no records and still gets a zero point.
        assertEquals(0f, point(month, 1).value, 0f);
        assertEquals(1f, point(month, 2).value, 0f);
        assertEquals("3", point(month, 2).label);
        assertEquals(Color.WHITE, ((TextView) stats.findViewById(R.id.tvMonthMode)).getCurrentTextColor());
        // The active mode button turns white and the other does not.
        assertTrue(Color.WHITE != ((TextView) stats.findViewById(R.id.tvWeekMode)).getCurrentTextColor());
    }

    @Test
    public void monthWithoutRecordsShowsZerosAndHints() {
        save(1, "coffee", 40, 15, null);
        pageToStats();
        // The previous month has no records at all.
        stats.findViewById(R.id.ivPrevMonth).performClick();

        Calendar previous = (Calendar) first.clone();
        previous.add(Calendar.MONTH, -1);
        assertEquals(new SimpleDateFormat("yyyy年M月", Locale.getDefault()).format(previous.getTime()), text(R.id.tvMonth));
        assertEquals("0", text(R.id.tvMetricCountValue));
        assertEquals("0", text(R.id.tvMetricAmountValue));
        assertEquals("0", text(R.id.tvMetricAvgCaffeineValue));
        // The favourite falls back to "--", and the legend shows a single placeholder text as its
        // first child.
        assertEquals("--", text(R.id.tvFavoriteType));
        assertEquals(View.VISIBLE, stats.findViewById(R.id.tvEmptyHint).getVisibility());
        ViewGroup legend = stats.findViewById(R.id.llLegendContainer);
        assertEquals("暂无分类数据", ((TextView) legend.getChildAt(0)).getText().toString());

        // Going forward reloads the current month's single record.
        stats.findViewById(R.id.ivNextMonth).performClick();
        assertEquals("1", text(R.id.tvMetricCountValue));
    }

    /**
     * Writes the row directly, bypassing the dialog, so the stats page only sees it when it next
     * reloads.
     */
    private void save(int day, String type, int caffeine, double amount, String sweetness) {
        Calendar date = (Calendar) first.clone();
        date.set(Calendar.DAY_OF_MONTH, day);
        String text = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date.getTime());
        DaoUtils.saveCoffeeRecord(Screens.record(text, type, caffeine, amount, sweetness));
    }

    private void pageToStats() {
        ((ViewPager) activity.findViewById(com.selleria.moduledev.R.id.viewPager)).setCurrentItem(1);
        // Lets the page change and its reload finish before assertions run.
        ShadowLooper.idleMainLooper();
    }

    private void assertMetric(String value, String unit, String label, int valueId, int unitId, int labelId) {
        // Compares value, unit and label as one string, so a failure shows all three.
        assertEquals(value + unit + label, text(valueId) + text(unitId) + text(labelId));
    }

    private String text(int id) {
        return ((TextView) stats.findViewById(id)).getText().toString();
    }

    private static String legendText(ViewGroup legend, int row, int column) {
        // Each legend row is a group of items, and each item keeps its text at child 1.
        ViewGroup item = (ViewGroup) ((ViewGroup) legend.getChildAt(row)).getChildAt(column);
        return ((TextView) item.getChildAt(1)).getText().toString();
    }

    private List<?> trendPoints() throws Exception {
        return listField(stats.findViewById(R.id.trendChartView), CoffeeTrendChartView.class, "points");
    }

    private static CoffeeTrendChartView.TrendPoint point(List<?> points, int index) {
        return (CoffeeTrendChartView.TrendPoint) points.get(index);
    }

    /** The charts keep what they draw in a private list. */
    private static List<?> listField(View chart, Class<?> type, String name) throws Exception {
        // setAccessible lets the test read the private field on the chart instance passed in.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return (List<?>) field.get(chart);
    }
}
