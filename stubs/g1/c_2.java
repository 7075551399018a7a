// Stand-in for a shrunk (R8) unchecked exception (message plus merged int tag) thrown by VpnHelper.checkMainThread.
package g1;

public class c_2 extends RuntimeException {
    public c_2(String message, int tag) {
        super(message);
    }
}
