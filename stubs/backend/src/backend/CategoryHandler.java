package backend;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;

import com.google.gson.JsonObject;

/**
 * category/index: the category tree (root id 1) with each category's count of active ads, its own
 * and its subcategories'. A request whose If-Modified-Since equals the list's Last-Modified date
 * gets 304, as the app caches the list under that date.
 */
final class CategoryHandler implements Router.Handler {

    @Override
    public MockResponse handle(Call call) {
        if (call.is("GET", "category/index")) {
            String since = call.header("If-Modified-Since");
            if (since != null && since.equals(call.store.categoriesModified)) {
                return new MockResponse().setResponseCode(304);
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject category : call.store.categories) {
                JsonObject dto = category.deepCopy();
                dto.addProperty("ads_count", AdHandler.active(call.store, category.get("id").getAsLong()).size());
                list.add(dto);
            }
            return call.ok(list).setHeader("Last-Modified", call.store.categoriesModified);
        }
        return null;
    }

    /** Whether category id is ancestor or the category itself. */
    static boolean within(Store store, long id, long ancestor) {
        JsonObject category = Store.byId(store.categories, id);
        while (category != null) {
            if (category.get("id").getAsLong() == ancestor) {
                return true;
            }
            category = category.get("parent_id").isJsonNull() ? null
                    : Store.byId(store.categories, category.get("parent_id").getAsLong());
        }
        return false;
    }
}
