/*
 * Combines an ad with a dialog-and-messages pair into one nested Pair, as the zipper function for
 * RxJava Single.zip. The shared INSTANCE holds no state, and apply only casts both arguments and
 * delegates to zip.
 */
package com.telvovik.ipivi.ui.chat;

import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.DialogsMessagesModel;
import com.telvovik.ipivi.data.model.MessageModel;

import io.reactivex.functions.BiFunction;

import kotlin.Pair;

import java.util.List;

final class AdMessagesZipper<T1, T2, R> implements BiFunction {
	public static final AdMessagesZipper INSTANCE;

	public final Pair<AdModel, Pair<DialogsMessagesModel, ? extends List<MessageModel>>> zip(AdModel t1, Pair<DialogsMessagesModel, ? extends List<MessageModel>> t2) {
		return new Pair<>(t1, t2);
	}

	@Override
	public Object apply(Object t1, Object t2) {
		return zip((AdModel) t1, (Pair) t2);
	}

	static {
		AdMessagesZipper instance = new AdMessagesZipper<>();
		INSTANCE = instance;
	}
}
