/*
 * Walks the main screen's navigation drawer first as a guest and then signed in, against the
 * backend rule. Entries are found by their title text through entry and tapped with Screens.click;
 * the started intent is then read with nextStarted or followed into the new activity with next. As
 * a guest, the test checks that account entries have no row, that settings and invite work, and
 * that posting an ad sends the new-ad screen on to LoginActivity. Signed in, it opens each account
 * entry and checks that the ad form fills in the phone without asking for a sign-in.
 */
package com.telvovik.ipivi.navigation;

import static com.telvovik.ipivi.Screens.click;
import static com.telvovik.ipivi.Screens.next;
import static com.telvovik.ipivi.Screens.nextStarted;
import static com.telvovik.ipivi.Screens.row;
import static com.telvovik.ipivi.Screens.signIn;
import static com.telvovik.ipivi.Screens.start;
import static com.telvovik.ipivi.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.swapix.pl.R;
import com.telvovik.ipivi.BackendRule;
import com.telvovik.ipivi.ui.auth.login.LoginActivity;
import com.telvovik.ipivi.ui.coupon.CouponActivity;
import com.telvovik.ipivi.ui.dialogs.DialogsActivity;
import com.telvovik.ipivi.ui.favorites.FavoritesActivity;
import com.telvovik.ipivi.ui.main.MainActivity;
import com.telvovik.ipivi.ui.myAds.MyAdsActivity;
import com.telvovik.ipivi.ui.new_ad.NewAdActivity;
import com.telvovik.ipivi.ui.settings.SettingsActivity;
import com.telvovik.ipivi.ui.splash.SplashActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each entry of the main screen's drawer opens its screen. A guest sees only the entries open to everyone, and
 * posting an ad asks a guest to sign in first; signed in, the account's entries are listed and open their screens.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    @ClassRule @Rule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void eachEntryOpensItsScreenAndTheAccountsEntriesNeedASignIn() throws Exception {
        // the splash loads the settings, which hold the invite link, and opens the main screen
        MainActivity main = next(start(SplashActivity.class), MainActivity.class);
        // The drawer is a RecyclerView under nav_view, and rows are looked up by the text of each
        // entry's title resource.
        RecyclerView drawer = main.findViewById(R.id.nav_view);
        // the invite entry is listed once the drawer has read the settings' invite link
        waitUntil("the guest's drawer", () -> row(drawer, entry(main, NavItem.INVITE_FRIENDS)) != null);
        // row returns null when no row with that title is found, which is how these account
        // entries are shown to be absent for a guest.
        for (NavItem account : new NavItem[] {NavItem.MY_ADS, NavItem.MESSAGES, NavItem.FAVORITES, NavItem.COUPON}) {
            assertNull(account + " is hidden from a guest", row(drawer, entry(main, account)));
        }

        // open returns the intent started from main, so each call takes one started intent off the
        // activity's shadow.
        assertEquals(SettingsActivity.class.getName(), open(main, drawer, NavItem.SETTINGS).getComponent().getClassName());
        Intent invite = open(main, drawer, NavItem.INVITE_FRIENDS);
        // The invite entry starts a share intent with no component, so it is checked by action and
        // text instead of class name.
        assertEquals(Intent.ACTION_SEND, invite.getAction());
        assertEquals("http://127.0.0.1/invite", invite.getStringExtra(Intent.EXTRA_TEXT));
        // Followed with next rather than open, because the new-ad activity is built to see what it
        // starts in turn.
        click(drawer, entry(main, NavItem.CREATE_AD));
        NewAdActivity guestsAd = next(main, NewAdActivity.class);
        assertEquals(LoginActivity.class.getName(), nextStarted(guestsAd).getComponent().getClassName());

        // Signing in does not rebuild the guest's main activity, so a new one is started to get a
        // drawer for the signed-in account.
        signIn("jan@example.com", "secret22");
        MainActivity signedIn = start(MainActivity.class);
        RecyclerView accountDrawer = signedIn.findViewById(R.id.nav_view);
        // Waits for the COUPON row, which the guest's drawer did not have, before any account
        // entry is tapped.
        waitUntil("the account's drawer", () -> row(accountDrawer, entry(signedIn, NavItem.COUPON)) != null);
        assertEquals(MyAdsActivity.class.getName(), open(signedIn, accountDrawer, NavItem.MY_ADS).getComponent().getClassName());
        assertEquals(CouponActivity.class.getName(), open(signedIn, accountDrawer, NavItem.COUPON).getComponent().getClassName());
        click(accountDrawer, entry(signedIn, NavItem.MESSAGES));
        next(signedIn, DialogsActivity.class);
        click(accountDrawer, entry(signedIn, NavItem.FAVORITES));
        next(signedIn, FavoritesActivity.class);
        click(accountDrawer, entry(signedIn, NavItem.CREATE_AD));
        NewAdActivity ad = next(signedIn, NewAdActivity.class);
        // the form opens with Jan's phone from the backend, in the settings' phone mask, and no sign-in is asked for
        TextView phone = ad.findViewById(R.id.new_ad_phone_text);
        waitUntil("the new ad's form", () -> "+48 600 300 400".contentEquals(phone.getText()));
        // null means the signed-in new-ad screen started nothing, unlike the guest's, which went
        // on to LoginActivity.
        assertNull("no sign-in is asked for", shadowOf(ad).getNextStartedActivity());
    }

    /**
     * Titles are resolved with the activity's own resources, so they follow its locale.
     */
    private static String entry(MainActivity main, NavItem item) {
        return main.getString(item.getTitleRes());
    }

    /** Taps the entry: the intent it starts. */
    private static Intent open(MainActivity main, RecyclerView drawer, NavItem item) throws InterruptedException {
        click(drawer, entry(main, item));
        return nextStarted(main);
    }
}
