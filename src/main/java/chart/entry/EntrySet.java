package chart.entry;

/**
 * A set of entries; only its lookup rounding is named.
 */
public class EntrySet {

    /**
     * How a lookup resolves an x value that no entry matches exactly.
     */
    public enum Rounding {
    }
}
