// Stand-in for a shrunk (R8) h1_2 subtype with a static field q that VpnHelper.createLogger tests for null.
package a8;

public class i2_2 implements h1_2 {
    public static Object q;
}
