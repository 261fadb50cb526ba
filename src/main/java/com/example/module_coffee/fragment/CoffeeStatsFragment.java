/*
 * Builds statistics for the displayed month: six metric tiles, a favourite type, a trend chart and
 * a donut chart with a two-column legend. displayCalendar picks the month and weekMode picks how
 * the trend is bucketed. The month arrows and mode tabs change one of these and call refreshStats.
 * refreshStats loads the month's records once from DaoUtils and makes a single pass that fills the
 * totals, the set of record days and a type count map. The map then feeds both resolveFavoriteType
 * and renderPieChart, while the record list feeds buildTrendPoints. refreshStats also runs on
 * resume and when the page is reported visible, and it does nothing while binding is null.
 */
package com.example.module_coffee.fragment;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.example.module_coffee.R;
import com.example.module_coffee.databinding.FragmentCoffeeStatsBinding;
import com.example.module_coffee.util.CoffeeDrinkHelper;
import com.example.module_coffee.widget.CoffeeDonutChartView;
import com.example.module_coffee.widget.CoffeeTrendChartView;
import com.selleria.lib_data.database.DaoUtils;
import com.selleria.lib_data.entity.CoffeeRecordEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * 咖啡消费统计页。
 * 支持按自然月查询，并支持周/月模式下的趋势图展示。
 */
public class CoffeeStatsFragment extends Fragment {

    private FragmentCoffeeStatsBinding binding;
    /**
     * Displayed month; its year and month pick the query, and its length sizes the month-mode
     * buckets.
     */
    private final Calendar displayCalendar = Calendar.getInstance();
    private final SimpleDateFormat monthTitleFormat =
            new SimpleDateFormat("yyyy年M月", Locale.getDefault());
    /**
     * Produces the yyyy-MM prefix passed to DaoUtils as the month key.
     */
    private final SimpleDateFormat monthQueryFormat =
            new SimpleDateFormat("yyyy-MM", Locale.getDefault());
    /**
     * Parses each record's date string when bucketing the trend by weekday or day of month.
     */
    private final SimpleDateFormat dateFormat =
            new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    // true=按星期汇总，false=按日期汇总。
    private boolean weekMode = true;

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        binding = FragmentCoffeeStatsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.ivPrevMonth.setOnClickListener(v -> {
            displayCalendar.add(Calendar.MONTH, -1);
            refreshStats();
        });

        binding.ivNextMonth.setOnClickListener(v -> {
            displayCalendar.add(Calendar.MONTH, 1);
            refreshStats();
        });

        // The guard makes a tap on the already active tab do nothing; the style is updated before
        // the data so tabs and chart switch together.
        binding.tvWeekMode.setOnClickListener(v -> {
            if (!weekMode) {
                weekMode = true;
                updateModeView();
                refreshStats();
            }
        });

        binding.tvMonthMode.setOnClickListener(v -> {
            if (weekMode) {
                weekMode = false;
                updateModeView();
                refreshStats();
            }
        });

