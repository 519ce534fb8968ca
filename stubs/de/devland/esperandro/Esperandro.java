// Stand-in for the Esperandro preferences library (de.devland.esperandro), which no registry serves.
// Only the loader the app calls: it instantiates the hand-written X$$Impl class of a preferences
// interface X, whose constructor takes a Context.
package de.devland.esperandro;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class Esperandro {

    private static final Map<Class<?>, Object> instances = new HashMap<>();

    private Esperandro() {
    }

    /** Returns the one instance of {@code preferenceClass}'s $$Impl for this process. */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T getPreferences(Class<T> preferenceClass, Context context) {
        Object instance = instances.get(preferenceClass);
        if (instance == null) {
            try {
                Class<?> impl = Class.forName(preferenceClass.getName() + "$$Impl", true,
                        preferenceClass.getClassLoader());
                instance = impl.getConstructor(Context.class).newInstance(context.getApplicationContext() != null
                        ? context.getApplicationContext() : context);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No preferences implementation for " + preferenceClass, e);
            }
            instances.put(preferenceClass, instance);
        }
        return (T) instance;
    }
}
