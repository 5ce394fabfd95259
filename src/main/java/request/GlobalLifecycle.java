/*
 * A single shared lifecycle that always reports RESUMED and never ends. Adding an observer calls
 * its create, start and resume callbacks at once with an owner whose lifecycle is this object.
 * Removing an observer does nothing.
 */
package request;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class GlobalLifecycle extends Lifecycle {

    public static final GlobalLifecycle INSTANCE = new GlobalLifecycle();

    private GlobalLifecycle() {
    }

    /**
     * The owner passed to callbacks returns INSTANCE, so observers that query the owner see this
     * lifecycle.
     */
    private static final LifecycleOwner lifecycleProvider = () -> INSTANCE;

    // Observers are moved straight to the resumed state; this lifecycle never ends.
    @Override
    public void addObserver(LifecycleObserver observer) {
        // Only DefaultLifecycleObserver is accepted because its callbacks are invoked directly.
        // Any other observer type raises IllegalArgumentException.
        if (!(observer instanceof DefaultLifecycleObserver)) {
            throw new IllegalArgumentException(observer + " must implement androidx.lifecycle.DefaultLifecycleObserver.");
        }
        DefaultLifecycleObserver defaultObserver = (DefaultLifecycleObserver) observer;
        defaultObserver.onCreate(GlobalLifecycle.lifecycleProvider);
        defaultObserver.onStart(GlobalLifecycle.lifecycleProvider);
        defaultObserver.onResume(GlobalLifecycle.lifecycleProvider);
    }

    @Override
    public Lifecycle.State getCurrentState() {
        return Lifecycle.State.RESUMED;
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
    }

    @Override
    public String toString() {
        return "coil.request.GlobalLifecycle";
    }
}
