package errors;

/**
 * Unchecked wrapper for a failure while building a QR image. The int argument is a tag of the
 * callers and is not kept.
 */
public class WrappedException extends RuntimeException {

    public WrappedException(String message, Throwable cause, int tag) {
        super(message, cause);
    }
}
