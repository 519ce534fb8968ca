// Stand-in for the survey SDK (not served by any registry): small working replacement, called members only.
package com.talsano.surveys.helpers;

import java.util.ArrayList;
import java.util.List;

/** Holds a value and tells each observer of it: at once when added (if set) and on every change. */
public class Observable<T> {
    private final List<Observer<T>> observers = new ArrayList<>();
    private T value;

    public Observable(T initial) {
        value = initial;
    }

    public synchronized T getValue() {
        return value;
    }

    public void addObserver(Observer<T> observer) {
        T current;
        synchronized (this) {
            observers.add(observer);
            current = value;
        }
        if (current != null) observer.update(current);
    }

    public synchronized void removeObserver(Observer<T> observer) {
        observers.remove(observer);
    }

    public void setValue(T newValue) {
        List<Observer<T>> copy;
        synchronized (this) {
            value = newValue;
            copy = new ArrayList<>(observers);
        }
        for (Observer<T> observer : copy) observer.update(newValue);
    }

    public interface Observer<T> {
        void update(T value);
    }
}
