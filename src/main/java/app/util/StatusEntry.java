/*
 * A key-value pair that never equals a ConfigEntry with identical contents.
 */
package app.util;

public class StatusEntry<T> extends KeyValuePair<T> {
    public StatusEntry(String key, T val) {
        super(key, val);
    }
}
