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

/**
 * Maps chart values to pixels and back. The matrix methods cast fields to Matrix, float[] and
 * ChartViewport, so they work only on an instance built by the mode-2 constructor. The
 * view-holding modes 0 and 1 throw ClassCastException there.
 */
public class ChartTransformer {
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

    public ChartTransformer(RelativeLayout viewportLayout, FrameLayout inputView, RelativeLayout contentMatrix, LinearLayout scratchMatrix, ImageView scratchPoint, TextView topView, ImageView labelView, ImageView inverseMatrix, RelativeLayout viewMatrix, RelativeLayout scratchValues, ViewPager2 viewport) {
        this.mode = 0;
        this.viewMatrix = viewportLayout;
        this.inputView = inputView;
        this.contentMatrix = contentMatrix;
        this.inverseMatrix = scratchMatrix;
        this.topView = scratchPoint;
        this.labelView = topView;
        this.scratchMatrix = labelView;
        this.scratchPoint = inverseMatrix;
        this.viewport = viewMatrix;
        this.scratchValues = scratchValues;
        this.pager = viewport;
    }

    /**
     * The order is values, then touch zoom and pan, then the content offset. Matrix products don't
     * commute, so swapping steps moves the drawing.
     */
    public void transformPath(Path path) {
        path.transform((Matrix) this.viewMatrix);
        path.transform(((chart.ChartViewport) this.viewport).touchMatrix);
        path.transform((Matrix) this.contentMatrix);
    }

    // Applies the inverse of each matrix in reverse order, mapping pixels back to values.
    public void invertPoints(float[] fArr) {
        Matrix matrix = (Matrix) this.scratchMatrix;
        // If a matrix is singular, invert leaves the output untouched. This reset makes a singular
        // content matrix pass points through unchanged instead of reusing stale data.
        matrix.reset();
        ((Matrix) this.contentMatrix).invert(matrix);
        matrix.mapPoints(fArr);
        ((chart.ChartViewport) this.viewport).touchMatrix.invert(matrix);
        matrix.mapPoints(fArr);
        ((Matrix) this.viewMatrix).invert(matrix);
        matrix.mapPoints(fArr);
    }

    /**
     * Maps in place and in the same order as transformPath, so paths and points line up.
     */
    public void mapPoints(float[] fArr) {
        ((Matrix) this.viewMatrix).mapPoints(fArr);
        ((chart.ChartViewport) this.viewport).touchMatrix.mapPoints(fArr);
        ((Matrix) this.contentMatrix).mapPoints(fArr);
    }

    public void setOffsetMatrix(boolean z) {
        ((Matrix) this.contentMatrix).reset();
        // postTranslate composes with the current state, so the reset above is needed for this
        // branch. The content area starts at the content left edge and at its bottom, chartHeight
        // minus offsetBottom.
        if (!z) {
            ((Matrix) this.contentMatrix).postTranslate(((chart.ChartViewport) this.viewport).contentRect.left, ((chart.ChartViewport) this.viewport).chartHeight - ((chart.ChartViewport) this.viewport).offsetBottom());
        } else {
            ((Matrix) this.contentMatrix).setTranslate(((chart.ChartViewport) this.viewport).contentRect.left, -((chart.ChartViewport) this.viewport).contentRect.top);
            ((Matrix) this.contentMatrix).postScale(1.0f, -1.0f);
        }
    }

    /**
     * The arguments are x minimum, x range, y range and y minimum. The scale is pixels per unit: a
     * content width of 300 over an x range of 60 gives 5.
     */
    public void updateScale(float f, float f2, float f3, float f4) {
        float k = ((chart.ChartViewport) this.viewport).contentWidth() / f2;
        float fHeight = ((chart.ChartViewport) this.viewport).contentRect.height() / f3;
        // A zero range over a nonzero size divides to infinity. Forcing the scale to 0 collapses
        // the axis instead of filling the matrix with infinities.
        if (Float.isInfinite(k)) {
            k = 0.0f;
        }
        float f5 = Float.isInfinite(fHeight) ? 0.0f : fHeight;
        ((Matrix) this.viewMatrix).reset();
        ((Matrix) this.viewMatrix).postTranslate(-f, -f4);
        ((Matrix) this.viewMatrix).postScale(k, -f5);
    }

    public ChartTransformer(RelativeLayout viewportLayout, ImageView labelView, ImageView topView, RelativeLayout scratchPoint, EditText inverseMatrix, ImageView labelView2, RelativeLayout viewMatrix, TextView scratchValues, RelativeLayout viewport, ImageView pager, RelativeLayout scratchMatrix) {
        this.mode = 1;
        this.viewMatrix = viewportLayout;
        this.topView = labelView;
        this.scratchMatrix = topView;
        this.contentMatrix = scratchPoint;
        this.inputView = inverseMatrix;
        this.scratchPoint = labelView2;
        this.viewport = viewMatrix;
        this.labelView = scratchValues;
        this.scratchValues = viewport;
        this.inverseMatrix = pager;
        this.pager = scratchMatrix;
    }

    /**
     * Allocates matrices and scratch arrays once so repeated mapping doesn't allocate.
     * scratchPoint holds one x,y pair.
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

    /**
     * Goes through the shared scratchPoint, so concurrent calls on one instance overwrite each
     * other's input.
     */
    public chart.ChartPoint mapPoint(float f, float f2) {
        ((float[]) this.scratchPoint)[0] = f;
        ((float[]) this.scratchPoint)[1] = f2;
        mapPoints((float[]) this.scratchPoint);
        return chart.ChartPoint.obtain(((float[]) this.scratchPoint)[0], ((float[]) this.scratchPoint)[1]);
    }

    public chart.ChartPoint invertPoint(float f, float f2) {
        chart.ChartPoint c = chart.ChartPoint.obtain(0.0d, 0.0d);
        invertPointInto(f, f2, c);
        return c;
    }

    /**
     * Writes the value-space result into the caller's point instead of obtaining a new one. It
     * shares scratchPoint like mapPoint.
     */
    public void invertPointInto(float f, float f2, chart.ChartPoint c) {
        ((float[]) this.scratchPoint)[0] = f;
        ((float[]) this.scratchPoint)[1] = f2;
        invertPoints((float[]) this.scratchPoint);
        c.x = ((float[]) this.scratchPoint)[0];
        c.y = ((float[]) this.scratchPoint)[1];
    }
}
