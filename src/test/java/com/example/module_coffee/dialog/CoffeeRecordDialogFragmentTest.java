/*
 * Opens the record dialog from the home page's drink button and checks what saving does. A valid
 * form writes one row through DaoUtils, closes the dialog, shows a toast and refreshes the home
 * summary, list and calendar, while missing or malformed fields only show a toast. It also checks
 * chip behaviour: a required group keeps its choice on a repeated tap, and an optional group
 * clears. Each test reaches the dialog through the home fragment's child fragment manager by tag,
 * after idling the main looper so queued fragment transactions have run.
 */
package com.example.module_coffee.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.module_coffee.R;
import com.example.module_coffee.adapter.CoffeeOptionAdapter;
import com.example.module_coffee.fragment.CoffeeHomeFragment;
import com.example.module_coffee.widget.CoffeePreferenceRatingView;
import com.selleria.lib_data.database.DaoUtils;
import com.selleria.lib_data.entity.CoffeeRecordEntity;
import com.selleria.moduledev.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CoffeeRecordDialogFragmentTest {

    /**
     * Compared with both the dialog's date label and the saved record_date.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    private CoffeeHomeFragment home;
    private View dialog;

    @Before
    public void openDialogFromHome() {
        home = Screens.page(Screens.start(), CoffeeHomeFragment.class);
        home.requireView().findViewById(R.id.btnDrink).performClick();
        // Showing the dialog is a queued fragment transaction; without idling, the fragment below
        // would not be found yet.
        ShadowLooper.idleMainLooper();
        dialog = dialogFragment().requireView();
    }

    @Test
    public void savesTheDrinkAndRefreshesHome() {
        assertEquals(today, text(R.id.tvDate));
        // Chip positions index the option labels in list order; position 0 of rvType is "奶茶", as
        // the last test shows.
        Screens.tap(list(R.id.rvType), 1);       // 咖啡
        Screens.tap(list(R.id.rvCupSize), 1);    // 大杯
        Screens.tap(list(R.id.rvSweetness), 1);  // 少甜
        Screens.tap(list(R.id.rvTemperature), 2); // 热
        ((CoffeePreferenceRatingView) dialog.findViewById(R.id.ratingPreference)).setRating(3.5f);
        // Padded with spaces to check that the saved name is trimmed.
        type(R.id.etName, " 拿铁 ");
        type(R.id.etAmount, "18.5");
        type(R.id.etBrand, "街角");
        type(R.id.etNote, "燕麦奶");
        dialog.findViewById(R.id.btnSave).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("拿铁 已记录", Screens.latestToast());
        assertNull(dialogFragment());
        List<CoffeeRecordEntity> saved = DaoUtils.getCoffeeRecordsByDate(today);
        assertEquals(1, saved.size());
        CoffeeRecordEntity record = saved.get(0);
        assertEquals("拿铁", record.getName());
        assertEquals(today, record.getRecordDate());
        assertEquals("coffee", record.getType());
        assertEquals("大杯", record.getCupSize());
        // Coffee in size "大杯" gives 50 mg, the same figure CoffeeDrinkHelperTest expects.
        assertEquals(50, record.getCaffeine());
        assertEquals(18.5, record.getAmount(), 0);
        assertEquals(7, record.getPreference());
        assertEquals("街角", record.getBrand());
        assertEquals("少甜", record.getSweetness());
        assertEquals("热", record.getTemperature());
        // No topping chip was tapped, and the stored value is an empty string rather than null.
        assertEquals("", record.getTopping());
        assertEquals("燕麦奶", record.getNote());
        assertTrue(record.getCreateTime() > 0);

        View homeView = home.requireView();
        assertEquals("1杯", ((TextView) homeView.findViewById(R.id.tvCupCount)).getText().toString());
        assertEquals(View.GONE, homeView.findViewById(R.id.tvEmpty).getVisibility());
        RecyclerView records = homeView.findViewById(R.id.rvRecords);
        assertEquals(1, records.getAdapter().getItemCount());
        RecyclerView calendar = homeView.findViewById(R.id.rvCalendar);
        // Only cells laid out as children are scanned; at least one, today's, must show the record
        // mark.
        boolean marked = false;
        for (int i = 0; i < calendar.getChildCount(); i++) {
            View cell = calendar.getChildAt(i);
            marked |= cell.findViewById(R.id.ivRecord).getVisibility() == View.VISIBLE;
        }
        assertTrue(marked);
    }

    @Test
    public void refusesEmptyNameEmptyAmountAndMalformedAmount() {
        String[][] cases = {{"", "12", "请输入名称"}, {"美式", "", "请输入金额"}, {"美式", "1.2.3", "金额格式不正确"}};
        // All three cases reuse one dialog, which stays open after each refusal, so the next case
        // can type into it again.
        for (String[] input : cases) {
            type(R.id.etName, input[0]);
            type(R.id.etAmount, input[1]);
            dialog.findViewById(R.id.btnSave).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(input[2], Screens.latestToast());
            assertNotNull(dialogFragment());
        }
        // No case may have written a row for today.
        assertTrue(DaoUtils.getCoffeeRecordsByDate(today).isEmpty());
    }

    @Test
    public void requiredGroupsKeepAChoiceOptionalOnesClearAndPreviewFollowsType() {
        RecyclerView types = list(R.id.rvType);
        Screens.tap(types, 0);
        // A second tap on the selected chip of a required group leaves it selected.
        Screens.tap(types, 0);
        assertEquals("奶茶", ((CoffeeOptionAdapter) types.getAdapter()).getSelectedLabel());
        ImageView preview = dialog.findViewById(R.id.ivTypePreview);
        assertEquals(R.drawable.coffee_drink_card_milk_tea,
                shadowOf(preview.getDrawable()).getCreatedFromResId());

        RecyclerView sweetness = list(R.id.rvSweetness);
        assertEquals("", ((CoffeeOptionAdapter) sweetness.getAdapter()).getSelectedLabel());
        Screens.tap(sweetness, 3);
        assertEquals("无糖", ((CoffeeOptionAdapter) sweetness.getAdapter()).getSelectedLabel());
        // A second tap on the selected chip of an optional group clears it back to an empty label.
        Screens.tap(sweetness, 3);
        assertEquals("", ((CoffeeOptionAdapter) sweetness.getAdapter()).getSelectedLabel());
    }

    private CoffeeRecordDialogFragment dialogFragment() {
        // Null once the dialog has been dismissed.
        return (CoffeeRecordDialogFragment) home.getChildFragmentManager().findFragmentByTag("coffee_record_dialog");
    }

    private RecyclerView list(int id) {
        return dialog.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private void type(int id, String value) {
        ((EditText) dialog.findViewById(id)).setText(value);
    }
}
