/*
 * Error handler for the ad lookup: a ServerErrorException becomes a Single of a new empty AdModel,
 * so a zipped request can continue, while every other error is re-emitted unchanged.
 */
package com.telvovik.ipivi.ui.chat;

import com.telvovik.ipivi.error.ServerErrorException;
import com.telvovik.ipivi.data.model.AdModel;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

final class ErrorToEmptyAdMapper<T, R> implements Function<Throwable, SingleSource<? extends AdModel>> {
	public static final ErrorToEmptyAdMapper INSTANCE;

	@Override
	public final SingleSource<? extends AdModel> apply(Throwable it) {
		return it instanceof ServerErrorException ? Single.just(new AdModel()) : Single.error(it);
	}

	static {
		ErrorToEmptyAdMapper instance = new ErrorToEmptyAdMapper<>();
		INSTANCE = instance;
	}
}
