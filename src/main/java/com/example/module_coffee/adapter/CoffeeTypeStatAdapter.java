/*
 * Lists one row per drink type, showing its name and a summary line of cups, amount and caffeine.
 * Rows have no click handling, and the list is used as passed, so the owner must notify the
 * adapter after changing it.
 */
package com.example.module_coffee.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_coffee.bean.CoffeeTypeStat;
import com.example.module_coffee.databinding.ItemCoffeeTypeStatBinding;

import java.util.List;
import java.util.Locale;

public class CoffeeTypeStatAdapter extends RecyclerView.Adapter<CoffeeTypeStatAdapter.TypeStatViewHolder> {

    private final List<CoffeeTypeStat> items;

    public CoffeeTypeStatAdapter(List<CoffeeTypeStat> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public TypeStatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCoffeeTypeStatBinding binding = ItemCoffeeTypeStatBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TypeStatViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull TypeStatViewHolder holder, int position) {
        CoffeeTypeStat item = items.get(position);
        holder.binding.tvType.setText(item.getType());
        // Each specifier must match its argument type, with %d for the int count and caffeine and
        // %.0f for the double amount, or formatting throws at bind. For example, 3, 45.5 and 240
        // give "3杯 · 46元 · 240mg".
        holder.binding.tvTypeMeta.setText(String.format(Locale.getDefault(), "%d杯 · %.0f元 · %dmg", item.getCount(), item.getAmount(), item.getCaffeine()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class TypeStatViewHolder extends RecyclerView.ViewHolder {
        private final ItemCoffeeTypeStatBinding binding;

        TypeStatViewHolder(@NonNull ItemCoffeeTypeStatBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
