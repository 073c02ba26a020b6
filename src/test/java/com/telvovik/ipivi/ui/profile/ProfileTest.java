/*
 * Follows a seller from an ad to her profile. One of her ads is moved to a closed state in the
 * backend store first. The profile is then checked for her date on the site, for a closed tab that
 * lists only that ad, and for an active tab that lists the rest. An ad in the active tab opens the
 * ad screen with its id. Each tab's list is taken from the pager page that goes with it.
 */
package com.telvovik.ipivi.ui.profile;

import static com.telvovik.ipivi.Screens.find;
import static com.telvovik.ipivi.Screens.next;
import static com.telvovik.ipivi.Screens.row;
import static com.telvovik.ipivi.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.swapix.pl.R;
import com.telvovik.ipivi.BackendRule;
import com.telvovik.ipivi.Screens;
import com.telvovik.ipivi.ui.show_ad.ShowAdActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Store;

/** The seller block of an ad opens the seller's profile, with her date on the site; its tabs list the seller's closed ads and her active ones, which open. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Static and used as class and per-test rule at once; the store is changed before the screens
     * load.
     */
    @ClassRule @Rule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void theSellersProfileListsHerAdsByStateAndOpensOne() throws Exception {
        // Anna sold her lawn mower
        Store.byId(backend.store.ads, 104).addProperty("status_user", 4);
        ShowAdActivity ad = Screens.openAd("Elektronika", "Laptop ThinkPad");
        waitUntil("the seller", () -> find(ad, "Anna Nowak") != null);
        // The seller's name in the ad is the link to her profile.
        Screens.click(ad, "Anna Nowak");

        ProfileActivity profile = next(ad, ProfileActivity.class);
        // The profile is opened for user 1, the owner of ad 104.
        assertEquals(1L, profile.getIntent().getLongExtra("extra_user_id", 0));
        waitUntil("the seller's name", () -> find(profile, "Anna Nowak") != null);
        // on the site since she registered
        long days = (System.currentTimeMillis() / 1000 - Store.byId(backend.store.users, 1).get("created_at").getAsLong()) / 86400;
        // Today less those whole days, formatted as dd.MM.yyyy, is the date the profile must show.
        String since = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(new Date(System.currentTimeMillis() - days * 86400000));
        assertNotNull(find(Screens.layout(profile.findViewById(R.id.profileInfoList)), since));
        ViewPager pages = profile.findViewById(R.id.adViewPager);
        Screens.click(profile, profile.getString(R.string.profile_ad_completed));
        // Page 1 of the pager holds the closed list; it is laid out so its RecyclerView exists.
        RecyclerView closed = Screens.layout(pages.getChildAt(1)).findViewById(R.id.adList);
        waitUntil("her closed ads", () -> row(closed, "Kosiarka do trawy") != null);
        // An active ad must not appear among the closed ones.
        assertNull(row(closed, "Laptop ThinkPad"));

        Screens.click(profile, profile.getString(R.string.profile_ad_active));
        // Page 0 holds the active list, which must hold both active ads and not the closed one.
        RecyclerView active = Screens.layout(pages.getChildAt(0)).findViewById(R.id.adList);
        waitUntil("her active ads", () -> row(active, "Laptop ThinkPad") != null && row(active, "Toyota Corolla 2015") != null);
        assertNull(row(active, "Kosiarka do trawy"));
        row(active, "Toyota Corolla 2015").performClick();
        // The tapped row must open the ad screen with that ad's id, 101.
        assertEquals(101L, next(profile, ShowAdActivity.class).getIntent().getLongExtra(ShowAdActivity.EXTRA_AD_ID, 0));
    }
}
