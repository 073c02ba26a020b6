/*
 * Contract for chat screens: authorization, session id, a dialog's id and ban flag, and quick
 * message sending.
 */
package com.telvovik.ipivi.usecase;

import io.reactivex.Single;
import kotlin.Pair;

public interface ChatUseCase {

    public Single<Boolean> checkAuthorization();

    public String getSessionId();

    public Single<Pair<Integer, Boolean>> getDialogBanState(long dialogId, long companionId);

    public Single<Boolean> sendQuickMessage(String text, int dialogId);
}
