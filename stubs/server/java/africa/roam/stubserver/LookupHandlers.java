package africa.roam.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;

import static africa.roam.stubserver.Store.text;

/**
 * STAND-IN server part: the seeded lookups of the stand-in marketplace server. Categories (with
 * their sponsors and per-user limits), category form fields, category suggestions, locations,
 * property options, app-indexing uris, credit bundles and release notes.
 */
class LookupHandlers {

    static void register(ApiServer api) {
        Store store = api.store;

        api.on("GET", "v2/categories", (request, reply) -> reply.data.add("categories", store.categories));
        api.on("GET", "v2/category-sponsors/{slug}", (request, reply) -> {
            JsonArray sponsors = new JsonArray();
            JsonObject category = inherited(store, request.pathParams.get("slug"), "sponsor");
            if (category != null) {
                sponsors.add(category.get("sponsor"));
            }
            reply.data.add("category_sponsors", sponsors);
        });
        api.on("GET", "v2/user/categories/{slug}/limits", (request, reply) -> {
            JsonObject user = request.requireUser();
            String slug = request.pathParams.get("slug");
            JsonObject category = inherited(store, slug, "limit");
            long posted = store.listings.values().stream()
                    .filter(listing -> text(listing.getAsJsonObject("user"), "id").equals(text(user, "id")))
                    .filter(listing -> ListingHandlers.slugs(listing).contains(slug)).count();
            boolean limited = category != null && posted >= category.get("limit").getAsInt();
            JsonObject limit = new JsonObject();
            limit.addProperty("limited", limited);
            limit.addProperty("action", limited ? 1 : 0);
            limit.addProperty("link", limited ? "/user/credit-bundles" : "");
            limit.addProperty("title", limited ? "Limit reached" : "");
            limit.addProperty("message", limited ? "You have posted " + posted + " ads in this category. "
                    + "Buy credits to post more." : "");
            limit.addProperty("label", limited ? "Buy credits" : "");
            reply.data.add("category_limit", limit);
        });
        api.on("GET", "v2/listing/{id}/fields", (request, reply) -> {
            JsonObject category = store.category(request.pathParams.get("id"));
            if (category == null) {
                throw new ApiServer.ApiError(404, "Unknown category.");
            }
            reply.data.add("listing_fields", ApiServer.array(store.fieldsFor(text(category, "slug"))));
        });
        api.on("GET", "v2/category-suggestions", (request, reply) -> {
            String[] words = String.valueOf(request.param("q")).toLowerCase(Locale.ROOT).split("\\W+");
            JsonArray suggestions = new JsonArray();
            for (JsonObject category : store.categoriesBySlug.values()) {
                String title = text(category, "title").toLowerCase(Locale.ROOT);
                boolean matches = false;
                for (String word : words) {
                    matches |= word.length() > 1 && (title.contains(word) || word.contains(title));
                }
                if (matches && suggestions.size() < 10) {
                    // the app shows "<title> in <category>": the title is what was typed
                    JsonObject suggestion = new JsonObject();
                    suggestion.addProperty("title", request.param("q"));
                    suggestion.add("category", category);
                    suggestions.add(suggestion);
                }
            }
            reply.data.add("category_suggestions", suggestions);
        });

        api.on("GET", "v2/locations", (request, reply) -> reply.data.add("locations", store.locations));
        api.on("GET", "v2/property-options", (request, reply) -> {
            JsonArray options = new JsonArray();
            for (JsonElement element : store.propertyOptions) {
                JsonObject option = element.getAsJsonObject();
                boolean matches = true;
                for (String key : new String[] {"group", "parent_group", "parent_slug"}) {
                    matches &= request.param(key) == null || request.param(key).equals(text(option, key));
                }
                if (matches) {
                    options.add(option);
                }
            }
            reply.data.add("property_options", options);
        });
        api.on("GET", "v2/uri", (request, reply) -> {
            // the app-indexing lookup: the app reads data.uri but none of its members, so the uri sent comes back
            JsonObject uri = new JsonObject();
            uri.addProperty("uri", request.param("uri"));
            reply.data.add("uri", uri);
        });
        api.on("GET", "v2/credit-bundles", (request, reply) -> reply.data.add("credit_bundles", store.creditBundles));
        api.on("GET", "v2/release-notes", (request, reply) -> reply.data.add("release_notes", store.releaseNotes));
    }

    /** The category or its nearest ancestor that carries this seed key, or null. */
    private static JsonObject inherited(Store store, String slug, String key) {
        List<String> chain = store.categoryChain(slug);
        for (int i = chain.size() - 1; i >= 0; i--) {
            JsonObject category = store.categoriesBySlug.get(chain.get(i));
            if (category != null && category.has(key)) {
                return category;
            }
        }
        return null;
    }
}
