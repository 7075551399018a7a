package app.chart;

import i4.i_2;

import j4.a_2;

import app.views.ChartTransformer;

/**
 * Supplies chart data, per-axis transformers and the visible X range bounds.
 */
public interface ChartDataProvider extends ChartInterface {

    ChartTransformer getTransformer(i_2.a_2 axis);

    a_2 getData();

    float getHighestVisibleX();

    float getLowestVisibleX();
}
