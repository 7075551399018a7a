// Stand-in for a shrunk (R8) merged class: an h1_2 built with an int discriminator (VpnHelper.createLogger).
package f;

import a8.h1_2;

public class r_2 implements h1_2 {
    public r_2(int kind) {
    }
}
