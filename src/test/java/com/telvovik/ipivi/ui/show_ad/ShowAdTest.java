/*
 * Covers the ad screen as reached from a category list: the details and seller loaded for the
 * laptop, a favourite saved for a signed-in viewer, the favourite button after the screen is
 * recreated, and the not-found notice for an ad removed from the backend's store. Each test
 * reaches the ad either through electronics(), which starts the main screen and opens Elektronika,
 * or through Screens.openAd. Each then reads the backend's in-memory store to check what the app
 * sent.
 */
package com.telvovik.ipivi.ui.show_ad;

import static com.telvovik.ipivi.Screens.click;
import static com.telvovik.ipivi.Screens.find;
import static com.telvovik.ipivi.Screens.next;
import static com.telvovik.ipivi.Screens.nextStarted;
import static com.telvovik.ipivi.Screens.start;
import static com.telvovik.ipivi.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.swapix.pl.R;
import com.telvovik.ipivi.BackendRule;
import com.telvovik.ipivi.Screens;
import com.telvovik.ipivi.ui.ads.list.AdsListActivity;
import com.telvovik.ipivi.ui.auth.login.LoginActivity;
import com.telvovik.ipivi.ui.main.MainActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.Store;

/**
 * An ad tapped in a category's list opens with its details and its seller from the backend; a signed-in viewer
 * marks a published ad as a favourite from its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowAdTest {
    /**
     * One backend serves every test of the class, so a test that changes its store must put the
     * data back, as the not-found test does.
     */
    @ClassRule @Rule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void anAdFromTheListOpensWithItsDetails() throws Exception {
        AdsListActivity ads = electronics();
        click(ads, "Laptop ThinkPad");

        ShowAdActivity ad = next(ads, ShowAdActivity.class);
        assertEquals(105L, ad.getIntent().getLongExtra(ShowAdActivity.EXTRA_AD_ID, 0));
        // The title is passed through String.valueOf because getTitle returns a CharSequence, and
        // a non-String title would never equal the String.
        waitUntil("the ad's details", () -> "Laptop ThinkPad".equals(String.valueOf(ad.getSupportActionBar().getTitle())));
        // the seller, user 1 of the seed, comes with the ad, and her days on the site since she registered
        waitUntil("the seller", () -> find(ad, "Anna Nowak") != null);
        // Days are whole days since the seller's created_at, which is in seconds, by integer
        // division. A user created 200000 seconds ago gives 200000 / 86400 = 2.
        long days = (System.currentTimeMillis() / 1000 - Store.byId(backend.store.users, 1).get("created_at").getAsLong()) / 86400;
        assertNotNull(find(ad, "Days on the site: " + days));
    }

    @Test
    public void aViewerMarksAPublishedAdAsFavourite() throws Exception {
        Screens.signIn("jan@example.com", "secret22");
        ShowAdActivity ad = Screens.openAd("Elektronika", "Laptop ThinkPad");
        View favourite = Screens.layout(ad.findViewById(R.id.contentScreen)).findViewById(R.id.favoriteButton);
        assertTrue(favourite.isEnabled());
        favourite.performClick();
        // The request runs after the click returns, so the test waits for the store to hold one
        // favourite instead of reading it at once.
        waitUntil("the favourite saved", () -> backend.store.favorites.size() == 1);
        assertEquals(105L, backend.store.favorites.get(0).get("ad_id").getAsLong());
        assertEquals(2L, backend.store.favorites.get(0).get("user_id").getAsLong());
    }

    // the favourite request's end hides the button's progress, which a screen made again after a turn would show
    @Test
    public void theFavouriteButtonIsUsableAgainAfterItsRequest() throws Exception {
        AdsListActivity ads = electronics();
        click(ads, "iPhone 11");
        // The activity is built through an ActivityController from the started intent, rather than
        // through next(), so the test can call recreate on it later.
        ActivityController<ShowAdActivity> screen = Robolectric.buildActivity(ShowAdActivity.class, nextStarted(ads)).setup();
        waitUntil("the ad's details", () -> "iPhone 11".equals(String.valueOf(screen.get().getSupportActionBar().getTitle())));
        // signed out, the request ends in the login screen; then the phone turns and the screen is made again
        Screens.layout(screen.get().findViewById(R.id.contentScreen)).findViewById(R.id.favoriteButton).performClick();
        // The signed-out click starts the login screen, which shows the favourite request has
        // ended before the screen is recreated.
        assertEquals(LoginActivity.class.getName(), nextStarted(screen.get()).getComponent().getClassName());
        // recreate replaces the activity with a new instance. screen.get() returns that new
        // instance afterwards, which is why every later lookup goes through screen.get() again.
        screen.recreate();
        waitUntil("the ad's details again", () -> "iPhone 11".equals(String.valueOf(screen.get().getSupportActionBar().getTitle())));
        assertTrue("the favourite button is enabled",
                Screens.layout(screen.get().findViewById(R.id.contentScreen)).findViewById(R.id.favoriteButton).isEnabled());
    }

    @Test
    public void anAdGoneFromTheBackendShowsNotFound() throws Exception {
        AdsListActivity ads = electronics();
        // the seller takes the ad down while the list still shows it
        JsonObject laptop = Store.byId(backend.store.ads, 105);
        // The index is kept so the finally block puts the laptop back in its old place, leaving
        // the shared store as the other tests expect it.
        int index = backend.store.ads.indexOf(laptop);
        backend.store.ads.remove(laptop);
        try {
            click(ads, "Laptop ThinkPad");
            ShowAdActivity ad = next(ads, ShowAdActivity.class);
            waitUntil("the not-found notice", () -> find(ad, ad.getString(R.string.show_ad_not_found)) != null);
            // When the ad is missing, the content list is hidden and only the notice stays
            // visible.
            assertEquals(View.GONE, ad.findViewById(R.id.contentScreen).getVisibility());
        } finally {
            backend.store.ads.add(index, laptop);
        }
    }

    /** The main screen's category Elektronika, tapped: the list of its ads, with the laptop shown. */
    private static AdsListActivity electronics() throws Exception {
        MainActivity main = start(MainActivity.class);
        waitUntil("the main screen's categories", () -> find(main, "Elektronika") != null);
        click(main, "Elektronika");
        AdsListActivity ads = next(main, AdsListActivity.class);
        // Waiting for the laptop makes sure the list has loaded before the caller taps an entry in
        // it.
        waitUntil("the ads of Elektronika", () -> find(ads, "Laptop ThinkPad") != null);
        return ads;
    }
}
