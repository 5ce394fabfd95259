package rx;

import reactive.Observable;
import reactive.ObservableSource;

/**
 * Base for operators that wrap one upstream source and keep it for subclasses to subscribe to.
 */
abstract class UpstreamObservable<T, U> extends Observable<U> {
	protected final ObservableSource<T> source;

	UpstreamObservable(final ObservableSource<T> source) { this.source = source; }
}
