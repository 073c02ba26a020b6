/*
 * Drives the sell-faster flow from an ad's actions menu to payment, against the backend held by
 * BackendRule. The helpers build on one another: openedFromTheAd signs in and opens the
 * sell-faster screen, highlighted adds one highlight and checks the total, cardScreen opens the
 * card screen, and pay fills a test card and presses pay. Results of started screens are handed
 * back by returned, and shownMessage reads the latest showing dialog's text. Each test checks the
 * store's payments and purchases, and the gateway test changes the shared settings only inside try
 * and restores them in finally.
 */
package com.telvovik.ipivi.ui.sell_faster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.swapix.pl.R;
import com.telvovik.ipivi.BackendRule;
import com.telvovik.ipivi.Screens;
import com.telvovik.ipivi.ui.main.MainActivity;
import com.telvovik.ipivi.ui.payment_card.PaymentCardActivity;
import com.telvovik.ipivi.ui.show_ad.ShowAdActivity;
import com.telvovik.ipivi.ui.splash.SplashActivity;
import com.telvovik.ipivi.ui.success_add_new_ad.SuccessAddNewAdActivity;
import com.tordaria.pwunifiedsdk.core.PaymentSelectionActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Anna promotes her laptop from its own screen (its actions' "Sell faster"), adds a highlight and pays by card: the
 * backend's Paystack payment stays unpaid, so the card screen tells her the payment did not go through; a payment the
 * server has received opens the success screen; the payment SDK's screen declines as well.
 */
@RunWith(RobolectricTestRunner.class)
public class SellFasterTest {
    @ClassRule @Rule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void aCardPaymentTheServerHasNotReceivedIsShownAsFailed() throws Exception {
        // Counted before paying, so the final comparison shows a failed payment adds no purchase.
        int purchases = backend.store.purchases.size();
        PaymentCardActivity card = pay(cardScreen(highlighted()));
        assertEquals(card.getString(R.string.sell_faster_error_pay), shownMessage());
        // The last payment in the store is the one this test just created.
        JsonObject payment = backend.store.payments.get(backend.store.payments.size() - 1);
        // The stored amount of 500 matches the total shown on the screen and the amount on the
        // card screen.
        assertEquals(500, payment.get("amount").getAsLong());
        assertEquals(false, payment.get("paid").getAsBoolean());
        assertEquals(purchases, backend.store.purchases.size());
    }

    @Test
    public void aPaymentTheServerHasReceivedOpensTheSuccessScreen() throws Exception {
        SellFasterActivity sell = highlighted();
        PaymentCardActivity card = cardScreen(sell);
        // The payment is marked received on the server before the card is used, so the check after
        // paying finds it paid.
        backend.store.markPaid(backend.store.payments.get(backend.store.payments.size() - 1).get("reference").getAsString());
        pay(card);
        Screens.waitUntil("the card screen closed", card::isFinishing);
        // The success screen is started by the sell-faster screen only after the card screen's
        // result is handed back to it.
        SuccessAddNewAdActivity success = Screens.next(returned(sell, card), SuccessAddNewAdActivity.class);
        assertNotNull(Screens.find(success, success.getString(R.string.success_add_new_ad_paid_title)));
        JsonObject purchase = backend.store.purchases.get(backend.store.purchases.size() - 1);
        // Ad 105 is the ad opened from the actions, and service 1 the highlight added by
        // highlighted().
        assertEquals(105, purchase.get("ad_id").getAsLong());
        assertEquals(1, purchase.get("service_id").getAsLong());
    }

    @Test
    public void thePaymentSdksScreenDeclines() throws Exception {
        JsonObject gateway = backend.store.settings.getAsJsonObject("gateway");
        // This changes the store's shared settings, so the finally block must put the previous
        // gateway back for the other tests in the class.
        gateway.addProperty("payment_gateway", "tordaria");
        try {
            SellFasterActivity sell = highlighted();
            sell.findViewById(R.id.nextButton).performClick();
            PaymentSelectionActivity wall = Screens.next(sell, PaymentSelectionActivity.class);
            // The SDK screen shows the ad's id and the same total that the sell-faster screen
            // showed.
            assertNotNull(Screens.find(wall, "Ad promotion #105: 500.0 PLN"));
            Screens.click(wall, "Pay");
            // The SDK screen's result goes back to the sell-faster screen, which is expected to
            // show the same failure message as a card payment that was not received.
            returned(sell, wall);
            assertEquals(sell.getString(R.string.sell_faster_error_pay), shownMessage());
        } finally {
            gateway.addProperty("payment_gateway", "paystack");
        }
    }

    /** Anna, signed in, opens her laptop's ad and chooses "Sell faster" from its actions: the screen, its services loaded. */
    public static SellFasterActivity openedFromTheAd() throws Exception {
        Screens.signIn("anna@example.com", "secret11");
        // Goes through the splash screen to the main screen first, so the ad is opened the way the
        // app starts.
        Screens.next(Screens.start(SplashActivity.class), MainActivity.class);
        ShowAdActivity ad = Screens.openAd("Elektronika", "Laptop ThinkPad");
        shadowOf(ad).clickMenuItem(R.id.menu_item);
        String entry = ad.getString(R.string.sell_faster_capitalize_word);
        // A one-element array lets the polled lambda keep the popup it found for use after the
        // wait.
        PopupWindow[] popup = new PopupWindow[1];
        Screens.waitUntil("the actions", () -> (popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null
                && popup[0].isShowing() && Screens.find(Screens.layout(popup[0].getContentView()), entry) != null);
        Screens.click(popup[0].getContentView(), entry);
        SellFasterActivity sell = Screens.next(ad, SellFasterActivity.class);
        // Returns only after the services are loaded, so the callers can click a service row at
        // once.
        Screens.waitUntil("the services", () -> Screens.find(sell, "Highlight") != null);
        return sell;
    }

    /** The screen with one highlight added, the total it shows checked. */
    private static SellFasterActivity highlighted() throws Exception {
        SellFasterActivity sell = openedFromTheAd();
        RecyclerView services = sell.findViewById(R.id.listServices);
        // The "+" looked up in the Highlight row adds one of that service.
        Screens.click(Screens.row(services, "Highlight"), "+");
        assertEquals("Total: 500 zł", ((TextView) sell.findViewById(R.id.totalAmountText)).getText().toString());
        return sell;
    }

    /** The card screen that the pay button opens, for the amount shown. */
    private static PaymentCardActivity cardScreen(SellFasterActivity sell) throws Exception {
        sell.findViewById(R.id.nextButton).performClick();
        PaymentCardActivity card = Screens.next(sell, PaymentCardActivity.class);
        assertNotNull(Screens.find(card, "Pay, 500 zł"));
        return card;
    }

    /** Pays with a test card. */
    private static PaymentCardActivity pay(PaymentCardActivity card) {
        ((EditText) card.findViewById(R.id.etCardNumber)).setText("4084084084084081");
        ((EditText) card.findViewById(R.id.etCardExpiry)).setText("1230");
        ((EditText) card.findViewById(R.id.etCardCVC)).setText("408");
        card.findViewById(R.id.payButton).performClick();
        return card;
    }

    /** Hands the screen's result back to the sell-faster screen that started it. */
    private static SellFasterActivity returned(SellFasterActivity sell, Activity screen) throws InterruptedException {
        // getNextStartedActivityForResult takes the recorded start out of Robolectric's queue, so
        // each started screen can be returned this way only once.
        shadowOf(sell).receiveResult(shadowOf(sell).getNextStartedActivityForResult().intent,
                shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        Screens.waitUntil(() -> true);
        return sell;
    }

    /** The message of the dialog the app shows, waited for. */
    public static String shownMessage() throws InterruptedException {
        // isShowing is required, so a dismissed earlier dialog is not read as the new message.
        Screens.waitUntil("the dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // android.R.id.message is the framework view that holds an AlertDialog's message text.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message.getText().toString();
    }
}
