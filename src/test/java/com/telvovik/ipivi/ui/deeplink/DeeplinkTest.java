/*
 * Starts the link screen with view intents for paths on the site and reads where it sends the user
 * from the next intent it starts. Category, ad and profile paths each open their own screen, and
 * the number in the path arrives there as an extra. A path the site's rules keep out of the app
 * leads to the main screen, which carries a chooser that offers the browser. The link helper
 * builds every such intent the same way, with the link screen as its explicit target.
 */
package com.telvovik.ipivi.ui.deeplink;

import static com.telvovik.ipivi.Screens.next;
import static com.telvovik.ipivi.Screens.nextStarted;
import static com.telvovik.ipivi.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.telvovik.ipivi.BackendRule;
import com.telvovik.ipivi.ui.ads.list.AdsListActivity;
import com.telvovik.ipivi.ui.main.MainActivity;
import com.telvovik.ipivi.ui.profile.ProfileActivity;
import com.telvovik.ipivi.ui.show_ad.ShowAdActivity;
import com.telvovik.ipivi.ui.show_ad.model.ShowAdSource;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A link to the site opens the app; the site's rules keep some links in the browser; for the others the server tells what they show, and a category's link opens its ads. */
@RunWith(RobolectricTestRunner.class)
public class DeeplinkTest {
    @ClassRule @Rule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void aCategoryLinkOpensTheCategorysAds() throws Exception {
        DeeplinkActivity deeplink = start(DeeplinkActivity.class, link("category/21"));
        Intent next = nextStarted(deeplink);

        assertEquals(AdsListActivity.class.getName(), next.getComponent().getClassName());
        // The number from the path arrives as a long; the default of 0 makes a missing extra fail
        // this check.
        assertEquals(21L, next.getLongExtra("extra_category_id", 0));
        // The link screen finishes once it has forwarded, so back never returns to it.
        assertTrue(deeplink.isFinishing());
    }

    @Test
    public void backFromALinkedProfileOrCategoryClosesItOverANewMainScreen() throws Exception {
        ProfileActivity profile = next(start(DeeplinkActivity.class, link("user/profile/2")), ProfileActivity.class);
        // Opened straight from a link, these screens have nothing under them; back starts a main
        // screen and finishes the screen itself.
        profile.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted(profile).getComponent().getClassName());
        assertTrue(profile.isFinishing());

        AdsListActivity ads = next(start(DeeplinkActivity.class, link("category/21")), AdsListActivity.class);
        ads.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted(ads).getComponent().getClassName());
        assertTrue(ads.isFinishing());
    }

    @Test
    public void anAdLinkOpensTheAd() throws Exception {
        Intent next = nextStarted(start(DeeplinkActivity.class, link("ad/103")));

        assertEquals(ShowAdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(103L, next.getLongExtra("extra_ad_id", 0));
        // The source extra tells the ad screen that it was opened from a link.
        assertEquals(ShowAdSource.DEEP_LINK, next.getSerializableExtra("from_where"));
    }

    @Test
    public void aLinkTheRulesKeepOnTheSiteGoesToTheBrowserChooserOverTheMainScreen() throws Exception {
        // the site's apple-app-site-association keeps /page/* out of the app
        Intent link = link("page/terms");
        // Registered so that the package manager offers an activity other than the app for the
        // link's view intent.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.BrowserActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, link.getData()), browser);
        Intent next = nextStarted(start(DeeplinkActivity.class, link));

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The chooser travels as an extra on the main screen's intent instead of being started on
        // its own.
        Intent chooser = next.getParcelableExtra("deeplink_chooser");
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(link.getData(), view.getData());
        // The view intent inside the chooser names the browser's package as its component, so it
        // opens the browser and not the app.
        assertEquals("org.example.browser", view.getComponent().getPackageName());
    }

    /** The site's link to the path, as the platform hands it to the app's link screen. */
    private static Intent link(String path) {
        // setClass makes the intent explicit, so start() builds the link screen directly instead
        // of resolving the address.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://pl.exampleapp.example/" + path))
                .setClass(RuntimeEnvironment.getApplication(), DeeplinkActivity.class);
    }
}
