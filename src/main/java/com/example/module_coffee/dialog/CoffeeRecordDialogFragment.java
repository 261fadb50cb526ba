/*
 * Collects one coffee entry for a given date and saves it to the database. newInstance stores the
 * date in the arguments, and onCreate reads it back. onViewCreated shows the date and default
 * rating, then builds five three-column option grids whose adapters hold the choices. The save
 * button runs saveRecord, which requires a name and a numeric amount and reads each grid's
 * selection. It converts the type and computes caffeine through CoffeeDrinkHelper, stores the
 * entity through DaoUtils, notifies the listener and closes the dialog. onStart widens the window
 * to full width on a transparent background.
 */
package com.example.module_coffee.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.example.module_coffee.adapter.CoffeeOptionAdapter;
import com.example.module_coffee.bean.CoffeeOptionItem;
import com.example.module_coffee.databinding.DialogCoffeeRecordBinding;
import com.example.module_coffee.util.CoffeeDrinkHelper;
import com.selleria.lib_data.database.DaoUtils;
import com.selleria.lib_data.entity.CoffeeRecordEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 咖啡添加记录弹窗。
 */
public class CoffeeRecordDialogFragment extends DialogFragment {

    /**
     * Arguments key shared by newInstance, which writes the date, and onCreate, which reads it.
     */
    private static final String KEY_DATE = "date";

    private DialogCoffeeRecordBinding binding;
    /**
     * Stays null if the fragment was created without arguments; it is shown as-is and stored as
     * the record date.
     */
    private String selectedDate;
    /**
     * Initial rating shown on the bar; saveRecord overwrites it with the bar's value at save time.
     */
    private float preference = 1f;

    private CoffeeOptionAdapter typeAdapter;
    private CoffeeOptionAdapter cupSizeAdapter;
    private CoffeeOptionAdapter sweetnessAdapter;
    private CoffeeOptionAdapter temperatureAdapter;
    private CoffeeOptionAdapter toppingAdapter;

    private OnRecordSavedListener onRecordSavedListener;

    public static CoffeeRecordDialogFragment newInstance(String date) {
        CoffeeRecordDialogFragment fragment = new CoffeeRecordDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_DATE, date);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setOnRecordSavedListener(OnRecordSavedListener listener) {
        this.onRecordSavedListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the date here rather than in onViewCreated makes it available before the view
        // exists.
        if (getArguments() != null) {
            selectedDate = getArguments().getString(KEY_DATE);
        }
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DialogCoffeeRecordBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        // A transparent window background lets the layout's own shape show; width MATCH_PARENT
        // with WRAP_CONTENT height makes the dialog span the screen while sizing to its content.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Default rating is set before the grids are built so the view is complete before any
        // option callback runs.
        binding.tvDate.setText(selectedDate);
        binding.ratingPreference.setRating(preference);

        setupOptions();
        binding.btnSave.setOnClickListener(v -> saveRecord());
    }

    /**
     * 初始化所有选项卡，包括默认选中和选中后的回调动作。
     */
    private void setupOptions() {
        // Type and cup size start with their first option selected (index 0), while sweetness,
        // temperature and topping start with none (index -1). Only the type adapter gets a
        // callback, to update the preview icon.
        typeAdapter = new CoffeeOptionAdapter(
                buildOptions(CoffeeDrinkHelper.getTypeOptions(), 0),
                true,
                this::refreshTypePreview
        );
        cupSizeAdapter = new CoffeeOptionAdapter(
                buildOptions(CoffeeDrinkHelper.getCupSizeOptions(), 0),
                true,
                null
        );
        sweetnessAdapter = new CoffeeOptionAdapter(
                buildOptions(CoffeeDrinkHelper.getSweetnessOptions(), -1),
                false,
                null
        );
        temperatureAdapter = new CoffeeOptionAdapter(
                buildOptions(CoffeeDrinkHelper.getTemperatureOptions(), -1),
                false,
                null
        );
        toppingAdapter = new CoffeeOptionAdapter(
                buildOptions(CoffeeDrinkHelper.getToppingOptions(), -1),
                false,
                null
        );

        setupGridRecycler(binding.rvType, typeAdapter);
        setupGridRecycler(binding.rvCupSize, cupSizeAdapter);
        setupGridRecycler(binding.rvSweetness, sweetnessAdapter);
        setupGridRecycler(binding.rvTemperature, temperatureAdapter);
        setupGridRecycler(binding.rvTopping, toppingAdapter);

        // Called once directly because the adapter callback fires only on user selection; without
        // it the preview would stay empty until the first tap.
        refreshTypePreview();
    }

