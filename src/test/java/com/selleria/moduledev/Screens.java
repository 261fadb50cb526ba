package com.selleria.moduledev;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.selleria.lib_data.database.DaoUtils;
import com.selleria.lib_data.entity.CoffeeRecordEntity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Test support: starts the app as its launcher does, finds its pages, and builds records.
 */
public final class Screens {

    private Screens() {
    }

    /**
     * Points utilcode (and so DaoUtils and ToastUtils) at this test's application, saves the
     * given records, then starts the app as its launcher does.
     */
    public static MainActivity start(CoffeeRecordEntity... saved) {
        Utils.init(RuntimeEnvironment.getApplication());
        for (CoffeeRecordEntity entity : saved) {
            DaoUtils.saveCoffeeRecord(entity);
        }
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    public static <T extends Fragment> T page(MainActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    public static View item(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps item {@code position} of a list and lets the app react. */
    public static void tap(RecyclerView list, int position) {
        item(list, position).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** utilcode's toasts carry their own view, so the text is read from it. */
    public static String latestToast() {
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        return message.getText().toString();
    }

    public static CoffeeRecordEntity record(String date, String type, int caffeine, double amount,
                                            String sweetness) {
        CoffeeRecordEntity entity = new CoffeeRecordEntity();
        entity.setName(type + " " + date);
        entity.setRecordDate(date);
        entity.setType(type);
        entity.setCupSize("中杯");
        entity.setCaffeine(caffeine);
        entity.setAmount(amount);
        entity.setSweetness(sweetness);
        entity.setCreateTime(System.currentTimeMillis());
        return entity;
    }
}
