/*
 * Shows a month calendar that marks days with coffee records, plus the record list and caffeine
 * summary for one selected day. displayCalendar holds the month on screen and selectedDate holds
 * the chosen day as a yyyy-MM-dd string. Picking a day, stepping the month or saving a record in
 * the dialog updates one or both, then calls refreshCalendar followed by refreshRecords. Those two
 * methods re-query DaoUtils and refill, in place, the lists the two adapters were built on.
 * setupViews must run before either refresh, because both call notifyDataSetChanged on the
 * adapters it creates.
 */
package com.example.module_coffee.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_coffee.adapter.CoffeeCalendarAdapter;
import com.example.module_coffee.adapter.CoffeeRecordAdapter;
import com.example.module_coffee.bean.CoffeeCalendarDay;
import com.example.module_coffee.databinding.FragmentCoffeeHomeBinding;
import com.example.module_coffee.dialog.CoffeeRecordDialogFragment;
import com.selleria.lib_data.database.DaoUtils;
import com.selleria.lib_data.entity.CoffeeRecordEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 咖啡首页。
 */
public class CoffeeHomeFragment extends Fragment {

    private FragmentCoffeeHomeBinding binding;
    /**
     * Month on screen; only its year and month are read. Calendar.add clamps the day, so stepping
     * from the 31st lands on the last day of a shorter month.
     */
    private final Calendar displayCalendar = Calendar.getInstance();
    /**
     * Key format shared by selectedDate and record dates; selection, record marks and the today
     * check all compare these strings with equality.
     */
    private final SimpleDateFormat dateFormat =
            new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private final SimpleDateFormat monthFormat =
            new SimpleDateFormat("yyyy年M月", Locale.getDefault());
    /**
     * Owned here and handed to the adapters once; refreshes clear and refill them rather than
     * replacing them, so the adapters keep seeing the current data.
     */
    private final List<CoffeeCalendarDay> calendarDays = new ArrayList<>();
    private final List<CoffeeRecordEntity> dayRecords = new ArrayList<>();

