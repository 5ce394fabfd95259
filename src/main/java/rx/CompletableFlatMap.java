/*
 * Maps each upstream item to a completable source and subscribes to all of them at once.
 * Downstream completes when the upstream and every inner source have finished. A single counter
 * tracks the active sources, and errors collect in a shared holder. Depending on delayErrors, an
 * error ends the chain at once or only after every source finishes.
 */
package rx;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import reactive.ObservableSource;
import reactive.Observer;

public final class CompletableFlatMap extends reactive.Completable {
	final ObservableSource<?> source;
	final functions.Function<Object, ? extends reactive.CompletableSource> mapper;
	final boolean delayErrors;

	public CompletableFlatMap(ObservableSource<?> source, functions.Function<Object, ? extends reactive.CompletableSource> mapper, boolean delayErrors) {
		this.source = source;
		this.mapper = mapper;
		this.delayErrors = delayErrors;
	}

	@Override
	protected void subscribeActual(reactive.CompletableObserver observer) {
		source.subscribe(new FlatMapCompletableObserver(observer, mapper, delayErrors));
	}

	static final class FlatMapCompletableObserver extends AtomicInteger implements disposables.Disposable, Observer<Object> {
		private static final long serialVersionUID = 8443155186132538303L;

		final reactive.CompletableObserver downstream;

		final functions.Function<Object, ? extends reactive.CompletableSource> mapper;

		final boolean delayErrors;

		final throwables.AtomicThrowable errors;

		final disposables.CompositeDisposable set;

		disposables.Disposable upstream;

		volatile boolean disposed;

		FlatMapCompletableObserver(reactive.CompletableObserver actual, functions.Function<Object, ? extends reactive.CompletableSource> mapper, boolean delayErrors) {
			this.downstream = actual;
			this.mapper = mapper;
			this.delayErrors = delayErrors;
			this.errors = new throwables.AtomicThrowable();
			this.set = new disposables.CompositeDisposable();
			// The counter starts at 1 for the upstream itself; each inner source adds 1 and each
			// completion subtracts 1. If the upstream emits two items the count is 3, two inner
			// completions bring it to 1, and upstream completion brings it to 0, which signals
			// downstream once.
			lazySet(1);
		}

		@Override
		public void onSubscribe(disposables.Disposable d) {
			if(disposal.DisposableHelper.validate(this.upstream, d)) {
				this.upstream = d;

				downstream.onSubscribe(this);
			}
		}

		@Override
		public void onNext(Object value) {
			reactive.CompletableSource o;

			try {
				o = helpers.ObjectHelper.requireNonNull(mapper.apply(value), "The mapper returned a null CompletableSource");
			}
			catch(Throwable e) {
				exceptions.Exceptions.throwIfFatal(e);
				upstream.dispose();
				onError(e);
				return;
			}

			// Incremented before subscribing so an inner source that completes synchronously
			// cannot drop the count to 0 while the upstream is still active.
			getAndIncrement();

			InnerObserver inner = new InnerObserver();

			if(!disposed && set.add(inner)) {
				o.subscribe(inner);
			}
		}

		@Override
		public void onError(Throwable e) {
			// addThrowable fails once the holder is terminated, so an error that arrives after the
			// terminal signal goes to the global handler.
			if(errors.addThrowable(e)) {
				if(delayErrors) {
					if(decrementAndGet() == 0) {
						e = errors.terminate();
						downstream.onError(e);
					}
				}
				else {
					dispose();
					// getAndSet(0) lets only the first error emit; later calls see 0 and stay
					// silent, and the zeroed count also keeps onComplete from reaching 0.
					if(getAndSet(0) > 0) {
						e = errors.terminate();
						downstream.onError(e);
					}
				}
			}
			else {
				plugins.ReactivePlugins.onError(e);
			}
		}

		@Override
		public void onComplete() {
			if(decrementAndGet() == 0) {
				Throwable ex = errors.terminate();
				if(ex != null) {
					downstream.onError(ex);
				}
				else {
					downstream.onComplete();
				}
			}
		}

		@Override
		public void dispose() {
			// The flag is set first so onNext stops subscribing new inner sources while the set is
			// being disposed.
			disposed = true;
			upstream.dispose();
			set.dispose();
		}

		@Override
		public boolean isDisposed() { return upstream.isDisposed(); }

		void innerError(InnerObserver inner, Throwable e) {
			// Removes the finished inner source from the set before signalling, so the set holds
			// only active inners.
			set.delete(inner);
			onError(e);
		}

		void innerComplete(InnerObserver inner) {
			set.delete(inner);
			onComplete();
		}

		final class InnerObserver extends AtomicReference<disposables.Disposable> implements reactive.CompletableObserver, disposables.Disposable {
			private static final long serialVersionUID = 8606673141535671828L;

			@Override
			public void onSubscribe(disposables.Disposable d) {
				disposal.DisposableHelper.setOnce(this, d);
			}

			@Override
			public void onError(Throwable e) {
				innerError(this, e);
			}

			@Override
			public void onComplete() {
				innerComplete(this);
			}

			@Override
			public void dispose() { disposal.DisposableHelper.dispose(this); }

			@Override
			public boolean isDisposed() { return disposal.DisposableHelper.isDisposed(get()); }
		}
	}
}
