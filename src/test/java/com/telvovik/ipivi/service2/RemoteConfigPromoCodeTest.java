/*
 * Checks through Robolectric that the promo code on the second share step's copy button follows
 * the share dialog type read from Firebase Remote Config. The test marks the step as completed in
 * the app settings, starts the main activity and reads the default code. It then sets a Remote
 * Config default for the type, marks the step completed again, and pauses and resumes the activity
 * so that a new step fragment appears. shownPromoCode polls the fragment manager for a fragment
 * with the step's tag, other than the earlier one, whose copy button no longer shows the plain
 * copy label.
 */
package com.telvovik.ipivi.service2;

import static org.junit.Assert.assertEquals;

import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.swapix.pl.R;
import com.telvovik.ipivi.BackendRule;
import com.telvovik.ipivi.Screens;
import com.telvovik.ipivi.data.local.database.AppSettingsStorage;
import com.telvovik.ipivi.ui.main.MainActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

/**
 * Remote Config: the share dialog type the app reads from it (share_app_dialog_type_code)
 * picks the promo code that the second share step offers; with no value the in-app default stands.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigPromoCodeTest {
    /**
     * Fragment tag under which the second share step is looked up; the tag is the step's class
     * name written as a string.
     */
    private static final String STEP2 = "com.telvovik.ipivi.ui.dialogs.ShareDialogStep2";
    @ClassRule @Rule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void theConfiguredDialogTypeChangesThePromoCodeOfTheSecondShareStep() throws Exception {
        AppSettingsStorage settings = new AppSettingsStorage(RuntimeEnvironment.getApplication());
        // Set before the activity is built, so that its first start already leads to the second
        // share step that the first assertion waits for.
        settings.setShareAppStep2Completed(true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("the default with no configured type", "PREZENT", shownPromoCode(main.get(), null));

        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("share_app_dialog_type_code", 4L));
        // Set once more before the pause and resume, which is the step that brings up a new second
        // share step.
        settings.setShareAppStep2Completed(true);
        // The fragment shown for the default is kept so that the wait below skips it and reads
        // only the one created after the resume.
        Fragment first = main.get().getSupportFragmentManager().findFragmentByTag(STEP2);
        main.pause().resume();
        assertEquals("POLSKA", shownPromoCode(main.get(), first));
    }

    /** The code on the copy button of the second share step shown after the given one. */
    private static String shownPromoCode(MainActivity main, Fragment before) throws InterruptedException {
        // A one-element array lets the lambda hand the found fragment out to the return below.
        Fragment[] step2 = new Fragment[1];
        Screens.waitUntil("the second share step's promo code", () -> {
            step2[0] = main.getSupportFragmentManager().findFragmentByTag(STEP2);
            // Until the button shows something other than the generic copy label, the code has not
            // been filled in, and reading it earlier would return the label instead.
            return step2[0] != null && step2[0] != before && step2[0].getView() != null
                    && !main.getString(R.string.account_copy).contentEquals(((Button) step2[0].getView().findViewById(R.id.copy)).getText());
        });
        return ((Button) step2[0].getView().findViewById(R.id.copy)).getText().toString();
    }
}
