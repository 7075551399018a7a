// Stand-in for Kotlin's PlatformImplementationsKt.IMPLEMENTATIONS (shrunk p8.b_2.a) with addSuppressed as a(Throwable, Throwable).
package p8;

public class b_2 {
    public static final b_2 a = new b_2();

    public void a(Throwable cause, Throwable exception) {
        cause.addSuppressed(exception);
    }
}
