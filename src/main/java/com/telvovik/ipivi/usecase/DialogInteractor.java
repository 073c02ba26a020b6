/*
 * Declares the chat use cases: block checks, dialog lookup, ad details, sending text and images,
 * read marking, incremental history, blocking, deletion and the current user's id.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.DialogsMessagesModel;
import com.telvovik.ipivi.data.model.MessageModel;
import com.telvovik.ipivi.data.remote.dto.IsUserBlockedResponse;

import io.reactivex.Single;

import java.util.List;

import kotlin.Pair;

public interface DialogInteractor {
    Single<IsUserBlockedResponse> checkUserBlocked(long adId);

    Single<Integer> getDialogId(long adId, long senderId);

    Single<AdModel> getAd(long adId);

    Single<Boolean> sendMessage(String text, int dialogId);

    Single<Boolean> sendImage(String text, int dialogId);

    Single<Boolean> markDialogRead(Integer dialogId);

    Single<List<MessageModel>> getMessagesSince(Integer dialogId, Integer lastMessageTimestamp);

    /**
     * Returns the dialog model together with its messages so callers read both from one call.
     */
    Single<Pair<DialogsMessagesModel, List<MessageModel>>> getDialogMessages(long adId, long senderId);

    Single<Boolean> blockDialogs(Long[] ids);

    Single<Boolean> deleteDialog(Integer dialogId);

    /**
     * Synchronous, unlike the other members, which all return Singles.
     */
    long getCurrentUserId();
}
