package com.telvovik.ipivi.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.swapix.pl.R;
import com.telvovik.ipivi.api.MessengerRestService;
import com.telvovik.ipivi.data.remote.dto.DialogsMessagesDto;
import com.telvovik.ipivi.data.remote.dto.MessageDto;
import com.telvovik.ipivi.navigation.NavItem;
import com.telvovik.ipivi.ui.dialogs.DialogsActivity;
import com.telvovik.ipivi.ui.main.MainActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/**
 * J12: Jan writes to Anna about her ad; Anna opens her messages from the drawer, opens the dialog, answers, and Jan's
 * next message shows in her open chat through the realtime socket.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.startForApp();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.stop();
    }

    @Before
    public void stopLeftScreens() {
        Realtime.stopLeftScreens();
    }

    @After
    public void forgetSignIn() {
        Realtime.forgetSignIn();
    }

    @Test
    public void aDialogOpenedFromTheMessagesListSendsAndReceivesMessages() throws Exception {
        String jan = Realtime.tokenOf(backend, "jan@example.com", "secret22");
        MessengerRestService messenger = Realtime.messenger();
        // Jan (user 2) asks about Anna's Toyota, ad 101
        DialogsMessagesDto dialog = messenger.getDialog(101, 1, jan).blockingGet().body();
        messenger.sendMessage("Is the Toyota still for sale?", dialog.getDialogId(), jan).blockingGet();

        Realtime.signIn("anna@example.com", "secret11");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onItemClick(NavItem.MESSAGES);
        Intent toDialogs = Realtime.nextStarted(main);
        assertEquals(DialogsActivity.class.getName(), toDialogs.getComponent().getClassName());

        DialogsActivity dialogs = Robolectric.buildActivity(DialogsActivity.class, toDialogs).setup().get();
        View pager = dialogs.findViewById(R.id.messages_view_pager);
        Realtime.waitUntil(() -> Realtime.find(pager, "Is the Toyota still for sale?") != null);
        assertNotNull(Realtime.find(pager, "Jan Kowalski"));
        Realtime.clickRow(pager, "Is the Toyota still for sale?");
        Intent toChat = Realtime.nextStarted(dialogs);
        assertEquals(ChatActivity.class.getName(), toChat.getComponent().getClassName());

        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, toChat).setup().get();
        View messages = chat.findViewById(R.id.chat_recycle_view);
        Realtime.waitUntil(() -> Realtime.find(messages, "Is the Toyota still for sale?") != null);
        assertNotNull(Realtime.find(messages, "Is the Toyota still for sale?"));

        ((EditText) chat.findViewById(R.id.quickContactMessageInput)).setText("Yes, come and see it");
        chat.findViewById(R.id.quickContactSendButton).performClick();
        Realtime.waitUntil(() -> lastMessage(messenger, jan).getMessage().equals("Yes, come and see it"));
        assertEquals(1, lastMessage(messenger, jan).getUserId());

        // Jan answers; the message reaches Anna's open chat without a reload
        messenger.sendMessage("Great, I'll come at six", dialog.getDialogId(), jan).blockingGet();
        Realtime.waitUntil(() -> Realtime.find(messages, "Great, I'll come at six") != null);
        assertNotNull(Realtime.find(messages, "Great, I'll come at six"));
    }

    /** The dialog's last message (the messenger lists the newest first), as Jan's app loads it. */
    private static MessageDto lastMessage(MessengerRestService messenger, String jan) {
        return messenger.getDialog(101, 1, jan).blockingGet().body().getMessages().get(0);
    }
}
