/*
 * Drives the ad form (NewAdActivity) under Robolectric against an in-process backend and checks
 * both the screen reached next and the records the backend stored. Each test types into EditText
 * fields by id, clicks the publish button, and then waits through Screens helpers for a later
 * activity or view state instead of asserting at once. The tests that edit an ad call editOwnAd
 * first. It signs in, opens the form with an ad id, waits for that ad to load, and fills the photo
 * and description the form requires.
 */
package com.telvovik.ipivi.ui.new_ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.swapix.pl.R;
import com.telvovik.ipivi.BackendRule;
import com.telvovik.ipivi.Screens;
import com.telvovik.ipivi.ui.phone_confirmation.PhoneConfirmationActivity;
import com.telvovik.ipivi.ui.success_add_new_ad.SuccessAddNewAdActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

/**
 * Own ads beyond posting: an own ad edited (advert/edit), the server's refusal of a field shown on that
 * field, the unpublished ad kept as a draft, and a new phone number sent to confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class EditOwnAdTest {
    /**
     * The one static instance is both a ClassRule and a Rule, so JUnit wraps it around the class
     * and around each test. Tests read its store to see what the app's requests wrote.
     */
    @ClassRule @Rule
    public static final BackendRule backend = new BackendRule();

    /**
     * Only price and description change, so the stored name must stay as seeded, and the single
     * photo is the one editOwnAd added.
     */
    @Test
    public void anEditedPriceIsSavedWithTheAd() throws Exception {
        NewAdActivity edit = editOwnAd("anna@example.com", "secret11", 105);
        ((EditText) edit.findViewById(R.id.price)).setText("2300");
        ((EditText) edit.findViewById(R.id.description)).setText("Comes with its USB token");
        edit.findViewById(R.id.publishButton).performClick();

        SuccessAddNewAdActivity success = Screens.next(edit, SuccessAddNewAdActivity.class);
        JsonObject laptop = Store.byId(backend.store.ads, 105);
        assertEquals(2300L, laptop.get("cost").getAsLong());
        assertEquals("Comes with its USB token", laptop.get("description").getAsString());
        assertEquals("Laptop ThinkPad", laptop.get("name").getAsString());
        assertEquals(1, laptop.getAsJsonArray("photos").size());
        // The default of 0 makes a missing extra fail too, not only a wrong id.
        assertEquals(105L, success.getIntent().getLongExtra("param_extra_ad_id", 0));
    }

    /**
     * Two characters pass the form's own check, so the refusal must come back from the server and
     * land on the title's error view.
     */
    @Test
    public void aTitleTheServerRefusesIsShownOnTheTitle() throws Exception {
        NewAdActivity newAd = NewAdSteps.opened();
        NewAdSteps.givePickersAndPhoto(newAd, backend.store);
        // the form takes any title; the server wants three characters at least
        ((EditText) newAd.findViewById(R.id.title)).setText("Ko");
        ((EditText) newAd.findViewById(R.id.price)).setText("120");
        ((EditText) newAd.findViewById(R.id.description)).setText("A wooden garden chair");
        // The count is taken before the click, so the last assertion proves the refused ad was not
        // stored.
        int ads = backend.store.ads.size();
        newAd.findViewById(R.id.publishButton).performClick();

        TextView titleError = newAd.findViewById(R.id.titleError);
        // The error arrives with the server's reply after the click, so the test polls for it
        // rather than checking at once.
        Screens.waitUntil("the title's error", () -> "The title must have at least 3 characters".contentEquals(titleError.getText()));
        assertEquals(View.VISIBLE, titleError.getVisibility());
        assertEquals(ads, backend.store.ads.size());
    }

    @Test
    public void aNewAdLeftUnpublishedIsThereWhenTheScreenOpensAgain() throws Exception {
        Intent open = Screens.newAdFromTheDrawer();
        // Built by hand rather than through Screens.start, so the test can drive pause, stop and
        // destroy itself.
        ActivityController<NewAdActivity> first = Robolectric.buildActivity(NewAdActivity.class, open).setup();
        NewAdActivity newAd = first.get();
        Screens.waitUntil(() -> newAd.findViewById(R.id.progressLoadingContent).getVisibility() != View.VISIBLE);
        ((EditText) newAd.findViewById(R.id.title)).setText("Garden chair");
        ((EditText) newAd.findViewById(R.id.price)).setText("120");
        // the user leaves the screen, the draft is written on its way out
        first.pause().stop().destroy();
        // Gives the draft written on the way out time to be stored before another form opens.
        Thread.sleep(500);
        // publishing an edit of an own ad in between leaves the new ad's draft alone
        NewAdActivity edit = editOwnAd("anna@example.com", "secret11", 104);
        edit.findViewById(R.id.publishButton).performClick();
        Screens.next(edit, SuccessAddNewAdActivity.class);
        Thread.sleep(500);

        // The same drawer intent as the first screen, so this opens a new ad, not an edit of one.
        NewAdActivity again = Screens.start(NewAdActivity.class, open);
        Screens.waitUntil("the draft's question", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitUntil(() -> true);
        // These are the values typed before ad 104 was edited, so the edit must not have replaced
        // or cleared the new ad's draft.
        assertEquals("Garden chair", ((EditText) again.findViewById(R.id.title)).getText().toString());
        assertEquals("120", ((EditText) again.findViewById(R.id.price)).getText().toString());
    }

    @Test
    public void aNewPhoneNumberIsSentToConfirmation() throws Exception {
        NewAdActivity edit = editOwnAd("jan@example.com", "secret22", 102);
        ((EditText) edit.findViewById(R.id.new_ad_phone_text)).setText("+48600300999");
        edit.findViewById(R.id.publishButton).performClick();

        // Only the started intent is checked, by its target class name, not a running confirmation
        // screen.
        Intent confirm = Screens.nextStarted(edit);
        assertEquals(PhoneConfirmationActivity.class.getName(), confirm.getComponent().getClassName());
        // The new number is already on user 2 in the store when the confirmation screen starts.
        assertEquals("+48600300999", Store.byId(backend.store.users, 2).get("phone").getAsString());
    }

    /**
     * The own ad in the edit screen as the user's ad list opens it (MyAdsFragment.goToEditActivity), once its
     * details are in; the seed's ads have no photo and no description, which the form asks for, so the user adds them.
     */
    private static NewAdActivity editOwnAd(String email, String password, long adId) throws Exception {
        Screens.signIn(email, password);
        // Carrying EXTRA_AD_ID is what opens the form as an edit of an existing ad.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewAdActivity.class).putExtra(NewAdActivity.EXTRA_AD_ID, adId);
        NewAdActivity edit = Screens.start(NewAdActivity.class, intent);
        String name = Store.byId(backend.store.ads, adId).get("name").getAsString();
        // The title is compared with the stored ad's name, so the wait ends only once the loaded
        // details are in the form. Fields typed earlier could be replaced when the load lands.
        Screens.waitUntil("the ad in the form", () -> name.contentEquals(((EditText) edit.findViewById(R.id.title)).getText()));
        // Finding the edit screen's title text confirms the form opened in edit mode, not as a new
        // ad.
        assertNotNull(Screens.find(edit, edit.getString(R.string.new_ad_edit_title)));

        NewAdSteps.addPhoto(edit, backend.store);
        ((EditText) edit.findViewById(R.id.description)).setText("As good as new");
        return edit;
    }
}
