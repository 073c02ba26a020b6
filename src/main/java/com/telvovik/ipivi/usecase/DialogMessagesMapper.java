/*
 * Rewrites the message half of a dialog/messages pair through MessageMapperKt.insertTimestamps and
 * leaves the dialog model unchanged.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.mapper.MessageMapperKt;
import com.telvovik.ipivi.data.model.DialogsMessagesModel;
import com.telvovik.ipivi.data.model.MessageModel;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.Pair;

final class DialogMessagesMapper implements Function<Pair<DialogsMessagesModel, ? extends List<MessageModel>>, Pair<DialogsMessagesModel, List<MessageModel>>> {
    public static final DialogMessagesMapper INSTANCE = new DialogMessagesMapper();

    @Override
    public final Pair<DialogsMessagesModel, List<MessageModel>> apply(Pair<DialogsMessagesModel, ? extends List<MessageModel>> it) {
        // The raw cast lets the wildcard-typed list be passed as List<MessageModel>; a new Pair is
        // built instead of changing the input.
        return new Pair<>(it.component1(), MessageMapperKt.insertTimestamps((List) it.component2()));
    }
}
