/*
 * Follows the chat button on Anna's laptop ad. A guest is sent to the login screen. After Jan
 * signs in, the same button opens ChatActivity for user 1, and a message typed and sent there is
 * read back through the messenger API with Anna's token. lastMessage fetches the dialog for ad 105
 * with user 2 on every call, so each check of the wait queries the server again.
 */
package com.telvovik.ipivi.ui.show_ad;

import static com.telvovik.ipivi.Screens.click;
import static com.telvovik.ipivi.Screens.find;
import static com.telvovik.ipivi.Screens.messenger;
import static com.telvovik.ipivi.Screens.next;
import static com.telvovik.ipivi.Screens.nextStarted;
import static com.telvovik.ipivi.Screens.openAd;
import static com.telvovik.ipivi.Screens.signIn;
import static com.telvovik.ipivi.Screens.tokenOf;
import static com.telvovik.ipivi.Screens.waitUntil;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.swapix.pl.R;
import com.telvovik.ipivi.BackendRule;
import com.telvovik.ipivi.data.remote.dto.MessageDto;
import com.telvovik.ipivi.ui.auth.login.LoginActivity;
import com.telvovik.ipivi.ui.chat.ChatActivity;

import java.util.List;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The chat button of another user's ad asks a guest to sign in; signed in, it opens the chat with the seller, and
 * a message sent there reaches the seller's dialog on the messenger.
 */
@RunWith(RobolectricTestRunner.class)
public class WriteToSellerTest {
    @ClassRule @Rule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void theChatButtonOpensTheChatWithTheSeller() throws Exception {
        // Anna's laptop, ad 105
        ShowAdActivity ad = openAd("Elektronika", "Laptop ThinkPad");
        RecyclerView content = ad.findViewById(R.id.contentScreen);
        String chat = ad.getString(R.string.common_chat);
        // The button's text comes from the string resource, so the lookup follows whatever locale
        // the app runs in.
        waitUntil("the chat button", () -> find(ad, chat) != null);

        // No one is signed in yet, so this first press must start the login screen. The same
        // button is pressed again after sign-in.
        click(content, chat);
        assertEquals(LoginActivity.class.getName(), nextStarted(ad).getComponent().getClassName());

        signIn("jan@example.com", "secret22");
        click(content, chat);
        ChatActivity chatWithAnna = next(ad, ChatActivity.class);
        // User 1 is Anna, the laptop's owner, so the chat opens with the seller.
        assertEquals(1L, chatWithAnna.getIntent().getLongExtra(ChatActivity.EXTRA_USER_ID, 0));
        ((EditText) chatWithAnna.findViewById(R.id.quickContactMessageInput)).setText("Is the laptop still available?");
        chatWithAnna.findViewById(R.id.quickContactSendButton).performClick();

        // Anna's token lets the test read her side of the dialog, as her own app would load it.
        String anna = tokenOf("anna@example.com", "secret11");
        waitUntil("the message on the messenger",
                () -> lastMessage(anna) != null && "Is the laptop still available?".equals(lastMessage(anna).getMessage()));
        // The sender is user 2, Jan, who signed in above.
        assertEquals(2, lastMessage(anna).getUserId());
    }

    /** The newest message of Anna's dialog with Jan (user 2) about the laptop, as Anna's app loads it. */
    private static MessageDto lastMessage(String anna) {
        // blockingGet waits on the test thread for the response. Index 0 is taken as the newest
        // message, and an empty list yields null so the caller keeps waiting.
        List<MessageDto> messages = messenger().getDialog(105, 2, anna).blockingGet().body().getMessages();
        return messages.isEmpty() ? null : messages.get(0);
    }
}
