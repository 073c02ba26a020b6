/*
 * Gives the chat feature's QuickContactPresenter to callers holding this interface.
 */
package com.telvovik.ipivi.di.chat;

import com.telvovik.ipivi.presenter.view.QuickContactPresenter;

public interface ChatProvider {

    QuickContactPresenter getQuickContactPresenter();
}
