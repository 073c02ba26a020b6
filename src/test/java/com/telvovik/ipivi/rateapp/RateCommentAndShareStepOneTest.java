/*
 * Tests the rate dialog's low-rating branch and the first share dialog. With the open counter
 * preset, the ads list shows the rate dialog. Three stars swap the stars layout for a comment
 * form, and sending a comment swaps that for a thanks view, stores the vote and closes the dialog.
 * A stored five-star trigger makes MainActivity show the first share dialog. Its share button is
 * routed to a fake text/plain share target, and the test checks which settings flags are left
 * afterwards.
 */
package com.telvovik.ipivi.rateapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.swapix.pl.R;
import com.telvovik.ipivi.BackendRule;
import com.telvovik.ipivi.Screens;
import com.telvovik.ipivi.data.local.database.AppSettingsStorage;
import com.telvovik.ipivi.shareapp.ShareDialogStep1Fragment;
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

/**
 * One to four stars in the rate dialog lead to the comment form, and a sent comment thanks
 * the user; a share trigger stored in an earlier session (the app rated five stars) opens the
 * first share dialog on the main screen, whose share button hands the app's link to a share
 * target and leaves the second step waiting.
 */
@RunWith(RobolectricTestRunner.class)
public class RateCommentAndShareStepOneTest {
    @ClassRule @Rule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void threeStarsAskForACommentAndSendingItThanksTheUser() throws Exception {
        // Preset to 5 so the ads list meets the condition for showing the rate dialog.
        new AppSettingsStorage(RuntimeEnvironment.getApplication()).setCountOpenApp(5);
        SelectCategoryActivity categories = Screens.start(SelectCategoryActivity.class);
        Screens.waitUntil("the root categories", () -> Screens.find(categories, "Elektronika") != null);
        Screens.click(categories, "Elektronika");
        SelectSubCategoryActivity sub = Screens.next(categories, SelectSubCategoryActivity.class);
        Screens.waitUntil("the subcategories", () -> Screens.find(sub, "Telefony") != null);
        Screens.click(sub, "Telefony");
        AdsListActivity ads = Screens.next(sub, AdsListActivity.class);
        String tag = "com.telvovik.ipivi.ui.rate_app_dialog.RateAppDialogFragment";
        // Waits until the stars layout is visible and the progress block is hidden, so the rating
        // is set only after the dialog has finished loading.
        Screens.waitUntil("the rate dialog's stars", () -> ads.getSupportFragmentManager().findFragmentByTag(tag) != null
                && ((RateAppDialogFragment) ads.getSupportFragmentManager().findFragmentByTag(tag)).getDialog() != null
                && shown(((RateAppDialogFragment) ads.getSupportFragmentManager().findFragmentByTag(tag)).getDialog(), R.id.ratingDialogLayout)
                && !shown(((RateAppDialogFragment) ads.getSupportFragmentManager().findFragmentByTag(tag)).getDialog(), R.id.ratingDialogProgressBlock));
        // The Dialog is captured once and reused in every later wait; the stars, comment form and
        // thanks are all views inside this same dialog.
        Dialog dialog = ((RateAppDialogFragment) ads.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();

        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(3f);
        Screens.waitUntil("the comment form", () -> shown(dialog, R.id.feedbackRatingDialogLayout));
        // The comment form replaces the stars layout rather than stacking over it.
        assertFalse(shown(dialog, R.id.ratingDialogLayout));
        Button send = dialog.findViewById(R.id.feedbackRatingDialogSendButton);
        ((EditText) dialog.findViewById(R.id.feedbackRatingDialogCommentEditText)).setText("The search could be faster");
        // Send becomes enabled only once the comment field holds text, so the text is set before
        // the click.
        assertTrue("a written comment enables Send", send.isEnabled());
        send.performClick();

        Screens.waitUntil("the thanks", () -> shown(dialog, R.id.successfulFeedbackRatingDialogTitleTextView));
        assertTrue(((TextView) dialog.findViewById(R.id.successfulFeedbackRatingDialogTitleTextView)).getText().toString()
                .startsWith(ads.getString(R.string.rate_app_dialog_appreciate)));
        // The thanks view replaces the comment form in turn.
        assertFalse(shown(dialog, R.id.feedbackRatingDialogLayout));
        // Reads the raw SharedPreferences file and key rather than going through
        // AppSettingsStorage. This ties the test to those stored names. The false default means a
        // missing key counts as no vote yet.
        Screens.waitUntil("the vote to be stored", () -> ads.getSharedPreferences("ANDROID_APP_SETTINGS_STORAGE", Context.MODE_PRIVATE)
                .getBoolean("PREF_RATING_APP_USER_VOTE", false));
        // The dialog closes by itself after the thanks; the test never dismisses it.
        Screens.waitUntil("the dialog to close", () -> !dialog.isShowing());
    }

    @Test
    public void aStoredFiveStarTriggerOpensTheFirstShareDialogAndSharingLeavesTheSecondWaiting() throws Exception {
        AppSettingsStorage settings = new AppSettingsStorage(RuntimeEnvironment.getApplication());
        // Stands in for the trigger left by a five-star rating in an earlier session. It must be
        // set before MainActivity starts.
        settings.setShareAppRatingFiveStars(true);
        MainActivity main = Screens.start(MainActivity.class);
        String tag = "com.telvovik.ipivi.ui.dialogs.ShareDialogStep1";
        // The discount text is filled after the view is created, so the wait needs non-empty text,
        // not just the fragment.
        Screens.waitUntil("the first share dialog with the discount", () -> {
            Fragment step1 = main.getSupportFragmentManager().findFragmentByTag(tag);
            return step1 != null && step1.getView() != null
                    && ((TextView) step1.getView().findViewById(R.id.share_dialog_discount)).getText().length() > 0;
        });
        ShareDialogStep1Fragment step1 = (ShareDialogStep1Fragment) main.getSupportFragmentManager().findFragmentByTag(tag);
        assertEquals("-25%", ((TextView) step1.getView().findViewById(R.id.share_dialog_discount)).getText().toString());
        // Opening the dialog through this trigger records "5*" as the way it was opened.
        assertEquals("5*", settings.getShareAppTypeOpen());

        // Registers one activity that accepts plain-text ACTION_SEND, so the package manager can
        // resolve the share intent when the button is pressed.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        ResolveInfo messenger = new ResolveInfo();
        messenger.activityInfo = new ActivityInfo();
        messenger.activityInfo.packageName = "com.example.messenger";
        messenger.activityInfo.name = "com.example.messenger.ShareActivity";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(send, messenger);
        step1.getView().findViewById(R.id.share_btn).performClick();

        Intent shared = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        // The expected text is the share template filled in with the share link, both taken from
        // resources, so it follows resource edits.
        assertEquals(main.getString(R.string.share_advertisement_text, main.getString(R.string.links_for_the_share_button_by_geo)),
                shared.getStringExtra(Intent.EXTRA_TEXT));
        // Pressing share also removes the dialog fragment.
        Screens.waitUntil("the dialog to close", () -> main.getSupportFragmentManager().findFragmentByTag(tag) == null);
        // Sharing leaves the second step marked as pending, which is the flag RateAndShareTest
        // sets by hand to open the second dialog.
        assertTrue("the second share step waits for the next resume", settings.isShareAppStep2Completed());
        assertFalse("the trigger is used up", settings.isShareAppRatingFiveStars());
    }

    /**
     * Expects the id to exist in the dialog's view tree; an id that is missing there throws
     * instead of returning false.
     */
    private static boolean shown(Dialog dialog, int id) {
        return dialog.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
