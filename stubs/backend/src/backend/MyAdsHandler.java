/*
 * Answers the owner's ad requests from the shared in-memory Store and returns null for any other
 * request, so the router can pass it on. Ownership is checked by own, which turns an unknown ad
 * and another user's ad alike into 404, and a missing session into 401; ad/get-reject skips that
 * check. isActive decides which list an ad falls in from status and status_user, both taken as 1
 * when absent. Paid-service end times are stamped lazily: a purchase gets bought_at on its first
 * listing and keeps it, so each later call counts down from that moment.
 */
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The signed-in user's own ads: the active and the inactive list (ad/my-active, ad/my-inactive),
 * the user's state of an ad (ad/set-state/{id}: status_user 1 active, 2 inactive, 4 sold), deleting
 * an ad with a reason (ad/delete/{id}), the moderator's reason for a rejected ad (ad/get-reject/{id})
 * and the paid services running on an ad (ad/paid-services/{ad_id}).
 */
final class MyAdsHandler implements Router.Handler {
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Override
    public MockResponse handle(Call call) {
        Map<String, String> params;
        boolean active = call.is("GET", "ad/my-active");
        if (active || call.is("GET", "ad/my-inactive")) {
            JsonObject user = call.user();
            if (user == null) {
                return call.unauthorized();
            }
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject ad : call.store.ads) {
                if (ad.get("user_id").getAsLong() == user.get("id").getAsLong() && isActive(ad) == active) {
                    mine.add(0, dto(call.store, ad, user));
                }
            }
            return FavoriteHandler.page(call, mine);
        }
        if ((params = call.match("PUT", "ad/set-state/{id}")) != null) {
            JsonObject ad = own(call, params.get("id"));
            if (ad == null) {
                return call.user() == null ? call.unauthorized() : call.fail("404", "Ad not found");
            }
            int state = call.json().get("status_user").getAsInt();
            if (state != 1 && state != 2 && state != 4) {
                return call.fail("422", "Unknown state");
            }
            ad.addProperty("status_user", state);
            return call.ok(new JsonObject());
        }
        if ((params = call.match("DELETE", "ad/delete/{id}")) != null) {
            JsonObject ad = own(call, params.get("id"));
            if (ad == null) {
                return call.user() == null ? call.unauthorized() : call.fail("404", "Ad not found");
            }
            call.store.ads.remove(ad);
            JsonObject deletion = new JsonObject();
            deletion.addProperty("ad_id", ad.get("id").getAsLong());
            deletion.addProperty("user_id", call.user().get("id").getAsLong());
            deletion.addProperty("reason_type", Integer.parseInt(call.form().get("reason_type")));
            deletion.addProperty("reason_message", call.form().get("reason_message"));
            call.store.deletions.add(deletion);
            call.store.favorites.removeIf(favorite -> favorite.get("ad_id").getAsLong() == ad.get("id").getAsLong());
            return call.ok(new JsonObject());
        }
        if ((params = call.match("GET", "ad/get-reject/{id}")) != null) {
            JsonObject ad = Store.byId(call.store.ads, Long.parseLong(params.get("id")));
            if (ad == null) {
                return call.fail("404", "Ad not found");
            }
            JsonObject reason = new JsonObject();
            boolean rejected = ad.has("status") && ad.get("status").getAsInt() == 3;
            reason.addProperty("title", rejected && ad.has("reject_title") ? ad.get("reject_title").getAsString() : "");
            reason.addProperty("description", rejected && ad.has("reject_reason") ? ad.get("reject_reason").getAsString() : "");
            return call.ok(reason);
        }
        if ((params = call.match("GET", "ad/paid-services/{ad_id}")) != null) {
            JsonObject ad = own(call, params.get("ad_id"));
            if (ad == null) {
                return call.user() == null ? call.unauthorized() : call.fail("404", "Ad not found");
            }
            return call.ok(paidServices(call.store, ad));
        }
        return null;
    }

    /** Active for the owner: the user keeps it active and moderation has not refused it. */
    static boolean isActive(JsonObject ad) {
        int status = ad.has("status") ? ad.get("status").getAsInt() : 1;
        int statusUser = ad.has("status_user") ? ad.get("status_user").getAsInt() : 1;
        return statusUser == 1 && (status == 1 || status == 2);
    }

    private static JsonObject own(Call call, String id) {
        JsonObject user = call.user();
        JsonObject ad = Store.byId(call.store.ads, Long.parseLong(id));
        return user != null && ad != null && ad.get("user_id").getAsLong() == user.get("id").getAsLong() ? ad : null;
    }

    private static JsonObject dto(Store store, JsonObject ad, JsonObject user) {
        JsonObject dto = AdHandler.dto(store, ad, user);
        dto.addProperty("status_user", ad.has("status_user") ? ad.get("status_user").getAsInt() : 1);
        return dto;
    }

    /**
     * The ad with the services bought for it; each runs for its duration times the count bought,
     * counted from the first time the purchase is seen here.
     */
    private static JsonObject paidServices(Store store, JsonObject ad) {
        JsonObject result = new JsonObject();
        result.add("id", ad.get("id"));
        result.add("name", ad.get("name"));
        JsonArray photos = ad.has("photos") ? ad.getAsJsonArray("photos") : new JsonArray();
        result.addProperty("photo", photos.size() > 0 && photos.get(0).isJsonObject() && photos.get(0).getAsJsonObject().has("url")
                ? photos.get(0).getAsJsonObject().get("url").getAsString() : "");
        JsonArray services = new JsonArray();
        long now = System.currentTimeMillis();
        for (JsonObject purchase : store.purchases) {
            if (purchase.get("ad_id").getAsLong() != ad.get("id").getAsLong()) {
                continue;
            }
            JsonObject service = Store.byId(store.services, purchase.get("service_id").getAsLong());
            if (service == null) {
                continue;
            }
            if (!purchase.has("bought_at")) {
                purchase.addProperty("bought_at", now);
            }
            long end = purchase.get("bought_at").getAsLong()
                    + DAY * service.get("duration").getAsLong() * Math.max(1, purchase.get("count").getAsLong());
            if (end > now) {
                JsonObject running = new JsonObject();
                running.add("id", service.get("id"));
                running.add("name", service.get("name"));
                running.add("image", service.get("image"));
                running.addProperty("end_at", end / 1000);
                services.add(running);
            }
        }
        result.add("services", services);
        return result;
    }
}
