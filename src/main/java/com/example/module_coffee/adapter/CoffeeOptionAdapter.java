/*
 * Shows a group of chip options where a tap leaves at most one selected. A tap clears every option
 * and then selects the tapped one, or leaves none selected when the tapped chip was already on and
 * the group is not required. After each change the whole list is redrawn and the listener is told.
 * getSelectedLabel then reads the current choice back from the same items.
 */
package com.example.module_coffee.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_coffee.R;
import com.example.module_coffee.bean.CoffeeOptionItem;
import com.example.module_coffee.databinding.ItemCoffeeChipBinding;

import java.util.List;

public class CoffeeOptionAdapter extends RecyclerView.Adapter<CoffeeOptionAdapter.OptionViewHolder> {

    /**
     * 选项变化回调。
     */
    public interface OnOptionClickListener {
        void onOptionChanged();
    }

    private final List<CoffeeOptionItem> items;
    /**
     * When true, tapping the selected chip cannot turn it off, so a group that starts with a
     * selection keeps one.
     */
    private final boolean required;
    private final OnOptionClickListener listener;

    public CoffeeOptionAdapter(List<CoffeeOptionItem> items, boolean required, OnOptionClickListener listener) {
        this.items = items;
        this.required = required;
        this.listener = listener;
    }

    @NonNull
    @Override
    public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCoffeeChipBinding binding = ItemCoffeeChipBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new OptionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull OptionViewHolder holder, int position) {
        CoffeeOptionItem item = items.get(position);
        holder.binding.tvOption.setText(item.getLabel());
        holder.binding.tvOption.setBackgroundResource(item.isSelected()
                ? R.drawable.coffee_option_selected
                : R.drawable.coffee_option_normal);
        holder.binding.tvOption.setTextColor(item.isSelected()
                ? Color.WHITE
                : holder.binding.tvOption.getResources().getColor(R.color.coffee_text_secondary));
        // The handler is set on the chip text view and replaced on each bind so it acts on this
        // position's item.
        holder.binding.tvOption.setOnClickListener(view -> {
            if (item.isSelected() && required) {
                return;
            }
            // The target state is read before the loop clears all flags, since afterwards every
            // item would read as unselected.
            boolean next = !item.isSelected();
            for (CoffeeOptionItem optionItem : items) {
                optionItem.setSelected(false);
            }
            if (next) {
                item.setSelected(true);
            }
            // A full refresh redraws both the chip that lost selection and the one that gained it,
            // because the old position is not tracked.
            notifyDataSetChanged();
            if (listener != null) {
                listener.onOptionChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 返回当前选中的选项文本。
     */
    public String getSelectedLabel() {
        // Returns the first selected label, or "" when nothing is selected, for example after
        // deselecting in a group that is not required.
        for (CoffeeOptionItem item : items) {
            if (item.isSelected()) {
                return item.getLabel();
            }
        }
        return "";
    }

    static class OptionViewHolder extends RecyclerView.ViewHolder {
        private final ItemCoffeeChipBinding binding;

        OptionViewHolder(@NonNull ItemCoffeeChipBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
