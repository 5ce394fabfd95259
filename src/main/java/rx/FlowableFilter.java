/*
 * Passes through only the items that satisfy a predicate. It supports fused operation, in which
 * the downstream pulls filtered items through poll.
 */
package rx;

import reactive.ObservableSource;
import reactive.Observer;

public final class FlowableFilter<T> extends UpstreamObservable<T, T> {
	final functions.Predicate<? super T> predicate;

	public FlowableFilter(final ObservableSource<T> source, final functions.Predicate<? super T> predicate) {
		super(source);
		this.predicate = predicate;
	}

	@Override
	public void subscribeActual(final Observer<? super T> observer) {
		source.subscribe(new FilterSubscriber<T>(observer, predicate));
	}


	static final class FilterSubscriber<T> extends observers.BasicFuseableObserver<T, T> {
		final functions.Predicate<? super T> predicate;

		FilterSubscriber(final Observer<? super T> actual, final functions.Predicate<? super T> predicate) {
			super(actual);
			this.predicate = predicate;
		}

		@Override
		public void onNext(final T t) {
			if(sourceMode == 0) {
				boolean b;

				try {
					b = predicate.test(t);
				}
				catch(final Throwable e) {
					fail(e);
					return;
				}

				if(b) {
					downstream.onNext(t);
				}
			}
			else {
				// In fused mode the value arrives through the queue; the null only tells the
				// downstream to drain, and the filtering happens in poll.
				downstream.onNext(null);
			}
		}

		@Override
		public int requestFusion(final int mode) { return transitiveBoundaryFusion(mode); }

		@Override
		public T poll() throws Throwable {
			// Loops past rejected items. A null from the queue means it is empty and is returned
			// as is, so the predicate never sees null.
			for(;;) {
				final T v = queue.poll();

				if(v == null || predicate.test(v)) {
					return v;
				}
			}
		}
	}

}
