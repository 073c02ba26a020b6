package com.telvovik.ipivi.usecase;

import h.a.m_2;
import j.l_2;

/**
 * Chat session access, dialog ban state and quick messages.
 */
public interface ChatUseCase {

    public m_2<Boolean> checkAuthorization();

    public String getSessionId();

    /**
     * The result carries the dialog id and ban flag.
     */
    public m_2<l_2<Integer, Boolean>> getDialogBanState(long dialogId, long companionId);

    public m_2<Boolean> sendQuickMessage(String text, int dialogId);
}
