// Stand-in for OneSignal's shrunk i3_2: only the nested handler type t_2 that ads.callbacks.PrefsHolder implements.
package com.onesignal;

public class i3_2 {

    public interface t_2 {
    }
}
