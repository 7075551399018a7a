package chart.util;

/**
 * Where a pie slice's value is drawn.
 */
public enum ValueOffset {
    INSIDE_SLICE, OUTSIDE_SLICE
}
