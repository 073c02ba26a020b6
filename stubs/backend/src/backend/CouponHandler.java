package backend;

import java.util.Collections;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

/**
 * promo/*: the signed-in user's promo coupons. A user adds a coupon by its code; the code must be
 * one of the backend's coupons, still valid, and not added before. A coupon is listed as activated
 * once a purchase has used it.
 */
final class CouponHandler implements Router.Handler {

    @Override
    public MockResponse handle(Call call) {
        if (call.is("GET", "promo/user-promo-coupon")) {
            JsonObject user = call.user();
            if (user == null) {
                return call.unauthorized();
            }
            JsonArray list = new JsonArray();
            for (JsonObject owned : call.store.userCoupons) {
                if (owned.get("user_id").getAsLong() == user.get("id").getAsLong()) {
                    list.add(dto(Store.byId(call.store.coupons, owned.get("coupon_id").getAsLong()), owned));
                }
            }
            return call.ok((Iterable<JsonElement>) list);
        }
        if (call.is("POST", "promo/user-promo-coupon/create")) {
            JsonObject user = call.user();
            if (user == null) {
                return call.unauthorized();
            }
            JsonObject body = call.json();
            String code = body.has("promoCoupon") && !body.get("promoCoupon").isJsonNull() ? body.get("promoCoupon").getAsString().trim() : "";
            if (code.isEmpty()) {
                return call.fieldErrors(Collections.singletonMap("promoCoupon", "Enter the coupon code"));
            }
            JsonObject coupon = null;
            for (JsonObject candidate : call.store.coupons) {
                if (candidate.get("coupon_code").getAsString().equalsIgnoreCase(code)) {
                    coupon = candidate;
                }
            }
            if (coupon == null) {
                return call.fieldErrors(Collections.singletonMap("promoCoupon", "There is no such coupon"));
            }
            if (!coupon.get("coupon_status").getAsBoolean()) {
                return call.fieldErrors(Collections.singletonMap("promoCoupon", "This coupon is no longer valid"));
            }
            for (JsonObject owned : call.store.userCoupons) {
                if (owned.get("user_id").getAsLong() == user.get("id").getAsLong()
                        && owned.get("coupon_id").getAsLong() == coupon.get("coupon_id").getAsLong()) {
                    return call.fieldErrors(Collections.singletonMap("promoCoupon", "You have already added this coupon"));
                }
            }
            JsonObject owned = new JsonObject();
            owned.addProperty("user_id", user.get("id").getAsLong());
            owned.addProperty("coupon_id", coupon.get("coupon_id").getAsLong());
            owned.addProperty("activated", false);
            call.store.userCoupons.add(owned);
            return call.ok(dto(coupon, owned));
        }
        return null;
    }

    /** A purchase used the user's coupon with this code: it is activated. */
    static void markActivated(Store store, JsonObject user, String code) {
        JsonObject coupon = couponByCode(store, code);
        for (JsonObject owned : store.userCoupons) {
            if (coupon != null && owned.get("user_id").getAsLong() == user.get("id").getAsLong()
                    && owned.get("coupon_id").getAsLong() == coupon.get("coupon_id").getAsLong()) {
                owned.addProperty("activated", true);
            }
        }
    }

    /** The valid coupon with this code, or null. */
    static JsonObject couponByCode(Store store, String code) {
        if (code == null || code.isEmpty()) {
            return null;
        }
        for (JsonObject coupon : store.coupons) {
            if (coupon.get("coupon_code").getAsString().equalsIgnoreCase(code) && coupon.get("coupon_status").getAsBoolean()) {
                return coupon;
            }
        }
        return null;
    }

    private static JsonObject dto(JsonObject coupon, JsonObject owned) {
        JsonObject dto = new JsonObject();
        dto.addProperty("coupon_id", coupon.get("coupon_id").getAsLong());
        dto.addProperty("coupon_code", coupon.get("coupon_code").getAsString());
        dto.addProperty("coupon_name", coupon.get("coupon_name").getAsString());
        dto.addProperty("coupon_description", coupon.get("coupon_description").getAsString());
        dto.addProperty("coupon_type", coupon.get("coupon_type").getAsInt());
        dto.addProperty("coupon_status", coupon.get("coupon_status").getAsBoolean());
        dto.addProperty("activated", owned.get("activated").getAsBoolean());
        return dto;
    }
}
