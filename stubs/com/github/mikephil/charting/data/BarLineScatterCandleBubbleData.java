// Stand-in for MPAndroidChart's BarLineScatterCandleBubbleData: only the type is named.
package com.github.mikephil.charting.data;

public class BarLineScatterCandleBubbleData {
}
