// Stand-in for MPAndroidChart's BarLineScatterCandleBubbleData (shrunk name a_2): only the type is named.
package j4;

public class a_2 {
}
