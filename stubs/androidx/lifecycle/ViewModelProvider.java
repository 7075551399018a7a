// Stand-in for androidx.lifecycle.ViewModelProvider: only its NewInstanceFactory, whose create() builds a view model.
package androidx.lifecycle;

public class ViewModelProvider {

    public abstract static class NewInstanceFactory {

        public abstract <T extends ViewModel> T create(Class<T> modelClass);
    }
}
