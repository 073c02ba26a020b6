package com.telvovik.ipivi.util2;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx extensions: subscribe on the IO scheduler and observe on the main thread.
 */
public final class SchedulerExtensionsKt {
	public static final Completable performOnIOCompletable(Completable receiver) {
		// unsubscribeOn moves disposal off the main thread, so cancelling blocking IO work does
		// not stall the UI.
		return receiver.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io());
	}

	public static final <T> Flowable<T> performOnIOFlowable(Flowable<T> receiver) {
		// There is no unsubscribeOn, so disposal runs on whichever thread disposes.
		return receiver.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
	}

	public static final <T> Observable<T> performOnIOObservable(Observable<T> receiver) {
		return receiver.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io());
	}

	public static final <T> Maybe<T> performOnIOMaybe(Maybe<T> receiver) {
		return receiver.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
	}
}
