/*
 * Reduces a pair of dialog model and messages to the dialog's id, ignoring the message list.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.DialogsMessagesModel;
import com.telvovik.ipivi.data.model.MessageModel;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.Pair;

final class DialogIdMapper implements Function<Pair<DialogsMessagesModel, ? extends List<MessageModel>>, Integer> {
    public static final DialogIdMapper INSTANCE = new DialogIdMapper();

    @Override
    public final Integer apply(Pair<DialogsMessagesModel, ? extends List<MessageModel>> it) {
        DialogsMessagesModel model = it.getFirst();
        // A null first component yields a null id instead of a NullPointerException.
        return model != null ? model.getDialogId() : null;
    }
}
