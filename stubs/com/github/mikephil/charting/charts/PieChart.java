// Stands in for com.github.mikephil.charting.charts.PieChart of MPAndroidChart (not served here).
// Only the members the app calls. A View that draws the pie (a ring when the hole is on) from the
// entries and colours of its data.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;
import java.util.Locale;

public class PieChart extends View {

    /** The first slice starts at the top and the slices follow clockwise. */
    private static final float START_ANGLE = 270f;

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circleBox = new RectF();

    private PieData data;
    private boolean usePercentValues = false;
    private boolean drawHole = true;
    /** Hole radius in percent of the pie radius. */
    private float holeRadius = 50f;
    /** Radius of the half-transparent circle around the hole, in percent of the pie radius. */
    private float transparentCircleRadius = 55f;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        slicePaint.setStyle(Paint.Style.FILL);
        holePaint.setStyle(Paint.Style.FILL);
        holePaint.setColor(Color.WHITE);
        valuePaint.setColor(Color.WHITE);
        valuePaint.setTextAlign(Paint.Align.CENTER);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /**
     * When true, the value texts show each slice's share of the total in percent instead of its
     * value.
     */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holePaint.setColor(color);
    }

    public float getHoleRadius() {
        return holeRadius;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public PieData getData() {
        return data;
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSet() == null) {
            return;
        }
        PieDataSet dataSet = data.getDataSet();
        List<PieEntry> entries = dataSet.getEntries();
        float total = 0f;
        for (PieEntry entry : entries) {
            total += entry.getValue();
        }
        if (total <= 0f || dataSet.getColors().isEmpty()) {
            return;
        }

        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float centerX = getPaddingLeft() + contentWidth / 2f;
        float centerY = getPaddingTop() + contentHeight / 2f;
        // Room is kept for a highlighted slice, as the selection shift asks.
        float radius = Math.min(contentWidth, contentHeight) / 2f - dpToPx(dataSet.getSelectionShift());
        if (radius <= 0f) {
            return;
        }
        circleBox.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        // The slice space is a gap of that many dp at the outer edge, taken from each slice.
        float gapAngle = (float) Math.toDegrees(dpToPx(dataSet.getSliceSpace()) / radius);
        float angle = START_ANGLE;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = entries.get(i).getValue() / total * 360f;
            float drawnSweep = sweep - gapAngle;
            if (drawnSweep > 0f) {
                slicePaint.setColor(dataSet.getColor(i));
                canvas.drawArc(circleBox, angle + gapAngle / 2f, drawnSweep, true, slicePaint);
            }
            angle += sweep;
        }

        if (drawHole) {
            if (transparentCircleRadius > holeRadius) {
                int holeColor = holePaint.getColor();
                holePaint.setAlpha(100);
                canvas.drawCircle(centerX, centerY, radius * transparentCircleRadius / 100f, holePaint);
                holePaint.setColor(holeColor);
            }
            canvas.drawCircle(centerX, centerY, radius * holeRadius / 100f, holePaint);
        }

        // A text size of zero draws no values.
        float textSize = dpToPx(data.getValueTextSize());
        if (textSize > 0f) {
            valuePaint.setTextSize(textSize);
            float innerRadius = drawHole ? radius * holeRadius / 100f : 0f;
            float textRadius = (radius + innerRadius) / 2f;
            angle = START_ANGLE;
            for (PieEntry entry : entries) {
                float sweep = entry.getValue() / total * 360f;
                double middle = Math.toRadians(angle + sweep / 2f);
                float x = centerX + (float) (textRadius * Math.cos(middle));
                float y = centerY + (float) (textRadius * Math.sin(middle)) + textSize / 3f;
                String text = usePercentValues
                        ? String.format(Locale.getDefault(), "%.1f %%", entry.getValue() / total * 100f)
                        : String.format(Locale.getDefault(), "%.1f", entry.getValue());
                canvas.drawText(text, x, y, valuePaint);
                angle += sweep;
            }
        }
    }
}
