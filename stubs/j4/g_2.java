// Stand-in for MPAndroidChart's LineData (shrunk name g_2): only the type is named.
package j4;

public class g_2 extends a_2 {
}
