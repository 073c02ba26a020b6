/*
 * Sets the Remote Config default type_contact_with_sellers to 3 before each test, so
 * ShowAdActivity hosts the quick contact fragment in chatQuickContactFrame. panelOf waits for that
 * fragment's view, and the tests drive its hint, input, send and phone buttons. lastMessage reads,
 * as the seller, the newest message of the dialog on ad 105 through the messenger REST service to
 * see what arrived. The block case writes a block straight into the backend store and removes it
 * in finally, because the rule's store is shared between tests.
 */
package com.telvovik.ipivi.presenter.view;

import static com.telvovik.ipivi.Screens.click;
import static com.telvovik.ipivi.Screens.messenger;
import static com.telvovik.ipivi.Screens.tokenOf;
import static com.telvovik.ipivi.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonObject;
import com.swapix.pl.R;
import com.telvovik.ipivi.BackendRule;
import com.telvovik.ipivi.Screens;
import com.telvovik.ipivi.data.remote.dto.MessageDto;
import com.telvovik.ipivi.ui.auth.login.LoginActivity;
import com.telvovik.ipivi.ui.show_ad.ShowAdActivity;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Quick contact: where Remote Config picks the quick contact panel (type 3), the ad's screen shows it under the ad;
 * a hint picked and sent reaches the seller's dialog on the messenger, and its call button dials the seller. A seller
 * who blocked the viewer gets no message: the panel locks. A guest's message waits for the login.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickContactTest {
    @ClassRule @Rule
    public static final BackendRule backend = new BackendRule();

    /** Remote Config picks the quick contact (type 3). */
    @Before
    public void quickContact() {
        // setDefaultsAsync only sets a default, which is the value read for the key when nothing
        // has been fetched.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("type_contact_with_sellers", 3L));
    }

    @Test
    public void aQuickMessageReachesTheSellerAndTheCallButtonDialsHer() throws Exception {
        Screens.signIn("jan@example.com", "secret22");
        // openAd reaches the ad by category and title; panelOf and lastMessage treat it as ad 105
        // of user 1.
        ShowAdActivity ad = Screens.openAd("Elektronika", "Laptop ThinkPad");
        View[] panel = panelOf(ad);

        // Tapping a hint copies its text into the input, which the next assertion checks.
        click(panel[0], "some first hint");
        EditText input = panel[0].findViewById(R.id.quickContactMessageInput);
        assertEquals("some first hint", input.getText().toString());
        panel[0].findViewById(R.id.quickContactSendButton).performClick();
        String anna = tokenOf("anna@example.com", "secret11");
        // Each lastMessage call is a separate request; the null check covers a dialog that has no
        // messages yet.
        waitUntil("the message on the messenger", () -> lastMessage(anna) != null && "some first hint".equals(lastMessage(anna).getMessage()));
        // Sender id 2 is the signed-in account.
        assertEquals(2, lastMessage(anna).getUserId());
        // The input is cleared only after the send, so this is awaited too.
        waitUntil("the input cleared", () -> input.getText().length() == 0);

        panel[0].findViewById(R.id.quickContactPhoneButton).performClick();
        Intent dial = Screens.nextStarted(ad);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number is taken from the tel URI's scheme-specific part and trimmed of surrounding
        // whitespace.
        assertEquals("+48600100200", dial.getData().getSchemeSpecificPart().trim());
    }

    @Test
    public void aSellerWhoBlockedTheViewerGetsNoQuickMessage() throws Exception {
        JsonObject block = new JsonObject();
        // The block row says user 1 blocked user 2, with the same fields the backend store keeps.
        block.addProperty("user_id", 1);
        block.addProperty("blocked_id", 2);
        // The shared store is changed directly, so the finally below removes the row for the tests
        // that follow.
        backend.store.blocks.add(block);
        Screens.signIn("jan@example.com", "secret22");
        try {
            ShowAdActivity ad = Screens.openAd("Elektronika", "Laptop ThinkPad");
            View[] panel = panelOf(ad);
            EditText input = panel[0].findViewById(R.id.quickContactMessageInput);
            assertTrue(input.isEnabled());
            input.setText("Hello?");
            panel[0].findViewById(R.id.quickContactSendButton).performClick();

            // the dialog tells the app that the seller blocked Jan: the input locks
            waitUntil("the input locked", () -> !input.isEnabled());
            // The text is cleared as well as the input being disabled.
            assertEquals("", input.getText().toString());
            // The store's message list stays empty: the backend accepted nothing.
            assertTrue(backend.store.messages.isEmpty());
        } finally {
            backend.store.blocks.remove(block);
        }
    }

    /** A guest's message asks for the login first, and goes to the seller once the login screen reports success. */
    @Test
    public void aGuestsQuickMessageIsSentAfterTheLogin() throws Exception {
        ShowAdActivity ad = Screens.openAd("Elektronika", "Laptop ThinkPad");
        View[] panel = panelOf(ad);
        ((EditText) panel[0].findViewById(R.id.quickContactMessageInput)).setText("Is it still for sale?");
        panel[0].findViewById(R.id.quickContactSendButton).performClick();
        // A one-element array lets the lambda keep the captured intent for use after the wait.
        ShadowActivity.IntentForResult[] login = new ShadowActivity.IntentForResult[1];
        // getNextStartedActivityForResult takes each started activity off the shadow, so a
        // non-login one is dropped and the wait polls again.
        waitUntil("the login screen", () -> (login[0] = shadowOf(ad).getNextStartedActivityForResult()) != null
                && LoginActivity.class.getName().equals(login[0].intent.getComponent().getClassName()));
        // Request code 1 is the code the ad screen gets back in receiveResult below.
        assertEquals(1, login[0].requestCode);

        // Signing in comes before the result is delivered, so the pending send runs with a
        // session.
        Screens.signIn("jan@example.com", "secret22");
        // RESULT_OK with no data stands for the login screen reporting success.
        shadowOf(ad).receiveResult(login[0].intent, Activity.RESULT_OK, null);
        String anna = tokenOf("anna@example.com", "secret11");
        waitUntil("the message on the messenger", () -> lastMessage(anna) != null && "Is it still for sale?".equals(lastMessage(anna).getMessage()));
    }

    /** The quick contact panel under Anna's laptop (ad 105), once shown. */
    private static View[] panelOf(ShowAdActivity ad) throws InterruptedException {
        View[] panel = new View[1];
        // Waits until the fragment is attached and has a view; the assignment inside the condition
        // keeps the view that was found.
        waitUntil("the quick contact panel", () -> ad.getSupportFragmentManager().findFragmentById(R.id.chatQuickContactFrame) != null
                && (panel[0] = ad.getSupportFragmentManager().findFragmentById(R.id.chatQuickContactFrame).getView()) != null);
        return panel;
    }

    /** The newest message of Anna's dialog with Jan (user 2) about the laptop, as Anna's app loads it. */
    private static MessageDto lastMessage(String anna) {
        List<MessageDto> messages = messenger().getDialog(105, 2, anna).blockingGet().body().getMessages();
        // Index 0 is taken as the newest message, in the order the messenger returns them.
        return messages.isEmpty() ? null : messages.get(0);
    }
}
