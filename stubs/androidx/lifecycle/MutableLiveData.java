// Stand-in for androidx.lifecycle.MutableLiveData: holds a value, setValue() stores it and tells the observers.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class MutableLiveData<T> {

    private final List<Observer<? super T>> observers = new ArrayList<>();
    private T value;

    public void setValue(T value) {
        this.value = value;
        for (Observer<? super T> observer : new ArrayList<>(observers)) {
            observer.onChanged(value);
        }
    }

    public void observeForever(Observer<? super T> observer) {
        observers.add(observer);
    }
}