        // Applies the initial week-mode styling and loads the first data set.
        updateModeView();
        refreshStats();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 添加饮品后，回到统计页能及时看到最新数据。
        refreshStats();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView has set binding, so refreshing waits until the
        // views exist.
        if (isVisibleToUser && binding != null) {
            refreshStats();
        }
    }

    private void updateModeView() {
        // Colours need a Context, so styling is skipped while the fragment has none or its views
        // are not created.
        if (binding == null || getContext() == null) {
            return;
        }
        // 先切换背景再切换文字颜色，都按当前模式动态更新。
        binding.tvWeekMode.setBackgroundResource(weekMode
                ? R.drawable.coffee_bg_mode_selected
                : R.drawable.coffee_bg_mode_unselected);
        binding.tvMonthMode.setBackgroundResource(weekMode
                ? R.drawable.coffee_bg_mode_unselected
                : R.drawable.coffee_bg_mode_selected);

        binding.tvWeekMode.setTextColor(ContextCompat.getColor(requireContext(),
                weekMode ? android.R.color.white : R.color.coffee_text_hint));
        binding.tvMonthMode.setTextColor(ContextCompat.getColor(requireContext(),
                weekMode ? R.color.coffee_text_hint : android.R.color.white));
    }

    private void refreshStats() {
        if (binding == null) {
            return;
        }

        // 顶部标题跟随当前展示月份变化。
        binding.tvMonth.setText(monthTitleFormat.format(displayCalendar.getTime()));

        String monthPrefix = monthQueryFormat.format(displayCalendar.getTime());
        // 先拿当月完整数据，再按总数/花销/总咖啡因/分类占比分别加工。
        List<CoffeeRecordEntity> monthRecords = DaoUtils.getCoffeeRecordsByMonth(monthPrefix);

        // Each record counts as one cup.
        int totalCup = monthRecords.size();
        double totalAmount = 0.0d;
        int totalCaffeine = 0;
        int totalSugarGram = 0;
        // Distinct days that have at least one record; it is the divisor for the daily averages,
        // so days without coffee do not lower them.
        Set<String> recordDaySet = new LinkedHashSet<>();
        Map<String, Integer> typeCountMap = new LinkedHashMap<>();

        for (CoffeeRecordEntity row : monthRecords) {
            totalAmount += row.getAmount();
            totalCaffeine += row.getCaffeine();
            // 糖量按 sweetness 分档换算为克数。
            totalSugarGram += CoffeeDrinkHelper.getSugarInGram(row.getSweetness());
            recordDaySet.add(row.getRecordDate());

            String typeText = CoffeeDrinkHelper.getTypeDisplayText(row.getType());
            // Counts are keyed by display text, so types with the same text are merged; the
            // insertion order of LinkedHashMap is the first-seen order that later decides ties.
            Integer current = typeCountMap.get(typeText);
            typeCountMap.put(typeText, current == null ? 1 : current + 1);
        }

        // 日均值仅在存在记录日时计算，避免除以 0。
        int recordDayCount = recordDaySet.size();
        // Float division then rounding: 1000 mg over 3 record days gives 333.33, shown as 333; 500
        // over 3 gives 166.67, shown as 167.
        int avgCaffeine = recordDayCount == 0 ? 0 : Math.round(totalCaffeine / (float) recordDayCount);
        int avgSugarGram = recordDayCount == 0 ? 0 : Math.round(totalSugarGram / (float) recordDayCount);

        bindMetric(binding.tvMetricCountValue, binding.tvMetricCountUnit, binding.tvMetricCountLabel,
                String.valueOf(totalCup), "杯", "总杯数");
        bindMetric(binding.tvMetricAmountValue, binding.tvMetricAmountUnit, binding.tvMetricAmountLabel,
                formatPlainNumber(totalAmount), "元", "总花销");
        bindMetric(binding.tvMetricCaffeineValue, binding.tvMetricCaffeineUnit, binding.tvMetricCaffeineLabel,
                String.valueOf(totalCaffeine), "mg", "总咖啡因");
        bindMetric(binding.tvMetricAvgCaffeineValue, binding.tvMetricAvgCaffeineUnit, binding.tvMetricAvgCaffeineLabel,
                String.valueOf(avgCaffeine), "mg", "日均咖啡因");
        // The tiles under the Day and AvgCup view ids are filled with total and average sugar in
        // grams.
        bindMetric(binding.tvMetricDayValue, binding.tvMetricDayUnit, binding.tvMetricDayLabel,
                String.valueOf(totalSugarGram), "g", "总糖量");
        bindMetric(binding.tvMetricAvgCupValue, binding.tvMetricAvgCupUnit, binding.tvMetricAvgCupLabel,
                String.valueOf(avgSugarGram), "g", "日均糖量");

        // 最爱类型取本月出现次数最多的分类。
        String favoriteType = resolveFavoriteType(typeCountMap);
        // Shows "--" when the month has no records, because the map is empty.
        binding.tvFavoriteType.setText(favoriteType);
        // The empty hint depends only on whether the month has any record.
        binding.tvEmptyHint.setVisibility(totalCup == 0 ? View.VISIBLE : View.GONE);

        // 趋势图根据当前周/月模式切换聚合方式（周模式按星期、月模式按日期）。
        List<CoffeeTrendChartView.TrendPoint> points = buildTrendPoints(monthRecords);
        binding.trendChartView.setData(points);

        // 环形图复用相同 typeCountMap。
        renderPieChart(typeCountMap, totalCup);
    }

    private void bindMetric(
            @NonNull TextView valueView,
            @NonNull TextView unitView,
            @NonNull TextView labelView,
            @NonNull String value,
            @NonNull String unit,
            @NonNull String label
    ) {
        valueView.setText(value);
        unitView.setText(unit);
        labelView.setText(label);
    }

    /**
     * Only a strictly greater count replaces the current pick, so with latte 3, mocha 3 and
     * americano 2 counted in that order, latte wins. An empty map returns "--".
     */
    private String resolveFavoriteType(@NonNull Map<String, Integer> typeCountMap) {
        // 采用最大次数策略；并列时保留先出现的类型。
        String favoriteType = "--";
        int favoriteCount = 0;
        for (Map.Entry<String, Integer> entry : typeCountMap.entrySet()) {
            if (entry.getValue() > favoriteCount) {
                favoriteCount = entry.getValue();
                favoriteType = entry.getKey();
            }
        }
        return favoriteType;
    }

    private List<CoffeeTrendChartView.TrendPoint> buildTrendPoints(
            @NonNull List<CoffeeRecordEntity> monthRecords
    ) {
        // weekMode=true -> 按星期汇总；false -> 按自然月日汇总。
        return weekMode ? buildWeekPoints(monthRecords) : buildMonthPoints(monthRecords);
    }

    /**
     * Counts cups, not caffeine, per weekday across the whole month: five Mondays with one cup
     * each give 5 at the "一" point.
     */
    private List<CoffeeTrendChartView.TrendPoint> buildWeekPoints(
            @NonNull List<CoffeeRecordEntity> monthRecords
    ) {
        // 固定输出周日到周六七个点。
        float[] values = new float[7];
        String[] labels = {"日", "一", "二", "三", "四", "五", "六"};
        Calendar cursor = Calendar.getInstance();
        for (CoffeeRecordEntity row : monthRecords) {
            try {
                cursor.setTime(dateFormat.parse(row.getRecordDate()));
                // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so the index is 0 to 6 and
                // lines up with labels starting at Sunday.
                int index = cursor.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
                values[index] += 1f;
            } catch (ParseException ignored) {
            }
        }
        List<CoffeeTrendChartView.TrendPoint> points = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            points.add(new CoffeeTrendChartView.TrendPoint(labels[i], values[i]));
        }
        return points;
    }

    private List<CoffeeTrendChartView.TrendPoint> buildMonthPoints(
            @NonNull List<CoffeeRecordEntity> monthRecords
    ) {
        // 动态按当月天数生成桶。
        // The bucket count follows the displayed month, 28 to 31.
        int daysOfMonth = displayCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Index 0 holds the 1st, so each bucket sits at its day number minus one.
        float[] values = new float[daysOfMonth];
        Calendar cursor = Calendar.getInstance();
        for (CoffeeRecordEntity row : monthRecords) {
            try {
                cursor.setTime(dateFormat.parse(row.getRecordDate()));
                int day = cursor.get(Calendar.DAY_OF_MONTH) - 1;
                // 二次保护：防止异常日期数据导致数组越界。
                if (day >= 0 && day < values.length) {
                    values[day] += 1f;
                }
            } catch (ParseException ignored) {
            }
        }
        List<CoffeeTrendChartView.TrendPoint> points = new ArrayList<>();
        for (int i = 0; i < daysOfMonth; i++) {
            // Labels are day numbers from 1 to the month length, one point per day, including days
            // with no records.
            points.add(new CoffeeTrendChartView.TrendPoint(String.valueOf(i + 1), values[i]));
        }
        return points;
    }

    /**
     * Percentages use totalCup as the base. Every record adds exactly one to some type count, so
     * the shares add up to 100 apart from rounding: 3 of 8 cups gives 37.5.
     */
    private void renderPieChart(@NonNull Map<String, Integer> typeCountMap, int totalCup) {
        List<TypeChartItem> items = new ArrayList<>();
        int[] chartColors = new int[]{
                ContextCompat.getColor(requireContext(), R.color.coffee_chart_orange),
                ContextCompat.getColor(requireContext(), R.color.coffee_chart_lime),
                ContextCompat.getColor(requireContext(), R.color.coffee_chart_green),
                ContextCompat.getColor(requireContext(), R.color.coffee_chart_cyan),
                ContextCompat.getColor(requireContext(), R.color.coffee_chart_blue)
        };
        List<Map.Entry<String, Integer>> sortedEntries = new ArrayList<>(typeCountMap.entrySet());
        // 按次数降序，占比高的分类排在前面。
        Collections.sort(sortedEntries, (a, b) -> b.getValue() - a.getValue());

        List<CoffeeDonutChartView.Slice> slices = new ArrayList<>();
        for (int i = 0; i < sortedEntries.size(); i++) {
            Map.Entry<String, Integer> entry = sortedEntries.get(i);
            float percent = totalCup == 0 ? 0f : entry.getValue() * 100f / totalCup;
            TypeChartItem item = new TypeChartItem(
                    entry.getKey(),
                    percent,
                    chartColors[i % chartColors.length]
            );
            items.add(item);
            // The slice carries the raw count, and its colour is the same value stored in the
            // legend item, so dot and slice match.
            slices.add(new CoffeeDonutChartView.Slice(item.color, entry.getValue()));
        }

        binding.pieChartView.setData(slices);
        renderLegend(items);
    }

    private void renderLegend(@NonNull List<TypeChartItem> items) {
        // Called on every refresh, so old rows are removed first; without this, legend rows would
        // pile up.
        binding.llLegendContainer.removeAllViews();
        if (items.isEmpty()) {
            TextView empty = new TextView(requireContext());
            empty.setText("暂无分类数据");
            empty.setTextColor(ContextCompat.getColor(requireContext(), R.color.coffee_text_hint));
            empty.setTextSize(13f);
            binding.llLegendContainer.addView(empty);
            return;
        }

        // 图例按双列布局：每次取一条左侧 + 一条右侧（不足时补占位）。
        for (int i = 0; i < items.size(); i += 2) {
            LinearLayout row = new LinearLayout(requireContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // The top margin goes only between rows, never above the first.
            if (i > 0) {
                rowParams.topMargin = dp(10);
            }
            row.setLayoutParams(rowParams);

            row.addView(createLegendItem(items.get(i)));
            if (i + 1 < items.size()) {
                LinearLayout right = createLegendItem(items.get(i + 1));
                // createLegendItem always sets LinearLayout.LayoutParams, so this cast holds.
                LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams) right.getLayoutParams();
                rightParams.leftMargin = dp(12);
                right.setLayoutParams(rightParams);
                row.addView(right);
            } else {
                // 奇数分类补一个占位。
                View space = new View(requireContext());
                // A weight-1 placeholder keeps a lone item at half the row width, matching items
                // in full rows.
                space.setLayoutParams(new LinearLayout.LayoutParams(0, 0, 1f));
                row.addView(space);
            }
            binding.llLegendContainer.addView(row);
        }
    }

    private LinearLayout createLegendItem(@NonNull TypeChartItem item) {
        LinearLayout container = new LinearLayout(requireContext());
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setGravity(Gravity.CENTER_VERTICAL);
        // Zero width with weight 1 makes two items in a row share its width equally.
        container.setLayoutParams(new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1f
        ));

        // 图例圆点颜色复用扇区颜色。
        View dot = new View(requireContext());
        GradientDrawable oval = new GradientDrawable();
        oval.setShape(GradientDrawable.OVAL);
        oval.setColor(item.color);
        dot.setBackground(oval);
        LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dp(8), dp(8));
        dot.setLayoutParams(dotParams);
        container.addView(dot);

        TextView label = new TextView(requireContext());
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        textParams.leftMargin = dp(6);
        label.setLayoutParams(textParams);
        // Shows the type, two spaces and the percentage rounded to a whole number, so 37.5 prints
        // as "38%".
        label.setText(String.format(Locale.getDefault(), "%s  %.0f%%", item.type, item.percent));
        label.setTextColor(ContextCompat.getColor(requireContext(), R.color.coffee_text_secondary));
        label.setTextSize(13f);
        container.addView(label);
        return container;
    }

    /**
     * Values within 0.001 of a whole number print as that integer, so 29.0004 gives "29". Others
     * use one decimal in the default locale, so 12.34 gives "12.3", and some locales use a comma
     * as the separator.
     */
    private String formatPlainNumber(double value) {
        // 金额 29 这类整数不显示小数点，30.5 这类非整数保留一位小数。
        if (Math.abs(value - Math.round(value)) < 0.001d) {
            return String.valueOf(Math.round(value));
        }
        return String.format(Locale.getDefault(), "%.1f", value);
    }

    /**
     * Rounds dp times screen density to whole pixels, the same conversion the home page uses.
     */
    private int dp(int value) {
        float density = requireContext().getResources().getDisplayMetrics().density;
        return Math.round(value * density);
    }

    /**
     * One legend entry per type: its display text, its share of cups in percent, and the colour it
     * shares with its donut slice.
     */
    private static class TypeChartItem {
        private final String type;
        private final float percent;
        private final int color;

        private TypeChartItem(String type, float percent, int color) {
            this.type = type;
            this.percent = percent;
            this.color = color;
        }
    }
}
