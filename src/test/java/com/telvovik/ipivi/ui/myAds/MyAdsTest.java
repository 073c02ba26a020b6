/*
 * Checks the my-ads screen by editing the backend store's ad records before opening it, then
 * driving the per-ad popup menu, the dialogs and the two tabs, and asserting on both the store and
 * what is on screen. Every test opens the screen the same way, through openMyAds: signed in,
 * splash to main, then the drawer's my-ads row. The choose helper finds an ad by its title, climbs
 * to its card and clicks a menu entry. startedFor consumes the next started intent, so checks that
 * use it must follow the click that starts that screen. The paging test removes the ads it adds in
 * a finally block.
 */
package com.telvovik.ipivi.ui.myAds;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.swapix.pl.R;
import com.telvovik.ipivi.BackendRule;
import com.telvovik.ipivi.Screens;
import com.telvovik.ipivi.ui.active_services.ActiveServiceActivity;
import com.telvovik.ipivi.ui.main.MainActivity;
import com.telvovik.ipivi.ui.new_ad.NewAdActivity;
import com.telvovik.ipivi.ui.sell_faster.SellFasterActivity;
import com.telvovik.ipivi.ui.show_ad.ShowAdActivity;
import com.telvovik.ipivi.ui.show_ad.model.UserStatus;
import com.telvovik.ipivi.ui.splash.SplashActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

