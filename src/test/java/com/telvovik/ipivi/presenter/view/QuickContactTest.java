package com.telvovik.ipivi.presenter.view;

import static com.telvovik.ipivi.Screens.click;
import static com.telvovik.ipivi.Screens.messenger;
import static com.telvovik.ipivi.Screens.tokenOf;
import static com.telvovik.ipivi.Screens.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.swapix.pl.R;
import com.telvovik.ipivi.BackendRule;
import com.telvovik.ipivi.Screens;
import com.telvovik.ipivi.data.remote.dto.MessageDto;
import com.telvovik.ipivi.ui.show_ad.ShowAdActivity;

import java.util.Collections;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J4 quick contact: where Remote Config picks the quick contact panel (type 3), the ad's screen shows it under the ad;
 * a hint picked and sent reaches the seller's dialog on the messenger, and its call button dials the seller.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickContactTest {
    @ClassRule @Rule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void aQuickMessageReachesTheSellerAndTheCallButtonDialsHim() throws Exception {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("type_contact_with_sellers", 3L));
        Screens.signIn("jan@example.com", "secret22");
        // Anna's laptop, ad 105
        ShowAdActivity ad = Screens.openAd("Elektronika", "Laptop ThinkPad");
        View[] panel = new View[1];
        waitUntil("the quick contact panel", () -> ad.getSupportFragmentManager().findFragmentById(R.id.chatQuickContactFrame) != null
                && (panel[0] = ad.getSupportFragmentManager().findFragmentById(R.id.chatQuickContactFrame).getView()) != null);

        click(panel[0], "some first hint");
        EditText input = panel[0].findViewById(R.id.quickContactMessageInput);
        assertEquals("some first hint", input.getText().toString());
        panel[0].findViewById(R.id.quickContactSendButton).performClick();
        String anna = tokenOf("anna@example.com", "secret11");
        waitUntil("the message on the messenger", () -> lastMessage(anna) != null && "some first hint".equals(lastMessage(anna).getMessage()));
        assertEquals(2, lastMessage(anna).getUserId());
        waitUntil("the input cleared", () -> input.getText().length() == 0);

        panel[0].findViewById(R.id.quickContactPhoneButton).performClick();
        Intent dial = Screens.nextStarted(ad);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("+48600100200", dial.getData().getSchemeSpecificPart().trim());
    }

    /** The newest message of Anna's dialog with Jan (user 2) about the laptop, as Anna's app loads it. */
    private static MessageDto lastMessage(String anna) {
        List<MessageDto> messages = messenger().getDialog(105, 2, anna).blockingGet().body().getMessages();
        return messages.isEmpty() ? null : messages.get(0);
    }
}
