// Stand-in for MPAndroidChart's YAxis: only its AxisDependency type is named.
package com.github.mikephil.charting.components;

public class YAxis {

    // The axis a data set is plotted against.
    public enum AxisDependency {
    }
}
