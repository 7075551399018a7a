/*
 * Narrows ChartDataProvider for line charts by also exposing their LineData.
 */
package app.chart;

import com.github.mikephil.charting.data.LineData;

public interface LineChartDataProvider extends ChartDataProvider {
    public LineData getLineData();
}
