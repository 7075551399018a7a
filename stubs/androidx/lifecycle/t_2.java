// Stand-in for androidx.lifecycle.MutableLiveData under its shrunk name t_2.
package androidx.lifecycle;

public class t_2<T> extends MutableLiveData<T> {
}
