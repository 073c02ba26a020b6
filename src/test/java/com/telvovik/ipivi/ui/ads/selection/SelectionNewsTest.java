/*
 * Robolectric test of the news-selections push and of the favourite toggle on an ad in it. After
 * signing in, the test builds the main activity with the push extra, and the main activity hands
 * over to AdPushSelectionActivity. The test waits for rows from both seeded selections and checks
 * their headers. heart looks up the toggle on the iPhone row on every call, and each click is
 * checked both in the fake backend's favourites list and on the toggle itself.
 */
package com.telvovik.ipivi.ui.ads.selection;

import static com.telvovik.ipivi.Screens.next;
import static com.telvovik.ipivi.Screens.row;
import static com.telvovik.ipivi.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.swapix.pl.R;
import com.telvovik.ipivi.BackendRule;
import com.telvovik.ipivi.Screens;
import com.telvovik.ipivi.ui.main.MainActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A push for the news selections opens the main screen, which goes on to every selection with
 * its ads; an ad's heart there adds it to the favourites and takes it out again.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectionNewsTest {
    @ClassRule @Rule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void theNewsPushListsTheSelectionsAndTheirHeartsToggleTheFavourite() throws Exception {
        // The user is signed in before the screen is built, so the favourite calls below are made
        // as that user.
        Screens.signIn("anna@example.com", "secret11");
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("NAV_KEY", "advert_selection_only_news");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, push).setup().get();
        AdPushSelectionActivity news = next(main, AdPushSelectionActivity.class);
        RecyclerView list = news.findViewById(R.id.adSelectionRecyclerView);
        // both selections of the seed: 701 under its category's name, 702 as the popular one
        waitUntil("the selections", () -> row(list, "Toyota Corolla 2015") != null && row(list, "Laptop ThinkPad") != null);
        assertNotNull(row(list, "Samochody Osobowe"));
        assertNotNull(row(list, news.getString(R.string.ad_push_selection_popular)));
        // The ad starts outside the favourites, so the first click must add it.
        assertFalse(heart(list).isChecked());

        heart(list).performClick();
        // Waiting for isEnabled as well as the store size means the response has reached the
        // screen before isChecked is read below.
        waitUntil("the favourite added", () -> backend.store.favorites.size() == 1 && heart(list).isEnabled());
        // 103 is the id the backend stored for the toggled iPhone ad.
        assertEquals(103L, backend.store.favorites.get(0).get("ad_id").getAsLong());
        assertTrue(heart(list).isChecked());

        heart(list).performClick();
        // An empty list shows the second click removed the same favourite rather than adding
        // another one.
        waitUntil("the favourite removed", () -> backend.store.favorites.isEmpty() && heart(list).isEnabled());
        assertFalse(heart(list).isChecked());
    }

    /** The heart on the iPhone's row. */
    private static ToggleButton heart(RecyclerView list) {
        // Found again on each call, so every check reads the toggle of whatever view currently
        // shows that row.
        return row(list, "iPhone 11").findViewById(R.id.favoriteToggle);
    }
}
