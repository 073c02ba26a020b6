package backend;

import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * advertising/*: the active banners of the requested positions, grouped by position, and banner
 * clicks, which the backend counts per banner.
 */
final class BannerHandler implements Router.Handler {

    @Override
    public MockResponse handle(Call call) {
        if (call.is("GET", "advertising/list-active-banners")) {
            String positions = call.query("positions");
            JsonObject byPosition = new JsonObject();
            if (positions != null && !positions.isEmpty()) {
                for (String position : positions.split(",")) {
                    JsonArray list = new JsonArray();
                    for (JsonObject banner : call.store.banners) {
                        if (banner.get("position").getAsString().equals(position.trim())) {
                            list.add(banner);
                        }
                    }
                    if (list.size() > 0) {
                        byPosition.add(position.trim(), list);
                    }
                }
            }
            return call.ok(byPosition);
        }
        Map<String, String> click = call.match("POST", "advertising/click/{id}");
        if (click != null) {
            JsonObject banner = Store.byId(call.store.banners, Long.parseLong(click.get("id")));
            if (banner == null) {
                return call.fail("404", "Banner not found.");
            }
            banner.addProperty("clicks", banner.has("clicks") ? banner.get("clicks").getAsLong() + 1 : 1);
            return call.ok(java.util.Collections.<JsonObject>emptyList());
        }
        return null;
    }
}
