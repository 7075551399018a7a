/*
 * Extends ChartInterface with access to the chart data, a transformer for each Y axis dependency,
 * and the visible X range.
 */
package app.chart;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;

import app.views.ChartTransformer;

public interface ChartDataProvider extends ChartInterface {

    ChartTransformer getTransformer(YAxis.AxisDependency axis);

    BarLineScatterCandleBubbleData getData();

    float getHighestVisibleX();

    float getLowestVisibleX();
}
