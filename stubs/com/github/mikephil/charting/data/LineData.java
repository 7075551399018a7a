// Stand-in for MPAndroidChart's LineData: only the type is named.
package com.github.mikephil.charting.data;

public class LineData extends BarLineScatterCandleBubbleData {
}
