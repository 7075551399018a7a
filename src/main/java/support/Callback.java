package support;

/**
 * A marker type with no methods; IndexedHolder is one.
 */
public interface Callback {
}
