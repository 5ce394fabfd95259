/*
 * Holds a replaceable CancellableProvider and hands out Cancellables from it. It falls back to the
 * shared no-op instance, so callers never get null.
 */
package ui.lazy;

public final class ProviderHolder {

    private CancellableProvider provider;

    public final Cancellable obtainCancellable(int index, long constraints) {
        // Reads the field into a local once, so the null check and the call use the same provider
        // even if setProvider runs meanwhile.
        CancellableProvider provider = this.provider;
        Cancellable cancellable;
        if (provider != null) {
            cancellable = provider.createCancellable(index, constraints);
            if (cancellable != null) {
                return cancellable;
            }
        }
        cancellable = NoOpCancellable.instance;
        return cancellable;
    }

    public final void setProvider(CancellableProvider provider) {
        this.provider = provider;
    }

    public interface CancellableProvider {
        Cancellable createCancellable(int index, long constraints);
    }

    public interface Cancellable {
        void cancel();
    }
}
