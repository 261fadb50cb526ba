/*
 * Starts the app through Screens and checks that the home page is shown with the current month as
 * its title. It saves a picture of the whole window, then pages the ViewPager to the statistics
 * page and back, checking each time which page is marked visible.
 */
package com.selleria.moduledev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.module_coffee.fragment.CoffeeHomeFragment;
import com.example.module_coffee.fragment.CoffeeStatsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The start: also the README's start command, which leaves target/start-home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    @Test
    public void opensOnHomeForThisMonthAndPagesToStatsAndBack() throws Exception {
        MainActivity activity = Screens.start();
        // Built with the same year-month pattern and default locale that the pages are expected to
        // show, so the test passes in any month.
        String month = new SimpleDateFormat("yyyy年M月", Locale.getDefault()).format(new Date());
        CoffeeHomeFragment home = Screens.page(activity, CoffeeHomeFragment.class);
        CoffeeStatsFragment stats = Screens.page(activity, CoffeeStatsFragment.class);
        assertTrue(home.getUserVisibleHint());
        assertEquals(month, monthTitle(home));
        // Taken before paging, so the picture shows the home page.
        saveScreenshot(activity.getWindow().getDecorView(), "target/start-home.png");

        ViewPager pager = activity.findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        // Page changes take effect through queued main-looper work, so that work is drained before
        // the visibility hint is read.
        ShadowLooper.idleMainLooper();
        assertTrue(stats.getUserVisibleHint());
        assertEquals(month, monthTitle(stats));

        pager.setCurrentItem(0);
        ShadowLooper.idleMainLooper();
        assertTrue(home.getUserVisibleHint());
    }

    private static String monthTitle(Fragment page) {
        TextView title = page.requireView().findViewById(com.example.module_coffee.R.id.tvMonth);
        return title.getText().toString();
    }

    private static void saveScreenshot(View root, String path) throws Exception {
        // The decor view must already be laid out, because a zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
