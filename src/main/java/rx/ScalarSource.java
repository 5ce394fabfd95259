package rx;

import reactive.Observable;
import reactive.Observer;

/**
 * Represents a constant source that emits a single constant (scalar) value.
 * @param <T> the constant's type
 */
public final class ScalarSource<T> extends Observable<T> implements fuseable.ScalarCallable<T> {

	private final T value;

	public ScalarSource(final T value) {
		this.value = value;
	}

	/**
	 * Returns the constant directly, letting callers read it without subscribing.
	 */
	public T call() {
		return this.value;
	}

	@Override
	protected void subscribeActual(final Observer<? super T> observer) {
		final ScalarSubscription<T> parent = new ScalarSubscription<T>(observer, this.value);
		observer.onSubscribe(parent);
		parent.run();
	}
}
