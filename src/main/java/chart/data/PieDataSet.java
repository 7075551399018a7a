/*
 * A pie chart data set built on the line/radar contract. It adds per-slice color, slice spacing,
 * hole color, entry-label and value-line settings, selection shift, minimum angle and a maximum
 * entry count.
 */
package chart.data;

import android.graphics.DashPathEffect;

import chart.entry.Entry;
import chart.util.ValueOffset;

public interface PieDataSet extends LineRadarDataSet<Entry> {

    int getSliceColor(int index);

    float getSliceSpace();

    int getHoleColor();

    boolean isDrawEntryLabels();

    float getValueLineLength();

    ValueOffset getOffset();

    boolean isUsingSliceColorAsValueLine();

    boolean isDrawSlicesUnderHole();

    int getSelectionShift();

    float getMinAngle();

    DashPathEffect getValueLineDashPathEffect();

    int getMaxEntryCount();

}
