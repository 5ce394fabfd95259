/*
 * Applies a function to each item and emits the result. The chain fails if the function throws or
 * returns null. In fused mode the mapping happens in poll instead.
 */
package rx;

import reactive.ObservableSource;
import reactive.Observer;

public final class MapFlowable<T, R> extends UpstreamObservable<T, R> {
	final functions.Function<? super T, ? extends R> mapper;

	public MapFlowable(final ObservableSource<T> source, final functions.Function<? super T, ? extends R> mapper) {
		super(source);
		this.mapper = mapper;
	}

	@Override
	public void subscribeActual(final Observer<? super R> observer) {
		source.subscribe(new MapSubscriber<T, R>(observer, mapper));
	}


	static final class MapSubscriber<T, R> extends observers.BasicFuseableObserver<T, R> {
		final functions.Function<? super T, ? extends R> mapper;

		MapSubscriber(final Observer<? super R> actual, final functions.Function<? super T, ? extends R> mapper) {
			super(actual);
			this.mapper = mapper;
		}

		@Override
		public void onNext(final T t) {
			// Drops items once the stream is marked done.
			if(done) {
				return;
			}
			if(sourceMode != 0) {
				// In fused mode the null only signals the downstream to poll, where the mapping
				// happens.
				downstream.onNext(null);
				return;
			}

			R v;

			try {
				v = helpers.ObjectHelper.requireNonNull(mapper.apply(t), "The mapper function returned a null value.");
			}
			catch(final Throwable e) {
				fail(e);
				return;
			}

			downstream.onNext(v);
		}

		@Override
		public int requestFusion(final int mode) { return transitiveBoundaryFusion(mode); }

		@Override
		public R poll() throws Throwable {
			final T t = queue.poll();
			// A null from the queue means it is empty and passes through unmapped; a null returned
			// by the mapper throws.
			return t != null ? helpers.ObjectHelper.requireNonNull(mapper.apply(t), "The mapper function returned a null value.") : null;
		}
	}
}
