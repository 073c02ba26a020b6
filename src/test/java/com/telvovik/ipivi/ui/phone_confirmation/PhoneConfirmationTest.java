/*
 * Follows publishing while the server holds the user's phone as unconfirmed. The publish starts
 * the confirmation screen, and that screen starts the phone-editing screen; each is brought up by
 * hand from the intent its parent started. Each one's result is handed back to its parent through
 * the shadow, since the runner passes no results on its own. The test reads the backend user
 * record to see the SMS code and the number the code went to. A wrong code is tried first so the
 * refusal dialog is seen before the real code confirms the phone.
 */
package com.telvovik.ipivi.ui.phone_confirmation;

import static com.telvovik.ipivi.Screens.nextStarted;
import static com.telvovik.ipivi.Screens.start;
import static com.telvovik.ipivi.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.swapix.pl.R;
import com.telvovik.ipivi.BackendRule;
import com.telvovik.ipivi.Screens;
import com.telvovik.ipivi.ui.new_ad.NewAdActivity;
import com.telvovik.ipivi.ui.new_ad.NewAdSteps;
import com.telvovik.ipivi.ui.phone_editing.PhoneEditingActivity;
import com.telvovik.ipivi.ui.success_add_new_ad.SuccessAddNewAdActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Publishing an ad while the server holds the phone unconfirmed asks for the SMS code; the user gives another
 * number first, confirms it with the code the server sent to it, and the ad is published.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneConfirmationTest {
    @ClassRule @Rule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void anUnconfirmedPhoneIsChangedAndConfirmedWithTheSmsCodeBeforeTheAdIsPublished() throws Exception {
        // The signed-in user's backend record; the test changes it here and reads the server's
        // writes back from it.
        JsonObject anna = backend.store.userByEmail("anna@example.com");
        // A phone_confirm of 0 makes publishing go through confirmation first.
        anna.addProperty("phone_confirm", 0);
        NewAdActivity newAd = NewAdSteps.opened();
        NewAdSteps.givePickersAndPhoto(newAd, backend.store);
        ((EditText) newAd.findViewById(R.id.title)).setText("Garden chair");
        ((EditText) newAd.findViewById(R.id.price)).setText("120");
        ((EditText) newAd.findViewById(R.id.description)).setText("A wooden garden chair");
        newAd.findViewById(R.id.publishButton).performClick();
        // The next started intent is the confirmation screen's; it is kept to hand back the result
        // to the form later.
        Intent toConfirm = nextStarted(newAd);
        PhoneConfirmationActivity confirm = start(PhoneConfirmationActivity.class, toConfirm);
        // The record gains sms_code once the server has sent a code, which happens as the
        // confirmation screen opens.
        waitUntil("the code sent", () -> anna.has("sms_code"));

        confirm.findViewById(R.id.changePhoneButton).performClick();
        Intent toEdit = nextStarted(confirm);
        PhoneEditingActivity edit = start(PhoneEditingActivity.class, toEdit);
        EditText phone = edit.findViewById(R.id.phoneNumber);
        // The editing screen loads the current number first; typing before that could be
        // overwritten when it loads.
        waitUntil("the current phone", () -> phone.getText().length() > 0);
        // Nine digits without the prefix; the record later holds them as +48600555777.
        phone.setText("600555777");
        edit.findViewById(R.id.submitButton).performClick();
        waitUntil("the phone saved", edit::isFinishing);
        // The editing screen's result code and intent go back to the confirmation screen, which
        // then asks for a code for the new number.
        shadowOf(confirm).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        // sms_phone tells which number the latest code was sent to; it must be the new one.
        waitUntil("the code sent to the new phone", () -> "+48600555777".equals(anna.get("sms_phone").getAsString()));

        // a wrong code is refused by the server; the code it sent is taken
        EditText code = confirm.findViewById(R.id.confirmCode);
        // A five-digit code the server did not send, so the server refuses it.
        code.setText("00000");
        confirm.findViewById(R.id.submitButton).performClick();
        waitUntil("the refusal", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        String refused = confirm.getString(R.string.phone_confirmation_error_code);
        // The refusal dialog must show the wrong-code text; it is dismissed so the next dialog
        // check is not fooled by it.
        assertNotNull(Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), refused));
        ShadowDialog.getLatestDialog().dismiss();
        // The code read from the record is the one the server sent, so this press must succeed.
        code.setText(anna.get("sms_code").getAsString());
        confirm.findViewById(R.id.submitButton).performClick();
        waitUntil("the phone confirmed", confirm::isFinishing);
        // The confirmation result goes back to the form, which then publishes the ad it held.
        shadowOf(newAd).receiveResult(toConfirm, shadowOf(confirm).getResultCode(), shadowOf(confirm).getResultIntent());
        Screens.next(newAd, SuccessAddNewAdActivity.class);
        assertEquals("+48600555777", anna.get("phone").getAsString());
        // After confirming, the record holds the new number and phone_confirm set to 1.
        assertEquals(1, anna.get("phone_confirm").getAsInt());
    }
}
