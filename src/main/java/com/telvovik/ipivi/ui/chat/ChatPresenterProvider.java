package com.telvovik.ipivi.ui.chat;

import app.di.g_2;
import app.di.j_2;
import e.b.a.n.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies one presenter binding for ChatActivity; the list is sized for exactly that one entry.
 */
public class ChatPresenterProvider extends j_2<ChatActivity> {

    @Override
    public List<a_2<ChatActivity>> a() {
        ArrayList<a_2<ChatActivity>> presenters = new ArrayList<>(1);
        presenters.add(new ChatPresenterBinding());
        return presenters;
    }

    public class ChatPresenterBinding extends a_2<ChatActivity> {

        public ChatPresenterBinding() {
            // "chatPresenter" names the activity field that a() fills, so keep the two in step.
            super("chatPresenter",null, ChatPresenter.class);
        }

        @Override
        public g_2<?> b(ChatActivity chatActivity) {
            return chatActivity.providePresenter();
        }

        @Override
        public void a(ChatActivity chatActivity, g_2 presenter) {
            // The cast fails if b() returns anything other than a ChatPresenter.
            chatActivity.chatPresenter = (ChatPresenter) presenter;
        }
    }
}
