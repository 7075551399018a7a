/*
 * Adds highlight-line styling on top of bar/line/scatter data sets: a dash effect, horizontal and
 * vertical toggles, and a line width.
 */
package chart.data;

import android.graphics.DashPathEffect;

import chart.entry.Entry;

public interface LineScatterCandleRadarDataSet<T extends Entry> extends BarLineScatterDataSet<T> {

    DashPathEffect getHighlightDashPathEffect();

    boolean isHorizontalHighlightEnabled();

    boolean isVerticalHighlightEnabled();

    float getHighlightLineWidth();



}
