// Stand-in for a shrunk (R8) holder of the Locale that VpnHelper.formatDecimal formats with (Locale.US).
package o6;

import java.util.Locale;

public class a_2 {
    public static final Locale a = Locale.US;
}
