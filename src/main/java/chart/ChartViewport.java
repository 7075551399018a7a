package chart;

import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * The chart's drawing area: the content rectangle inside the chart's full height, and the touch
 * (zoom and pan) matrix.
 */
public class ChartViewport {
    public Matrix touchMatrix = new Matrix();
    public RectF contentRect = new RectF();
    public float chartHeight;

    public float offsetBottom() {
        return chartHeight - contentRect.bottom;
    }

    public float contentWidth() {
        return contentRect.width();
    }
}
