// Stand-in for Kotlin's Intrinsics (shrunk w6.c_2) with checkNotNullParameter as f(Object, String).
package w6;

public class c_2 {
    public static void f(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + paramName);
        }
    }
}
