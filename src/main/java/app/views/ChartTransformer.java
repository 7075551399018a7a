/*
 * Maps chart coordinates between value space and pixel space through three matrices: viewMatrix,
 * the viewport's touchMatrix and contentMatrix. transformPath and mapPoints apply them in that
 * order, and invertPoints undoes them in reverse. updateScale fills viewMatrix and setOffsetMatrix
 * fills contentMatrix, so both must run before mapping gives screen positions. The single-point
 * methods share scratchPoint, and inversion reuses scratchMatrix, so each call overwrites what the
 * previous call left there. Only the chart.ChartViewport constructor puts matrices into the Object
 * fields; the other two constructors store views.
 */
package app.views;

import android.graphics.Matrix;
import android.graphics.Path;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

public class ChartTransformer {
    /**
     * Set to 0, 1 or 2 by the constructor that ran, and the only record of which types the Object
     * fields hold.
     */
    public final int mode;
    public Object viewMatrix;
    public Object inputView;
    public Object contentMatrix;
    public Object inverseMatrix;
    public Object topView;
    public Object labelView;
    public Object scratchMatrix;
    public Object scratchPoint;
    public Object viewport;
    public Object scratchValues;
    public Object pager;

    public ChartTransformer(RelativeLayout viewMatrix, FrameLayout inputView, RelativeLayout contentMatrix, LinearLayout inverseMatrix, ImageView topView, TextView labelView, ImageView scratchMatrix, ImageView scratchPoint, RelativeLayout viewport, RelativeLayout scratchValues, ViewPager2 pager) {
        this.mode = 0;
        this.viewMatrix = viewMatrix;
        this.inputView = inputView;
        this.contentMatrix = contentMatrix;
        this.inverseMatrix = inverseMatrix;
        this.topView = topView;
        this.labelView = labelView;
        this.scratchMatrix = scratchMatrix;
        this.scratchPoint = scratchPoint;
        this.viewport = viewport;
        this.scratchValues = scratchValues;
        this.pager = pager;
    }

    /**
     * Works in place. Matrix products do not commute, so reordering the three steps would move
     * points elsewhere.
     */
    public void transformPath(Path path) {
        path.transform((Matrix) this.viewMatrix);
        path.transform(((chart.ChartViewport) this.viewport).touchMatrix);
        path.transform((Matrix) this.contentMatrix);
    }

    // Applies the inverse of each matrix in reverse order, mapping pixels back to values.
    public void invertPoints(float[] points) {
        Matrix matrix = (Matrix) this.scratchMatrix;
        // The reset leaves identity in scratchMatrix. If contentMatrix cannot be inverted,
        // Matrix.invert leaves its argument untouched, so the first mapPoints then leaves the
        // points as they were.
        matrix.reset();
        ((Matrix) this.contentMatrix).invert(matrix);
        matrix.mapPoints(points);
        ((chart.ChartViewport) this.viewport).touchMatrix.invert(matrix);
        matrix.mapPoints(points);
        ((Matrix) this.viewMatrix).invert(matrix);
        matrix.mapPoints(points);
    }

    /**
     * Points are interleaved x, y pairs mapped in place, so an array of length 2n holds n points.
     */
    public void mapPoints(float[] points) {
        ((Matrix) this.viewMatrix).mapPoints(points);
        ((chart.ChartViewport) this.viewport).touchMatrix.mapPoints(points);
        ((Matrix) this.contentMatrix).mapPoints(points);
    }

    public void setOffsetMatrix(boolean inverted) {
        ((Matrix) this.contentMatrix).reset();
        // Not inverted: with contentRect.left 40, chartHeight 400 and offsetBottom() 30, a scaled
        // point (10, -50) becomes (50, 320). Inverted: setTranslate then postScale(1, -1) gives y'
        // = top - y, so with contentRect.top 20 the same point becomes (50, 70).
        if (!inverted) {
            ((Matrix) this.contentMatrix).postTranslate(((chart.ChartViewport) this.viewport).contentRect.left, ((chart.ChartViewport) this.viewport).chartHeight - ((chart.ChartViewport) this.viewport).offsetBottom());
        } else {
            ((Matrix) this.contentMatrix).setTranslate(((chart.ChartViewport) this.viewport).contentRect.left, -((chart.ChartViewport) this.viewport).contentRect.top);
            ((Matrix) this.contentMatrix).postScale(1.0f, -1.0f);
        }
    }

