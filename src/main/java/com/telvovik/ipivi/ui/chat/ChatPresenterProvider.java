package com.telvovik.ipivi.ui.chat;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies one presenter binding for ChatActivity; the list is sized for exactly that one entry.
 */
public class ChatPresenterProvider extends PresenterBinder<ChatActivity> {

    @Override
    public List<PresenterField<ChatActivity>> getPresenterFields() {
        ArrayList<PresenterField<ChatActivity>> presenters = new ArrayList<>(1);
        presenters.add(new ChatPresenterBinding());
        return presenters;
    }

    public class ChatPresenterBinding extends PresenterField<ChatActivity> {

        public ChatPresenterBinding() {
            // "chatPresenter" names the activity field that bind() fills, so keep the two in step.
            super("chatPresenter",null, ChatPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(ChatActivity chatActivity) {
            return chatActivity.providePresenter();
        }

        @Override
        public void bind(ChatActivity chatActivity, MvpPresenter presenter) {
            // The cast fails if providePresenter() returns anything other than a ChatPresenter.
            chatActivity.chatPresenter = (ChatPresenter) presenter;
        }
    }
}
