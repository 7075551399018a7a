/*
 * A LinkedHashMap kept in insertion order, with no eviction or other added behaviour.
 */
package app.data;

import java.util.LinkedHashMap;

public class LinkedCache<K, V> extends LinkedHashMap<K, V> {
    public LinkedCache() {
    }
}
