package app.format;

import java.text.DecimalFormat;

/**
 * A formatter that compiles a formatting scheme for a given decimal precision.
 * <p> 
 * The actual text transformation for numerical output is delegated to the formatter provided by <b>DecimalFormat</b>.
 * </p> 
 */
public class FixedDecimalFormatter extends FloatFormatter {
    public int decimalPlaces;
    public DecimalFormat formatter;

    public FixedDecimalFormatter(int decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
        StringBuffer buffer = new StringBuffer();
        // With decimalPlaces zero or negative no decimal point is added. For 2 the pattern is
        // "###,###,###,##0.00", so 1234.5 prints as "1,234.50".
        for (int i = 0; i < decimalPlaces; i++) {
            if (i == 0) {
                buffer.append(".");
            }
            buffer.append("0");
        }
        formatter = new DecimalFormat("###,###,###,##0" + buffer.toString());
    }

    @Override
    public String format(float number) {
        return formatter.format(number);
    }
}
