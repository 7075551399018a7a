package app.chart;

/**
 * The chart interface every chart data provider extends.
 */
public interface ChartInterface {
}
