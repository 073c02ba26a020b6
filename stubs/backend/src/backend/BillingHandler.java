package backend;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import okhttp3.mockwebserver.MockResponse;

/**
 * billing/*: the paid services an ad can be promoted with, their prices with a promo coupon, and
 * buying them. The gateways (Paystack, TordaRia, Google Pay through Stripe) are stand-ins that take
 * no money: a payment they started is paid only once a test marks it so (Store.markPaid), a card
 * token is never good, and the test subscription is never granted. Only a purchase that costs
 * nothing (a 100% coupon) goes through on its own.
 *
 * Prices are in the smallest currency unit: a service costs cost less its discount percent, then
 * less the coupon (a percent, or a fixed amount down to 0), times the count bought.
 */
final class BillingHandler implements Router.Handler {
    private static final String CURRENCY = "PLN";
    private static final String SIGN_SECRET = "stand-in-secret";

    @Override
    public MockResponse handle(Call call) {
        Map<String, String> path = call.match("GET", "billing/get-services/{ad_id}");
        if (path != null) {
            JsonObject ad = Store.byId(call.store.ads, Long.parseLong(path.get("ad_id")));
            if (ad == null) {
                return call.fail("404", "Ad not found");
            }
            JsonObject coupon = CouponHandler.couponByCode(call.store, call.query("promoCoupon"));
            JsonArray services = new JsonArray();
            for (JsonObject service : call.store.services) {
                JsonObject dto = service.deepCopy();
                if (coupon != null) {
                    JsonObject discount = new JsonObject();
                    discount.addProperty("coupon_discount_amount", coupon.get("amount").getAsInt());
                    discount.addProperty("coupon_discount_type", coupon.get("coupon_type").getAsInt());
                    dto.add("coupon", discount);
                }
                services.add(dto);
            }
            return call.ok((Iterable<JsonElement>) services);
        }
        if (call.is("POST", "billing/paystack/initialize") || call.is("POST", "billing/tordaria/initialize")) {
            JsonObject user = call.user();
            if (user == null && call.path.startsWith("billing/paystack")) {
                return call.unauthorized();
            }
            JsonObject body = call.json();
            long adId = body.get("adId").getAsLong();
            if (Store.byId(call.store.ads, adId) == null) {
                return call.fail("404", "Ad not found");
            }
            JsonObject coupon = CouponHandler.couponByCode(call.store, string(body, "promoCoupon"));
            long amount = total(call.store, body.getAsJsonObject("services"), coupon);
            JsonObject payment = new JsonObject();
            long id = call.store.nextId();
            payment.addProperty("reference", "ref-" + id);
            payment.addProperty("invoice_id", id);
            payment.addProperty("user_id", user == null ? 0 : user.get("id").getAsLong());
            payment.addProperty("ad_id", adId);
            payment.add("services", body.getAsJsonObject("services"));
            payment.addProperty("promoCoupon", coupon == null ? "" : coupon.get("coupon_code").getAsString());
            payment.addProperty("amount", amount);
            payment.addProperty("paid", false);
            call.store.payments.add(payment);
            JsonObject reply = new JsonObject();
            reply.addProperty("amount", amount);
            reply.addProperty("email", user == null ? "" : user.get("email").getAsString());
            if (call.path.startsWith("billing/paystack")) {
                reply.addProperty("access_code", "access-" + id);
                reply.addProperty("currencyCode", CURRENCY);
                reply.addProperty("reference", "ref-" + id);
            } else {
                reply.addProperty("invoice_id", id);
                reply.addProperty("currency_code", CURRENCY);
                reply.addProperty("payment_name", "Ad promotion #" + adId);
            }
            return call.ok(reply);
        }
        if (call.is("POST", "billing/tordaria/sign")) {
            if (call.user() == null) {
                return call.unauthorized();
            }
            JsonObject body = call.json();
            String signature = sha256(string(body, "stringToSign") + SIGN_SECRET);
            JsonArray data = new JsonArray();
            data.add(new JsonPrimitive(signature));
            return call.ok((Iterable<JsonElement>) data);
        }
        if (call.is("POST", "billing/paystack/sell")) {
            JsonObject user = call.user();
            if (user == null) {
                return call.unauthorized();
            }
            JsonObject body = call.json();
            JsonObject payment = paymentByReference(call.store, string(body, "payToken"));
            boolean paid = payment != null && payment.get("paid").getAsBoolean()
                    && payment.get("ad_id").getAsLong() == body.get("adId").getAsLong();
            if (paid) {
                CouponHandler.markActivated(call.store, user, payment.get("promoCoupon").getAsString());
            }
            return sell(call, user, body, paid);
        }
        if (call.is("POST", "billing/sell")) {
            JsonObject user = call.user();
            if (user == null) {
                return call.unauthorized();
            }
            JsonObject body = call.json();
            // A card token from Google Pay is never good here; only a purchase that costs nothing
            // needs none.
            boolean free = total(call.store, body.getAsJsonObject("services"), null) == 0;
            return sell(call, user, body, free);
        }
        if (call.is("POST", "billing/google-play/activate-test-subscription")) {
            if (call.user() == null) {
                return call.unauthorized();
            }
            return call.fail("403", "Test subscriptions are not available");
        }
        return null;
    }

    /** Records the bought services on the ad when paid; status 1 paid, 0 declined. */
    private MockResponse sell(Call call, JsonObject user, JsonObject body, boolean paid) {
        long adId = body.get("adId").getAsLong();
        if (Store.byId(call.store.ads, adId) == null) {
            return call.fail("404", "Ad not found");
        }
        if (paid) {
            for (Map.Entry<String, JsonElement> entry : body.getAsJsonObject("services").entrySet()) {
                JsonObject purchase = new JsonObject();
                purchase.addProperty("ad_id", adId);
                purchase.addProperty("service_id", Long.parseLong(entry.getKey()));
                purchase.addProperty("count", entry.getValue().getAsInt());
                purchase.addProperty("user_id", user.get("id").getAsLong());
                call.store.purchases.add(purchase);
            }
        }
        JsonObject status = new JsonObject();
        status.addProperty("status", paid ? 1 : 0);
        return call.ok(status);
    }

    /** The price of the services bought ({service id: count}) with the coupon, or -1 for an unknown service. */
    static long total(Store store, JsonObject bought, JsonObject coupon) {
        long total = 0;
        if (bought == null) {
            return 0;
        }
        for (Map.Entry<String, JsonElement> entry : bought.entrySet()) {
            JsonObject service = Store.byId(store.services, Long.parseLong(entry.getKey()));
            if (service == null) {
                return -1;
            }
            long price = Math.round(service.get("cost").getAsLong() * (1 - service.get("discount").getAsInt() / 100f));
            if (coupon != null) {
                int amount = coupon.get("amount").getAsInt();
                price = coupon.get("coupon_type").getAsInt() == 2
                        ? Math.round(price * (1 - amount / 100f))
                        : Math.max(0, price - amount);
            }
            total += price * entry.getValue().getAsInt();
        }
        return total;
    }

    private static JsonObject paymentByReference(Store store, String reference) {
        for (JsonObject payment : store.payments) {
            if (payment.get("reference").getAsString().equals(reference)) {
                return payment;
            }
        }
        return null;
    }

    private static String string(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : null;
    }

    private static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%064x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
