/*
 * Registers the commerce routes on an ApiServer; every handler reads and writes the shared Store,
 * which ApiServer.serve and markOrderPaid both reach only while holding the server's lock. Both
 * checkout routes call newOrder, which gives the order a new Store id, the status pending and a
 * redirect to checkout/pay/{id}, and keeps it in store.orders. A credit order also carries a
 * credits count, and an upgrade order carries its listing_id and product_id. checkout/success
 * finds the order from the order_id query parameter and answers 402 with meta.redirect while its
 * status is not paid. pay returns at once for a paid order; otherwise it adds the order's credits
 * to the buyer's credits.credits, and for an upgrade it sets status_id 1 on product type 1, or the
 * premium flags and priority on types 2 and 3.
 */
package africa.roam.stubserver;

import africa.roam.stubserver.ApiServer.ApiError;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static africa.roam.stubserver.Store.id;
import static africa.roam.stubserver.Store.text;

/**
 * STAND-IN server part: products, orders and checkout of the stand-in marketplace server. A credit
 * purchase or a listing upgrade makes a pending order with a redirect URL to a stand-in payment
 * page; payment verification answers unpaid until a test calls ApiServer.markOrderPaid, and only
 * then are the credits added or the upgrade applied.
 */
class CommerceHandlers {

    static void register(ApiServer api) {
        Store store = api.store;

        api.on("GET", "v2/listings/{id}/products", (request, reply) -> {
            JsonObject user = request.requireUser();
            ListingHandlers.find(store, request);
            reply.data.add("products", store.products);
            JsonObject owner = new JsonObject();
            owner.add("credits", user.get("credits"));
            reply.meta.add("user", owner);
        });
        api.on("GET", "v2/orders", (request, reply) -> {
            String user = text(request.requireUser(), "id");
            List<JsonObject> orders = new ArrayList<>();
            store.orders.values().stream().filter(order -> text(order, "user_id").equals(user)).forEach(orders::add);
            Collections.reverse(orders);
            ApiServer.page(request, orders, reply, "orders");
        });
        api.on("POST", "v2/credits/checkout", (request, reply) -> {
            JsonObject user = request.requireUser();
            // amount: the chosen bundle's id (CreditBundleActivity hands BuyActivity only that);
            // an amount that is no bundle's id buys that many credits
            String amount = request.require("amount");
            JsonObject bundle = null;
            for (JsonElement element : store.creditBundles) {
                JsonObject candidate = element.getAsJsonObject();
                if (text(candidate, "id").equals(amount)) {
                    bundle = candidate;
                }
            }
            JsonObject order = newOrder(store, user, bundle == null ? Double.parseDouble(amount) : bundle.get("price").getAsDouble());
            order.addProperty("credits", bundle == null ? (long) Double.parseDouble(amount) : bundle.get("credits").getAsLong());
            order.addProperty("product", order.get("credits").getAsLong() + " credits");
            reply.data.add("order", order);
        });
        api.on("POST", "v2/checkout", (request, reply) -> {
            JsonObject listing = store.listings.get(Long.parseLong(request.require("listing_id")));
            JsonObject user = request.requireUser();
            if (listing == null || !text(listing.getAsJsonObject("user"), "id").equals(text(user, "id"))) {
                throw request.invalid("listing_id", "Choose one of your ads.");
            }
            JsonObject product = null;
            for (JsonElement element : store.products) {
                if (text(element.getAsJsonObject(), "id").equals(request.require("product_id"))) {
                    product = element.getAsJsonObject();
                }
            }
            if (product == null) {
                throw request.invalid("product_id", "Choose an upgrade.");
            }
            JsonObject order = newOrder(store, user, product.get("price").getAsDouble());
            order.addProperty("listing_id", id(listing));
            order.addProperty("product_id", id(product));
            order.addProperty("product", text(product, "display_title"));
            reply.data.add("order", order);
        });
        api.on("GET", "v2/checkout/success", (request, reply) -> {
            String user = text(request.requireUser(), "id");
            JsonObject order = request.param("order_id") == null ? null : store.orders.get(Long.parseLong(request.param("order_id")));
            if (order == null || !text(order, "user_id").equals(user)) {
                throw new ApiError(404, "Unknown order.");
            }
            reply.data.add("order", order);
            if (!"paid".equals(text(order, "status"))) {
                reply.status = 402;
                reply.message = "The payment has not been received.";
                reply.data.addProperty("message", reply.message);
                reply.meta.addProperty("redirect", text(order.getAsJsonObject("redirect"), "url"));
            }
        });

        // the pages a payment web view opens: this stand-in takes no payment itself
        api.on("GET", "checkout/pay/{id}", (request, reply) -> page(reply, "Stand-in payment page for order "
                + request.pathParams.get("id") + ". No payment is taken here; a test marks the order paid. "
                + "<a href=\"" + store.baseUrl + "/callback/checkout-success/cellulant?order_id="
                + request.pathParams.get("id") + "\">Back to the app</a>"));
        api.on("GET", "callback/checkout-success/cellulant", (request, reply) -> page(reply, "Payment finished."));
    }

    private static JsonObject newOrder(Store store, JsonObject user, double amount) {
        long orderId = store.newId();
        JsonObject order = new JsonObject();
        order.addProperty("id", orderId);
        order.addProperty("user_id", text(user, "id"));
        order.addProperty("status", "pending");
        order.addProperty("message", "Waiting for payment.");
        order.addProperty("amount", amount);
        order.addProperty("payment_method", "mobile money");
        order.addProperty("created_at", Store.now());
        JsonObject redirect = new JsonObject();
        redirect.addProperty("url", store.baseUrl + "/checkout/pay/" + orderId);
        order.add("redirect", redirect);
        store.orders.put(orderId, order);
        return order;
    }

    /** Test hook: the order is paid; its credits are added or its upgrade applied, once. */
    static void pay(Store store, long orderId) {
        JsonObject order = store.orders.get(orderId);
        if (order == null) {
            throw new IllegalArgumentException("No order " + orderId);
        }
        if ("paid".equals(text(order, "status"))) {
            return;
        }
        order.addProperty("status", "paid");
        order.addProperty("message", "Paid.");
        if (order.has("credits")) {
            JsonObject credits = store.users.get(Long.parseLong(text(order, "user_id"))).getAsJsonObject("credits");
            credits.addProperty("credits", credits.get("credits").getAsLong() + order.get("credits").getAsLong());
        }
        JsonObject listing = order.has("listing_id") ? store.listings.get(order.get("listing_id").getAsLong()) : null;
        for (JsonElement element : store.products) {
            JsonObject product = element.getAsJsonObject();
            if (listing != null && text(product, "id").equals(text(order, "product_id"))) {
                int type = product.get("type").getAsInt();
                if (type == 1) {
                    listing.addProperty("status_id", 1);
                } else if (type == 2 || type == 3) {
                    listing.addProperty("is_premium", true);
                    listing.addProperty("is_premium_plus", type == 3);
                    listing.addProperty("priority", type == 3 ? "gold" : "silver");
                }
                listing.addProperty("updated_at", Store.now());
            }
        }
    }

    private static void page(ApiServer.Reply reply, String body) {
        reply.raw = ("<html><body><p>" + body + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        reply.rawType = "text/html; charset=utf-8";
    }
}
