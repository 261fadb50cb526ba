/*
 * Renders a smoothed line chart with a gradient fill beneath it, one marker per point, a value
 * above each positive point and thinned axis labels. setData copies the points and invalidates,
 * and onDraw does all layout on each pass from the current view size. Each pass scales points
 * against their maximum, computes x and y arrays, and builds a curved line path. It closes a copy
 * of that path to the baseline for the fill, then draws markers and text on top. Nothing is drawn
 * for an empty list.
 */
package com.example.module_coffee.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.module_coffee.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CoffeeTrendChartView extends View {

    /**
     * One sample: an optional axis label and a value; values are expected to be non-negative for
     * the baseline fill to sit under the line.
     */
    public static class TrendPoint {

        public final String label;
        public final float value;

        public TrendPoint(String label, float value) {
            this.label = label;
            this.value = value;
        }
    }

    private final List<TrendPoint> points = new ArrayList<>();
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint innerPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF chartRect = new RectF();

    public CoffeeTrendChartView(Context context) {
        this(context, null);
    }

    public CoffeeTrendChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoffeeTrendChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int primary = ContextCompat.getColor(context, R.color.coffee_primary);
        int fillStart = ContextCompat.getColor(context, R.color.coffee_chart_fill_start);
        int fillEnd = ContextCompat.getColor(context, R.color.coffee_chart_fill_end);

        gridPaint.setColor(ContextCompat.getColor(context, R.color.coffee_chart_grid));
        gridPaint.setStrokeWidth(dp(1));

        linePaint.setColor(primary);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeWidth(dp(2.5f));

        pointPaint.setColor(primary);
        pointPaint.setStyle(Paint.Style.FILL);

        innerPointPaint.setColor(Color.WHITE);
        innerPointPaint.setStyle(Paint.Style.FILL);

        labelPaint.setColor(ContextCompat.getColor(context, R.color.coffee_text_hint));
        labelPaint.setTextSize(sp(11));
        labelPaint.setTextAlign(Paint.Align.CENTER);

        valuePaint.setColor(ContextCompat.getColor(context, R.color.coffee_text_primary));
        valuePaint.setTextSize(sp(12));
        valuePaint.setFakeBoldText(true);
        valuePaint.setTextAlign(Paint.Align.CENTER);

        fillPaint.setStyle(Paint.Style.FILL);
        // Placeholder gradient over a unit height; onDraw replaces the shader with one spanning
        // the chart rectangle on each pass.
        fillPaint.setShader(new LinearGradient(
                0f,
                0f,
                0f,
                1f,
                fillStart,
                fillEnd,
                Shader.TileMode.CLAMP
        ));
    }

    /**
     * Copies the entries so the chart only changes on the next setData; null empties it and hides
     * the chart.
     */
    public void setData(List<TrendPoint> data) {
        points.clear();
        if (data != null) {
            points.addAll(data);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (points.isEmpty()) {
            return;
        }

        float horizontalPadding = dp(10);
        float topPadding = dp(24);
        float bottomPadding = dp(24);
        // Leaves 24dp at the bottom for axis labels and 24dp at the top for the value text drawn
        // above the highest point.
        chartRect.set(
                horizontalPadding,
                topPadding,
                getWidth() - horizontalPadding,
                getHeight() - bottomPadding
        );

        canvas.drawLine(chartRect.left, chartRect.bottom, chartRect.right, chartRect.bottom, gridPaint);

        // Starting at 1 stops a divide by zero when every value is 0, and makes values below 1
        // plot as a share of 1 rather than filling the height.
        float maxValue = 1f;
        for (TrendPoint point : points) {
            maxValue = Math.max(maxValue, point.value);
        }
        // Reserving 28dp keeps the tallest point and its value text clear of the top edge.
        float drawableHeight = chartRect.height() - dp(28);
        // A single point would otherwise divide by zero, so it is placed at the left edge; with
        // five points on a 300-pixel-wide rect the step is 75.
        float segment = points.size() == 1 ? 0f : chartRect.width() / (points.size() - 1);
        float[] xArray = new float[points.size()];
        float[] yArray = new float[points.size()];
        for (int i = 0; i < points.size(); i++) {
            xArray[i] = chartRect.left + segment * i;
            // Lifted 8dp above the baseline so a zero value's marker is not cut by the grid line.
            yArray[i] = chartRect.bottom - (points.get(i).value / maxValue) * drawableHeight - dp(8);
        }

        Path linePath = new Path();
        linePath.moveTo(xArray[0], yArray[0]);
        for (int i = 1; i < points.size(); i++) {
            // The control point sits midway in x at the previous point's height, so each curve
            // leaves a point flat and bends into the next.
            float controlX = (xArray[i - 1] + xArray[i]) / 2f;
            linePath.quadTo(controlX, yArray[i - 1], xArray[i], yArray[i]);
        }

        // Copies the line path and closes it down to the baseline so the gradient fills only the
        // area under the curve.
        Path fillPath = new Path(linePath);
        fillPath.lineTo(xArray[points.size() - 1], chartRect.bottom);
        fillPath.lineTo(xArray[0], chartRect.bottom);
        fillPath.close();

        fillPaint.setShader(new LinearGradient(
                0f,
                chartRect.top,
                0f,
                chartRect.bottom,
                ContextCompat.getColor(getContext(), R.color.coffee_chart_fill_start),
                ContextCompat.getColor(getContext(), R.color.coffee_chart_fill_end),
                Shader.TileMode.CLAMP
        ));
        // Fill is drawn before the line so the stroke stays on top.
        canvas.drawPath(fillPath, fillPaint);
        canvas.drawPath(linePath, linePaint);

        // With more than ten points, roughly every sixth label is kept: 30 points give a step of
        // 5, labelling indices 0, 5, 10, 15, 20, 25 and the last, 29.
        int labelStep = points.size() > 10 ? Math.max(1, points.size() / 6) : 1;
        for (int i = 0; i < points.size(); i++) {
            canvas.drawCircle(xArray[i], yArray[i], dp(4.5f), pointPaint);
            canvas.drawCircle(xArray[i], yArray[i], dp(2.2f), innerPointPaint);

            // Zero values get a marker but no number, keeping the baseline uncluttered.
            if (points.get(i).value > 0f) {
                canvas.drawText(
                        String.format(Locale.getDefault(), "%.0f", points.get(i).value),
                        xArray[i],
                        yArray[i] - dp(10),
                        valuePaint
                );
            }

            // First and last labels are always drawn so the range ends are named even when the
            // step skips them.
            boolean shouldDrawLabel = i == 0 || i == points.size() - 1 || i % labelStep == 0;
            if (shouldDrawLabel && !TextUtils.isEmpty(points.get(i).label)) {
                canvas.drawText(points.get(i).label, xArray[i], getHeight() - dp(4), labelPaint);
            }
        }
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private float sp(float value) {
        // Uses the text scaling density so labels follow the user's font size setting.
        return value * getResources().getDisplayMetrics().scaledDensity;
    }
}
