/*
 * Renders calendar day cells in a RecyclerView, drawing each day's number, a record marker, and a
 * background and text color chosen from the day's selected, record and in-month flags. Taps go to
 * the listener only for days in the current month. The adapter never changes selection itself, so
 * the caller must update the day objects and notify the adapter before a new highlight appears.
 */
package com.example.module_coffee.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_coffee.R;
import com.example.module_coffee.bean.CoffeeCalendarDay;
import com.example.module_coffee.databinding.ItemCoffeeDayBinding;

import java.util.List;

public class CoffeeCalendarAdapter extends RecyclerView.Adapter<CoffeeCalendarAdapter.CalendarViewHolder> {

    /**
     * 日历日期点击回调。
     */
    public interface OnDayClickListener {
        void onDayClick(CoffeeCalendarDay day);
    }

    /**
     * Stored as passed, not copied, so changes the owner makes show up on the next bind after a
     * notify call.
     */
    private final List<CoffeeCalendarDay> items;
    /**
     * May be null; taps are then ignored.
     */
    private final OnDayClickListener listener;

    public CoffeeCalendarAdapter(List<CoffeeCalendarDay> items, OnDayClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CalendarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself, while passing the
        // parent still lets the item layout's size attributes apply.
        ItemCoffeeDayBinding binding = ItemCoffeeDayBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CalendarViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CalendarViewHolder holder, int position) {
        CoffeeCalendarDay day = items.get(position);
        holder.binding.tvDay.setText(String.valueOf(day.getDayOfMonth()));
        holder.binding.ivRecord.setVisibility(day.isHasRecord() ? android.view.View.VISIBLE : android.view.View.GONE);
        // The selected state wins over the record state. For example, a selected day that has a
        // record gets the selected background and white text, while its record icon still stays
        // visible from the line above.
        if (day.isSelected()) {
            holder.binding.tvDay.setBackgroundResource(R.drawable.coffee_bg_calendar_selected);
            holder.binding.tvDay.setTextColor(holder.binding.tvDay.getResources().getColor(android.R.color.white));
        } else if (day.isHasRecord()) {
            holder.binding.tvDay.setBackgroundResource(R.drawable.coffee_bg_calendar_record);
            holder.binding.tvDay.setTextColor(holder.binding.tvDay.getResources().getColor(R.color.coffee_text_primary));
        } else {
            // Every branch sets both background and color because a recycled holder may still
            // carry the selected or record style of an earlier day.
            holder.binding.tvDay.setBackgroundResource(android.R.color.transparent);
            holder.binding.tvDay.setTextColor(holder.binding.tvDay.getResources().getColor(
                    day.isCurrentMonth() ? R.color.coffee_text_primary : R.color.coffee_calendar_outside));
        }
        // The listener is set again on every bind so the lambda captures this position's day
        // rather than one from a recycled holder. Padding days from other months do nothing when
        // tapped.
        holder.binding.getRoot().setOnClickListener(view -> {
            if (listener != null && day.isCurrentMonth()) {
                listener.onDayClick(day);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class CalendarViewHolder extends RecyclerView.ViewHolder {
        private final ItemCoffeeDayBinding binding;

        CalendarViewHolder(@NonNull ItemCoffeeDayBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
