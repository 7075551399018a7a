// Stand-in for Play services' OnFailureListener, under the shrunk name c(Exception) = onFailure.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void c(Exception e);
}
