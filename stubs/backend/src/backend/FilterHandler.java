package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * What the search filter and the ad form choose from: the specifications of a category
 * (filters/category/{id}, each with its values as "filters"; parent_id asks for the specifications
 * under a chosen value) and the locations (location/index, regions and their towns; 304 while the
 * app's copy is current).
 */
final class FilterHandler implements Router.Handler {
    @Override
    public MockResponse handle(Call call) {
        Map<String, String> params;
        if ((params = call.match("GET", "filters/category/{id}")) != null) {
            long categoryId = Long.parseLong(params.get("id"));
            String parentText = call.query("parent_id");
            long parent = parentText == null || parentText.isEmpty() ? 0 : Long.parseLong(parentText);
            List<JsonObject> result = new ArrayList<>();
            for (JsonObject spec : call.store.specifications) {
                // A category's specifications are also those of its parent categories.
                if (spec.get("parent_id").getAsLong() == parent
                        && CategoryHandler.within(call.store, categoryId, spec.get("category_id").getAsLong())) {
                    result.add(dto(call.store, spec));
                }
            }
            return call.ok(result);
        }
        if (call.is("GET", "location/index")) {
            String since = call.header("If-Modified-Since");
            if (since != null && since.equals(call.store.locationsModified)) {
                return new MockResponse().setResponseCode(304);
            }
            List<JsonObject> result = new ArrayList<>();
            for (JsonObject location : call.store.locations) {
                JsonObject dto = new JsonObject();
                for (String field : new String[]{"id", "name", "parent_id", "position", "sort"}) {
                    dto.add(field, location.get(field));
                }
                result.add(dto);
            }
            String modified = call.store.locationsModified;
            return modified == null ? call.ok(result) : call.ok(result).setHeader("Last-Modified", modified);
        }
        return null;
    }

    private static JsonObject dto(Store store, JsonObject spec) {
        JsonObject dto = new JsonObject();
        for (String field : new String[]{"id", "name", "type", "required", "hasChildren"}) {
            dto.add(field, spec.get(field));
        }
        JsonArray values = new JsonArray();
        for (JsonObject value : store.specifications) {
            if (value.get("parent_id").getAsLong() == spec.get("id").getAsLong()) {
                JsonObject valueDto = new JsonObject();
                for (String field : new String[]{"id", "name", "type", "required", "hasChildren"}) {
                    valueDto.add(field, value.get(field));
                }
                valueDto.add("filters", new JsonArray());
                values.add(valueDto);
            }
        }
        dto.add("filters", values);
        return dto;
    }
}
