package app.chart;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;

import app.chart.b_2;

import app.views.ChartTransformer;

/**
 * Supplies chart data, per-axis transformers and the visible X range bounds.
 */
public interface ChartDataProvider extends b_2 {

    ChartTransformer getTransformer(YAxis.AxisDependency axis);

    BarLineScatterCandleBubbleData getData();

    float getHighestVisibleX();

    float getLowestVisibleX();
}
