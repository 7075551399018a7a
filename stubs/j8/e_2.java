// Stand-in for Kotlin's Result.Failure (shrunk j8.e_2): holds the exception of a failed result.
package j8;

public final class e_2 {
    public final Throwable a;

    public e_2(Throwable exception) {
        this.a = exception;
    }
}
