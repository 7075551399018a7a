// Stand-in for a shrunk (R8) supertype that VpnHelper.createLogger returns; it declares no members.
package a8;

public interface h1_2 {
}
