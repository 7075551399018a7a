/*
 * A key-value pair that never equals a StatusEntry with identical contents.
 */
package app.util;

public class ConfigEntry<T> extends KeyValuePair<T> {

    public ConfigEntry(String key, T value) {
        super(key, value);
    }
}
