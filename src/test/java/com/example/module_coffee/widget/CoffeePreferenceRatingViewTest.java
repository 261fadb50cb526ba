/*
 * Drives the rating view with synthetic touches and checks how each touch position turns into a
 * half-star or whole-star rating.
 */
package com.example.module_coffee.widget;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoffeePreferenceRatingViewTest {

    /** At density 1 a star is 24px with 2px gaps: five stars span 128px. */
    @Test
    public void touchSetsHalfOrWholeStars() {
        CoffeePreferenceRatingView view = new CoffeePreferenceRatingView(RuntimeEnvironment.getApplication());
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        assertEquals(128, view.getWidth());

        // x=30 is 4px into the second star (26 to 50), short of its 12px midpoint, so the rating
        // is one and a half stars.
        assertEquals(1.5f, touch(view, MotionEvent.ACTION_DOWN, 30), 0f);
        assertEquals(2f, touch(view, MotionEvent.ACTION_MOVE, 40), 0f);
        // A touch left of the view still gives half a star, not zero.
        assertEquals(0.5f, touch(view, MotionEvent.ACTION_MOVE, -20), 0f);
        assertEquals(5f, touch(view, MotionEvent.ACTION_UP, 127), 0f);
    }

    private static float touch(CoffeePreferenceRatingView view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // Each event goes straight to onTouchEvent, so the rating read back reflects just this
        // touch.
        view.onTouchEvent(MotionEvent.obtain(now, now, action, x, 10, 0));
        return view.getRating();
    }
}
