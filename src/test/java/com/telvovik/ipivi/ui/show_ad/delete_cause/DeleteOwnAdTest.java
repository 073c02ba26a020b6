/*
 * Walks the owner's path from a published ad to its deletion. Signed in as Anna, the test opens
 * her laptop and picks unpublish from the actions popup. It waits for the stored ad to carry the
 * inactive user status and for the screen to offer re-activation. It then picks delete, fills the
 * cause dialog with an other-cause text and confirms. The checks read the backend store's
 * deletions and ads lists, and the dialog's absence from the fragment manager.
 * chooseFromTheActions serves both steps, finding the popup afresh each time.
 */
package com.telvovik.ipivi.ui.show_ad.delete_cause;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.swapix.pl.R;
import com.telvovik.ipivi.BackendRule;
import com.telvovik.ipivi.Screens;
import com.telvovik.ipivi.ui.show_ad.ShowAdActivity;
import com.telvovik.ipivi.ui.show_ad.model.DeleteReason;
import com.telvovik.ipivi.ui.show_ad.model.UserStatus;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Store;

/** Anna takes her laptop down from its own screen, then deletes it, giving the cause the dialog offers. */
@RunWith(RobolectricTestRunner.class)
public class DeleteOwnAdTest {
    @ClassRule @Rule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void theOwnerDeletesAnUnpublishedAdWithACause() throws Exception {
        Screens.signIn("anna@example.com", "secret11");
        ShowAdActivity ad = Screens.openAd("Elektronika", "Laptop ThinkPad");
        // The same JsonObject is read in the wait below, so that check relies on the server
        // updating this object in place.
        JsonObject laptop = Store.byId(backend.store.ads, 105);

        // a published ad offers no delete: it is unpublished first
        chooseFromTheActions(ad, ad.getString(R.string.show_my_ad_unpublish));
        // has is checked first because the field can be absent before the update. getMask gives
        // the number the store holds for the inactive status.
        Screens.waitUntil("the ad unpublished", () -> laptop.has("status_user") && laptop.get("status_user").getAsInt() == UserStatus.STATUS_USER_INACTIVE.getMask());
        // the reloaded ad shows it closed, with its button to publish it again
        Screens.waitUntil("the ad shown closed", () -> Screens.find(ad, ad.getString(R.string.show_my_move_to_active)) != null);
        // Delete is chosen only after the screen shows the move-to-active button, so the actions
        // popup is built for the closed ad.
        chooseFromTheActions(ad, ad.getString(R.string.common_delete));

        // The dialog is found by its fragment tag. It is looked up again on the next line because
        // the lambda cannot hand it out.
        Screens.waitUntil("the delete dialog", () -> ad.getSupportFragmentManager().findFragmentByTag("show_ad_delete_cause") != null);
        DialogFragment dialog = (DialogFragment) ad.getSupportFragmentManager().findFragmentByTag("show_ad_delete_cause");
        // The dialog's views live in its own window's decor view, not among the activity's views,
        // so every lookup below starts there.
        View window = dialog.getDialog().getWindow().getDecorView();
        // The cause is picked by its visible text from the string resource.
        Screens.click(Screens.layout(window), ad.getString(R.string.show_my_ad_cause_for_delete_other));
        ((EditText) window.findViewById(R.id.otherReportText)).setText("Bought a new one");
        window.findViewById(R.id.okButton).performClick();

        // A single entry in deletions shows the delete request reached the server. The ad's
        // removal from the ads list is checked below.
        Screens.waitUntil("the ad deleted", () -> backend.store.deletions.size() == 1);
        JsonObject deletion = backend.store.deletions.get(0);
        assertEquals(105, deletion.get("ad_id").getAsLong());
        // The reason is compared by the id of DeleteReason.OTHER, which is the value the request
        // carries.
        assertEquals(DeleteReason.OTHER.getId(), deletion.get("reason_type").getAsLong());
        assertEquals("Bought a new one", deletion.get("reason_message").getAsString());
        assertNull(Store.byId(backend.store.ads, 105));
        Screens.waitUntil("the dialog closed", () -> ad.getSupportFragmentManager().findFragmentByTag("show_ad_delete_cause") == null);
    }

    /** The owner's actions button opens its popup; the entry with this text is pressed. */
    private static void chooseFromTheActions(ShowAdActivity ad, String entry) throws InterruptedException {
        // Clicking this menu item opens a PopupWindow rather than starting an activity, so the
        // popup is fetched from the application's shadow.
        shadowOf(ad).clickMenuItem(R.id.menu_item);
        PopupWindow[] popup = new PopupWindow[1];
        // The latest popup is kept through the array. The wait needs it both showing and already
        // holding the wanted entry before the click.
        Screens.waitUntil("the actions", () -> (popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null
                && popup[0].isShowing() && Screens.find(Screens.layout(popup[0].getContentView()), entry) != null);
        Screens.click(popup[0].getContentView(), entry);
    }
}
