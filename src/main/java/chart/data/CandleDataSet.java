/*
 * A candle chart data set that adds a shadow color and width.
 */
package chart.data;

import chart.entry.Entry;

public interface CandleDataSet extends LineScatterCandleRadarDataSet<Entry> {

    int getShadowColor();

    int getShadowWidth();

}
