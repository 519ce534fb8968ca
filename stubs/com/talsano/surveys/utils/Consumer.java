// Stand-in for the survey SDK (not served by any registry): small working replacement, called members only.
package com.talsano.surveys.utils;

public interface Consumer<T> {
    void accept(T value);
}
