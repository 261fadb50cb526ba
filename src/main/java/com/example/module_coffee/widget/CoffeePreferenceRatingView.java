/*
 * Provides a five-star input that holds a rating in half-star steps from 0.5 to 5. Touches map the
 * finger's x position to a value through updateFromTouch, and both that path and external callers
 * go through setRating. setRating clamps and rounds the value, then invalidates. onDraw picks an
 * empty, half or full drawable for each star from the stored rating.
 */
package com.example.module_coffee.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.module_coffee.R;

public class CoffeePreferenceRatingView extends View {

    private static final int STAR_COUNT = 5;

    private final Drawable emptyStar;
    private final Drawable halfStar;
    private final Drawable fullStar;
    private final int starSize;
    private final int starSpacing;

    /**
     * Always a multiple of 0.5 between 0.5 and 5 once set through setRating; starts at one full
     * star.
     */
    private float rating = 1f;

    public CoffeePreferenceRatingView(Context context) {
        this(context, null);
    }

    public CoffeePreferenceRatingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoffeePreferenceRatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        emptyStar = ContextCompat.getDrawable(context, R.drawable.coffee_star_empty);
        halfStar = ContextCompat.getDrawable(context, R.drawable.coffee_star_half);
        fullStar = ContextCompat.getDrawable(context, R.drawable.coffee_star_full);
        starSize = dp(24);
        starSpacing = dp(2);
        // Marks the view clickable so touch sequences are delivered and performClick has an
        // effect.
        setClickable(true);
    }

    public void setRating(float rating) {
        this.rating = clampToHalfStar(rating);
        invalidate();
    }

    public float getRating() {
        return rating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five stars plus four gaps, e.g. 24*5 + 2*4 = 128 pixels at density 1; resolveSize lets
        // the parent's constraints override it.
        int desiredWidth = starSize * STAR_COUNT + starSpacing * (STAR_COUNT - 1);
        int desiredHeight = starSize;
        setMeasuredDimension(
                resolveSize(desiredWidth, widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec)
        );
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < STAR_COUNT; i++) {
            int left = i * (starSize + starSpacing);
            Drawable drawable = resolveDrawableForIndex(i);
            if (drawable == null) {
                continue;
            }
            drawable.setBounds(left, 0, left + starSize, starSize);
            drawable.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Down and move both update live, so dragging across the row changes the rating
                // continuously.
                updateFromTouch(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
                updateFromTouch(event.getX());
                // Click is fired once per gesture, on release, after the final value is applied.
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Converts x to a rating using star-plus-gap segments. At density 1 each segment is 26 pixels.
     * x=30 gives index 1 and offset 4, which lies in the left half of the star, so 1.5. x=52 gives
     * index 2 and offset 0, so exactly 2.0. Touches within one gap width of the right edge snap to
     * 5 so the last star can be filled fully.
     */
    private void updateFromTouch(float x) {
        // Guards against a zero width before layout, which would otherwise clamp every x to 0.
        float safeWidth = Math.max(1f, getWidth());
        float safeX = Math.max(0f, Math.min(x, safeWidth));
        float segment = starSize + starSpacing;
        int index = (int) (safeX / segment);
        float offset = safeX - index * segment;

        float value = index;
        if (offset > 0f) {
            value += offset <= starSize / 2f ? 0.5f : 1f;
        }

        if (safeX >= safeWidth - starSpacing) {
            value = STAR_COUNT;
        }

        // A touch at the far left would give 0, so the floor keeps at least half a star.
        setRating(Math.max(0.5f, value));
    }

    /**
     * For index i the star covers value i+1: with a rating of 2.5 the third star (index 2) is half
     * and the fourth and fifth are empty.
     */
    private Drawable resolveDrawableForIndex(int index) {
        float starValue = index + 1f;
        if (rating >= starValue) {
            return fullStar;
        }
        if (rating >= starValue - 0.5f) {
            return halfStar;
        }
        return emptyStar;
    }

    /**
     * Clamps to 0.5..5 and then rounds to the nearest half: 3.3 doubles to 6.6, rounds to 7 and
     * becomes 3.5.
     */
    private float clampToHalfStar(float value) {
        float clamped = Math.max(0.5f, Math.min(STAR_COUNT, value));
        return Math.round(clamped * 2f) / 2f;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
