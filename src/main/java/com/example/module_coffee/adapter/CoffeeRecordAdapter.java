/*
 * Binds drink record entities to list rows. CoffeeDrinkHelper maps each record's type to an icon
 * and a display text, and the row also shows the name, cup size, time of day, caffeine, amount and
 * an optional brand. The list is used as passed, and one time formatter serves every row of an
 * adapter instance.
 */
package com.example.module_coffee.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_coffee.databinding.ItemCoffeeRecordBinding;
import com.example.module_coffee.util.CoffeeDrinkHelper;
import com.selleria.lib_data.entity.CoffeeRecordEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 饮品记录适配器。
 */
public class CoffeeRecordAdapter extends RecyclerView.Adapter<CoffeeRecordAdapter.RecordViewHolder> {

    private final List<CoffeeRecordEntity> items;
    /**
     * Formats only hour and minute on a 24-hour clock. It is reused for every row instead of being
     * created per bind, and it should stay on the thread that binds rows because SimpleDateFormat
     * keeps internal state.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    /**
     * 创建饮品记录适配器。
     *
     * @param items 饮品记录列表
     */
    public CoffeeRecordAdapter(List<CoffeeRecordEntity> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCoffeeRecordBinding binding = ItemCoffeeRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RecordViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecordViewHolder holder, int position) {
        CoffeeRecordEntity item = items.get(position);
        String typeText = CoffeeDrinkHelper.getTypeDisplayText(item.getType());
        holder.binding.ivTypeIcon.setImageResource(CoffeeDrinkHelper.getRecordIconRes(item.getType()));
        holder.binding.tvName.setText(item.getName());
        // createTime is read as epoch milliseconds, and the date part is dropped, so records from
        // different days show only a time such as 08:05.
        holder.binding.tvMeta.setText(typeText + " · " + item.getCupSize() + " · " + timeFormat.format(new Date(item.getCreateTime())));
        holder.binding.tvCaffeine.setText(item.getCaffeine() + "mg");
        // The amount is rounded to whole yuan, so 12.6 shows as 13元.
        holder.binding.tvAmount.setText(String.format(Locale.getDefault(), "%.0f元", item.getAmount()));
        // TextUtils.isEmpty is true for both null and an empty string. Visibility is set in both
        // branches because a recycled row may have had the brand hidden or shown.
        if (TextUtils.isEmpty(item.getBrand())) {
            holder.binding.tvBrand.setVisibility(android.view.View.GONE);
        } else {
            holder.binding.tvBrand.setVisibility(android.view.View.VISIBLE);
            holder.binding.tvBrand.setText(item.getBrand());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class RecordViewHolder extends RecyclerView.ViewHolder {
        private final ItemCoffeeRecordBinding binding;

        RecordViewHolder(@NonNull ItemCoffeeRecordBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
