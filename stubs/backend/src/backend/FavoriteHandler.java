package backend;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The signed-in user's favourites: favourite ads (favorite/index, favorite/create, favorite/delete/{id})
 * and saved searches (favorite-search/index, favorite-search/create, favorite-search/delete/{id}).
 * Lists are paged like ad/index. A favourite also marks its ad (favorite_of), so the ad lists show it.
 */
final class FavoriteHandler implements Router.Handler {

    @Override
    public MockResponse handle(Call call) {
        Map<String, String> params;
        if (call.is("GET", "favorite/index")) {
            JsonObject user = call.user();
            if (user == null) {
                return call.unauthorized();
            }
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject favorite : call.store.favorites) {
                JsonObject ad = Store.byId(call.store.ads, favorite.get("ad_id").getAsLong());
                if (ad != null && sameUser(favorite, user)) {
                    mine.add(0, favoriteDto(call.store, favorite, ad, user));
                }
            }
            return page(call, mine);
        }
        if (call.is("POST", "favorite/create")) {
            JsonObject user = call.user();
            if (user == null) {
                return call.unauthorized();
            }
            long adId = call.json().get("ad_id").getAsLong();
            JsonObject ad = Store.byId(call.store.ads, adId);
            if (ad == null) {
                return call.fail("404", "The ad does not exist");
            }
            JsonObject favorite = find(call.store.favorites, adId, user);
            if (favorite == null) {
                favorite = new JsonObject();
                favorite.addProperty("id", call.store.nextId());
                favorite.addProperty("ad_id", adId);
                favorite.add("user_id", user.get("id"));
                call.store.favorites.add(favorite);
                JsonArray of = ad.has("favorite_of") ? ad.getAsJsonArray("favorite_of") : new JsonArray();
                of.add(user.get("id"));
                ad.add("favorite_of", of);
            }
            return call.ok(favoriteDto(call.store, favorite, ad, user));
        }
        if ((params = call.match("DELETE", "favorite/delete/{id}")) != null) {
            JsonObject user = call.user();
            if (user == null) {
                return call.unauthorized();
            }
            long id = Long.parseLong(params.get("id"));
            // The app deletes by the favourite's id, or by the ad's id where it has only the ad.
            JsonObject favorite = Store.byId(call.store.favorites, id);
            if (favorite == null || !sameUser(favorite, user)) {
                favorite = find(call.store.favorites, id, user);
            }
            if (favorite == null) {
                return call.fail("404", "The ad is not in the favourites");
            }
            call.store.favorites.remove(favorite);
            JsonObject ad = Store.byId(call.store.ads, favorite.get("ad_id").getAsLong());
            if (ad != null && ad.has("favorite_of")) {
                Iterator<JsonElement> it = ad.getAsJsonArray("favorite_of").iterator();
                while (it.hasNext()) {
                    if (it.next().getAsLong() == user.get("id").getAsLong()) {
                        it.remove();
                    }
                }
            }
            return call.ok(new JsonObject());
        }
        if (call.is("GET", "favorite-search/index")) {
            JsonObject user = call.user();
            if (user == null) {
                return call.unauthorized();
            }
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject search : call.store.favoriteSearches) {
                if (sameUser(search, user)) {
                    mine.add(0, searchDto(search));
                }
            }
            return page(call, mine);
        }
        if (call.is("POST", "favorite-search/create")) {
            JsonObject user = call.user();
            if (user == null) {
                return call.unauthorized();
            }
            JsonObject body = call.json();
            String data = body.has("data") && !body.get("data").isJsonNull() ? body.get("data").getAsString() : "";
            // The same search saved twice is answered with id 0, which the app reads as "already saved".
            for (JsonObject search : call.store.favoriteSearches) {
                if (sameUser(search, user) && search.get("data").getAsString().equals(data)) {
                    JsonObject duplicate = searchDto(search);
                    duplicate.addProperty("id", 0);
                    return call.ok(duplicate);
                }
            }
            JsonObject search = new JsonObject();
            search.addProperty("id", call.store.nextId());
            search.add("user_id", user.get("id"));
            search.addProperty("search_name", body.has("search_name") && !body.get("search_name").isJsonNull() ? body.get("search_name").getAsString() : "");
            search.addProperty("data", data);
            search.addProperty("created_at", String.valueOf(System.currentTimeMillis() / 1000));
            call.store.favoriteSearches.add(search);
            return call.ok(searchDto(search));
        }
        if ((params = call.match("DELETE", "favorite-search/delete/{id}")) != null) {
            JsonObject user = call.user();
            if (user == null) {
                return call.unauthorized();
            }
            JsonObject search = Store.byId(call.store.favoriteSearches, Long.parseLong(params.get("id")));
            if (search == null || !sameUser(search, user)) {
                return call.fail("404", "The search is not saved");
            }
            call.store.favoriteSearches.remove(search);
            return call.ok(new JsonObject());
        }
        return null;
    }

    private static boolean sameUser(JsonObject record, JsonObject user) {
        return record.get("user_id").getAsLong() == user.get("id").getAsLong();
    }

    private static JsonObject find(List<JsonObject> favorites, long adId, JsonObject user) {
        for (JsonObject favorite : favorites) {
            if (favorite.get("ad_id").getAsLong() == adId && sameUser(favorite, user)) {
                return favorite;
            }
        }
        return null;
    }

    private static JsonObject favoriteDto(Store store, JsonObject favorite, JsonObject ad, JsonObject user) {
        JsonObject dto = new JsonObject();
        dto.add("id", favorite.get("id"));
        dto.add("ad_id", favorite.get("ad_id"));
        JsonObject adDto = AdHandler.dto(store, ad, user);
        adDto.add("favorite_id", favorite.get("id"));
        dto.add("ad", adDto);
        return dto;
    }

    private static JsonObject searchDto(JsonObject search) {
        JsonObject dto = new JsonObject();
        for (String field : new String[]{"id", "search_name", "data", "created_at"}) {
            dto.add(field, search.get(field));
        }
        return dto;
    }

    /** The requested page (query "page", from 1) with the page count header, as ad/index gives it. */
    static MockResponse page(Call call, List<JsonObject> all) {
        String pageText = call.query("page");
        int page = pageText == null ? 1 : Math.max(1, Integer.parseInt(pageText));
        int perPage = AdHandler.PER_PAGE;
        int pages = (all.size() + perPage - 1) / perPage;
        List<JsonObject> result = new ArrayList<>();
        for (int i = (page - 1) * perPage; i < Math.min(all.size(), page * perPage); i++) {
            result.add(all.get(i));
        }
        return call.ok(result).setHeader("x-pagination-page-count", pages);
    }
}
