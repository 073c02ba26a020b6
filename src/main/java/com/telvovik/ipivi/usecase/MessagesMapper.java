/*
 * Runs each list of chat messages through MessageMapperKt.insertTimestamps as a shared RxJava map
 * step.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.mapper.MessageMapperKt;
import com.telvovik.ipivi.data.model.MessageModel;

import io.reactivex.functions.Function;

import java.util.List;

final class MessagesMapper implements Function<List<MessageModel>, List<MessageModel>> {
    /**
     * Holds no state, so one instance is reused by every call.
     */
    public static final MessagesMapper INSTANCE = new MessagesMapper();

    @Override
    public final List<MessageModel> apply(List<MessageModel> it) {
        return MessageMapperKt.insertTimestamps(it);
    }
}
