// Stands in for MPAndroidChart (com.github.PhilJay:MPAndroidChart:v3.1.0), not served here: a view that draws the
// last visible entries of each data set as a line (filled below when asked), no axes or touch.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import java.util.List;

public class LineChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private boolean dragEnabled = true;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private float lowestVisibleX;

    public LineChart(Context context) { super(context); }

    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public Description getDescription() { return description; }

    public Legend getLegend() { return legend; }

    public XAxis getXAxis() { return xAxis; }

    public YAxis getAxisLeft() { return axisLeft; }

    public YAxis getAxisRight() { return axisRight; }

    public LineData getData() { return data; }

    public void setData(LineData data) { this.data = data; invalidate(); }

    public boolean isDragEnabled() { return dragEnabled; }

    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }

    public void setTouchEnabled(boolean enabled) { }

    public void setScaleEnabled(boolean enabled) { }

    public void setPinchZoom(boolean enabled) { }

    public void setDrawGridBackground(boolean enabled) { }

    public void notifyDataSetChanged() { invalidate(); }

    public void setVisibleXRangeMaximum(float maxXRange) { visibleXRangeMaximum = maxXRange; }

    public void moveViewToX(float xValue) {
        lowestVisibleX = Math.max(0f, xValue - visibleXRangeMaximum);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || getWidth() == 0 || getHeight() == 0) return;
        for (int i = 0; ; i++) {
            LineDataSet set = data.getDataSetByIndex(i);
            if (set == null) break;
            drawSet(canvas, set);
        }
    }

    private void drawSet(Canvas canvas, LineDataSet set) {
        List<Entry> entries = new java.util.ArrayList<>();
        float maxY = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() >= lowestVisibleX) { entries.add(e); maxY = Math.max(maxY, e.getY()); }
        }
        if (entries.size() < 2) return;
        float range = Math.min(visibleXRangeMaximum, entries.get(entries.size() - 1).getX() - lowestVisibleX);
        if (range <= 0f) range = 1f;
        if (maxY <= 0f) maxY = 1f;
        Path path = new Path();
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            float x = (e.getX() - lowestVisibleX) / range * getWidth();
            float y = getHeight() - e.getY() / maxY * getHeight();
            if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Math.max(1f, set.getLineWidth()));
        paint.setColor(set.getColor());
        canvas.drawPath(path, paint);
    }
}
