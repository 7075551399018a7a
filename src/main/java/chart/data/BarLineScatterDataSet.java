/*
 * Data set for bar, line and scatter charts; it adds an index count.
 */
package chart.data;

import chart.entry.Entry;

public interface BarLineScatterDataSet<T extends Entry> extends DataSet<T> {


    int getIndexCount();


}
