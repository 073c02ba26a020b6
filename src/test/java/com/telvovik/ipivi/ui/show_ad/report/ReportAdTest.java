/*
 * Checks the report flow as Jan. openTheReport opens the laptop ad, presses its menu entry and
 * waits until the report fragment has a dialog and the backend's reasons are laid out. The test
 * picks Other, which reveals a text field, enters a description, confirms, and reads the stored
 * report's ad, type, text and user from the backend store. The fields ad and report are set by
 * openTheReport and read later in the test, so it has to run first.
 */
package com.telvovik.ipivi.ui.show_ad.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.swapix.pl.R;
import com.telvovik.ipivi.BackendRule;
import com.telvovik.ipivi.Screens;
import com.telvovik.ipivi.ui.show_ad.ShowAdActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jan reports Anna's ad from its menu: the reasons come from the backend, the one he picks is stored with the ad. */
@RunWith(RobolectricTestRunner.class)
public class ReportAdTest {
    @ClassRule @Rule
    public static final BackendRule backend = new BackendRule();

    /**
     * Set in openTheReport. Read again at the end to look for the report fragment in this
     * activity's fragment manager.
     */
    private ShowAdActivity ad;
    /**
     * A field rather than a local, so the wait's lambda can assign it.
     */
    private DialogFragment report;

    @Test
    public void aSignedInUserReportsAnAdForAReasonTheBackendLists() throws Exception {
        Screens.signIn("jan@example.com", "secret22");
        View dialog = openTheReport();
        View textWrapper = dialog.findViewById(R.id.otherReportTextWrapper);
        // The text wrapper stays hidden until a reason that asks for text is picked.
        assertEquals(View.GONE, textWrapper.getVisibility());
        // the reason the app knows as 8 asks for a text
        Screens.click(dialog, "Other");
        assertEquals(View.VISIBLE, textWrapper.getVisibility());
        ((EditText) dialog.findViewById(R.id.otherReportText)).setText("Sold twice");
        dialog.findViewById(R.id.okButton).performClick();

        Screens.waitUntil("the report stored", () -> backend.store.reports.size() == 1);
        JsonObject stored = backend.store.reports.get(0);
        assertEquals(105, stored.get("ad_id").getAsLong());
        // The stored type is the id of the reason picked, as the comment above names it.
        assertEquals(8, stored.get("type").getAsLong());
        assertEquals("Sold twice", stored.get("description").getAsString());
        // User 2 is Jan, the signed-in reporter.
        assertEquals(2, stored.get("user_id").getAsLong());
        Screens.waitUntil("the dialog closed", () -> ad.getSupportFragmentManager().findFragmentByTag("show_ad_report") == null);
        // isAdded being false shows that the fragment itself was removed, not only that its dialog
        // was hidden.
        assertFalse(report.isAdded());
    }

    /** Opens Anna's laptop from the main screen and its report dialog from the menu: the dialog, its reasons shown. */
    private View openTheReport() throws InterruptedException {
        ad = Screens.openAd("Elektronika", "Laptop ThinkPad");

        // The report dialog opens from the menu item with id menu_id_edit on this screen.
        shadowOf(ad).clickMenuItem(R.id.menu_id_edit);
        Screens.waitUntil("the report dialog", () -> (report = (DialogFragment) ad.getSupportFragmentManager().findFragmentByTag("show_ad_report")) != null
                && report.getDialog() != null);
        View dialog = report.getDialog().getWindow().getDecorView();
        // Fraud is one of the reasons the backend lists, so finding it means the reasons have been
        // loaded into the dialog.
        Screens.waitUntil("the reasons", () -> Screens.find(Screens.layout(dialog), "Fraud") != null);
        return dialog;
    }
}
