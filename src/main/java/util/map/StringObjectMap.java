/*
 * A HashMap from String keys to Object values, with no behavior of its own.
 */
package util.map;

import java.util.HashMap;

public class StringObjectMap extends HashMap<String, Object> {
}
