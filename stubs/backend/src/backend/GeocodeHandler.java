package backend;

import java.util.Locale;

import okhttp3.mockwebserver.MockResponse;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The geocoder (service "geocode"), answered from the backend's own towns: reverseGeocode names the
 * town nearest to "location" (lon,lat), findAddressCandidates lists up to maxLocations towns whose
 * name contains "singleLine". Every town lies in Poland.
 */
final class GeocodeHandler implements Router.Handler {
    /**
     * The country is fixed: every address and candidate carries POL, and every label ends in ",
     * POL", whatever the coordinates. The geocoding service these calls follow reports the country
     * where the point actually lies.
     */
    private static final String COUNTRY = "POL";

    @Override
    public MockResponse handle(Call call) {
        if (!call.service.equals("geocode") || !call.method.equals("GET")) {
            return null;
        }
        if (call.path.equals("reverseGeocode")) {
            String[] lonLat = String.valueOf(call.query("location")).split(",");
            JsonObject town = lonLat.length == 2
                    ? NewAdHandler.nearest(call.store, Double.valueOf(lonLat[1]), Double.valueOf(lonLat[0])) : null;
            JsonObject body = new JsonObject();
            if (town == null) {
                JsonObject error = new JsonObject();
                error.addProperty("code", 400);
                error.addProperty("message", "Cannot perform query. Invalid query parameters.");
                body.add("error", error);
            } else {
                JsonObject address = new JsonObject();
                address.addProperty("Match_addr", town.get("name").getAsString());
                address.addProperty("LongLabel", label(call.store, town));
                address.addProperty("Type", "City");
                address.addProperty("PlaceName", town.get("name").getAsString());
                address.addProperty("CountryCode", COUNTRY);
                body.add("address", address);
                body.add("location", coordinates(Double.valueOf(lonLat[1]), Double.valueOf(lonLat[0])));
            }
            return json(body);
        }
        if (call.path.equals("findAddressCandidates")) {
            String query = String.valueOf(call.query("singleLine")).toLowerCase(Locale.ROOT);
            String maxText = call.query("maxLocations");
            int max = maxText == null ? 3 : Integer.parseInt(maxText);
            JsonArray candidates = new JsonArray();
            for (JsonObject town : call.store.locations) {
                if (candidates.size() >= max) {
                    break;
                }
                // Only town names from the store are matched, by a case-insensitive substring.
                // Regions and towns without coordinates are skipped, and no candidate carries a
                // score. The geocoding service these calls follow matches whole addresses and
                // scores each candidate.
                if (town.get("parent_id").isJsonNull() || !town.has("latitude")
                        || !town.get("name").getAsString().toLowerCase(Locale.ROOT).contains(query)) {
                    continue;
                }
                JsonObject attributes = new JsonObject();
                attributes.addProperty("Place_Addr", label(call.store, town));
                attributes.addProperty("PlaceName", town.get("name").getAsString());
                attributes.addProperty("City", town.get("name").getAsString());
                attributes.addProperty("Type", "City");
                JsonObject region = Store.byId(call.store.locations, town.get("parent_id").getAsLong());
                attributes.addProperty("Region", region == null ? "" : region.get("name").getAsString());
                JsonObject candidate = new JsonObject();
                candidate.addProperty("address", label(call.store, town));
                candidate.add("location", coordinates(town.get("latitude").getAsDouble(), town.get("longitude").getAsDouble()));
                candidate.add("attributes", attributes);
                candidates.add(candidate);
            }
            JsonObject body = new JsonObject();
            body.add("candidates", candidates);
            return json(body);
        }
        return null;
    }

    private static String label(Store store, JsonObject town) {
        JsonObject region = Store.byId(store.locations, town.get("parent_id").getAsLong());
        return town.get("name").getAsString() + (region == null ? "" : ", " + region.get("name").getAsString()) + ", POL";
    }

    private static JsonObject coordinates(double latitude, double longitude) {
        JsonObject location = new JsonObject();
        location.addProperty("x", longitude);
        location.addProperty("y", latitude);
        return location;
    }

    private static MockResponse json(JsonObject body) {
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(Call.GSON.toJson(body));
    }
}
