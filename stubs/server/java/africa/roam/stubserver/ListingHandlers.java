package africa.roam.stubserver;

import africa.roam.stubserver.ApiServer.ApiError;
import africa.roam.stubserver.ApiServer.Handler;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static africa.roam.stubserver.Store.id;
import static africa.roam.stubserver.Store.text;

/**
 * STAND-IN server part: listings of the stand-in marketplace server. Create and update from the
 * posted form (fields, contacts[phone][i][…], files, delete[group][i]), images per group, one
 * listing, filtered and paged lists, featured, landing rows, batches, views and stats, the user's
 * own listings and businesses, and favourites.
 */
class ListingHandlers {

    private static final Pattern CONTACT = Pattern.compile("contacts\\[(\\w+)\\]\\[(\\d+)\\]\\[(\\w+)\\]");
    private static final Pattern DELETE = Pattern.compile("delete\\[(\\w+)\\]\\[\\d+\\]");
    private static final Set<String> SKIPPED = new HashSet<>(Arrays.asList("_method", "fast-track", "verbose", "id"));
    private static final Set<String> FILTERS = new HashSet<>(Arrays.asList("q", "category", "business_id", "is_business",
            "location", "locations", "location_id"));
    private static final String[] STATES = {"", "online", "awaiting-approval", "rejected"};

