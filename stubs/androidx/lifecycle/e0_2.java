// Stand-in for androidx.lifecycle.ViewModelProvider.NewInstanceFactory (shrunk name e0_2, a() = create): builds a view model.
package androidx.lifecycle;

public abstract class e0_2 {

    public abstract <T extends a0_2> T a(Class<T> modelClass);
}
