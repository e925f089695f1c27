package africa.roam.stubserver;

import africa.roam.stubserver.ApiServer.ApiError;
import africa.roam.stubserver.ApiServer.Handler;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static africa.roam.stubserver.Store.id;
import static africa.roam.stubserver.Store.text;

/**
 * STAND-IN server part: what people send each other through the stand-in marketplace server.
 * Contact-us messages (kept for tests), enquiries on listings (with CV files), saved searches
 * (alerts) and chat threads and messages.
 */
class MessageHandlers {

    static void register(ApiServer api) {
        Store store = api.store;

        api.on("POST", "v2/contact-messages", (request, reply) -> {
            request.require("message");
            JsonObject message = fieldsOf(request);
            message.addProperty("created_at", Store.now());
            store.contactMessages.add(message);
            reply.message = "Thank you, your message was sent.";
        });

        api.on("POST", "v2/listings/{id}/enquiries", (request, reply) -> {
            JsonObject listing = ListingHandlers.find(store, request);
            JsonObject sender = request.user();
            JsonObject enquiry = fieldsOf(request);
            String description = request.param("description") != null ? request.param("description") : request.param("message");
            if (description == null) {
                throw request.invalid("description", "The message field is required.");
            }
            long enquiryId = store.newId();
            enquiry.addProperty("id", enquiryId);
            enquiry.addProperty("listing_id", id(listing));
            enquiry.addProperty("description", description);
            enquiry.addProperty("user_email", request.param("user_email") != null ? request.param("user_email") : text(enquiry, "email"));
            enquiry.addProperty("updated_timestamp", System.currentTimeMillis() / 1000);
            enquiry.addProperty("title", text(listing, "title"));
            enquiry.addProperty("image", text(listing, "primary_image"));
            enquiry.addProperty("owner_id", text(listing.getAsJsonObject("user"), "id"));
            enquiry.addProperty("user_id", sender == null ? "" : text(sender, "id"));
            JsonObject status = new JsonObject();
            status.addProperty("id", 1);
            enquiry.add("enquiry_status", status);
            JsonArray cvs = new JsonArray();
            request.files.forEach(file -> cvs.add(store.keepFile(file)));
            enquiry.add("cvs", cvs);
            store.enquiries.put(enquiryId, enquiry);
            listing.addProperty("enquiry_count", listing.get("enquiry_count").getAsInt() + 1);
            reply.data.add("enquiry", enquiry);
        });
        api.on("GET", "v2/enquiries", (request, reply) -> {
            String user = text(request.requireUser(), "id");
            ApiServer.page(request, newestFirst(store.enquiries, e -> text(e, "owner_id").equals(user)
                    || text(e, "user_id").equals(user)), reply, "enquiries");
        });
        api.on("GET", "v2/listings/{id}/enquiries", (request, reply) -> {
            long listing = id(ListingHandlers.own(store, request));
            ApiServer.page(request, newestFirst(store.enquiries, e -> e.get("listing_id").getAsLong() == listing), reply, "enquiries");
        });
        Handler enquiry = (request, reply) -> {
            String user = text(request.requireUser(), "id");
            JsonObject found = store.enquiries.get(request.pathId("id"));
            if (found == null || !(text(found, "owner_id").equals(user) || text(found, "user_id").equals(user))) {
                throw new ApiError(404, "Unknown enquiry.");
            }
            if (request.method.equals("DELETE")) {
                store.enquiries.remove(request.pathId("id"));
            }
            reply.data.add("enquiry", found);
        };
        api.on("GET", "v2/enquiries/{id}", enquiry);
        api.on("DELETE", "v2/enquiries/{id}", enquiry);

        api.on("GET", "v2/saved-searches", (request, reply) -> {
            String user = text(request.requireUser(), "id");
            reply.data.add("saved_searches", ApiServer.array(newestFirst(store.alerts, a -> text(a, "user_id").equals(user))));
        });
        api.on("POST", "v2/saved-searches", (request, reply) -> {
            JsonObject alert = new JsonObject();
            long alertId = store.newId();
            alert.addProperty("id", alertId);
            alert.addProperty("user_id", text(request.requireUser(), "id"));
            alert.addProperty("created_at", Store.now());
            store.alerts.put(alertId, alert);
            setFilters(store, alert, request);
            reply.data.add("saved_search", alert);
        });
        api.on("PUT", "v2/saved-searches/{id}", (request, reply) -> reply.data.add("saved_search", setFilters(store, alert(store, request), request)));
        api.on("DELETE", "v2/saved-searches/{id}", (request, reply) -> reply.data.add("saved_search", store.alerts.remove(id(alert(store, request)))));
        api.on("GET", "v2/saved-searches/{id}/listings", (request, reply) -> {
            Map<String, String> filters = new LinkedHashMap<>();
            alert(store, request).getAsJsonObject("filters").entrySet().forEach(e -> filters.put(e.getKey(), e.getValue().getAsString()));
            ApiServer.page(request, ListingHandlers.filter(store, request, filters, l -> true), reply, "listings");
        });

        api.on("GET", "v2/chat/threads", (request, reply) -> {
            JsonObject user = request.requireUser();
            String only = request.param("thread_id");
            List<JsonObject> threads = new ArrayList<>();
            for (JsonObject thread : store.threads.values()) {
                if (party(thread, user) && (only == null || only.equals(text(thread, "id")))) {
                    threads.add(threadView(store, thread, user));
                }
            }
            threads.sort((a, b) -> text(b, "updated_at").compareTo(text(a, "updated_at")));
            reply.data.add("chat_threads", ApiServer.array(threads));
        });
        api.on("GET", "v2/chat/messages/{threadId}", (request, reply) -> {
            JsonObject user = request.requireUser();
            JsonObject thread = thread(store, request.pathId("threadId"), user);
            JsonArray messages = new JsonArray();
            for (JsonObject message : store.messages.values()) {
                if (message.get("thread_id").getAsLong() == id(thread)) {
                    messages.add(messageView(message, user));
                    if (!text(message, "sender_id").equals(text(user, "id"))) {
                        message.addProperty("read", true);
                    }
                }
            }
            reply.data.add("chat_messages", messages);
        });
        Handler post = (request, reply) -> {
            JsonObject user = request.requireUser();
            String threadId = request.pathParams.getOrDefault("threadId", request.param("thread_id"));
            JsonObject thread = threadId != null && !threadId.equals("0") ? thread(store, Long.parseLong(threadId), user)
                    : threadFor(store, request, user);
            JsonObject message = newMessage(store, thread, text(user, "id"), request.param("message"));
            request.files.stream().findFirst().ifPresent(file -> message.add("attachment", store.keepFile(file)));
            if (text(message, "message").isEmpty() && !message.has("attachment")) {
                store.messages.remove(id(message));
                throw request.invalid("message", "Write a message or attach a file.");
            }
            reply.data.add("chat_message", messageView(message, user));
            reply.data.add("chat_thread", threadView(store, thread, user));
        };
        api.on("POST", "v2/chat/messages", post);
        api.on("POST", "v2/chat/messages/{threadId}", post);
        api.on("POST", "v2/chat/threads", post);
    }

