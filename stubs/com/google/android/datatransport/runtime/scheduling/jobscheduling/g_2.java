// Stand-in for an app lambda R8 merged into this library name: the server list's selection listener, holding the list screen (b) and its ProgressDialog (c) that ClickHandler runs ServerSelectTask with.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public final class g_2 {
    public final Object b;
    public final Object c;

    public g_2(Object b, Object c) {
        this.b = b;
        this.c = c;
    }
}
