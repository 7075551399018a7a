/*
 * A bar chart data set that adds stack size, stacked flag and stack labels.
 */
package chart.data;

import chart.entry.Entry;

public interface BarDataSet extends BarLineScatterDataSet<Entry> {

    int getStackSize();

    boolean isStacked();

    String[] getStackLabels();
}
