// Stand-in for the Esperandro preferences library (de.devland.esperandro), which no registry serves.
// Only the loader the app calls: it instantiates the hand-written X$$Impl class of a preferences
// interface X, whose constructor takes a Context. Each $$Impl reads and writes through Android's
// SharedPreferences, which Android itself shares per file, so a new wrapper per call sees the same data.
package de.devland.esperandro;

import android.content.Context;

public final class Esperandro {

    private Esperandro() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T getPreferences(Class<T> preferenceClass, Context context) {
        try {
            Class<?> impl = Class.forName(preferenceClass.getName() + "$$Impl", true,
                    preferenceClass.getClassLoader());
            return (T) impl.getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No preferences implementation for " + preferenceClass, e);
        }
    }
}