    private CoffeeCalendarAdapter calendarAdapter;
    private CoffeeRecordAdapter recordAdapter;
    private String selectedDate;

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        binding = FragmentCoffeeHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Today is chosen before the first refresh, because refreshCalendar marks the selected
        // cell and refreshRecords queries by this date.
        selectedDate = dateFormat.format(System.currentTimeMillis());
        setupViews();
        refreshCalendar();
        refreshRecords();
    }

    private void setupViews() {
        // 月历使用固定 6 行 7 列网格
        binding.rvCalendar.setLayoutManager(new GridLayoutManager(requireContext(), 7));
        // Picking a day changes only the selection. Spill-over days from a neighbouring month
        // never reach this listener, so the displayed month stays put.
        calendarAdapter = new CoffeeCalendarAdapter(calendarDays, day -> {
            selectedDate = day.getDate();
            refreshCalendar();
            refreshRecords();
        });
        binding.rvCalendar.setAdapter(calendarAdapter);

        // 记录列表按双列展示
        binding.rvRecords.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        // Guard keeps the spacing from being added a second time if setupViews runs again on the
        // same RecyclerView.
        if (binding.rvRecords.getItemDecorationCount() == 0) {
            binding.rvRecords.addItemDecoration(new GridSpacingItemDecoration(2, dp(12)));
        }
        recordAdapter = new CoffeeRecordAdapter(dayRecords);
        binding.rvRecords.setAdapter(recordAdapter);

        binding.ivPrevMonth.setOnClickListener(v -> {
            displayCalendar.add(Calendar.MONTH, -1);
            // The selection is moved into the new month before refreshing, so the record list
            // always belongs to a day in the visible grid.
            ensureSelectedDateForCurrentMonth();
            refreshCalendar();
            refreshRecords();
        });

        binding.ivNextMonth.setOnClickListener(v -> {
            displayCalendar.add(Calendar.MONTH, 1);
            ensureSelectedDateForCurrentMonth();
            refreshCalendar();
            refreshRecords();
        });

        binding.btnDrink.setOnClickListener(v -> openRecordDialog());
    }

    /**
     * Leaves selectedDate alone if it is already in the displayed month; otherwise picks today
     * when the displayed month is the current one, else the 1st of the displayed month.
     */
    private void ensureSelectedDateForCurrentMonth() {
        Calendar selected = Calendar.getInstance();
        try {
            // On a parse failure, selected keeps the current time, so the check below compares
            // today's month instead.
            selected.setTime(dateFormat.parse(selectedDate));
        } catch (Exception ignored) {
        }
        if (selected.get(Calendar.YEAR) == displayCalendar.get(Calendar.YEAR)
                && selected.get(Calendar.MONTH) == displayCalendar.get(Calendar.MONTH)) {
            return;
        }

        // Works on a clone so setting the day does not move displayCalendar.
        Calendar target = (Calendar) displayCalendar.clone();
        Calendar today = Calendar.getInstance();
        if (displayCalendar.get(Calendar.MONTH) == today.get(Calendar.MONTH)
                && displayCalendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            target = today;
        } else {
            target.set(Calendar.DAY_OF_MONTH, 1);
        }
        selectedDate = dateFormat.format(target.getTime());
    }

    private void refreshCalendar() {
        binding.tvMonth.setText(monthFormat.format(displayCalendar.getTime()));
        String monthPrefix =
                new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(displayCalendar.getTime());
        // Records are fetched by the yyyy-MM prefix and reduced to a set of their dates, which is
        // all the grid needs for its marks.
        List<CoffeeRecordEntity> monthRecords = DaoUtils.getCoffeeRecordsByMonth(monthPrefix);
        Set<String> recordDateSet = new HashSet<>();
        for (CoffeeRecordEntity row : monthRecords) {
            recordDateSet.add(row.getRecordDate());
        }

        calendarDays.clear();
        Calendar cursor = (Calendar) displayCalendar.clone();
        cursor.set(Calendar.DAY_OF_MONTH, 1);
        // Days to step back to the Sunday on or before the 1st, from 0 to 6: a 1st on Wednesday
        // gives 4 - 1 = 3, so the grid starts three days earlier.
        int offset = cursor.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        cursor.add(Calendar.DAY_OF_MONTH, -offset);

        // 固定显示 6 周
        for (int i = 0; i < 42; i++) {
            String date = dateFormat.format(cursor.getTime());
            // Comparing MONTH alone is enough here, since 42 days starting at most six days before
            // the 1st cannot reach the same month of another year.
            CoffeeCalendarDay day = new CoffeeCalendarDay(
                    date,
                    cursor.get(Calendar.DAY_OF_MONTH),
                    cursor.get(Calendar.MONTH) == displayCalendar.get(Calendar.MONTH)
            );
            day.setSelected(TextUtils.equals(date, selectedDate));
            day.setHasRecord(recordDateSet.contains(date));
            calendarDays.add(day);
            cursor.add(Calendar.DAY_OF_MONTH, 1);
        }
        calendarAdapter.notifyDataSetChanged();
    }

    private void refreshRecords() {
        dayRecords.clear();
        dayRecords.addAll(DaoUtils.getCoffeeRecordsByDate(selectedDate));
        recordAdapter.notifyDataSetChanged();

        String today = dateFormat.format(System.currentTimeMillis());
        boolean isToday = TextUtils.equals(selectedDate, today);
        binding.tvSummaryTitle.setText(isToday ? "今日咖啡" : selectedDate + " 咖啡");
        binding.tvCaffeineTitle.setText(isToday ? "今日咖啡因" : "当日咖啡因");
        binding.tvEmpty.setVisibility(dayRecords.isEmpty() ? View.VISIBLE : View.GONE);
        binding.rvRecords.setVisibility(dayRecords.isEmpty() ? View.GONE : View.VISIBLE);

        int caffeineTotal = 0;
        for (CoffeeRecordEntity row : dayRecords) {
            caffeineTotal += row.getCaffeine();
        }
        // The value passed to the bar is capped at 400 while the text shows the full sum: 520 mg
        // gives progress 400 and the label "520mg".
        binding.pbCaffeine.setProgress(Math.min(caffeineTotal, 400));
        binding.tvCaffeineValue.setText(caffeineTotal + "mg");
        binding.tvCupCount.setText(dayRecords.size() + "杯");
    }

    private void openRecordDialog() {
        // The dialog gets the selected day; after a save, both views refresh so the list and that
        // day's calendar mark update together.
        CoffeeRecordDialogFragment dialog = CoffeeRecordDialogFragment.newInstance(selectedDate);
        dialog.setOnRecordSavedListener(() -> {
            refreshCalendar();
            refreshRecords();
        });
        dialog.show(getChildFragmentManager(), "coffee_record_dialog");
    }

    /**
     * Rounds dp times screen density to whole pixels: 12 dp at density 2.75 gives 33.
     */
    private int dp(int value) {
        float density = requireContext().getResources().getDisplayMetrics().density;
        return Math.round(value * density);
    }

    /**
     * Splits the gap between columns into half-spacing insets on inner edges and none on outer
     * edges. With 2 columns and spacing 33, column 0 gets right 16 and column 1 gets left 16, so
     * the integer division leaves a gap of 32.
     */
    private static class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        private final int spanCount;
        private final int spacing;

        private GridSpacingItemDecoration(int spanCount, int spacing) {
            this.spanCount = spanCount;
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(
                @NonNull Rect outRect,
                @NonNull View view,
                @NonNull RecyclerView parent,
                @NonNull RecyclerView.State state
        ) {
            int position = parent.getChildAdapterPosition(view);
            // A view with no adapter position, such as one being removed, keeps its offsets
            // untouched.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The column is derived from the position, which holds while every item spans exactly
            // one cell.
            int column = position % spanCount;
            outRect.left = column == 0 ? 0 : spacing / 2;
            outRect.right = (column == spanCount - 1) ? 0 : spacing / 2;
        }
    }
}
