package chart.entry;

/**
 * One chart value; the bound of every data set's entry type.
 */
public class Entry {
}
