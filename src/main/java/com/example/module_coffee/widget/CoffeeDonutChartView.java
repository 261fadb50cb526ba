/*
 * Draws a ring chart in which each slice fills an arc proportional to its share of the total
 * value. setData copies the caller's list and requests a redraw, and onDraw recomputes geometry
 * and angles from the current size on every pass. When nothing positive is left to split, a single
 * grey full ring is drawn in its place.
 */
package com.example.module_coffee.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.module_coffee.R;

import java.util.ArrayList;
import java.util.List;

public class CoffeeDonutChartView extends View {

    /**
     * One ring segment: a packed ARGB colour and a weight relative to the other slices, not a
     * percentage.
     */
    public static class Slice {

        public final int color;
        public final float value;

        public Slice(int color, float value) {
            this.color = color;
            this.value = value;
        }
    }

    private final List<Slice> slices = new ArrayList<>();
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    public CoffeeDonutChartView(Context context) {
        this(context, null);
    }

    public CoffeeDonutChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoffeeDonutChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.BUTT);
        // 18dp stroke; onDraw uses the same width to inset the ring.
        ringPaint.setStrokeWidth(dp(18f));
    }

    /**
     * Copies the entries so later edits to the caller's list do not show until setData is called
     * again; null clears the chart.
     */
    public void setData(List<Slice> data) {
        slices.clear();
        if (data != null) {
            slices.addAll(data);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float stroke = dp(18f);
        // The stroke is centred on the arc path, so shrinking the square by one stroke width keeps
        // the ring inside the view: e.g. a 200x150 view at density 2 has stroke 36, size 114, left
        // 43, top 18.
        float size = Math.min(getWidth(), getHeight()) - stroke;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        arcRect.set(left, top, left + size, top + size);

        float total = 0f;
        for (Slice slice : slices) {
            total += slice.value;
        }

        // An empty list or a total of zero or less would divide by zero below, so the placeholder
        // ring is drawn instead.
        if (total <= 0f) {
            ringPaint.setColor(ContextCompat.getColor(getContext(), R.color.coffee_chart_grid));
            canvas.drawArc(arcRect, -90f, 360f, false, ringPaint);
            return;
        }

        // Starts at 12 o'clock and advances clockwise: values 3 and 1 give a total of 4 and sweeps
        // of 270 and 90 degrees.
        float startAngle = -90f;
        for (Slice slice : slices) {
            float sweep = slice.value / total * 360f;
            ringPaint.setColor(slice.color);
            canvas.drawArc(arcRect, startAngle, sweep, false, ringPaint);
            startAngle += sweep;
        }
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
