/*
 * Robolectric tests that drive the coupon screens against the in-process backend that BackendRule
 * holds. The first test signs Anna in, reaches the coupon screen through the main screen's drawer,
 * and checks both the field's error and the new record in backend.store.userCoupons. The second
 * test starts from the sell-faster screen, adds a coupon on the selection screen, and hands that
 * screen's result back to the sell-faster screen by hand. Both tests enter codes through submit,
 * then wait on the UI before they assert.
 */
package com.telvovik.ipivi.ui.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.swapix.pl.R;
import com.telvovik.ipivi.BackendRule;
import com.telvovik.ipivi.Screens;
import com.telvovik.ipivi.navigation.NavItem;
import com.telvovik.ipivi.ui.coupon.common.CouponBaseActivity;
import com.telvovik.ipivi.ui.coupon.select_coupon.SelectCouponActivity;
import com.telvovik.ipivi.ui.main.MainActivity;
import com.telvovik.ipivi.ui.sell_faster.SellFasterActivity;
import com.telvovik.ipivi.ui.sell_faster.SellFasterTest;
import com.telvovik.ipivi.ui.splash.SplashActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Anna adds a coupon on the coupon screen that the drawer opens (an expired code is refused on its field), and a
 * coupon chosen on the promotion screen prices its services again.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {
    /**
     * The one static field serves as both a class rule and a per-test rule, so JUnit wraps the
     * whole class and also each test in it.
     */
    @ClassRule @Rule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void aCouponAddedFromTheDrawerIsListed() throws Exception {
        Screens.signIn("anna@example.com", "secret11");
        MainActivity main = Screens.next(Screens.start(SplashActivity.class), MainActivity.class);
        RecyclerView drawer = main.findViewById(R.id.nav_view);
        String entry = main.getString(NavItem.COUPON.getTitleRes());
        // The drawer's rows appear only after the main screen fills its list, so clicking before
        // this wait could find no coupon entry.
        Screens.waitUntil("the drawer's coupon entry", () -> Screens.row(drawer, entry) != null);
        Screens.click(drawer, entry);
        CouponActivity coupons = Screens.next(main, CouponActivity.class);
        // The size is read before any code is submitted, so the new record is expected at index
        // added whatever the store already held.
        int added = backend.store.userCoupons.size();

        // The refused code goes first, so the valid code after it shows that the field still
        // accepts input once its error has been shown.
        submit(coupons, "OLD2019");
        TextView error = coupons.findViewById(R.id.couponErrorText);
        Screens.waitUntil("the code's error", () -> "This coupon is no longer valid".contentEquals(error.getText()));
        submit(coupons, "SALE10");
        assertEquals(coupons.getString(R.string.coupon_success_add), SellFasterTest.shownMessage());
        RecyclerView list = coupons.findViewById(R.id.couponList);
        Screens.waitUntil("the coupon listed", () -> Screens.row(list, "SALE10") != null);
        // Exactly one record is added: the refused code OLD2019 must leave the store unchanged.
        assertEquals(added + 1, backend.store.userCoupons.size());
        JsonObject coupon = backend.store.userCoupons.get(added);
        // The new record ties user 1 to coupon 1 by the store's own ids.
        assertEquals(1, coupon.get("user_id").getAsLong());
        assertEquals(1, coupon.get("coupon_id").getAsLong());
    }

    @Test
    public void aCouponChosenForThePromotionPricesItsServicesAgain() throws Exception {
        SellFasterActivity sell = SellFasterTest.openedFromTheAd();
        // A service is added to the Highlight row before a coupon is chosen, so the total that the
        // coupon changes covers that service.
        Screens.click(Screens.row(sell.findViewById(R.id.listServices), "Highlight"), "+");
        Screens.click(sell, sell.getString(R.string.coupon_item_menu));
        SelectCouponActivity select = Screens.next(sell, SelectCouponActivity.class);
        // a code added here is the one chosen
        submit(select, "MINUS200");
        // A code added on the selection screen shows the same success message as one added on the
        // coupon screen.
        assertEquals(select.getString(R.string.coupon_success_add), SellFasterTest.shownMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting the dialog makes the selection screen finish with its result, which only then
        // can be read below.
        Screens.waitUntil("the choice handed back", select::isFinishing);

        // Robolectric only records activities started for a result, so the result is delivered to
        // the sell-faster screen with the intent it started.
        shadowOf(sell).receiveResult(shadowOf(sell).getNextStartedActivityForResult().intent,
                shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        TextView total = sell.findViewById(R.id.totalAmountText);
        Screens.waitUntil("the total with the coupon", () -> "Total: 300 zł".contentEquals(total.getText()));
        assertNotNull(Screens.find(sell, "MINUS200"));
    }

    /**
     * The code is set before the apply button is clicked because the click reads the field. Any
     * CouponBaseActivity works here, since both screens share these view ids.
     */
    private static void submit(CouponBaseActivity screen, String code) {
        ((EditText) screen.findViewById(R.id.couponCodeField)).setText(code);
        screen.findViewById(R.id.applyCouponCode).performClick();
    }
}
