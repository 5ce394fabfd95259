/*
 * Reduces a source to one boolean: true as soon as any item satisfies the predicate, or false if
 * the source completes with no match. On a match the upstream is disposed and done is set. After
 * that, later items and completions are ignored and later errors go to the global handler.
 */
package rx;

import reactive.ObservableSource;
import reactive.Observer;
import reactive.Single;
import reactive.SingleObserver;

public final class MaybeAllPredicate<T> extends Single<Boolean> {
	final ObservableSource<T> source;

	final functions.Predicate<? super T> predicate;

	public MaybeAllPredicate(final ObservableSource<T> source, final functions.Predicate<? super T> predicate) {
		this.source = source;
		this.predicate = predicate;
	}

	@Override
	protected void subscribeActual(final SingleObserver<? super Boolean> observer) {
		source.subscribe(new AllObserver<T>(observer, predicate));
	}


	static final class AllObserver<T> implements Observer<T>, disposables.Disposable {

		final SingleObserver<? super Boolean> downstream;

		final functions.Predicate<? super T> predicate;

		disposables.Disposable upstream;

		boolean done;

		AllObserver(final SingleObserver<? super Boolean> actual, final functions.Predicate<? super T> predicate) {
			downstream = actual;
			this.predicate = predicate;
		}

		@Override
		public void dispose() {
			upstream.dispose();
		}

		@Override
		public boolean isDisposed() {
			return upstream.isDisposed();
		}

		@Override
		public void onSubscribe(final disposables.Disposable d) {
			if(disposal.DisposableHelper.validate(this.upstream, d)) {
				upstream = d;

				downstream.onSubscribe(this);
			}
		}

		@Override
		public void onNext(final T value) {
			if(done) {
				return;
			}

			boolean b;

			try {
				b = predicate.test(value);
			}
			catch(final Throwable e) {
				exceptions.Exceptions.throwIfFatal(e);
				// Disposed before reporting so the upstream stops emitting once the predicate has
				// thrown.
				upstream.dispose();
				onError(e);
				return;
			}
			if(b) {
				done = true;
				upstream.dispose();
				downstream.onSuccess(true);
			}
		}

		@Override
		public void onError(final Throwable e) {
			// An error after a result or an earlier error goes to the global handler, because the
			// single downstream accepts only one terminal signal.
			if(done) {
				plugins.ReactivePlugins.onError(e);
				return;
			}
			done = true;
			downstream.onError(e);
		}

		@Override
		public void onComplete() {
			// Reached with done still false only when no item matched, so the answer is false.
			if(!done) {
				done = true;
				downstream.onSuccess(false);
			}
		}
	}
}
