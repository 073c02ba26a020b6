/*
 * Applies one threading pattern to each RxJava type: upstream work is subscribed on the io
 * scheduler and results are delivered on the Android main thread. The five per-type methods at the
 * top hold the scheduler chain. The later overloads only forward by argument type, so Java picks
 * one from the receiver's static type, and any change to the chain belongs in those five methods.
 */
package com.telvovik.ipivi.util2;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx extensions: subscribe on the IO scheduler and observe on the main thread.
 */
public final class SchedulerExtensionsKt {
	public static final Completable performOnIOCompletable(Completable receiver) {
		// unsubscribeOn moves disposal to io, so when the caller disposes on the main thread, the
		// work of cancelling upstream does not run there.
		return receiver.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io());
	}

	public static final <T> Flowable<T> performOnIOFlowable(Flowable<T> receiver) {
		// Unlike the Completable and Observable chains, this one leaves disposal on whichever
		// thread calls dispose.
		return receiver.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
	}

	public static final <T> Observable<T> performOnIOObservable(Observable<T> receiver) {
		return receiver.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io());
	}

	public static final <T> Maybe<T> performOnIOMaybe(Maybe<T> receiver) {
		return receiver.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
	}

	public static final <T> Single<T> performOnIOSingle(Single<T> receiver) {
		return receiver.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * The presenters call the Single variant under these names too.
	 */
	public static final <T> Single<T> performOnIO(Single<T> receiver) {
		return performOnIOSingle(receiver);
	}

	/**
	 * The presenters call these names on the other Rx types too; each keeps its type.
	 */
	public static final <T> Single<T> performOnIOMaybe(Single<T> receiver) {
		return performOnIOSingle(receiver);
	}

	public static final Completable performOnIOMaybe(Completable receiver) {
		return performOnIOCompletable(receiver);
	}

	public static final <T> Single<T> performOnIOObservable(Single<T> receiver) {
		return performOnIOSingle(receiver);
	}

	public static final <T> Maybe<T> performOnIO(Maybe<T> receiver) {
		return performOnIOMaybe(receiver);
	}

	public static final <T> Single<T> applySchedulers(Single<T> receiver) {
		return performOnIOSingle(receiver);
	}

	public static final <T> Single<T> withDefaultSchedulers(Single<T> receiver) {
		return performOnIOSingle(receiver);
	}
}
