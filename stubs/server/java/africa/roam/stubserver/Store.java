package africa.roam.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * STAND-IN server part: the in-memory data of the stand-in marketplace server, seeded from the
 * JSON files in the stubserver/ resource folder (categories, category fields, locations, property
 * options, products, credit bundles, release notes, plus a seller and a few listings to browse).
 */
class Store {

    final String baseUrl;
    private long nextId = 1000;

    final JsonArray categories = seed("categories").getAsJsonArray();
    final JsonObject categoryFields = seed("category-fields").getAsJsonObject();
    final JsonArray locations = seed("locations").getAsJsonArray();
    final JsonArray propertyOptions = seed("property-options").getAsJsonArray();
    final JsonArray products = seed("products").getAsJsonArray();
    final JsonArray creditBundles = seed("credit-bundles").getAsJsonArray();
    final JsonArray releaseNotes = seed("release-notes").getAsJsonArray();

    final Map<String, JsonObject> categoriesBySlug = new LinkedHashMap<>();
    final Map<String, String> parentSlug = new HashMap<>();
    final Map<String, JsonObject> locationsById = new LinkedHashMap<>();
    final Map<String, String> parentLocation = new HashMap<>();

    final Map<Long, JsonObject> users = new LinkedHashMap<>();
    final Map<Long, String> passwords = new HashMap<>();
    final Map<String, Long> socialUsers = new HashMap<>();
    final Map<Long, JsonObject> listings = new LinkedHashMap<>();
    final Map<Long, Set<Long>> favourites = new HashMap<>();
    final Map<Long, JsonObject> alerts = new LinkedHashMap<>();
    final Map<Long, JsonObject> enquiries = new LinkedHashMap<>();
    final Map<Long, JsonObject> threads = new LinkedHashMap<>();
    final Map<Long, JsonObject> messages = new LinkedHashMap<>();
    final Map<Long, JsonObject> orders = new LinkedHashMap<>();
    final Map<Long, JsonObject> devices = new LinkedHashMap<>();
    final Map<Long, Request.Upload> uploads = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final List<JsonObject> contactMessages = new ArrayList<>();
    final List<JsonObject> requests = new ArrayList<>();

    Store(String baseUrl) {
        this.baseUrl = baseUrl;
        index(categories, null, "slug", categoriesBySlug, parentSlug);
        for (JsonObject category : categoriesBySlug.values()) {
            for (String key : new String[] {"children", "filters"}) {
                if (!category.has(key)) {
                    category.add(key, new JsonArray());
                }
            }
            if (!category.has("properties")) {
                // only a leaf category takes ads: it lists its fields; a parent is postable through its children
                JsonArray properties = new JsonArray();
                if (category.getAsJsonArray("children").isEmpty()) {
                    fieldsFor(text(category, "slug")).forEach(field -> properties.add(text(field, "id")));
                }
                category.add("properties", properties);
            }
        }
        index(locations, null, "id", locationsById, parentLocation);
        for (JsonElement seed : seed("users").getAsJsonArray()) {
            JsonObject fields = seed.getAsJsonObject();
            JsonObject user = newUser(fields, fields.get("id").getAsLong());
            user.addProperty("mobile_number_verified", true);
        }
        for (JsonElement seed : seed("listings").getAsJsonArray()) {
            ListingHandlers.seed(this, seed.getAsJsonObject());
        }
    }

