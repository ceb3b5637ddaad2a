// Stand-in for the data binding runtime's ObservableField (com.android.databinding:library 3.x).
package android.databinding;

public class ObservableField<T> extends BaseObservable {
    private T mValue;

    /**
     * There is no value constructor here, unlike the library.
     */
    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
