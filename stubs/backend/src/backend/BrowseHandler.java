package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.mockwebserver.MockResponse;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Browsing: quick-search hints (ad/search/hints), curated selections (advert-selection/news and
 * advert-selection/view/{id}), one ad with its details, similar ads, share link, partner links and
 * additional attributes (ad/view, ad/similar, ad/link, ad/partners/index,
 * ad/additional-attributes), complaints (complaint/index, complaint/create) and a seller's ads
 * (ad/seller-active, ad/seller-inactive).
 */
final class BrowseHandler implements Router.Handler {
    private static final int MAX_HINTS = 10;

    @Override
    public MockResponse handle(Call call) {
        Map<String, String> p;
        if (call.is("GET", "ad/search/hints")) {
            return hints(call, call.query("name"));
        }
        if (call.is("GET", "advert-selection/news")) {
            List<JsonObject> groups = new ArrayList<>();
            for (JsonObject selection : call.store.selections) {
                groups.add(selection(call, selection));
            }
            return call.ok(groups);
        }
        if ((p = call.match("GET", "advert-selection/view/{id}")) != null) {
            JsonObject selection = Store.byId(call.store.selections, Long.parseLong(p.get("id")));
            return selection == null ? call.fail("404", "Selection not found") : call.ok(selection(call, selection));
        }
        if ((p = call.match("GET", "ad/view/{id}")) != null) {
            JsonObject ad = Store.byId(call.store.ads, Long.parseLong(p.get("id")));
            return ad == null ? call.fail("404", "Ad not found") : call.ok(fullInfo(call, ad));
        }
        if ((p = call.match("GET", "ad/similar/{id}")) != null) {
            return similar(call, Long.parseLong(p.get("id")));
        }
        if ((p = call.match("GET", "ad/link/{id}")) != null) {
            JsonObject ad = Store.byId(call.store.ads, Long.parseLong(p.get("id")));
            if (ad == null) {
                return call.fail("404", "Ad not found");
            }
            JsonObject link = new JsonObject();
            link.addProperty("url", call.url.newBuilder().encodedPath("/ad/" + ad.get("id").getAsLong()).query(null).build().toString());
            link.addProperty("language", "en");
            return call.ok(link);
        }
        if (call.is("GET", "ad/partners/index") || call.is("GET", "ad/additional-attributes")) {
            return call.ok(java.util.Collections.<JsonObject>emptyList());
        }
        if (call.is("GET", "complaint/index")) {
            return call.ok(call.store.complaints);
        }
        if (call.is("POST", "complaint/create")) {
            return createComplaint(call);
        }
        if ((p = call.match("GET", "ad/seller-active/{id}")) != null) {
            return sellerAds(call, Long.parseLong(p.get("id")), true);
        }
        if ((p = call.match("GET", "ad/seller-inactive/{id}")) != null) {
            return sellerAds(call, Long.parseLong(p.get("id")), false);
        }
        return null;
    }

    /**
     * One hint group: titles of the active ads whose name holds the query, and the categories whose
     * name holds it or that hold such an ad.
     */
    private static MockResponse hints(Call call, String query) {
        String q = query == null ? "" : query.trim().toLowerCase();
        JsonArray ads = new JsonArray();
        Set<String> titles = new LinkedHashSet<>();
        Set<Long> categoryIds = new LinkedHashSet<>();
        if (!q.isEmpty()) {
            for (JsonObject ad : AdHandler.active(call.store, 1)) {
                String name = ad.get("name").getAsString();
                if (name.toLowerCase().contains(q)) {
                    titles.add(name);
                    categoryIds.add(ad.get("category_id").getAsLong());
                }
            }
            for (JsonObject category : call.store.categories) {
                if (category.get("parent_id").isJsonNull()) {
                    continue;
                }
                if (category.get("name").getAsString().toLowerCase().contains(q)) {
                    categoryIds.add(category.get("id").getAsLong());
                }
            }
        }
        for (String title : titles) {
            if (ads.size() == MAX_HINTS) {
                break;
            }
            JsonObject hint = new JsonObject();
            hint.addProperty("title", title);
            ads.add(hint);
        }
        JsonArray categories = new JsonArray();
        for (Long id : categoryIds) {
            JsonObject category = Store.byId(call.store.categories, id);
            if (category != null && categories.size() < MAX_HINTS) {
                JsonObject hint = new JsonObject();
                hint.addProperty("id", id);
                hint.addProperty("name", category.get("name").getAsString());
                categories.add(hint);
            }
        }
        JsonObject group = new JsonObject();
        group.add("ads", ads);
        group.add("categories", categories);
        return call.ok(group);
    }

    /** A selection with its active ads and, when it has one, its category. */
    private static JsonObject selection(Call call, JsonObject selection) {
        JsonObject group = new JsonObject();
        group.add("id", selection.get("id"));
        group.add("type", selection.get("type"));
        JsonArray adverts = new JsonArray();
        JsonObject user = call.user();
        for (JsonElement id : selection.getAsJsonArray("ad_ids")) {
            JsonObject ad = Store.byId(call.store.ads, id.getAsLong());
            if (ad != null && isActive(ad)) {
                adverts.add(AdHandler.dto(call.store, ad, user));
            }
        }
        group.add("adverts", adverts);
        if (selection.has("category_id") && !selection.get("category_id").isJsonNull()) {
            JsonObject category = Store.byId(call.store.categories, selection.get("category_id").getAsLong());
            if (category != null) {
                group.add("category", category);
            }
        }
        return group;
    }

