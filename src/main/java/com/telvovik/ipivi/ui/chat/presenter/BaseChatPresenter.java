/*
 * Common base for chat presenters, tying their view type to ChatBaseView.
 */
package com.telvovik.ipivi.ui.chat.presenter;

import com.telvovik.ipivi.base.BasePresenter;

public abstract class BaseChatPresenter<T extends ChatBaseView> extends BasePresenter<T> {}