    /**
     * Arguments come as x minimum, x range, y range, y minimum. The y scale is negated so larger
     * values sit higher on screen. Example: xChartMin 10, deltaX 20 and contentWidth() 200 give
     * scaleX 10, so x 15 maps to 50. yChartMin 0, deltaY 100 and a content height of 300 give -3,
     * so y 40 maps to -120.
     */
    public void updateScale(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        float scaleX = ((chart.ChartViewport) this.viewport).contentWidth() / deltaX;
        float scaleY = ((chart.ChartViewport) this.viewport).contentRect.height() / deltaY;
        // A zero range divided into a nonzero size gives infinity. The scale then becomes 0, which
        // collapses that axis onto one line instead of producing infinite coordinates.
        if (Float.isInfinite(scaleX)) {
            scaleX = 0.0f;
        }
        float finiteScaleY = Float.isInfinite(scaleY) ? 0.0f : scaleY;
        ((Matrix) this.viewMatrix).reset();
        ((Matrix) this.viewMatrix).postTranslate(-xChartMin, -yChartMin);
        ((Matrix) this.viewMatrix).postScale(scaleX, -finiteScaleY);
    }

    /**
     * Mode 1 stores views of another layout, and the field names do not describe them; viewMatrix,
     * for example, holds root.
     */
    public ChartTransformer(RelativeLayout root, ImageView cancel, ImageView connect, RelativeLayout wifiNameBg, EditText passwordInput, ImageView icon, RelativeLayout rootLayout, TextView wifiName, RelativeLayout passwordLayout, ImageView showHidePass, RelativeLayout titleLayout) {
        this.mode = 1;
        this.viewMatrix = root;
        this.topView = cancel;
        this.scratchMatrix = connect;
        this.contentMatrix = wifiNameBg;
        this.inputView = passwordInput;
        this.scratchPoint = icon;
        this.viewport = rootLayout;
        this.labelView = wifiName;
        this.scratchValues = passwordLayout;
        this.inverseMatrix = showHidePass;
        this.pager = titleLayout;
    }

    /**
     * Mode 2 is the only form the mapping methods accept. It allocates the matrices and
     * scratchPoint they use and keeps the viewport whose touchMatrix, contentRect and sizes they
     * read.
     */
    public ChartTransformer(chart.ChartViewport chartViewport) {
        this.mode = 2;
        this.viewMatrix = new Matrix();
        this.contentMatrix = new Matrix();
        this.scratchValues = new float[1];
        this.inputView = new float[1];
        this.inverseMatrix = new float[1];
        this.topView = new float[1];
        this.scratchMatrix = new Matrix();
        this.scratchPoint = new float[2];
        this.labelView = new Matrix();
        this.pager = new Matrix();
        this.viewport = chartViewport;
    }

    public chart.ChartPoint mapPoint(float x, float y) {
        ((float[]) this.scratchPoint)[0] = x;
        ((float[]) this.scratchPoint)[1] = y;
        mapPoints((float[]) this.scratchPoint);
        return chart.ChartPoint.obtain(((float[]) this.scratchPoint)[0], ((float[]) this.scratchPoint)[1]);
    }

    public chart.ChartPoint invertPoint(float x, float y) {
        chart.ChartPoint point = chart.ChartPoint.obtain(0.0d, 0.0d);
        invertPointInto(x, y, point);
        return point;
    }

    public void invertPointInto(float x, float y, chart.ChartPoint point) {
        ((float[]) this.scratchPoint)[0] = x;
        ((float[]) this.scratchPoint)[1] = y;
        invertPoints((float[]) this.scratchPoint);
        point.x = ((float[]) this.scratchPoint)[0];
        point.y = ((float[]) this.scratchPoint)[1];
    }
}
