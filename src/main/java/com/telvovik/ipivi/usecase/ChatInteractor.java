/*
 * Chat use case that splits its work among three collaborators. Quick messages go to the message
 * sender, and authorization and the session id come from the auth repository. The dialog ban state
 * is derived from the messenger repository's dialog messages through DialogBanStateMapper.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.repository.MessageSender;
import com.telvovik.ipivi.repository.MessengerRepository;
import com.telvovik.ipivi.service2.AuthRepository;

import io.reactivex.Single;
import kotlin.Pair;

public final class ChatInteractor implements ChatUseCase {

    private final MessengerRepository chatRepository;
    private final MessageSender quickContactRepository;
    private final AuthRepository sessionKeeper;

    public ChatInteractor(MessengerRepository chatRepository,
                          MessageSender quickContactRepository, AuthRepository sessionKeeperService) {
        this.chatRepository = chatRepository;
        this.quickContactRepository = quickContactRepository;
        this.sessionKeeper = sessionKeeperService;
    }

    @Override
    public Single<Boolean> sendQuickMessage(String text, int dialogId) {
        return this.quickContactRepository.sendMessage(text, dialogId);
    }

    @Override
    public String getSessionId() {
        // The session id handed to chat is the stored user's id, or "anonim" without one.
        return this.sessionKeeper.getUserIdOrAnonymous();
    }

    @Override
    public Single<Boolean> checkAuthorization() {
        // Authorization here uses observeLoggedIn, not the checkAuthorization call that
        // AdsInteractor uses.
        return this.sessionKeeper.observeLoggedIn();
    }

    @Override
    public Single<Pair<Integer, Boolean>> getDialogBanState(long dialogId,
                                                        long companionId) {
        // Only the dialog half of the loaded pair is used; the mapper drops the messages.
        Single state = chatRepository.getDialogMessages(dialogId, companionId)
                .map(DialogBanStateMapper.INSTANCE);
        return state;
    }
}
