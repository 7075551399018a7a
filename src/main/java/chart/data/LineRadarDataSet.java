/*
 * Extends line, scatter, candle and radar data sets with fill settings: drawable, flag, color,
 * alpha and line width.
 */
package chart.data;

import android.graphics.drawable.Drawable;

import chart.entry.Entry;

public interface LineRadarDataSet<T extends Entry> extends LineScatterCandleRadarDataSet<T> {

    Drawable getFillDrawable();

    boolean isDrawFilled();

    int getFillColor();

    int getFillAlpha();

    float getFillLineWidth();


}
