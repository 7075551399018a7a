package app.format;

import java.text.DecimalFormat;

/**
 * A formatter that compiles a formatting scheme for a given decimal precision.
 * The actual text transformation for numerical output is delegated to the formatter provided by {@link DecimalFormat}.
 * 
 * @see FixedDecimalFormatter
 */
public class ReconfigurableDecimalFormatter extends FloatFormatter {
    public DecimalFormat formatter;

    /**
     *
     * @param decimalPlaces the initial decimal precision value
     */
    public ReconfigurableDecimalFormatter(int decimalPlaces) {
        // The formatter is built here, so format never sees a null formatter.
        setDecimalPlaces(decimalPlaces);
    }

    /**
     * Tranforms an input float into text according to the formatting scheme compiled by this formatter
     *
     * @param number the input number
     * @return the formatted text, according to the formatter and its state
     */
    @Override
    public String format(float number) {
        return formatter.format(number);
    }

    /**
     * Reconfigures this <b>ReconfigurableDecimalFormatter</b>, selecting a new precision value and updating the formatting scheme accordingly
     *
     * @param decimalPlaces the new decimal precision value
     */
    public void setDecimalPlaces(int decimalPlaces) {
        StringBuffer buffer = new StringBuffer();
        // Zero or negative precision gives an integer pattern. For 3, ".000" is appended, so 1.5
        // prints as "1.500".
        for (int i = 0; i < decimalPlaces; i++) {
            if (i == 0) {
                buffer.append(".");
            }
            buffer.append("0");
        }
        // A new DecimalFormat replaces the old one rather than being changed in place, so earlier
        // references keep the previous precision.
        formatter = new DecimalFormat("###,###,###,##0" + buffer.toString());
    }
}
