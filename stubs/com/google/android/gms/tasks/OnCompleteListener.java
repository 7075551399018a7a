// Stand-in for Play services' OnCompleteListener, under the shrunk name a(Task) = onComplete.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void a(Task<TResult> task);
}