    /**
     * 更新类型预览图标。
     */
    private void refreshTypePreview() {
        // Maps the selected type label to its icon; getSelectedLabel must return a label the
        // helper recognises.
        binding.ivTypePreview.setImageResource(CoffeeDrinkHelper.getDialogIconRes(typeAdapter.getSelectedLabel()));
    }

    private void setupGridRecycler(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        // Guards against stacking a second spacing decoration when the same RecyclerView is set up
        // again, which would double the gaps.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new OptionSpacingItemDecoration(dp(10), dp(10)));
        }
        recyclerView.setAdapter(adapter);
    }

    /**
     * An index outside the array, such as -1, leaves every item unselected.
     */
    private List<CoffeeOptionItem> buildOptions(String[] titles, int selectedIndex) {
        List<CoffeeOptionItem> items = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            items.add(new CoffeeOptionItem(titles[i], i == selectedIndex));
        }
        return items;
    }

    /**
     * 校验并组装 CoffeeRecordEntity，写入数据库。
     */
    private void saveRecord() {
        String name = binding.etName.getText().toString().trim();
        String amountText = binding.etAmount.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入名称");
            return;
        }
        if (TextUtils.isEmpty(amountText)) {
            ToastUtils.showShort("请输入金额");
            return;
        }

        // Any text Double.parseDouble accepts passes, for example "12.5" becomes 12.5; anything
        // else shows a toast and keeps the dialog open.
        double amount;
        try {
            amount = Double.parseDouble(amountText);
        } catch (NumberFormatException e) {
            ToastUtils.showShort("金额格式不正确");
            return;
        }

        String type = typeAdapter.getSelectedLabel();
        String cupSize = cupSizeAdapter.getSelectedLabel();

        // The rating is read only now, so changes made after opening the dialog are captured.
        preference = binding.ratingPreference.getRating();

        CoffeeRecordEntity entity = new CoffeeRecordEntity();
        entity.setName(name);
        entity.setRecordDate(selectedDate);
        entity.setType(CoffeeDrinkHelper.getTypeStorageValue(type));
        entity.setCupSize(cupSize);
        entity.setAmount(amount);
        // Stores the rating as whole half-steps: a rating of 3.5 becomes Math.round(7.0) = 7, and
        // 1 becomes 2.
        entity.setPreference(Math.round(preference * 2));
        entity.setBrand(binding.etBrand.getText().toString().trim());
        entity.setSweetness(sweetnessAdapter.getSelectedLabel());
        entity.setTemperature(temperatureAdapter.getSelectedLabel());
        entity.setTopping(toppingAdapter.getSelectedLabel());
        entity.setNote(binding.etNote.getText().toString().trim());
        // Caffeine uses the display type label, not the storage value set above, together with the
        // cup size.
        entity.setCaffeine(CoffeeDrinkHelper.calculateCaffeine(type, cupSize));
        entity.setCreateTime(System.currentTimeMillis());

        DaoUtils.saveCoffeeRecord(entity);

        // Feedback uses the trimmed name; the listener runs after the database write so it sees
        // the new record.
        ToastUtils.showShort(String.format(Locale.getDefault(), "%s 已记录", name));
        if (onRecordSavedListener != null) {
            onRecordSavedListener.onRecordSaved();
        }
        // Dismisses even if the host's state has already been saved, which plain dismiss would
        // reject with an exception.
        dismissAllowingStateLoss();
    }

    private int dp(int value) {
        // Converts dp to pixels with rounding; at density 2.75, 10 dp gives 27.5, rounded to 28.
        return Math.round(value * requireContext().getResources().getDisplayMetrics().density);
    }

    /**
     * 咖啡记录保存后的回调。
     */
    public interface OnRecordSavedListener {
        void onRecordSaved();
    }

    /**
     * 给三列网格选项加上横纵间距。
     */
    private static class OptionSpacingItemDecoration extends RecyclerView.ItemDecoration {
        private final int horizontalSpacing;
        private final int verticalSpacing;

        private OptionSpacingItemDecoration(int horizontalSpacing, int verticalSpacing) {
            this.horizontalSpacing = horizontalSpacing;
            this.verticalSpacing = verticalSpacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect,
                                   @NonNull View view,
                                   @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            // Items being removed have no adapter position and get no offsets.
            int position = parent.getChildAdapterPosition(view);
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            // Column is derived from position for the three-column grid. With 10 px spacing,
            // position 4 is column 1 and gets left 5, right 5 and top 10. Position 0 gets left 0,
            // right 5 and no top, since first-row items never get top spacing. Odd spacing is
            // halved by integer division, so 27 gives 13 per side.
            int column = position % 3;
            outRect.left = column == 0 ? 0 : horizontalSpacing / 2;
            outRect.right = column == 2 ? 0 : horizontalSpacing / 2;
            if (position >= 3) {
                outRect.top = verticalSpacing;
            }
        }
    }
}
