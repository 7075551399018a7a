/*
 * Pairs a fixed string key with a value, and bases equality, hashing and printing on both,
 * comparing object arrays by content.
 */
package app.util;

import java.util.Arrays;

public class KeyValuePair<T> {
    public final String key;
    public final T value;

    public KeyValuePair(String key, T value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Classes must match exactly, so a ConfigEntry never equals a StatusEntry or a plain
        // KeyValuePair holding the same key and value.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        KeyValuePair<?> that = (KeyValuePair<?>) o;

        // The key is assumed non-null; a null key throws NullPointerException here and in
        // hashCode.
        if (!key.equals(that.key)) {
            return false;
        }
        if (value != null) {
            // Deep comparison applies only when both values are Object[]; int[] and other
            // primitive arrays fall back to equals and so compare by identity, and a mixed pair is
            // unequal.
            return value instanceof Object[] && that.value instanceof Object[]
                    ? Arrays.deepEquals((Object[]) value, (Object[]) that.value)
                    : value.equals(that.value);
        } else {
            return that.value == null;
        }
    }

    @Override
    public int hashCode() {
        int result = key.hashCode();
        // Object arrays hash by content, matching the deep comparison in equals.
        result = 31 * result + (value != null ? (value instanceof Object[] ? Arrays.deepHashCode((Object[]) value) : value.hashCode()) : 0);
        return result;
    }

    @Override
    public String toString() {
        return String.format("%s: %s", key, value);
    }
}
