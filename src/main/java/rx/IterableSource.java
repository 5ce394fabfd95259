/*
 * Emits each element of an Iterable in order, then completes. subscribeActual obtains an iterator
 * and checks for emptiness before it creates a subscription. A failure at that point errors the
 * observer, and an empty iterator completes it, in both cases without an IterableSubscription.
 * Otherwise the observer either requests sync fusion and pulls elements through poll, or the
 * subscription pushes every element itself through drain.
 */
package rx;

import java.util.Iterator;

import reactive.Observable;
import reactive.Observer;

public final class IterableSource<T> extends Observable<T> {
	final Iterable<? extends T> items;

	public IterableSource(Iterable<? extends T> items) {
		this.items = items;
	}

	@Override
	public void subscribeActual(final Observer<? super T> observer) {
		Iterator<? extends T> iter;

		try {
			iter = items.iterator();
		}
		catch(Throwable e) {
			exceptions.Exceptions.throwIfFatal(e);
			disposal.EmptyDisposable.error(e, observer);
			return;
		}

		boolean empty;

		try {
			empty = !iter.hasNext();
		}
		catch(Throwable e) {
			exceptions.Exceptions.throwIfFatal(e);
			disposal.EmptyDisposable.error(e, observer);
			return;
		}
		if(empty) {
			disposal.EmptyDisposable.complete(observer);
			return;
		}

		IterableSubscription<T> it = new IterableSubscription<T>(observer, iter);
		observer.onSubscribe(it);

		// A fused observer pulls elements itself, so draining here would also consume the shared
		// iterator.
		if(!it.fused) {
			it.drain();
		}
	}


	static final class IterableSubscription<T> extends observers.BasicQueueDisposable<T> {
		final Observer<? super T> subscriber;

		final Iterator<? extends T> iterator;

		volatile boolean cancelled;

		boolean empty;

		boolean started;

		boolean fused;

		IterableSubscription(Observer<? super T> observer, Iterator<? extends T> iterator) {
			this.subscriber = observer;
			this.iterator = iterator;
		}

		/**
		 * hasNext was already true on entry, so the loop calls next first and checks hasNext only
		 * after each emission.
		 */
		void drain() {
			for(;;) {
				if(isDisposed()) {
					return;
				}

				T value;

				try {
					value = helpers.ObjectHelper.requireNonNull(iterator.next(), "The iterator returned a null value");
				}
				catch(Throwable e) {
					exceptions.Exceptions.throwIfFatal(e);
					subscriber.onError(e);
					return;
				}

				subscriber.onNext(value);

				// Checked again after onNext because the observer may dispose from inside that
				// call.
				if(isDisposed()) {
					return;
				}

				boolean b;

				try {
					b = iterator.hasNext();
				}
				catch(Throwable e) {
					exceptions.Exceptions.throwIfFatal(e);
					subscriber.onError(e);
					return;
				}
				if(!b) {
					if(!isDisposed()) {
						subscriber.onComplete();
					}
					return;
				}
			}
		}

		@Override
		public T poll() {
			if(empty) {
				return null;
			}
			// The first poll skips hasNext because subscribeActual already confirmed that a first
			// element exists.
			if(started) {
				if(!iterator.hasNext()) {
					empty = true;
					return null;
				}
			}
			else {
				started = true;
			}
			return helpers.ObjectHelper.requireNonNull(iterator.next(), "The iterator returned a null value");
		}

		@Override
		public boolean isEmpty() { return empty; }

		@Override
		public void clear() { empty = true; }

		@Override
		public void dispose() {
			cancelled = true;
		}

		@Override
		public boolean isDisposed() { return cancelled; }

		// Mode bit 1 requests synchronous fusion.
		@Override
		public int requestFusion(int mode) {
			// Any other mode returns 0, which leaves drain to push the elements.
			if((mode & 1) != 0) {
				fused = true;
				return 1;
			}
			return 0;
		}
	}

}
