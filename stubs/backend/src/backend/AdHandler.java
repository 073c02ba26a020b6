/*
 * handle answers only ad/index and returns null for anything else. The search runs active, which
 * keeps the published ads inside the category tree (category 1 when none is given), then filters
 * them with matches, sorts them, slices out the page and maps each ad on it through dto.
 */
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * ad/index: the ad search. It filters the active ads by text, category (with its subcategories),
 * locations, price and specification values (filter_ids: the ad holds each of them), sorts them
 * by the requested field ("-" first for descending) and returns the requested page; the
 * x-pagination-page-count header gives the number of pages.
 */
final class AdHandler implements Router.Handler {
    static final int PER_PAGE = 20;

    @Override
    public MockResponse handle(Call call) {
        if (call.is("POST", "ad/index")) {
            JsonObject body = call.json();
            JsonObject search = body.has("search") && body.get("search").isJsonObject() ? body.getAsJsonObject("search") : new JsonObject();
            List<JsonObject> found = new ArrayList<>();
            long category = search.has("category_id") ? search.get("category_id").getAsLong() : 1;
            for (JsonObject ad : active(call.store, category)) {
                if (matches(ad, search)) {
                    found.add(ad);
                }
            }
            String sort = body.has("sort") && !body.get("sort").isJsonNull() ? body.get("sort").getAsString() : "-created_at";
            String field = sort.startsWith("-") ? sort.substring(1) : sort;
            Comparator<JsonObject> order = Comparator.comparingLong(ad -> ad.has(field) ? ad.get(field).getAsLong() : 0);
            found.sort(sort.startsWith("-") ? order.reversed() : order);
            int perPage = body.has("per-page") && !body.get("per-page").isJsonNull() ? body.get("per-page").getAsInt() : PER_PAGE;
            int page = body.has("page") ? body.get("page").getAsInt() : 1;
            int pages = (found.size() + perPage - 1) / perPage;
            List<JsonObject> result = new ArrayList<>();
            JsonObject user = call.user();
            // A page past the end, or page 0 or below, gives an empty list. With page 2 and 20 per
            // page, the loop takes indices 20 to 39.
            for (int i = (page - 1) * perPage; i >= 0 && i < Math.min(found.size(), page * perPage); i++) {
                result.add(dto(call.store, found.get(i), user));
            }
            return call.ok(result).setHeader("x-pagination-page-count", pages);
        }
        return null;
    }

    /** The active ads in the category or any of its subcategories. */
    static List<JsonObject> active(Store store, long category) {
        List<JsonObject> ads = new ArrayList<>();
        for (JsonObject ad : store.ads) {
            // Only published ads (status 2) are searched, not one on moderation (1) nor one its owner
            // made inactive or sold (status_user 2 or 4).
            boolean isActive = (!ad.has("status") || ad.get("status").getAsInt() == 2)
                    && (!ad.has("status_user") || ad.get("status_user").getAsInt() == 1);
            if (isActive && CategoryHandler.within(store, ad.get("category_id").getAsLong(), category)) {
                ads.add(ad);
            }
        }
        return ads;
    }

    private static boolean matches(JsonObject ad, JsonObject search) {
        if (search.has("name") && !search.get("name").isJsonNull()
                && !ad.get("name").getAsString().toLowerCase().contains(search.get("name").getAsString().toLowerCase())) {
            return false;
        }
        if (search.has("location_id") && search.get("location_id").isJsonArray() && search.getAsJsonArray("location_id").size() > 0) {
            boolean inside = false;
            for (JsonElement location : search.getAsJsonArray("location_id")) {
                inside |= location.getAsLong() == ad.get("location_id").getAsLong();
            }
            if (!inside) {
                return false;
            }
        }
        if (search.has("filter_ids") && search.get("filter_ids").isJsonArray()) {
            JsonArray held = ad.has("filters") ? ad.getAsJsonArray("filters") : new JsonArray();
            for (JsonElement value : search.getAsJsonArray("filter_ids")) {
                if (!contains(held, value.getAsLong())) {
                    return false;
                }
            }
        }
        long cost = ad.get("cost").getAsLong();
        if (search.has("cost_from") && !search.get("cost_from").isJsonNull() && !search.get("cost_from").getAsString().isEmpty()
                && cost < Long.parseLong(search.get("cost_from").getAsString())) {
            return false;
        }
        return !(search.has("cost_to") && !search.get("cost_to").isJsonNull() && !search.get("cost_to").getAsString().isEmpty()
                && cost > Long.parseLong(search.get("cost_to").getAsString()));
    }

    /** The ad as the list shows it, with its location, photos and the caller's favourite flag. */
    static JsonObject dto(Store store, JsonObject ad, JsonObject user) {
        JsonObject dto = new JsonObject();
        for (String field : new String[]{"id", "name", "cost", "category_id", "location_id", "user_id", "created_at", "description"}) {
            if (ad.has(field)) {
                dto.add(field, ad.get(field));
            }
        }
        boolean paid = ad.has("paid") && ad.get("paid").getAsBoolean();
        dto.addProperty("is_paid", paid);
        dto.addProperty("highlight", paid);
        dto.addProperty("status", ad.has("status") ? ad.get("status").getAsInt() : 2);
        dto.addProperty("count_views", ad.has("count_views") ? ad.get("count_views").getAsLong() : 0);
        // price_type is derived here: a cost of 0 gives 2, and any other cost gives 1.
        dto.addProperty("price_type", ad.get("cost").getAsLong() == 0 ? 2 : 1);
        JsonObject location = Store.byId(store.locations, ad.get("location_id").getAsLong());
        if (location != null) {
            dto.add("location", location);
        }
        dto.add("photos", ad.has("photos") ? ad.get("photos") : new JsonArray());
        JsonObject seller = Store.byId(store.users, ad.get("user_id").getAsLong());
        if (seller != null) {
            dto.add("customer_name", seller.get("name"));
        }
        dto.addProperty("favorite", user != null && ad.has("favorite_of") && contains(ad.getAsJsonArray("favorite_of"), user.get("id").getAsLong()));
        return dto;
    }

    private static boolean contains(JsonArray ids, long id) {
        for (JsonElement element : ids) {
            if (element.getAsLong() == id) {
                return true;
            }
        }
        return false;
    }
}
