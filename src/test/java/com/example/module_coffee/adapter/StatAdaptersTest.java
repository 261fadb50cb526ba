/*
 * Binds one row of each stats adapter outside a RecyclerView and checks the texts and bar values
 * it produces.
 */
package com.example.module_coffee.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.module_coffee.R;
import com.example.module_coffee.bean.CoffeeDayStat;
import com.example.module_coffee.bean.CoffeeTypeStat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class StatAdaptersTest {

    @Test
    public void dayAndTypeRowsBindTheirTotals() {
        // The day adapter gets 0 as its second argument, yet the assertions below expect a bar
        // with max 1 and progress 1.
        View day = bind(new CoffeeDayStatAdapter(
                Collections.singletonList(new CoffeeDayStat("12-01", 3, 12.6, 50)), 0));
        assertEquals("12-01", text(day, R.id.tvLabel));
        assertEquals("3杯", text(day, R.id.tvCount));
        // 12.6 is shown rounded to whole yuan as 13.
        assertEquals("金额 13元  ·  咖啡因 50mg", text(day, R.id.tvMeta));
        ProgressBar bar = day.findViewById(R.id.pbValue);
        assertEquals(1, bar.getMax());
        assertEquals(1, bar.getProgress());

        View type = bind(new CoffeeTypeStatAdapter(
                Collections.singletonList(new CoffeeTypeStat("咖啡", 3, 45.6, 225))));
        assertEquals("咖啡", text(type, R.id.tvType));
        // 45.6 rounds to 46 in the type row as well.
        assertEquals("3杯 · 46元 · 225mg", text(type, R.id.tvTypeMeta));
    }

    /**
     * Creates a holder against a bare FrameLayout parent and binds position 0 directly, so no
     * layout pass or scrolling is involved.
     */
    private static <VH extends RecyclerView.ViewHolder> View bind(RecyclerView.Adapter<VH> adapter) {
        VH holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
