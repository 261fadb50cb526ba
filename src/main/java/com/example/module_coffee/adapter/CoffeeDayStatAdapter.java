/*
 * Shows one row per day statistic, with a label, a cup count, a progress bar and a line of amount
 * and caffeine. Every bar shares one maximum fixed at construction, so bar lengths compare days
 * against the same scale.
 */
package com.example.module_coffee.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_coffee.bean.CoffeeDayStat;
import com.example.module_coffee.databinding.ItemCoffeeDayStatBinding;

import java.util.List;
import java.util.Locale;

public class CoffeeDayStatAdapter extends RecyclerView.Adapter<CoffeeDayStatAdapter.DayStatViewHolder> {

    private final List<CoffeeDayStat> items;
    private final int maxCount;

    public CoffeeDayStatAdapter(List<CoffeeDayStat> items, int maxCount) {
        this.items = items;
        // Clamped to at least 1 so a bar never gets a max of 0. For example, maxCount 0 becomes 1,
        // and a count of 0 then shows an empty bar.
        this.maxCount = Math.max(maxCount, 1);
    }

    @NonNull
    @Override
    public DayStatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCoffeeDayStatBinding binding = ItemCoffeeDayStatBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DayStatViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DayStatViewHolder holder, int position) {
        CoffeeDayStat item = items.get(position);
        holder.binding.tvLabel.setText(item.getLabel());
        holder.binding.tvCount.setText(item.getCount() + "杯");
        // The max is set before the progress so the new count is not clipped by a smaller max left
        // on a recycled bar; a count above maxCount shows a full bar.
        holder.binding.pbValue.setMax(maxCount);
        holder.binding.pbValue.setProgress(item.getCount());
        // %.0f rounds the amount to whole yuan, so 12.6 shows as 13.
        holder.binding.tvMeta.setText(String.format(Locale.getDefault(), "金额 %.0f元  ·  咖啡因 %dmg", item.getAmount(), item.getCaffeine()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class DayStatViewHolder extends RecyclerView.ViewHolder {
        private final ItemCoffeeDayStatBinding binding;

        DayStatViewHolder(@NonNull ItemCoffeeDayStatBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