    static void register(ApiServer api) {
        Store store = api.store;

        // literal routes first: they overlap v2/listings/{id}
        api.on("GET", "v2/listings/categories", (request, reply) -> {
            JsonObject rows = new JsonObject();
            request.query.forEach((key, values) -> {
                if (key.startsWith("categories[")) {
                    List<JsonObject> row = filter(store, request, l -> online(l) && slugs(l).contains(values.get(0)));
                    rows.add(values.get(0), ApiServer.array(row.subList(0, Math.min(row.size(), request.intParam("limit", 6)))));
                }
            });
            reply.data.add("categories", rows);
        });
        api.on("GET", "v2/listings/classified/premium", (request, reply) -> ApiServer.page(request, filter(store, request,
                l -> l.get("is_premium").getAsBoolean() || l.get("is_premium_plus").getAsBoolean()), reply, "listings"));
        api.on("PUT", "v2/listings/views", (request, reply) -> {
            JsonObject counts = request.json.has("listings") ? request.json.getAsJsonObject("listings") : new JsonObject();
            for (Map.Entry<String, JsonElement> entry : counts.entrySet()) {
                JsonObject listing = store.listings.get(Long.parseLong(entry.getKey()));
                JsonObject count = entry.getValue().getAsJsonObject();
                if (listing != null) {
                    add(listing, "views", count, "listing_views");
                    add(listing, "whatsapp_views", count, "whatsapp_views");
                    add(listing, "telegram_views", count, "telegram_views");
                    add(listing, "phone_number_views", count, "phone_views");
                }
            }
        });
        api.on("GET", "v2/listings", (request, reply) -> ApiServer.page(request, filter(store, request, ListingHandlers::online), reply, "listings"));
        api.on("POST", "v2/listings", (request, reply) -> {
            JsonObject user = request.requireUser();
            request.require("title");
            if (store.category(request.param("category")) == null) {
                throw request.invalid("category", "Choose a category.");
            }
            JsonObject listing = newListing(store, user, store.newId());
            apply(store, listing, request.fields, request.files);
            singleReply(store, request, listing, reply);
        });
        api.on("GET", "v2/listings/{id}", (request, reply) -> {
            singleReply(store, request, find(store, request), reply);
            // a movie asked with its schedules answers its theatres, an empty list when it has none
            JsonObject listing = reply.data.getAsJsonObject("listing");
            if ("true".equals(request.param("schedules")) && slugs(listing).contains("movies") && !listing.has("theatres")) {
                listing.add("theatres", new JsonArray());
            }
        });
        api.on("POST", "v2/listings/{id}", (request, reply) -> {
            JsonObject listing = own(store, request);
            apply(store, listing, request.fields, request.files);
            singleReply(store, request, listing, reply);
        });
        api.on("DELETE", "v2/listings/{id}", (request, reply) -> {
            JsonObject listing = own(store, request);
            store.listings.remove(id(listing));
            store.favourites.values().forEach(ids -> ids.remove(id(listing)));
            reply.data.add("listing", listing);
        });
        api.on("GET", "v2/listings/{id}/files/{group}", (request, reply) ->
                reply.data.add("files", files(find(store, request), request.pathParams.get("group"))));
        api.on("POST", "v2/listings/{id}/files/{group}", (request, reply) -> {
            JsonObject listing = own(store, request);
            for (Request.Upload upload : request.files) {
                upload.name = request.pathParams.get("group");
                addFile(store, listing, upload);
            }
            reply.data.add("files", files(listing, request.pathParams.get("group")));
        });
        api.on("POST", "v2/listings/{id}/stats", (request, reply) -> {
            JsonObject listing = find(store, request);
            String type = String.valueOf(request.param("type"));
            String key = type.equals("phone") ? "phone_number_views" : type.equals("whatsapp") ? "whatsapp_views" : "views";
            listing.addProperty(key, listing.get(key).getAsInt() + 1);
        });

        api.on("GET", "v2/user/listings/{state}", (request, reply) -> {
            String owner = text(request.requireUser(), "id");
            String state = request.pathParams.get("state");
            ApiServer.page(request, filter(store, request, l -> owner.equals(text(l.getAsJsonObject("user"), "id"))
                    && state.equals(STATES[l.get("status_id").getAsInt()])), reply, "listings");
        });
        api.on("GET", "v2/user/businesses", (request, reply) -> {
            String owner = text(request.requireUser(), "id");
            ApiServer.page(request, filter(store, request, l -> owner.equals(text(l.getAsJsonObject("user"), "id"))
                    && l.get("is_business").getAsBoolean()), reply, "listings");
        });
        api.on("GET", "v2/batch-listings", (request, reply) -> {
            JsonArray found = new JsonArray();
            request.query.forEach((key, values) -> values.forEach(value -> {
                JsonObject listing = key.startsWith("ids[") ? store.listings.get(Long.parseLong(value)) : null;
                if (listing != null) {
                    found.add(view(store, request, listing));
                }
            }));
            reply.data.add("listings", found);
        });

        api.on("GET", "v2/favourites", (request, reply) -> {
            Set<Long> ids = store.favouritesOf(request.requireUser());
            reply.data.add("favourites", ApiServer.array(ids.stream().map(store.listings::get)
                    .map(l -> view(store, request, l)).collect(Collectors.toList())));
        });
        // data is the listing itself: the old path reads a favourite's data as a full Listing
        Handler favourite = (request, reply) -> {
            Set<Long> ids = store.favouritesOf(request.requireUser());
            JsonObject listing = store.listings.get(Long.parseLong(request.require("listing_id")));
            if (listing == null) {
                throw new ApiError(404, "Unknown listing.");
            }
            if (request.method.equals("POST")) {
                ids.add(id(listing));
            } else {
                ids.remove(id(listing));
            }
            reply.data = view(store, request, listing);
        };
        api.on("POST", "v2/favourites", favourite);
        api.on("DELETE", "v2/favourites", favourite);
    }

