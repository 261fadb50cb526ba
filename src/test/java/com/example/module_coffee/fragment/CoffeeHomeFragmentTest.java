/*
 * Starts the app with seeded records and checks the home page: the 42-cell Sunday-first calendar
 * for the shown month, record marks and selection colour, the day summary with its caffeine bar,
 * the two-column record cards, and month navigation. The position helper mirrors the grid layout,
 * so expected cells can be computed from dates. The date helper formats those dates the same way
 * the records store record_date.
 */
package com.example.module_coffee.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.module_coffee.R;
import com.selleria.lib_data.entity.CoffeeRecordEntity;
import com.selleria.moduledev.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CoffeeHomeFragmentTest {

    private final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Captured once per test; dayOfThisMonth clones it, so the other calendars never change it.
     */
    private final Calendar today = Calendar.getInstance();
    private View home;

    @Test
    public void calendarMarksRecordDaysAndSelectsDaysOfTheShownMonth() {
        Calendar first = dayOfThisMonth(1);
        // Day 1, or day 2 when today is the 1st, so other is always in this month and never today.
        Calendar other = dayOfThisMonth(today.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1);
        Calendar lastMonth = dayOfThisMonth(1);
        lastMonth.add(Calendar.MONTH, -1);
        // The third record falls on the first of last month, which can never sit in the at most
        // six leading cells, so only today's and other's cells may be marked.
        start(Screens.record(date(today), "coffee", 40, 15, null),
                Screens.record(date(other), "milk_tea", 0, 16, null),
                Screens.record(date(lastMonth), "coffee", 40, 15, null));

        assertEquals(new SimpleDateFormat("yyyy年M月", Locale.getDefault()).format(today.getTime()), text(R.id.tvMonth));
        RecyclerView calendar = home.findViewById(R.id.rvCalendar);
        // Six weeks of seven days.
        assertEquals(42, calendar.getAdapter().getItemCount());
        Calendar gridStart = (Calendar) first.clone();
        // Stepping back position(first) days from the 1st lands on the Sunday that opens the grid.
        gridStart.add(Calendar.DAY_OF_MONTH, -position(first));
        assertEquals(Calendar.SUNDAY, gridStart.get(Calendar.DAY_OF_WEEK));
        assertEquals(String.valueOf(gridStart.get(Calendar.DAY_OF_MONTH)), dayText(calendar, 0));
        int todayPosition = position(today);
        int otherPosition = position(other);
        for (int i = 0; i < 42; i++) {
            boolean marked = i == todayPosition || i == otherPosition;
            assertEquals("cell " + i, marked ? View.VISIBLE : View.GONE,
                    Screens.item(calendar, i).findViewById(R.id.ivRecord).getVisibility());
        }
        // Today is selected by default, and the selected cell draws its day in white.
        assertEquals(Color.WHITE, ((TextView) Screens.item(calendar, todayPosition).findViewById(R.id.tvDay)).getCurrentTextColor());

        Screens.tap(calendar, otherPosition);
        assertEquals(date(other) + " 咖啡", text(R.id.tvSummaryTitle));
        assertEquals(Color.WHITE, ((TextView) Screens.item(calendar, otherPosition).findViewById(R.id.tvDay)).getCurrentTextColor());
        assertEquals("1杯", text(R.id.tvCupCount));

        // The month's last day is at most at position 6 + 31 - 1 = 36, which is why 41 works; the
        // tap must leave the selection on other.
        Screens.tap(calendar, 41);  // always a day of next month
        assertEquals(date(other) + " 咖啡", text(R.id.tvSummaryTitle));
    }

    @Test
    public void summaryCountsTheDayClampsTheBarAndListsRecordCards() {
        // Caffeine totals 250 + 200 + 0 = 450 mg for today's three records.
        CoffeeRecordEntity plain = Screens.record(date(today), "coffee", 250, 18.6, null);
        Calendar at = (Calendar) today.clone();
        at.set(Calendar.HOUR_OF_DAY, 8);
        at.set(Calendar.MINUTE, 5);
        // Fixes the hour and minute so the card's meta text ends in 08:05.
        plain.setCreateTime(at.getTimeInMillis());
        CoffeeRecordEntity branded = Screens.record(date(today), "coffee", 200, 20, null);
        branded.setBrand("街角");
        start(plain, branded, Screens.record(date(today), "milk_tea", 0, 16, "少甜"));

        assertEquals("今日咖啡", text(R.id.tvSummaryTitle));
        assertEquals("今日咖啡因", text(R.id.tvCaffeineTitle));
        assertEquals("3杯", text(R.id.tvCupCount));
        assertEquals("450mg", text(R.id.tvCaffeineValue));
        // The bar reports 400 though the total is 450, so the progress is capped at that value.
        assertEquals(400, ((ProgressBar) home.findViewById(R.id.pbCaffeine)).getProgress());
        assertEquals(View.GONE, home.findViewById(R.id.tvEmpty).getVisibility());

        RecyclerView records = home.findViewById(R.id.rvRecords);
        View first = Screens.item(records, 0);
        assertEquals(plain.getName(), ((TextView) first.findViewById(R.id.tvName)).getText().toString());
        assertEquals("咖啡 · 中杯 · 08:05", ((TextView) first.findViewById(R.id.tvMeta)).getText().toString());
        assertEquals("250mg", ((TextView) first.findViewById(R.id.tvCaffeine)).getText().toString());
        // 18.6 is rounded to whole yuan.
        assertEquals("19元", ((TextView) first.findViewById(R.id.tvAmount)).getText().toString());
        // A null brand hides the brand label; the second card, which has a brand, shows it.
        assertEquals(View.GONE, first.findViewById(R.id.tvBrand).getVisibility());
        assertEquals(R.drawable.coffee_drink_card_coffee, iconOf(first));
        assertEquals(View.VISIBLE, Screens.item(records, 1).findViewById(R.id.tvBrand).getVisibility());
        assertEquals(R.drawable.coffee_drink_card_milk_tea, iconOf(Screens.item(records, 2)));
        // two columns: the second card sits beside the first
        assertEquals(first.getTop(), Screens.item(records, 1).getTop());

        Calendar other = dayOfThisMonth(today.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1);
        // Selecting a day other than today switches the titles from the today wording to the date
        // and the day wording.
        Screens.tap(home.findViewById(R.id.rvCalendar), position(other));
        assertEquals(date(other) + " 咖啡", text(R.id.tvSummaryTitle));
        assertEquals("当日咖啡因", text(R.id.tvCaffeineTitle));
        assertEquals("0杯", text(R.id.tvCupCount));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvEmpty).getVisibility());
    }

    @Test
    public void monthNavigationMovesTheSelectionToTodayOrTheFirst() {
        Calendar lastMonthFirst = dayOfThisMonth(1);
        lastMonthFirst.add(Calendar.MONTH, -1);
        Calendar nextMonthFirst = dayOfThisMonth(1);
        nextMonthFirst.add(Calendar.MONTH, 1);
        start(Screens.record(date(lastMonthFirst), "coffee", 40, 15, null));

        // The shown month no longer contains today, so the selection moves to its 1st, where the
        // seeded record is.
        home.findViewById(R.id.ivPrevMonth).performClick();
        assertEquals(date(lastMonthFirst) + " 咖啡", text(R.id.tvSummaryTitle));
        assertEquals("1杯", text(R.id.tvCupCount));
        home.findViewById(R.id.ivNextMonth).performClick();
        // Returning to the current month moves the selection back to today.
        assertEquals("今日咖啡", text(R.id.tvSummaryTitle));
        home.findViewById(R.id.ivNextMonth).performClick();
        // A month after the current one selects its 1st.
        assertEquals(date(nextMonthFirst) + " 咖啡", text(R.id.tvSummaryTitle));
    }

    private void start(CoffeeRecordEntity... records) {
        // Each test starts its own activity seeded with the given records, then keeps only the
        // home fragment's view.
        home = Screens.page(Screens.start(records), CoffeeHomeFragment.class).requireView();
    }

    private Calendar dayOfThisMonth(int day) {
        Calendar calendar = (Calendar) today.clone();
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return calendar;
    }

    /** Position of a day of the shown month in the Sunday-first grid. */
    private int position(Calendar day) {
        Calendar first = dayOfThisMonth(1);
        // DAY_OF_WEEK counts Sunday as 1, so if the 1st is a Wednesday (4), day 10 sits at 4 - 1 +
        // 10 - 1 = 12.
        return first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + day.get(Calendar.DAY_OF_MONTH) - 1;
    }

    private String date(Calendar calendar) {
        return dayFormat.format(calendar.getTime());
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private static String dayText(RecyclerView calendar, int position) {
        return ((TextView) Screens.item(calendar, position).findViewById(R.id.tvDay)).getText().toString();
    }

    private static int iconOf(View card) {
        // Compares the icon by the resource id Robolectric recorded when the drawable was loaded.
        return shadowOf(((ImageView) card.findViewById(R.id.ivTypeIcon)).getDrawable()).getCreatedFromResId();
    }
}
