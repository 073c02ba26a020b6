/*
 * Handles image uploads and ad creation and editing against the shared Store, and returns null for
 * requests it does not match. Uploaded bytes are kept Base64-encoded on an image record whose url
 * points back at image/file/{id}, which decodes them again; ads then name these records by id in
 * the image_ids[n] form fields. Create and edit share validate and fill, and fill relies on
 * validation having passed, since it parses cost, category_id and the coordinates without checks
 * of its own. Locations are compared by squared difference in degrees, and only those with a
 * parent and a latitude take part. Create answers per-field errors, while edit joins the messages
 * into one.
 */
package backend;

import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Posting and editing an ad: photos are uploaded first (image/upload, multipart field "image") and
 * named by their ids in the ad's form (advert/create, advert/edit/{id}); the place is given by its
 * coordinates and the ad takes the nearest location. category/{id}/titleTemplate tells whether the
 * title of a category's ads is made from its specifications. New ads go to moderation (status 1).
 */
final class NewAdHandler implements Router.Handler {

    @Override
    public MockResponse handle(Call call) {
        Map<String, String> params;
        if (call.is("POST", "image/upload")) {
            // the app sends its token as a part of the multipart body
            Map<String, String> fields = AccountHandler.multipart(call);
            JsonObject user = call.store.userByToken(fields.containsKey("token") ? fields.get("token") : call.token());
            if (user == null) {
                return call.unauthorized();
            }
            byte[] body = call.rawBody();
            if (body.length == 0) {
                return call.fieldErrors(single("image", "The image is empty"));
            }
            JsonObject image = new JsonObject();
            image.addProperty("id", call.store.nextId());
            image.addProperty("hash", Integer.toHexString(java.util.Arrays.hashCode(body)));
            image.add("user_id", user.get("id"));
            image.addProperty("data", Base64.getEncoder().encodeToString(body));
            image.addProperty("url", call.url.resolve("/v3/image/file/" + image.get("id").getAsLong()).toString());
            call.store.images.add(image);
            JsonObject dto = new JsonObject();
            dto.add("id", image.get("id"));
            dto.add("hash", image.get("hash"));
            return call.ok(dto);
        }
        if ((params = call.match("GET", "image/file/{id}")) != null) {
            JsonObject image = Store.byId(call.store.images, Long.parseLong(params.get("id")));
            if (image == null) {
                return new MockResponse().setResponseCode(404);
            }
            return new MockResponse().setResponseCode(200)
                    .setBody(new Buffer().write(Base64.getDecoder().decode(image.get("data").getAsString())));
        }
        if (call.is("POST", "advert/create")) {
            JsonObject user = call.user();
            if (user == null) {
                return call.unauthorized();
            }
            Map<String, String> form = call.form();
            Map<String, String> errors = validate(call.store, form, true);
            if (!errors.isEmpty()) {
                return call.fieldErrors(errors);
            }
            JsonObject ad = new JsonObject();
            ad.addProperty("id", call.store.nextId());
            ad.add("user_id", user.get("id"));
            ad.addProperty("created_at", System.currentTimeMillis() / 1000);
            ad.addProperty("status", 1);
            ad.addProperty("status_user", 1);
            ad.addProperty("paid", false);
            fill(call.store, ad, form);
            call.store.ads.add(ad);
            return call.ok(AdHandler.dto(call.store, ad, user));
        }
        if ((params = call.match("POST", "advert/edit/{id}")) != null) {
            JsonObject user = call.user();
            JsonObject ad = Store.byId(call.store.ads, Long.parseLong(params.get("id")));
            if (user == null) {
                return call.unauthorized();
            }
            if (ad == null || ad.get("user_id").getAsLong() != user.get("id").getAsLong()) {
                return call.fail("404", "Ad not found");
            }
            Map<String, String> form = call.form();
            Map<String, String> errors = validate(call.store, form, false);
            if (!errors.isEmpty()) {
                // advert/edit answers its refusals as plain errors (BasicError), not per field
                return call.fail("422", String.join(" ", errors.values()));
            }
            fill(call.store, ad, form);
            // An edited ad is moderated again.
            ad.addProperty("status", 1);
            return call.ok(new JsonObject());
        }
        if ((params = call.match("GET", "category/{id}/titleTemplate")) != null) {
            long categoryId = Long.parseLong(params.get("id"));
            JsonObject category = Store.byId(call.store.categories, categoryId);
            if (category == null) {
                return call.fail("404", "Category not found");
            }
            JsonObject template = new JsonObject();
            template.addProperty("category_id", categoryId);
            boolean enabled = category.has("title_template") && !category.get("title_template").isJsonNull();
            template.addProperty("template_status", enabled);
            template.addProperty("title_template", enabled ? category.get("title_template").getAsString() : "");
            return call.ok(template);
        }
        return null;
    }

