package chart.point;

/**
 * An x/y offset, such as a data set's icon offset.
 */
public class Point {
}