/**
 * Anna's own ads, opened from the drawer: an ad taken down with a cause moves to the inactive tab, an inactive
 * ad is published again, an ad deleted after confirming; the menu's edit and sell-faster entries open their screens
 * for the ad. A paid ad's active services; a rejected ad's reason from the moderator.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAdsTest {
    /**
     * A single static instance is both the class and the per-test rule, so all tests share one
     * store.
     */
    @ClassRule @Rule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void ownAdsAreUnpublishedPublishedAndDeletedFromTheirMenus() throws Exception {
        // The checks below read these same record objects and see the status fields written to
        // them after the screen's actions.
        JsonObject laptop = Store.byId(backend.store.ads, 105);
        JsonObject toyota = Store.byId(backend.store.ads, 101);
        // Anna took her Toyota down before
        toyota.addProperty("status_user", UserStatus.STATUS_USER_INACTIVE.getMask());
        MyAdsActivity ads = openMyAds();

        // Edit and sell-faster both carry the laptop's id 105, but under different extra keys;
        // each check runs straight after its click so it reads that click's intent.
        choose(ads, "Laptop ThinkPad", R.string.common_edit);
        assertEquals(105L, startedFor(ads, NewAdActivity.class).getLongExtra(NewAdActivity.EXTRA_AD_ID, 0));
        choose(ads, "Laptop ThinkPad", R.string.sell_faster_capitalize_word);
        assertEquals(105L, startedFor(ads, SellFasterActivity.class).getLongExtra("param_extra_ad_id", 0));

        // Unpublishing first asks for a cause in a dialog fragment hosted by the list fragment's
        // child manager, so the test waits until that fragment exists.
        choose(ads, "Laptop ThinkPad", R.string.show_my_ad_unpublish);
        Fragment list = ads.getSupportFragmentManager().getFragments().get(0);
        Screens.waitUntil("the causes", () -> !list.getChildFragmentManager().getFragments().isEmpty());
        View causes = ((DialogFragment) list.getChildFragmentManager().getFragments().get(0)).getDialog().getWindow().getDecorView();
        Screens.click(Screens.layout(causes), ads.getString(R.string.show_my_ad_cause_for_delete_other));
        causes.findViewById(R.id.okButton).performClick();
        // The has check guards against a record that did not yet carry status_user before the
        // unpublish.
        Screens.waitUntil("the laptop unpublished", () -> laptop.has("status_user") && laptop.get("status_user").getAsInt() == UserStatus.STATUS_USER_INACTIVE.getMask());
        Screens.waitUntil("the laptop off the active tab", () -> Screens.find(ads, "Laptop ThinkPad") == null);

        ((ViewPager) ads.findViewById(R.id.my_ads_view_pager)).setCurrentItem(1);
        // Tab 1 is the inactive one; the unpublished laptop must now show there.
        Screens.waitUntil("the inactive tab", () -> Screens.find(ads, "Laptop ThinkPad") != null);
        choose(ads, "Toyota Corolla 2015", R.string.common_publish);
        Screens.waitUntil("the Toyota published", () -> toyota.get("status_user").getAsInt() == UserStatus.STATUS_USER_ACTIVE.getMask());
        // Deleting needs confirmation: the latest alert dialog's positive button is pressed before
        // the store is checked.
        choose(ads, "Laptop ThinkPad", R.string.common_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitUntil("the laptop deleted", () -> Store.byId(backend.store.ads, 105) == null);
        Screens.waitUntil("the laptop off the list", () -> Screens.find(ads, "Laptop ThinkPad") == null);
        // The store's deletions log records the request, with the laptop's id 105 as its first
        // entry.
        assertEquals(105L, backend.store.deletions.get(0).get("ad_id").getAsLong());
    }

    @Test
    public void aPaidAdListsItsActiveServices() throws Exception {
        // A purchase record ties ad 101, the Toyota, to service 1 with a count of 1; the services
        // screen is expected to list it as "Highlight".
        JsonObject highlight = new JsonObject();
        highlight.addProperty("ad_id", 101);
        highlight.addProperty("service_id", 1);
        highlight.addProperty("count", 1);
        backend.store.purchases.add(highlight);
        MyAdsActivity ads = openMyAds();

        choose(ads, "Toyota Corolla 2015", R.string.active_service_title);
        ActiveServiceActivity services = Screens.next(ads, ActiveServiceActivity.class);
        Screens.waitUntil("the Toyota's services", () -> Screens.find(services, "Highlight") != null);
        // The services screen also names the ad it belongs to.
        assertEquals("Toyota Corolla 2015", ((android.widget.TextView) services.findViewById(R.id.adName)).getText().toString());
    }

    @Test
    public void aRejectedAdShowsTheModeratorsReason() throws Exception {
        // Status 3 together with a reject_reason is the state under test; the mower is then looked
        // for on the inactive tab.
        JsonObject mower = Store.byId(backend.store.ads, 104);
        mower.addProperty("status", 3);
        mower.addProperty("reject_reason", "The photo shows another mower");
        MyAdsActivity ads = openMyAds();

        ((ViewPager) ads.findViewById(R.id.my_ads_view_pager)).setCurrentItem(1);
        Screens.waitUntil("the inactive tab", () -> Screens.find(ads, "Kosiarka do trawy") != null);
        Screens.click(ads, "Kosiarka do trawy");
        ShowAdActivity ad = Screens.next(ads, ShowAdActivity.class);
        // The reason is looked for anywhere in the ad screen's laid-out window.
        Screens.waitUntil("the reason", () -> Screens.find(Screens.layout(ad.getWindow().getDecorView()), "The photo shows another mower") != null);
    }

    // the list's footer shows the loader while the next page of Anna's ads loads
    @Test
    public void theFooterShowsTheLoaderWhileTheNextPageOfAdsLoads() throws Exception {
        // 21 more active Toyotas: a page of 20 and a second one
        List<JsonObject> added = new ArrayList<>();
        // Each copy is a deep copy of the Toyota with ids 901 to 921 and names "Corolla 1" to
        // "Corolla 21", marked status 2 and active, so all land on the active tab.
        for (int i = 1; i <= 21; i++) {
            JsonObject ad = Store.byId(backend.store.ads, 101).deepCopy();
            ad.addProperty("id", 900 + i);
            ad.addProperty("name", "Corolla " + i);
            ad.addProperty("status", 2);
            ad.addProperty("status_user", UserStatus.STATUS_USER_ACTIVE.getMask());
            added.add(ad);
        }
        // The copies are appended together and removed together in the finally block, leaving the
        // seeded ads as they were.
        backend.store.ads.addAll(added);
        try {
            MyAdsActivity ads = openMyAds();
            RecyclerView list = ads.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.my_ads_recycler);
            // More than 20 items means the first page has been shown.
            Screens.waitUntil("the first page", () -> list.getAdapter().getItemCount() > 20);
            // scrolled to the end, the list asks for page 2, whose answer waits on the main looper
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            Screens.layout(list);
            list.scrollBy(0, 100);
            Screens.layout(list);
            // The last adapter position is the footer; its progress bar must show while page 2 is
            // still pending.
            View footer = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
            assertEquals("the footer's loader", View.VISIBLE, footer.findViewById(R.id.progressBar).getVisibility());
            // "Corolla 1" turning up marks the second page as arrived.
            Screens.waitUntil("the second page", () -> Screens.row(list, "Corolla 1") != null);
        } finally {
            backend.store.ads.removeAll(added);
        }
    }

    /** Anna, signed in, launches the app and opens her ads from the drawer. */
    private static MyAdsActivity openMyAds() throws InterruptedException {
        Screens.signIn("anna@example.com", "secret11");
        MainActivity main = Screens.next(Screens.start(SplashActivity.class), MainActivity.class);
        RecyclerView drawer = Screens.layout(main.findViewById(R.id.nav_view));
        String myAds = main.getString(R.string.navigation_drawer_my_ads);
        // The drawer fills asynchronously, so the my-ads row is waited for before it is clicked.
        Screens.waitUntil(() -> Screens.row(drawer, myAds) != null);
        Screens.click(drawer, myAds);
        return Screens.next(main, MyAdsActivity.class);
    }

    /** The ad's menu button, then the menu entry. */
    private static void choose(MyAdsActivity ads, String title, int entry) throws InterruptedException {
        // Screens.find returns the view holding the title; the loop climbs its parents to the
        // enclosing adCard, so the title must sit inside such a card.
        Screens.waitUntil(title, () -> Screens.find(ads, title) != null);
        View card = Screens.find(ads, title);
        while (card.getId() != R.id.adCard) {
            card = (View) card.getParent();
        }
        card.findViewById(R.id.moreActionButton).performClick();
        String text = ads.getString(entry);
        // A one-element array lets the wait's lambda keep the popup it found, so the same window
        // is clicked after the wait.
        PopupWindow[] menu = new PopupWindow[1];
        Screens.waitUntil("the entry " + text, () -> (menu[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null
                && menu[0].isShowing() && Screens.find(Screens.layout(menu[0].getContentView()), text) != null);
        Screens.click(menu[0].getContentView(), text);
    }

    /** The intent of the screen of this type that the activity starts next. */
    private static Intent startedFor(MyAdsActivity ads, Class<?> type) throws InterruptedException {
        // Takes the next started intent and asserts the target class before returning it for extra
        // checks.
        Intent intent = Screens.nextStarted(ads);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