    /**
     * A seed listing: {id, user_id, fields{…as the app posts them}, pictures[seed file names], and any listing keys to set
     * as they are}; a movie's theatres[] and schedules[] are seed listings too, held inside it only.
     */
    static void seed(Store store, JsonObject seed) {
        for (String nested : new String[] {"theatres", "schedules"}) {
            if (seed.has(nested)) {
                JsonArray listings = new JsonArray();
                for (JsonElement entry : seed.remove(nested).getAsJsonArray()) {
                    seed(store, entry.getAsJsonObject());
                    listings.add(store.listings.remove(entry.getAsJsonObject().get("id").getAsLong()));
                }
                seed.add(nested, listings);
            }
        }
        JsonObject listing = newListing(store, store.users.get(seed.get("user_id").getAsLong()), seed.get("id").getAsLong());
        Map<String, List<String>> fields = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("fields").entrySet()) {
            List<String> values = new ArrayList<>();
            if (entry.getValue().isJsonArray()) {
                entry.getValue().getAsJsonArray().forEach(value -> values.add(value.getAsString()));
            } else {
                values.add(entry.getValue().getAsString());
            }
            fields.put(entry.getKey(), values);
        }
        List<Request.Upload> pictures = new ArrayList<>();
        for (JsonElement name : seed.has("pictures") ? seed.getAsJsonArray("pictures") : new JsonArray()) {
            Request.Upload picture = new Request.Upload();
            picture.name = "picture";
            picture.fileName = name.getAsString();
            picture.contentType = "image/png";
            try (InputStream in = ListingHandlers.class.getResourceAsStream("/stubserver/" + picture.fileName)) {
                picture.bytes = in.readAllBytes();
            } catch (Exception e) {
                throw new IllegalStateException("Stand-in seed file stubserver/" + picture.fileName + " unreadable", e);
            }
            pictures.add(picture);
        }
        apply(store, listing, fields, pictures);
        for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
            if (!entry.getKey().equals("fields") && !entry.getKey().equals("user_id") && !entry.getKey().equals("pictures")) {
                listing.add(entry.getKey(), entry.getValue());
            }
        }
    }

    private static JsonObject newListing(Store store, JsonObject owner, long id) {
        JsonObject listing = new JsonObject();
        listing.addProperty("id", id);
        listing.addProperty("title", "");
        listing.addProperty("description", "");
        listing.addProperty("created_at", Store.now());
        listing.add("user", Store.publicUser(owner));
        listing.addProperty("seller_name", text(owner, "name"));
        listing.addProperty("status_id", 1);
        for (String flag : new String[] {"is_premium", "is_premium_plus", "is_verified_seller",
                "is_seller_premium_business", "is_upgradable", "is_boostable"}) {
            listing.addProperty(flag, flag.equals("is_upgradable") || flag.equals("is_boostable"));
        }
        for (String count : new String[] {"views", "phone_number_views", "whatsapp_views", "telegram_views", "enquiry_count"}) {
            listing.addProperty(count, 0);
        }
        listing.addProperty("business_id", 0);
        listing.addProperty("priority", "");
        listing.addProperty("logo", "");
        listing.addProperty("primary_image", "");
        listing.add("images", new JsonArray());
        listing.add("documents", new JsonArray());
        listing.add("files", new JsonObject());
        listing.add("properties", new JsonObject());
        listing.add("enquiry_methods", ApiServer.GSON.toJsonTree(Arrays.asList("email", "phone", "whatsapp", "chat")));
        JsonObject contact = new JsonObject();
        contact.addProperty("mobile_number", text(owner, "mobile_number"));
        contact.addProperty("mobile_number_country", text(owner, "mobile_number_country"));
        JsonObject contacts = new JsonObject();
        contacts.add("0", contact);
        listing.add("contacts", contactList(store, "phone", contacts));
        store.listings.put(id, listing);
        return listing;
    }

    /** Takes the posted form into the listing, then derives the keys the parsers read. */
    private static void apply(Store store, JsonObject listing, Map<String, List<String>> fields, List<Request.Upload> files) {
        JsonObject properties = listing.getAsJsonObject("properties");
        Map<String, Map<String, JsonObject>> contacts = new TreeMap<>();
        for (Map.Entry<String, List<String>> entry : fields.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue().get(0);
            Matcher contact = CONTACT.matcher(key);
            Matcher delete = DELETE.matcher(key);
            if (key.equals("title") || key.equals("description")) {
                listing.addProperty(key, value);
            } else if (key.equals("category") || key.equals("category_id")) {
                JsonObject category = store.category(value);
                if (category != null) {
                    JsonObject reference = new JsonObject();
                    reference.add("id", category.get("id"));
                    reference.add("slugs", ApiServer.GSON.toJsonTree(store.categoryChain(text(category, "slug"))));
                    listing.add("category", reference);
                }
            } else if (key.startsWith("location")) {
                JsonObject location = store.location(value);
                if (location != null) {
                    JsonObject reference = new JsonObject();
                    reference.add("id", location.get("id"));
                    reference.add("title", location.get("title"));
                    String parent = store.parentLocation.get(text(location, "id"));
                    reference.addProperty("area", text(location, "title")
                            + (parent == null ? "" : ", " + text(store.locationsById.get(parent), "title")));
                    listing.add("location", reference);
                }
            } else if (key.equals("business_id")) {
                listing.addProperty("business_id", Long.parseLong(value));
            } else if (contact.matches()) {
                contacts.computeIfAbsent(contact.group(1), k -> new TreeMap<>())
                        .computeIfAbsent(contact.group(2), k -> new JsonObject()).addProperty(contact.group(3), value);
            } else if (delete.matches()) {
                for (String fileId : entry.getValue()) {
                    removeFile(listing, delete.group(1), fileId);
                }
            } else if (!SKIPPED.contains(key)) {
                String name = key.replaceAll("\\[\\]$", "");
                properties.add(name, key.endsWith("[]") || entry.getValue().size() > 1
                        ? ApiServer.GSON.toJsonTree(entry.getValue()) : new JsonPrimitive(value));
            }
        }
        contacts.forEach((group, numbers) -> {
            JsonObject byIndex = new JsonObject();
            numbers.forEach(byIndex::add);
            listing.getAsJsonObject("contacts").add(group, contactList(store, group, byIndex).get(group));
        });
        for (Request.Upload upload : files) {
            addFile(store, listing, upload);
        }
        derive(store, listing);
    }

    private static JsonObject contactList(Store store, String group, JsonObject byIndex) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonElement> entry : byIndex.entrySet()) {
            JsonObject number = entry.getValue().getAsJsonObject();
            JsonObject contact = new JsonObject();
            contact.addProperty("id", store.newId());
            contact.addProperty("group", group);
            contact.addProperty("type", group);
            contact.addProperty("value", text(number, "mobile_number"));
            contact.addProperty("country", text(number, "mobile_number_country"));
            list.add(contact);
        }
        JsonObject contacts = new JsonObject();
        contacts.add(group, list);
        return contacts;
    }

    /** Keys made from the others: slug, url, price text, business flags, the titles shown as attributes. */
    private static void derive(Store store, JsonObject listing) {
        JsonObject properties = listing.getAsJsonObject("properties");
        if (!listing.has("location") && !store.locationsById.isEmpty()) {
            apply(store, listing, Map.of("location", List.of(store.locationsById.keySet().iterator().next())), List.of());
            return;
        }
        String slug = text(listing, "title").toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-") + "-" + text(listing, "id");
        listing.addProperty("slug", slug);
        listing.addProperty("url", store.baseUrl + "/listings/" + slug);
        listing.addProperty("updated_at", Store.now());
        String price = text(properties, "price");
        listing.addProperty("rendered_price", price.matches("\\d+(\\.\\d+)?")
                ? String.format(Locale.ROOT, "TSh %,d", (long) Double.parseDouble(price)) : price);
        boolean business = slugs(listing).contains("businesses");
        listing.addProperty("is_business", business);
        listing.addProperty("is_seller_business", business || listing.get("business_id").getAsLong() > 0);
        // a job advert is answered the way it gives: on its website, by its instructions, else by an enquiry with a CV
        if (slugs(listing).contains("jobs")) {
            listing.add("enquiry_methods", ApiServer.GSON.toJsonTree(List.of(properties.has("application-url") ? "website"
                    : properties.has("instructions") ? "other" : "email")));
        }

        JsonArray titles = new JsonArray();
        for (JsonObject field : store.fieldsFor(slugs(listing).isEmpty() ? null : slugs(listing).get(slugs(listing).size() - 1))) {
            String fieldId = text(field, "id");
            if (!properties.has(fieldId)) {
                continue;
            }
            JsonObject title = new JsonObject();
            title.addProperty("key", fieldId.equals("contact-seller-for-price") ? fieldId : text(field, "label"));
            JsonElement value = properties.get(fieldId);
            if (value.isJsonArray()) {
                JsonArray shown = new JsonArray();
                value.getAsJsonArray().forEach(item -> shown.add(display(store, field, item.getAsString())));
                title.add("value", shown);
            } else {
                title.addProperty("value", display(store, field, value.getAsString()));
            }
            titles.add(title);
        }
        listing.add("titles", titles);
    }

    /** A select value (option id or slug) shown as its title, a check box's as Yes or No; other values as they are. */
    private static String display(Store store, JsonObject field, String value) {
        if (text(field, "type").equals("checkbox")) {
            return value.equals("true") || value.equals("1") ? "Yes" : "No";
        }
        JsonObject options = field.has("options") && field.get("options").isJsonObject() ? field.getAsJsonObject("options") : new JsonObject();
        JsonObject slugs = field.has("slugs") ? field.getAsJsonObject("slugs") : new JsonObject();
        for (String optionId : options.keySet()) {
            if (optionId.equals(value) || text(slugs, optionId).equals(value)) {
                return text(options, optionId);
            }
        }
        for (JsonElement option : store.propertyOptions) {
            if (text(option.getAsJsonObject(), "group").equals(text(field, "id")) && text(option.getAsJsonObject(), "slug").equals(value)) {
                return text(option.getAsJsonObject(), "title");
            }
        }
        return value;
    }

    /** A file part: pictures and logos become listing images, any other part a document. */
    private static void addFile(Store store, JsonObject listing, Request.Upload upload) {
        String link = store.keep(upload);
        String group = upload.name.replaceAll("\\[.*", "");
        group = group.equals("files") || group.equals("images") || group.startsWith("picture") ? "picture" : group;
        long fileId = store.newId();
        if (group.equals("picture") || group.equals("logo")) {
            JsonObject image = new JsonObject();
            image.addProperty("id", fileId);
            image.addProperty("entity_type", "listing");
            image.addProperty("entity_id", id(listing));
            image.addProperty("group", group);
            image.addProperty("url", link);
            files(listing, group).add(image);
        } else {
            JsonObject document = new JsonObject();
            document.addProperty("id", fileId);
            document.addProperty("group", group);
            document.addProperty("full_path", link);
            document.addProperty("path", link);
            document.addProperty("lookup_key", group);
            JsonObject metadata = new JsonObject();
            metadata.addProperty("originalFilename", upload.fileName);
            document.add("metadata", metadata);
            listing.getAsJsonArray("documents").add(document);
        }
        imagesChanged(listing);
    }

    private static void removeFile(JsonObject listing, String group, String fileId) {
        files(listing, group).asList().removeIf(file -> text(file.getAsJsonObject(), "id").equals(fileId));
        listing.getAsJsonArray("documents").asList().removeIf(file -> text(file.getAsJsonObject(), "id").equals(fileId));
        imagesChanged(listing);
    }

    private static void imagesChanged(JsonObject listing) {
        JsonArray images = new JsonArray();
        files(listing, "picture").forEach(image -> images.add(image.getAsJsonObject().get("url")));
        listing.add("images", images);
        listing.addProperty("primary_image", images.isEmpty() ? "" : images.get(0).getAsString());
        JsonArray logos = files(listing, "logo");
        listing.addProperty("logo", logos.isEmpty() ? "" : text(logos.get(logos.size() - 1).getAsJsonObject(), "url"));
    }

    private static JsonArray files(JsonObject listing, String group) {
        JsonObject files = listing.getAsJsonObject("files");
        if (!files.has(group)) {
            files.add(group, new JsonArray());
        }
        return files.getAsJsonArray(group);
    }

    static List<String> slugs(JsonObject listing) {
        List<String> slugs = new ArrayList<>();
        if (listing.has("category")) {
            listing.getAsJsonObject("category").getAsJsonArray("slugs").forEach(slug -> slugs.add(slug.getAsString()));
        }
        return slugs;
    }

    private static void add(JsonObject listing, String key, JsonObject count, String countKey) {
        if (count.has(countKey)) {
            listing.addProperty(key, listing.get(key).getAsInt() + count.get(countKey).getAsInt());
        }
    }

    static JsonObject find(Store store, Request request) {
        JsonObject listing = store.listings.get(request.pathId("id"));
        if (listing == null) {
            throw new ApiError(404, "This ad does not exist.");
        }
        return listing;
    }

    /** The listing of the path, when the caller owns it (401 anonymous, 403 someone else's). */
    static JsonObject own(Store store, Request request) {
        JsonObject user = request.requireUser();
        JsonObject listing = find(store, request);
        if (!text(listing.getAsJsonObject("user"), "id").equals(text(user, "id"))) {
            throw new ApiError(403, "This ad is not yours.");
        }
        return listing;
    }

    /** data.listing and meta.products (the upgrades on offer). */
    private static void singleReply(Store store, Request request, JsonObject listing, ApiServer.Reply reply) {
        reply.data.add("listing", view(store, request, listing));
        reply.meta.add("products", store.products);
    }

    /** The listing as the caller sees it: with the caller's chat thread for it, and to its owner the owner's credits. */
    static JsonObject view(Store store, Request request, JsonObject listing) {
        JsonObject view = listing.deepCopy();
        JsonObject user = request.user();
        long thread = user == null ? 0 : store.threads.values().stream()
                .filter(t -> t.get("listing_id").getAsLong() == id(listing) && text(t, "buyer_id").equals(text(user, "id")))
                .mapToLong(Store::id).findFirst().orElse(0);
        view.addProperty("chat_thread_id", thread);
        if (user != null && text(listing.getAsJsonObject("user"), "id").equals(text(user, "id"))) {
            view.getAsJsonObject("user").add("credits", user.get("credits"));
        }
        return view;
    }

    /** Whether the ad is online: public lists and rows show no ad awaiting approval or rejected. */
    private static boolean online(JsonObject listing) {
        return listing.get("status_id").getAsInt() == 1;
    }

    /** The listings passing the request's filters and this test, newest first. */
    static List<JsonObject> filter(Store store, Request request, Predicate<JsonObject> test) {
        Map<String, String> params = new LinkedHashMap<>();
        request.query.keySet().forEach(key -> params.put(key, request.param(key)));
        return filter(store, request, params, test);
    }

    /** The listings passing these filters (category, q, business_id, is_business, location, field values and ranges). */
    static List<JsonObject> filter(Store store, Request request, Map<String, String> params, Predicate<JsonObject> test) {
        Set<String> fieldIds = new HashSet<>();
        store.categoryFields.entrySet().forEach(e -> e.getValue().getAsJsonArray().forEach(f -> fieldIds.add(text(f.getAsJsonObject(), "id"))));
        params.values().removeIf(value -> value == null || value.isEmpty() || value.equals("null"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject listing : store.listings.values()) {
            if (test.test(listing) && matches(store, params, listing, fieldIds)) {
                found.add(view(store, request, listing));
            }
        }
        found.sort(Comparator.comparing((JsonObject l) -> text(l, "updated_at")).thenComparing(Store::id).reversed());
        return found;
    }

    private static boolean matches(Store store, Map<String, String> params, JsonObject listing, Set<String> fieldIds) {
        String q = params.get("q");
        if (q != null) {
            String text = (text(listing, "title") + " " + text(listing, "description")).toLowerCase(Locale.ROOT);
            for (String word : q.toLowerCase(Locale.ROOT).split("\\s+")) {
                if (!text.contains(word)) {
                    return false;
                }
            }
        }
        String category = params.get("category");
        if (category != null && !slugs(listing).contains(category)) {
            return false;
        }
        String business = params.get("business_id");
        if (business != null && !business.equals(text(listing, "business_id"))) {
            return false;
        }
        if ("true".equals(params.get("is_business")) && !listing.get("is_business").getAsBoolean()) {
            return false;
        }
        for (String key : new String[] {"location", "locations", "location_id"}) {
            JsonObject location = store.location(params.get(key));
            if (location != null && !store.locationWithin(text(listing.getAsJsonObject("location"), "id"), text(location, "id"))) {
                return false;
            }
        }
        JsonObject properties = listing.getAsJsonObject("properties");
        for (String key : params.keySet()) {
            String value = params.get(key);
            Matcher range = Pattern.compile("(.+)\\[(min|max)\\]").matcher(key);
            String name = range.matches() ? range.group(1) : key.replaceAll("\\[\\]$", "");
            if (value == null || !fieldIds.contains(name) || FILTERS.contains(name)) {
                continue;
            }
            String have = text(properties, name);
            if (range.matches()) {
                double number = have.matches("-?\\d+(\\.\\d+)?") ? Double.parseDouble(have) : Double.NaN;
                double limit = Double.parseDouble(value);
                if (Double.isNaN(number) || (range.group(2).equals("min") ? number < limit : number > limit)) {
                    return false;
                }
            } else if (!have.equalsIgnoreCase(value) && !(properties.get(name) != null && properties.get(name).isJsonArray()
                    && properties.getAsJsonArray(name).contains(new JsonPrimitive(value)))) {
                return false;
            }
        }
        return true;
    }
}