    /** Test hook: a message from the party who did not send the thread's latest message (the seller when empty). */
    static JsonObject reply(Store store, long threadId, String text) {
        JsonObject thread = store.threads.get(threadId);
        if (thread == null) {
            throw new IllegalArgumentException("No chat thread " + threadId);
        }
        JsonObject last = lastMessage(store, thread);
        String sender = last != null && text(last, "sender_id").equals(text(thread, "seller_id"))
                ? text(thread, "buyer_id") : text(thread, "seller_id");
        return newMessage(store, thread, sender, text);
    }

    private static JsonObject fieldsOf(Request request) {
        JsonObject fields = request.json.deepCopy();
        request.fields.forEach((key, values) -> fields.addProperty(key, values.get(0)));
        return fields;
    }

    private static List<JsonObject> newestFirst(Map<Long, JsonObject> items, java.util.function.Predicate<JsonObject> test) {
        List<JsonObject> found = items.values().stream().filter(test).collect(Collectors.toList());
        Collections.reverse(found);
        return found;
    }

    private static JsonObject alert(Store store, Request request) {
        JsonObject alert = store.alerts.get(request.pathId("id"));
        if (alert == null || !text(alert, "user_id").equals(text(request.requireUser(), "id"))) {
            throw new ApiError(404, "Unknown saved search.");
        }
        return alert;
    }

    /** The posted filter map becomes filters {key: value}, a title and titles [{key, value}] to show. */
    private static JsonObject setFilters(Store store, JsonObject alert, Request request) {
        JsonObject filters = new JsonObject();
        JsonArray titles = new JsonArray();
        String title = null;
        for (String key : request.fields.keySet()) {
            String value = request.param(key);
            if (value == null) {
                continue;
            }
            if (key.equals("is_business")) {
                filters.addProperty(key, Boolean.parseBoolean(value));
                continue;
            }
            filters.addProperty(key, value);
            String shown = value;
            if (key.equals("category") && store.category(value) != null) {
                shown = text(store.category(value), "title");
            } else if (key.startsWith("location") && store.location(value) != null) {
                shown = text(store.location(value), "title");
            }
            JsonObject pair = new JsonObject();
            pair.addProperty("key", key.equals("q") ? "Search" : key.equals("category") ? "Category" : key);
            pair.addProperty("value", shown);
            titles.add(pair);
            title = title == null || key.equals("q") ? shown : title;
        }
        alert.addProperty("title", title == null ? "All ads" : title);
        alert.add("filters", filters);
        alert.add("titles", titles);
        return alert;
    }

