package com.telvovik.ipivi.ui.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.telvovik.ipivi.ui.ads.list.AdsListActivity;
import com.telvovik.ipivi.ui.auth.login.Screens;
import com.telvovik.ipivi.ui.main.MainActivity;
import com.telvovik.ipivi.ui.show_ad.ShowAdActivity;
import com.telvovik.ipivi.ui.show_ad.model.ShowAdSource;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** J20: a link to the site opens the app; the site's rules keep some links in the browser; for the others the server tells what they show, and a category's link opens its ads. */
@RunWith(RobolectricTestRunner.class)
public class DeeplinkTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.startForApp();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void aCategoryLinkOpensTheCategorysAds() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://pl.exampleapp.example/category/21"));
        link.setClass(RuntimeEnvironment.getApplication(), DeeplinkActivity.class);
        DeeplinkActivity deeplink = Robolectric.buildActivity(DeeplinkActivity.class, link).setup().get();
        Intent next = Screens.nextStarted(deeplink);

        assertEquals(AdsListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(21L, next.getLongExtra("extra_category_id", 0));
        assertTrue(deeplink.isFinishing());
    }

    @Test
    public void anAdLinkOpensTheAd() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://pl.exampleapp.example/ad/103"));
        link.setClass(RuntimeEnvironment.getApplication(), DeeplinkActivity.class);
        DeeplinkActivity deeplink = Robolectric.buildActivity(DeeplinkActivity.class, link).setup().get();
        Intent next = Screens.nextStarted(deeplink);

        assertEquals(ShowAdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(103L, next.getLongExtra("extra_ad_id", 0));
        assertEquals(ShowAdSource.DEEP_LINK, next.getSerializableExtra("from_where"));
    }

    @Test
    public void aLinkTheRulesKeepOnTheSiteGoesToTheBrowserChooserOverTheMainScreen() throws Exception {
        // the site's apple-app-site-association keeps /page/* out of the app
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://pl.exampleapp.example/page/terms"));
        link.setClass(RuntimeEnvironment.getApplication(), DeeplinkActivity.class);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.BrowserActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, link.getData()), browser);
        DeeplinkActivity deeplink = Robolectric.buildActivity(DeeplinkActivity.class, link).setup().get();
        Intent next = Screens.nextStarted(deeplink);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Intent chooser = next.getParcelableExtra("deeplink_chooser");
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(link.getData(), view.getData());
        assertEquals("org.example.browser", view.getComponent().getPackageName());
    }
}