    private static Map<String, String> single(String field, String message) {
        Map<String, String> errors = new LinkedHashMap<>();
        errors.put(field, message);
        return errors;
    }

    /** The server's own checks; a title may be left out only when an edit keeps the old one. */
    private static Map<String, String> validate(Store store, Map<String, String> form, boolean create) {
        Map<String, String> errors = new LinkedHashMap<>();
        String name = form.get("name");
        if ((name == null && create) || (name != null && name.trim().length() < 3)) {
            errors.put("name", "The title must have at least 3 characters");
        }
        String category = form.get("category_id");
        if (category == null || category.isEmpty() || Store.byId(store.categories, Long.parseLong(category)) == null) {
            errors.put("category_id", "Choose a category");
        }
        String cost = form.get("cost");
        if (cost == null || !cost.matches("\\d+")) {
            errors.put("cost", "The price must be a whole number");
        }
        if (nearest(store, number(form.get("latitude")), number(form.get("longitude"))) == null) {
            errors.put("location_id", "Choose the place of the ad");
        }
        return errors;
    }

    private static Double number(String text) {
        try {
            return text == null ? null : Double.valueOf(text);
        } catch (NumberFormatException notNumber) {
            return null;
        }
    }

    private static void fill(Store store, JsonObject ad, Map<String, String> form) {
        if (form.containsKey("name")) {
            ad.addProperty("name", form.get("name").trim());
        }
        ad.addProperty("description", form.getOrDefault("description", ""));
        ad.addProperty("cost", Long.parseLong(form.get("cost")));
        ad.addProperty("category_id", Long.parseLong(form.get("category_id")));
        double latitude = number(form.get("latitude"));
        double longitude = number(form.get("longitude"));
        ad.addProperty("latitude", latitude);
        ad.addProperty("longitude", longitude);
        ad.add("location_id", nearest(store, latitude, longitude).get("id"));
        ad.addProperty("is_phone", "1".equals(form.get("is_phone")));
        ad.addProperty("is_message", !"0".equals(form.get("is_message")));
        ad.addProperty("only_swapix", "1".equals(form.get("only_swapix")));
        if (form.containsKey("vin")) {
            ad.addProperty("vin", form.get("vin"));
        }
        JsonArray filters = new JsonArray();
        for (int i = 0; form.containsKey("filtersId[" + i + "]"); i++) {
            filters.add(Long.parseLong(form.get("filtersId[" + i + "]")));
        }
        ad.add("filters", filters);
        JsonArray photos = new JsonArray();
        String first = form.get("default_image");
        for (int i = 0; form.containsKey("image_ids[" + i + "]"); i++) {
            String id = form.get("image_ids[" + i + "]");
            JsonObject image = id.isEmpty() ? null : Store.byId(store.images, Long.parseLong(id));
            if (image != null) {
                JsonObject photo = new JsonObject();
                photo.add("id", image.get("id"));
                photo.add("hash", image.get("hash"));
                photo.add("photo", image.get("url"));
                photo.addProperty("default", id.equals(first) || (first == null && i == 0) ? 1 : 0);
                photos.add(photo);
            }
        }
        ad.add("photos", photos);
    }

    /** The town (a location with a parent) closest to the coordinates, or null without coordinates. */
    static JsonObject nearest(Store store, Double latitude, Double longitude) {
        if (latitude == null || longitude == null) {
            return null;
        }
        JsonObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (JsonObject location : store.locations) {
            if (location.get("parent_id").isJsonNull() || !location.has("latitude")) {
                continue;
            }
            double dLat = location.get("latitude").getAsDouble() - latitude;
            double dLon = location.get("longitude").getAsDouble() - longitude;
            double distance = dLat * dLat + dLon * dLon;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = location;
            }
        }
        return best;
    }
}
