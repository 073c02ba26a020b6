/*
 * Implements the chat use cases by delegating to the messenger, ad, dialog and blocked-user
 * repositories and the session repository. Most methods pass calls straight through. The others
 * post-process results with shared stateless mappers: message lists go through insertTimestamps,
 * full ad info is narrowed to AdModel, and a dialog lookup is reduced to its id. Null dialog ids
 * and timestamps are replaced with 0 before they reach a repository.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.repository.AdRepository;
import com.telvovik.ipivi.repository.BlockedUserRepository;
import com.telvovik.ipivi.repository.DialogRepository;
import com.telvovik.ipivi.repository.MessengerRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.DialogsMessagesModel;
import com.telvovik.ipivi.data.model.MessageModel;
import com.telvovik.ipivi.data.model.UserModel;
import com.telvovik.ipivi.data.remote.dto.IsUserBlockedResponse;

import io.reactivex.Single;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class DialogInteractorImpl implements DialogInteractor {

    private final MessengerRepository chatRepository;
    private final AdRepository adRepository;
    private final DialogRepository dialogsRepository;
    private final AuthRepository sessionKeeperService;
    private final BlockedUserRepository userDialogsRepository;

    public DialogInteractorImpl(MessengerRepository chatRepository, AdRepository adRepository, DialogRepository dialogsRepository, AuthRepository sessionKeeperService, BlockedUserRepository userDialogsRepository) {
        this.chatRepository = chatRepository;
        this.adRepository = adRepository;
        this.dialogsRepository = dialogsRepository;
        this.sessionKeeperService = sessionKeeperService;
        this.userDialogsRepository = userDialogsRepository;
    }

    @Override
    public long getCurrentUserId() {
        UserModel user = sessionKeeperService.getUser();
        // With no signed-in user the id is 0, so callers see 0 rather than null.
        return user != null ? user.getId() : 0L;
    }

    @Override
    public Single<IsUserBlockedResponse> checkUserBlocked(long adId) {
        return this.userDialogsRepository.isUserBlocked(adId);
    }

    @Override
    public Single<Pair<DialogsMessagesModel, List<MessageModel>>> getDialogMessages(long dialogId, long senderId) {
        // The dialog model passes through as is; only the message list is rewritten by
        // DialogMessagesMapper.
        Single<Pair<DialogsMessagesModel, List<MessageModel>>> map = chatRepository.getDialogMessages(dialogId, senderId).map(DialogMessagesMapper.INSTANCE);
        return map;
    }

    @Override
    public Single<Boolean> markDialogRead(Integer dialogId) {
        return chatRepository.markMessageRead(dialogId);
    }

    @Override
    public Single<List<MessageModel>> getMessagesSince(Integer dialogId, Integer lastMessageTimestamp) {
        // A null dialog id or timestamp is sent as 0; for example, getMessagesSince(12, null)
        // requests history for dialog 12 from timestamp 0.
        Single<List<MessageModel>> map = chatRepository.getDialogHistory(dialogId != null ? dialogId : 0, lastMessageTimestamp != null ? lastMessageTimestamp : 0).map(MessagesMapper.INSTANCE);
        return map;
    }

    @Override
    public Single<Boolean> sendMessage(String text, int dialogId) {
        return chatRepository.sendMessage(text, dialogId);
    }

    @Override
    public Single<Boolean> blockDialogs(Long[] ids) {
        return chatRepository.blockUsers(ids);
    }

    @Override
    public Single<AdModel> getAd(long adId) {
        // AdFullInfoMapper returns the same object, so this only changes the Single's declared
        // type.
        Single<AdModel> map = adRepository.getAdFullInfo(adId).map(AdFullInfoMapper.INSTANCE);
        return map;
    }

    @Override
    public Single<Integer> getDialogId(long senderId, long adId) {
        // Fetches the whole dialog with its messages and keeps just the id; both arguments are
        // forwarded in the order received.
        Single<Integer> map = chatRepository.getDialogMessages(senderId, adId).map(DialogIdMapper.INSTANCE);
        return map;
    }

    @Override
    public Single<Boolean> deleteDialog(Integer dialogId) {
        // Wraps the single id, widened to Long, in a one-element list; a null id becomes 0, so
        // deleteDialog(null) asks to remove dialog 0.
        return dialogsRepository.removeDialogs(CollectionsKt.listOf(Long.valueOf(dialogId != null ? dialogId.intValue() : 0L)));
    }

    @Override
    public Single<Boolean> sendImage(String text, int dialogId) {
        return chatRepository.sendImage(text, dialogId);
    }
}
