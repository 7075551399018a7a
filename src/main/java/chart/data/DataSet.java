/*
 * Base contract that the chart data set interfaces here extend: a labelled series of entries of
 * type T with x and y bounds. It offers entry lookup by index, by x/y pair or by x value, plus the
 * styling used to draw values and legend entries.
 */
package chart.data;

import android.graphics.DashPathEffect;
import android.graphics.Typeface;

import chart.entry.Entry;
import chart.entry.EntrySet;
import chart.formatter.ValueFormatter;
import chart.legend.Legend;
import chart.point.Point;

import java.util.List;

/**
 * Four methods change state (setRange, setValueTextSize, setDrawValues and setValueFormatter); the
 * rest are getters or queries.
 */
public interface DataSet<T extends Entry> {
    String getLabel();

    float getYMax();

    float getYMin();


    float getXMin();

    float getXMax();


    float getXRange();

    void setRange(float min, float max);

    boolean isVisibleInLegend();

    List<Integer> getColors();

    T getEntryAt(int index);

    T getEntryForXY(float xValue, float y);

    T getEntryForXValue(float xValue, float closestToY, EntrySet.Rounding rounding);

    List<T> getEntriesForXValue(float xValue);

    int getEntryIndex(T e);

    Point getPoint();

    boolean isHighlightEnabled();

    boolean isVisible();

    Typeface getTypeface();

    float getValueTextSize();

    void setValueTextSize(float size);

    int getValueTextColor();

    int getEntryCount(int axis);

    boolean isDrawValuesEnabled();

    ValueFormatter getValueFormatter();


    DashPathEffect getDashPathEffect();

    float getLineWidth();


    int getIndexOfEntry();


    Legend.LegendForm getLegendForm();

    void setDrawValues(boolean enabled);

    void setValueFormatter(ValueFormatter f);

    int getSize();

    int getColorIndex(int axis);

    boolean isEmpty();
}
