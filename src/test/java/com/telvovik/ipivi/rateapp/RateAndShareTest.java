/*
 * Tests two dialogs driven by values stored in AppSettingsStorage before an activity starts: the
 * second share dialog that MainActivity shows for a pending share step, and the rate dialog that
 * AdsListActivity shows once the open counter is preset. The settings are written before start()
 * in both tests, because the screens read them on start or resume. The rating test walks
 * categories, subcategory and ads list through the Screens helpers, which click a labelled row and
 * pick up the activity the click started.
 */
package com.telvovik.ipivi.rateapp;

import static com.telvovik.ipivi.Screens.click;
import static com.telvovik.ipivi.Screens.find;
import static com.telvovik.ipivi.Screens.next;
import static com.telvovik.ipivi.Screens.nextStarted;
import static com.telvovik.ipivi.Screens.start;
import static com.telvovik.ipivi.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.Button;
import android.widget.RatingBar;

import com.swapix.pl.R;
import com.telvovik.ipivi.BackendRule;
import com.telvovik.ipivi.data.local.database.AppSettingsStorage;
import com.telvovik.ipivi.shareapp.ShareDialogStep2Fragment;
import com.telvovik.ipivi.ui.ads.list.AdsListActivity;
import com.telvovik.ipivi.ui.category.SelectCategoryActivity;
import com.telvovik.ipivi.ui.main.MainActivity;
import com.telvovik.ipivi.ui.sub_category.SelectSubCategoryActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A share step stored as pending opens the second share dialog when the main screen resumes, with the promo code. */
@RunWith(RobolectricTestRunner.class)
public class RateAndShareTest {
    @ClassRule @Rule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void pendingShareStepOpensTheSecondShareDialogOnTheMainScreen() throws Exception {
        AppSettingsStorage settings = new AppSettingsStorage(RuntimeEnvironment.getApplication());
        // Marks the second share step as pending before MainActivity starts; setting it afterwards
        // would miss the check made when the screen comes up.
        settings.setShareAppStep2Completed(true);
        MainActivity main = start(MainActivity.class);
        // Finds the dialog fragment by its tag string, so a change to the tag used where the
        // dialog is shown breaks this lookup.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("com.telvovik.ipivi.ui.dialogs.ShareDialogStep2") != null);
        ShareDialogStep2Fragment step2 = (ShareDialogStep2Fragment) main.getSupportFragmentManager()
                .findFragmentByTag("com.telvovik.ipivi.ui.dialogs.ShareDialogStep2");
        // The copy button's text, the promo code, is filled after the view exists, so the wait
        // needs both the view and non-empty text.
        waitUntil(() -> step2.getView() != null && ((Button) step2.getView().findViewById(R.id.copy)).getText().length() > 0);
        // Showing the dialog resets the pending flag to false, so it appears once and not on every
        // resume.
        assertFalse("the pending flag is cleared once shown", settings.isShareAppStep2Completed());
        assertNotNull(((Button) step2.getView().findViewById(R.id.copy)).getText().toString());
    }

    @Test
    public void afterFiveOpensTheAdsListAsksForARatingAndFiveStarsOpenTheStore() throws Exception {
        // Presets the open counter to 5 so that reaching the ads list meets the condition for
        // asking for a rating.
        new AppSettingsStorage(RuntimeEnvironment.getApplication()).setCountOpenApp(5);
        SelectCategoryActivity categories = start(SelectCategoryActivity.class);
        waitUntil("the root categories", () -> find(categories, "Elektronika") != null);
        click(categories, "Elektronika");
        // Screens.next picks up the activity the previous click started, so each screen is reached
        // in order and none is launched directly.
        SelectSubCategoryActivity sub = next(categories, SelectSubCategoryActivity.class);
        waitUntil("the subcategories", () -> find(sub, "Telefony") != null);
        click(sub, "Telefony");
        AdsListActivity ads = next(sub, AdsListActivity.class);
        String tag = "com.telvovik.ipivi.ui.rate_app_dialog.RateAppDialogFragment";
        // The fragment is added before its Dialog exists, so both have to be present before the
        // rating bar can be looked up.
        waitUntil("the rate dialog", () -> ads.getSupportFragmentManager().findFragmentByTag(tag) != null
                && ((RateAppDialogFragment) ads.getSupportFragmentManager().findFragmentByTag(tag)).getDialog() != null);
        RateAppDialogFragment rate = (RateAppDialogFragment) ads.getSupportFragmentManager().findFragmentByTag(tag);
        ((RatingBar) rate.getDialog().findViewById(R.id.ratingBar)).setRating(5f);
        Intent store = nextStarted(ads);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is built from the app's own package name, so the expected URI follows
        // whatever applicationId the test build has.
        assertEquals("market://details?id=" + ads.getPackageName(), store.getDataString());
    }
}
