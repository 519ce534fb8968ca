/*
 * Stand-in for androidx.lifecycle.ProcessLifecycleOwner of androidx.lifecycle:lifecycle-process,
 * which no reachable registry serves: the lifecycle of the whole process, created with the
 * process and never destroyed. Only the members the app calls.
 */
package androidx.lifecycle;

import androidx.annotation.NonNull;

public class ProcessLifecycleOwner implements LifecycleOwner {
    private static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();

    private final LifecycleRegistry registry = new LifecycleRegistry(this);

    private ProcessLifecycleOwner() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @NonNull
    public static LifecycleOwner get() {
        return INSTANCE;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }
}
