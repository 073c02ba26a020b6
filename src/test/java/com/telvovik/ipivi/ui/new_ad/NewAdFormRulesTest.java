/*
 * Checks the create-ad form's refusals before anything reaches the server. Each test opens the
 * form, fills every field except the one under test, presses publish and waits for that field's
 * error text. It then compares the backend store's ad count with the count taken before, to prove
 * that a refused form sends nothing. The phone test instead walks the app from the splash screen
 * and checks how the phone field formats typed digits.
 */
package com.telvovik.ipivi.ui.new_ad;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.swapix.pl.R;
import com.telvovik.ipivi.BackendRule;
import com.telvovik.ipivi.Screens;
import com.telvovik.ipivi.ui.main.MainActivity;
import com.telvovik.ipivi.ui.splash.SplashActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the create-ad screen checks before it sends the ad (NewAdForm.validate): a field's
 * error shows on every attempt that breaks it, also after the field passed once, and a price past
 * ten billion is refused with its own error; the phone is typed into the settings' phone mask.
 */
@RunWith(RobolectricTestRunner.class)
public class NewAdFormRulesTest {
    /**
     * The one static rule is registered both as a class rule and as a per-test rule, so it takes
     * part in the class's run and in each test's run; the tests read its store to count ads.
     */
    @ClassRule @Rule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void anEmptiedTitleShowsItsErrorAgain() throws Exception {
        NewAdActivity newAd = filledIn();
        TextView titleError = newAd.findViewById(R.id.titleError);
        TextView descriptionError = newAd.findViewById(R.id.descriptionError);
        String noTitle = newAd.getString(R.string.new_ad_validation_error_title);
        String noDescription = newAd.getString(R.string.new_ad_validation_error_description);
        // The count before any attempt, so the last assertion covers all three refused presses at
        // once.
        int ads = backend.store.ads.size();

        // With both texts empty, one press must set both errors.
        publish(newAd, "", "");
        Screens.waitUntil("the title's error", () -> noTitle.contentEquals(titleError.getText()));
        assertEquals(noDescription, descriptionError.getText().toString());

        // Giving only the title must clear its error to an empty text while the description's
        // error stays, so errors are worked out anew on each press rather than kept.
        publish(newAd, "Garden chair", "");
        Screens.waitUntil("the description's error", () -> noDescription.contentEquals(descriptionError.getText()));
        assertEquals("", titleError.getText().toString());

        // The title that passed on the last press is emptied again; its error must come back and
        // be visible, not stay hidden from the earlier pass.
        publish(newAd, "", "A wooden garden chair");
        Screens.waitUntil("the title's error again", () -> noTitle.contentEquals(titleError.getText()));
        assertEquals(View.VISIBLE, titleError.getVisibility());
        assertEquals("", descriptionError.getText().toString());
        assertEquals(ads, backend.store.ads.size());
    }

    @Test
    public void aPricePastTenBillionIsRefused() throws Exception {
        NewAdActivity newAd = filledIn();
        TextView priceError = newAd.findViewById(R.id.priceError);
        String outOfRange = newAd.getString(R.string.new_ad_validation_error_marginal_price);
        int ads = backend.store.ads.size();

        ((EditText) newAd.findViewById(R.id.price)).setText("10000000001");
        publish(newAd, "Garden chair", "A wooden garden chair");
        Screens.waitUntil("the price's error", () -> outOfRange.contentEquals(priceError.getText()));
        assertEquals(View.VISIBLE, priceError.getVisibility());
        assertEquals(ads, backend.store.ads.size());
    }

    @Test
    public void thePhoneFieldFollowsTheMaskFromTheSettings() throws Exception {
        // The app is walked from the splash screen to the main screen before the form opens,
        // unlike the other tests, which open the form straight away.
        Screens.next(Screens.start(SplashActivity.class), MainActivity.class);
        EditText phone = NewAdSteps.opened().findViewById(R.id.new_ad_phone_text);
        // The field is cleared and the digits appended rather than set, so the mask gets them as
        // typed input; nine digits come out as +48 and three groups of three.
        phone.setText("");
        phone.append("600300999");
        assertEquals("+48 600 300 999", phone.getText().toString());
    }

    /** The create-ad screen opened from the drawer, with a photo, category, place, contact and price given. */
    private static NewAdActivity filledIn() throws Exception {
        NewAdActivity newAd = NewAdSteps.opened();
        // Category, place, contact and one uploaded photo are filled in, so later presses can fail
        // only on title, description or price.
        NewAdSteps.givePickersAndPhoto(newAd, backend.store);
        ((EditText) newAd.findViewById(R.id.price)).setText("120");
        return newAd;
    }

    /** Types the title and description and presses publish. */
    private static void publish(NewAdActivity newAd, String title, String description) {
        ((EditText) newAd.findViewById(R.id.title)).setText(title);
        ((EditText) newAd.findViewById(R.id.description)).setText(description);
        // Pressing publish is what runs the form's checks; the tests never call them directly.
        newAd.findViewById(R.id.publishButton).performClick();
    }
}
