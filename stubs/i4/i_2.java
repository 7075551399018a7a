// Stand-in for MPAndroidChart's YAxis (shrunk name i_2): only its AxisDependency type is named.
package i4;

public class i_2 {

    // AxisDependency: the axis a data set is plotted against.
    public enum a_2 {
    }
}
