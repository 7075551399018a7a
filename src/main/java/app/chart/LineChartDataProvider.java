package app.chart;

import j4.g_2;

/**
 * Chart data provider that also exposes line-specific data via getLineData.
 */
public interface LineChartDataProvider extends ChartDataProvider {
    public g_2 getLineData();
}
