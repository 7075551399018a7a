// Stand-in for androidx.lifecycle.ViewModelProvider.NewInstanceFactory (shrunk name e0_2, a() = create): builds a view model with its no-arg constructor.
package androidx.lifecycle;

public class e0_2 {

    public <T extends a0_2> T a(Class<T> modelClass) {
        try {
            return modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
