package chart.legend;

/**
 * The chart legend; only the form of its entries is named.
 */
public class Legend {

    /**
     * The shape drawn next to a legend label.
     */
    public enum LegendForm {
    }
}