    /** The ad as its own screen shows it: the list fields plus description and seller contacts. */
    private static JsonObject fullInfo(Call call, JsonObject ad) {
        JsonObject dto = AdHandler.dto(call.store, ad, call.user());
        dto.addProperty("status_user", ad.has("status_user") ? ad.get("status_user").getAsInt() : 1);
        dto.addProperty("description", ad.has("description") ? ad.get("description").getAsString() : "");
        JsonObject seller = Store.byId(call.store.users, ad.get("user_id").getAsLong());
        if (seller != null) {
            dto.add("customer_phone", seller.get("phone"));
            dto.addProperty("customer_photo", seller.has("photo") ? seller.get("photo").getAsString() : "");
            dto.addProperty("active_on_site", UserHandler.daysOnSite(seller));
        }
        dto.addProperty("is_phone", true);
        dto.addProperty("is_message", true);
        dto.add("filters", new JsonArray());
        dto.add("attributes", attributes(call.store, ad));
        return dto;
    }

    /**
     * The ad's place as the "locationPath" attribute: its town's name, and the coordinates it was
     * posted with, else its town's.
     */
    private static JsonArray attributes(Store store, JsonObject ad) {
        JsonArray attributes = new JsonArray();
        JsonObject town = Store.byId(store.locations, ad.get("location_id").getAsLong());
        if (town != null) {
            JsonObject point = new JsonObject();
            JsonObject from = ad.has("latitude") ? ad : town;
            point.addProperty("latitude", from.get("latitude").getAsString());
            point.addProperty("longitude", from.get("longitude").getAsString());
            JsonObject path = new JsonObject();
            path.add("city", town.get("name"));
            path.add("fullPath", town.get("name"));
            path.add("geoPoint", point);
            attributes.add(attribute("locationPath", path));
        }
        return attributes;
    }

    private static JsonObject attribute(String name, JsonElement value) {
        JsonObject attribute = new JsonObject();
        attribute.addProperty("name", name);
        attribute.add("value", value);
        return attribute;
    }

    /** Other active ads of the same category, newest first, a page at a time. */
    private static MockResponse similar(Call call, long adId) {
        JsonObject ad = Store.byId(call.store.ads, adId);
        if (ad == null) {
            return call.fail("404", "Ad not found");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject other : AdHandler.active(call.store, ad.get("category_id").getAsLong())) {
            if (other.get("id").getAsLong() != adId) {
                found.add(other);
            }
        }
        found.sort(Comparator.comparingLong((JsonObject other) -> other.has("created_at") ? other.get("created_at").getAsLong() : 0).reversed());
        return page(call, found);
    }

    /** The seller's published ads that are active, or the ones she closed (inactive, sold); none on moderation. */
    private static MockResponse sellerAds(Call call, long userId, boolean active) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject ad : call.store.ads) {
            boolean published = !ad.has("status") || ad.get("status").getAsInt() == 2;
            if (ad.get("user_id").getAsLong() == userId && published && isActive(ad) == active) {
                found.add(ad);
            }
        }
        found.sort(Comparator.comparingLong((JsonObject other) -> other.has("created_at") ? other.get("created_at").getAsLong() : 0).reversed());
        return page(call, found);
    }

    private static MockResponse page(Call call, List<JsonObject> found) {
        int perPage = call.query("per-page") != null ? Integer.parseInt(call.query("per-page")) : AdHandler.PER_PAGE;
        int page = call.query("page") != null ? Integer.parseInt(call.query("page")) : 1;
        int pages = (found.size() + perPage - 1) / perPage;
        List<JsonObject> result = new ArrayList<>();
        JsonObject user = call.user();
        for (int i = (page - 1) * perPage; i >= 0 && i < Math.min(found.size(), page * perPage); i++) {
            result.add(AdHandler.dto(call.store, found.get(i), user));
        }
        return call.ok(result).setHeader("x-pagination-page-count", pages);
    }

    /** A complaint about an ad from a signed-in user; the type must be one of complaint/index. */
    private static MockResponse createComplaint(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return call.unauthorized();
        }
        JsonObject body = call.json();
        long adId = body.has("ad_id") && !body.get("ad_id").isJsonNull() ? body.get("ad_id").getAsLong() : 0;
        long type = body.has("type") && !body.get("type").isJsonNull() ? body.get("type").getAsLong() : 0;
        if (Store.byId(call.store.ads, adId) == null) {
            return call.fail("404", "Ad not found");
        }
        if (Store.byId(call.store.complaints, type) == null) {
            return call.fail("422", "Unknown complaint type");
        }
        JsonObject report = new JsonObject();
        report.addProperty("id", call.store.nextId());
        report.addProperty("ad_id", adId);
        report.addProperty("type", type);
        report.addProperty("description", body.has("description") && !body.get("description").isJsonNull() ? body.get("description").getAsString() : "");
        report.addProperty("user_id", user.get("id").getAsLong());
        call.store.reports.add(report);
        return call.ok(new JsonObject());
    }

    private static boolean isActive(JsonObject ad) {
        return (!ad.has("status") || ad.get("status").getAsInt() == 2)
                && (!ad.has("status_user") || ad.get("status_user").getAsInt() == 1);
    }
}
