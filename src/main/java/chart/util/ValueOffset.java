package chart.util;

/**
 * Where a pie slice's value is drawn.
 */
public enum ValueOffset {
}