    private static boolean party(JsonObject thread, JsonObject user) {
        return text(thread, "buyer_id").equals(text(user, "id")) || text(thread, "seller_id").equals(text(user, "id"));
    }

    private static JsonObject thread(Store store, long threadId, JsonObject user) {
        JsonObject thread = store.threads.get(threadId);
        if (thread == null || !party(thread, user)) {
            throw new ApiError(404, "Unknown chat thread.");
        }
        return thread;
    }

    /** The caller's thread about the posted listing_id, made on the first message. */
    private static JsonObject threadFor(Store store, Request request, JsonObject user) {
        JsonObject listing = store.listings.get(Long.parseLong(request.require("listing_id")));
        if (listing == null) {
            throw new ApiError(404, "This ad does not exist.");
        }
        JsonObject seller = store.users.get(Long.parseLong(text(listing.getAsJsonObject("user"), "id")));
        if (id(seller) == id(user)) {
            throw request.invalid("thread_id", "Reply in one of the threads about your ad.");
        }
        for (JsonObject thread : store.threads.values()) {
            if (thread.get("listing_id").getAsLong() == id(listing) && text(thread, "buyer_id").equals(text(user, "id"))) {
                return thread;
            }
        }
        long threadId = store.newId();
        JsonObject thread = new JsonObject();
        thread.addProperty("id", threadId);
        thread.addProperty("listing_id", id(listing));
        thread.addProperty("title", text(listing, "title"));
        thread.addProperty("image", text(listing, "primary_image"));
        thread.addProperty("buyer_id", id(user));
        thread.addProperty("seller_id", id(seller));
        thread.addProperty("created_at", Store.now());
        thread.addProperty("updated_at", Store.now());
        store.threads.put(threadId, thread);
        return thread;
    }

    private static JsonObject newMessage(Store store, JsonObject thread, String senderId, String text) {
        long messageId = store.newId();
        JsonObject message = new JsonObject();
        message.addProperty("id", messageId);
        message.addProperty("thread_id", id(thread));
        message.addProperty("listing_id", thread.get("listing_id").getAsLong());
        message.addProperty("sender_id", Long.parseLong(senderId));
        message.addProperty("sender_name", text(store.users.get(Long.parseLong(senderId)), "name"));
        message.addProperty("message", text == null ? "" : text);
        message.addProperty("read", false);
        message.addProperty("created_at", Store.now());
        store.messages.put(messageId, message);
        thread.addProperty("updated_at", Store.now());
        return message;
    }

    private static JsonObject lastMessage(Store store, JsonObject thread) {
        JsonObject last = null;
        for (JsonObject message : store.messages.values()) {
            last = message.get("thread_id").getAsLong() == id(thread) ? message : last;
        }
        return last;
    }

    private static JsonObject messageView(JsonObject message, JsonObject user) {
        JsonObject view = message.deepCopy();
        view.addProperty("is_read", text(message, "sender_id").equals(text(user, "id")) || message.get("read").getAsBoolean());
        return view;
    }

    /** The thread as this user sees it: last message, its sender, avatars and unread count. */
    private static JsonObject threadView(Store store, JsonObject thread, JsonObject user) {
        JsonObject view = thread.deepCopy();
        JsonObject last = lastMessage(store, thread);
        long unread = store.messages.values().stream().filter(m -> m.get("thread_id").getAsLong() == id(thread)
                && !text(m, "sender_id").equals(text(user, "id")) && !m.get("read").getAsBoolean()).count();
        view.addProperty("last_message", last == null ? "" : text(last, "message"));
        view.addProperty("last_message_sender", last == null ? "" : text(last, "sender_name"));
        view.addProperty("unread_messages_count", unread);
        view.addProperty("is_read", unread == 0);
        for (String party : new String[] {"buyer", "seller"}) {
            JsonObject avatars = store.users.get(thread.get(party + "_id").getAsLong()).getAsJsonObject("avatars");
            view.addProperty(party + "_avatar", text(avatars, "xhdpi"));
            view.addProperty(party + "_name", text(store.users.get(thread.get(party + "_id").getAsLong()), "name"));
        }
        return view;
    }
}
