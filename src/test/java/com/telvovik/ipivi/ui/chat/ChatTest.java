package com.telvovik.ipivi.ui.chat;

import static com.telvovik.ipivi.Screens.click;
import static com.telvovik.ipivi.Screens.find;
import static com.telvovik.ipivi.Screens.layout;
import static com.telvovik.ipivi.Screens.messenger;
import static com.telvovik.ipivi.Screens.next;
import static com.telvovik.ipivi.Screens.row;
import static com.telvovik.ipivi.Screens.signIn;
import static com.telvovik.ipivi.Screens.start;
import static com.telvovik.ipivi.Screens.tokenOf;
import static com.telvovik.ipivi.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.swapix.pl.R;
import com.telvovik.ipivi.BackendRule;
import com.telvovik.ipivi.api.MessengerRestService;
import com.telvovik.ipivi.data.remote.dto.DialogsMessagesDto;
import com.telvovik.ipivi.data.remote.dto.MessageDto;
import com.telvovik.ipivi.navigation.NavItem;
import com.telvovik.ipivi.ui.dialogs.DialogsActivity;
import com.telvovik.ipivi.ui.main.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jan writes to Anna about her ad; Anna opens her messages from the drawer, opens the dialog, answers, and Jan's
 * next message shows in her open chat through the realtime socket.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    @ClassRule @Rule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void aDialogOpenedFromTheMessagesListSendsAndReceivesMessages() throws Exception {
        String jan = tokenOf("jan@example.com", "secret22");
        MessengerRestService messenger = messenger();
        // Jan (user 2) asks about Anna's Toyota, ad 101
        DialogsMessagesDto dialog = messenger.getDialog(101, 1, jan).blockingGet().body();
        messenger.sendMessage("Is the Toyota still for sale?", dialog.getDialogId(), jan).blockingGet();

        signIn("anna@example.com", "secret11");
        MainActivity main = start(MainActivity.class);
        main.onItemClick(NavItem.MESSAGES);
        DialogsActivity dialogs = next(main, DialogsActivity.class);
        View pager = dialogs.findViewById(R.id.messages_view_pager);
        waitUntil(() -> find(layout(pager), "Is the Toyota still for sale?") != null);
        assertNotNull(find(pager, "Jan Kowalski"));
        click(pager, "Is the Toyota still for sale?");

        ChatActivity chat = next(dialogs, ChatActivity.class);
        View messages = chat.findViewById(R.id.chat_recycle_view);
        waitUntil(() -> find(layout(messages), "Is the Toyota still for sale?") != null);
        // Jan is not connected to the realtime socket, so his status dot shows offline
        assertEquals(new PorterDuffColorFilter(chat.getColor(R.color.dialogs_status_offline), PorterDuff.Mode.SRC_IN),
                ((ImageView) chat.findViewById(R.id.chat_user_status)).getColorFilter());
        // 3 s after the chat opens, Jan's message is marked read
        waitUntil("the read mark", () -> backend.store.messages.stream().anyMatch(m -> m.get("read").getAsBoolean()
                && m.get("message").getAsString().equals("Is the Toyota still for sale?")));

        ((EditText) chat.findViewById(R.id.quickContactMessageInput)).setText("Yes, come and see it");
        chat.findViewById(R.id.quickContactSendButton).performClick();
        waitUntil(() -> lastMessage(messenger, jan).getMessage().equals("Yes, come and see it"));
        assertEquals(1, lastMessage(messenger, jan).getUserId());

        // Jan answers; the message reaches Anna's open chat without a reload
        messenger.sendMessage("Great, I'll come at six", dialog.getDialogId(), jan).blockingGet();
        waitUntil(() -> find(layout(messages), "Great, I'll come at six") != null);
    }

    /** The dialog's last message (the messenger lists the newest first), as Jan's app loads it. */
    private static MessageDto lastMessage(MessengerRestService messenger, String jan) {
        return messenger.getDialog(101, 1, jan).blockingGet().body().getMessages().get(0);
    }

    // a page of older messages is added after the shown ones row for row: the older day's date heads them
    @Test
    public void olderMessagesLoadOnScrollWithTheirDay() throws Exception {
        String jan = tokenOf("jan@example.com", "secret22");
        MessengerRestService messenger = messenger();
        // Jan writes 25 times about Anna's mower, ad 104: a page of 20, and 5 older ones, from 15 January 2020
        int dialogId = messenger.getDialog(104, 1, jan).blockingGet().body().getDialogId();
        for (int i = 1; i <= 25; i++) {
            messenger.sendMessage("Mower " + i, dialogId, jan).blockingGet();
        }
        for (JsonObject message : backend.store.messages) {
            if (message.get("message").getAsString().matches("Mower [1-5]")) {
                message.addProperty("createdAt", 1579089600L);
            }
        }

        signIn("anna@example.com", "secret11");
        MainActivity main = start(MainActivity.class);
        main.onItemClick(NavItem.MESSAGES);
        DialogsActivity dialogs = next(main, DialogsActivity.class);
        View pager = dialogs.findViewById(R.id.messages_view_pager);
        waitUntil(() -> find(layout(pager), "Mower 25") != null);
        click(pager, "Mower 25");
        ChatActivity chat = next(dialogs, ChatActivity.class);
        RecyclerView messages = chat.findViewById(R.id.chat_recycle_view);
        waitUntil("the first page", () -> row(messages, "Mower 6") != null);

        waitUntil("the older page", () -> {
            messages.scrollToPosition(messages.getAdapter().getItemCount() - 1);
            return row(messages, "Mower 1") != null;
        });
        String day = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).format(new Date(1579089600000L));
        assertNotNull(day + " heads the older messages", row(messages, day));
    }
}