    private static JsonElement seed(String name) {
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/" + name + ".json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException("Stand-in seed file stubserver/" + name + ".json unreadable", e);
        }
    }

    long newId() {
        return nextId++;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Mobile numbers match on their last nine digits, so "+255712…" and "0712…" are one number. */
    static String mobileKey(String mobile) {
        String digits = mobile == null ? "" : mobile.replaceAll("\\D", "");
        return digits.length() > 9 ? digits.substring(digits.length() - 9) : digits;
    }

    // ---- users ----

    JsonObject newUser(JsonObject fields, long id) {
        JsonObject user = new JsonObject();
        user.addProperty("id", String.valueOf(id));
        for (String key : new String[] {"email", "user_name", "firstname", "lastname", "mobile_number",
                "mobile_number_country", "location_id", "firebase_uid"}) {
            user.addProperty(key, fields.has(key) ? fields.get(key).getAsString() : "");
        }
        String name = (text(user, "firstname") + " " + text(user, "lastname")).trim();
        user.addProperty("name", fields.has("name") ? fields.get("name").getAsString() : name);
        user.addProperty("has_device", false);
        user.addProperty("created_at", now());
        user.addProperty("mobile_number_verified", false);
        user.addProperty("email_verified", false);
        JsonObject location = locationsById.get(text(user, "location_id"));
        user.addProperty("location_title", location == null ? "" : text(location, "title"));
        JsonObject credits = new JsonObject();
        credits.addProperty("id", String.valueOf(id));
        credits.addProperty("credits", fields.has("credits") ? fields.get("credits").getAsInt() : 0);
        credits.addProperty("credit_type", "credits");
        user.add("credits", credits);
        JsonObject verified = new JsonObject();
        verified.addProperty("phone", false);
        verified.addProperty("email", false);
        user.add("verified_services", verified);
        user.add("avatars", new JsonObject());
        user.add("properties", new JsonObject());
        users.put(id, user);
        passwords.put(id, fields.has("password") ? fields.get("password").getAsString() : "");
        return user;
    }

    JsonObject userByMobile(String mobile) {
        for (JsonObject user : users.values()) {
            if (!mobileKey(mobile).isEmpty() && mobileKey(text(user, "mobile_number")).equals(mobileKey(mobile))) {
                return user;
            }
        }
        return null;
    }

    /** Basic base64(mobile:password) of a known user, or a google/facebook token (its user is made on first sight). */
    JsonObject authenticate(String authorization) {
        if (authorization == null) {
            return null;
        }
        String[] scheme = authorization.trim().split("\\s+", 2);
        if (scheme.length < 2) {
            return null;
        }
        if (scheme[0].equalsIgnoreCase("Basic")) {
            String decoded;
            try {
                decoded = new String(Base64.getDecoder().decode(scheme[1]), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                return null;
            }
            int colon = decoded.indexOf(':');
            JsonObject user = colon < 0 ? null : userByMobile(decoded.substring(0, colon));
            return user != null && passwords.get(id(user)).equals(decoded.substring(colon + 1)) ? user : null;
        }
        if (scheme[0].equalsIgnoreCase("google") || scheme[0].equalsIgnoreCase("facebook")) {
            String key = scheme[0].toLowerCase() + " " + scheme[1];
            if (!socialUsers.containsKey(key)) {
                JsonObject fields = new JsonObject();
                fields.addProperty("firstname", scheme[0].toLowerCase() + " user");
                socialUsers.put(key, id(newUser(fields, newId())));
            }
            return users.get(socialUsers.get(key));
        }
        return null;
    }

    /** A fresh six-digit code for this mobile number (verification or password reset). */
    String makeCode(String mobile) {
        String code = String.valueOf(100000 + (int) (Math.random() * 900000));
        codes.put(mobileKey(mobile), code);
        return code;
    }

    /** The public part of a user shown inside listings and chats (no credits). */
    static JsonObject publicUser(JsonObject user) {
        JsonObject seller = user.deepCopy();
        seller.remove("credits");
        seller.remove("email");
        return seller;
    }

    // ---- categories and locations ----

    /** Indexes a tree (categories by slug, locations by id) with each node's parent key. */
    private static void index(JsonArray tree, String parent, String key, Map<String, JsonObject> nodes, Map<String, String> parents) {
        for (JsonElement element : tree) {
            JsonObject node = element.getAsJsonObject();
            nodes.put(text(node, key), node);
            parents.put(text(node, key), parent);
            if (node.has("children")) {
                index(node.getAsJsonArray("children"), text(node, key), key, nodes, parents);
            }
        }
    }

    /** A category by slug or by id. */
    JsonObject category(String idOrSlug) {
        return byIdOrSlug(categoriesBySlug.values(), idOrSlug);
    }

    /** A location by id or slug. */
    JsonObject location(String idOrSlug) {
        return byIdOrSlug(locationsById.values(), idOrSlug);
    }

    private static JsonObject byIdOrSlug(Collection<JsonObject> nodes, String idOrSlug) {
        for (JsonObject node : nodes) {
            if (idOrSlug != null && (idOrSlug.equals(text(node, "slug")) || idOrSlug.equals(text(node, "id")))) {
                return node;
            }
        }
        return null;
    }

    /** The slugs from the root category down to this one. */
    List<String> categoryChain(String slug) {
        List<String> chain = new ArrayList<>();
        for (String s = slug; s != null; s = parentSlug.get(s)) {
            chain.add(0, s);
        }
        return chain;
    }

    boolean locationWithin(String locationId, String ancestorId) {
        for (String id = locationId; id != null; id = parentLocation.get(id)) {
            if (id.equals(ancestorId)) {
                return true;
            }
        }
        return false;
    }

    /** The form fields of a category: the common ones, then those of each category down its chain. */
    List<JsonObject> fieldsFor(String slug) {
        List<String> keys = new ArrayList<>();
        keys.add("common");
        keys.addAll(categoryChain(slug));
        List<JsonObject> fields = new ArrayList<>();
        for (String key : keys) {
            if (categoryFields.has(key)) {
                for (JsonElement element : categoryFields.getAsJsonArray(key)) {
                    JsonObject field = element.getAsJsonObject().deepCopy();
                    if ("select_tree".equals(text(field, "type")) && !field.has("options")) {
                        field.add("options", locations);
                    }
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    Set<Long> favouritesOf(JsonObject user) {
        return favourites.computeIfAbsent(id(user), k -> new LinkedHashSet<>());
    }

    /** Keeps an uploaded file, served back at {base}/files/{id}/{name}; answers its link. */
    String keep(Request.Upload upload) {
        long id = newId();
        uploads.put(id, upload);
        return baseUrl + "/files/" + id + "/" + upload.fileName.replaceAll("[^\\w.-]", "_");
    }

    /** Keeps an uploaded file; answers {file_name, link, size, mime_type} (chat attachments, enquiry CVs). */
    JsonObject keepFile(Request.Upload upload) {
        JsonObject file = new JsonObject();
        file.addProperty("file_name", upload.fileName);
        file.addProperty("link", keep(upload));
        file.addProperty("size", upload.bytes.length);
        file.addProperty("mime_type", Request.typeOf(upload));
        return file;
    }

    // ---- JSON helpers ----

    static String text(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    static long id(JsonObject object) {
        return Long.parseLong(text(object, "id"));
    }
}
