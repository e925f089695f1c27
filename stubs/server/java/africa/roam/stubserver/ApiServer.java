package africa.roam.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * STAND-IN for the marketplace's REST server (not the real one): the JDK's HTTP server on a
 * loopback port, answering the app's endpoints from an in-memory {@link Store} seeded from the
 * JSON files beside it. Every answer is the {"meta":…,"data":…} envelope the app's parsers read.
 * Tests start it in-process with {@code ApiServer.start(0)} and use the hooks below.
 */
public class ApiServer {

    interface Handler {
        void handle(Request request, Reply reply);
    }

    /** What a handler answers: status, data and extra meta keys, or a raw body (pages, files). */
    static class Reply {
        int status = 200;
        JsonObject data = new JsonObject();
        JsonObject meta = new JsonObject();
        String message;
        byte[] raw;
        String rawType;
    }

    /** A refused request: its status, message and (for validation) the errors per field. */
    static class ApiError extends RuntimeException {
        final int status;
        final JsonObject errors;

        ApiError(int status, String message) {
            this(status, message, null);
        }

        ApiError(int status, String message, JsonObject errors) {
            super(message);
            this.status = status;
            this.errors = errors;
        }
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(path);
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(path.substring(last)));
            pattern = Pattern.compile(regex.toString());
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final Store store;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;

    private ApiServer(String baseUrl) {
        store = new Store(baseUrl);
        // literal routes are added before the {id} routes they overlap
        UserHandlers.register(this);
        LookupHandlers.register(this);
        ListingHandlers.register(this);
        CommerceHandlers.register(this);
        MessageHandlers.register(this);
        on("GET", "files/{id}/{name}", (request, reply) -> {
            Request.Upload upload = store.uploads.get(request.pathId("id"));
            if (upload == null) {
                throw new ApiError(404, "Unknown file.");
            }
            reply.raw = upload.bytes;
            reply.rawType = Request.typeOf(upload);
        });
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port). */
    public static ApiServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ApiServer api = new ApiServer("http://127.0.0.1:" + server.getAddress().getPort());
        api.server = server;
        server.createContext("/", api::serve);
        server.start();
        return api;
    }

    public static void main(String[] args) throws Exception {
        // the port: the first argument, else the system property api.port (mvn -Dapi.port=…), else a free one
        ApiServer api = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("api.port", 0));
        System.out.println("Stand-in API server listening on " + api.getBaseUrl());
        new CountDownLatch(1).await();
    }

    public String getBaseUrl() {
        return store.baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    // ---- test hooks (in-process) ----

    /** The latest verification or password-reset code made for this mobile number, or null. */
    public synchronized String getCode(String mobileNumber) {
        return store.codes.get(Store.mobileKey(mobileNumber));
    }

    /** Marks an order paid: credits are added or the upgrade applied, once. */
    public synchronized void markOrderPaid(long orderId) {
        CommerceHandlers.pay(store, orderId);
    }

    /** Adds a reply to a chat thread from the party who did not send its latest message. */
    public synchronized JsonObject addChatReply(long threadId, String message) {
        return MessageHandlers.reply(store, threadId, message);
    }

    /** The contact-us messages received, each with the fields the app sent. */
    public synchronized List<JsonObject> getContactMessages() {
        return new ArrayList<>(store.contactMessages);
    }

    /** Every request received, in order: method, path, locale header, query, fields, file names. */
    public synchronized List<JsonObject> getRequests() {
        return new ArrayList<>(store.requests);
    }

    // ---- routing ----

    void on(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply = new Reply();
        try {
            synchronized (this) {
                Request request = new Request(exchange, store);
                store.requests.add(request.summary());
                dispatch(request, reply);
            }
        } catch (ApiError e) {
            reply = error(e);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = error(new ApiError(500, String.valueOf(e)));
        }
        byte[] body;
        String type;
        if (reply.raw != null) {
            body = reply.raw;
            type = reply.rawType;
        } else {
            JsonObject meta = new JsonObject();
            meta.addProperty("success", reply.status < 300);
            meta.addProperty("code", reply.status);
            meta.addProperty("message", reply.message);
            for (String key : reply.meta.keySet()) {
                meta.add(key, reply.meta.get(key));
            }
            JsonObject envelope = new JsonObject();
            envelope.add("meta", meta);
            envelope.add("data", reply.data);
            body = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void dispatch(Request request, Reply reply) {
        boolean pathFound = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(request.path);
            if (!m.matches()) {
                continue;
            }
            pathFound = true;
            if (route.method.equals(request.method)) {
                for (int i = 0; i < route.names.size(); i++) {
                    request.pathParams.put(route.names.get(i), m.group(i + 1));
                }
                route.handler.handle(request, reply);
                return;
            }
        }
        throw new ApiError(pathFound ? 405 : 404, "No route for " + request.method + " " + request.path);
    }

    /** Both client paths read meta plus data.message; validation adds data.errors {field: [text]}. */
    private static Reply error(ApiError e) {
        Reply reply = new Reply();
        reply.status = e.status;
        reply.message = e.getMessage();
        reply.data.addProperty("message", e.getMessage());
        if (e.errors != null) {
            reply.data.add("errors", e.errors);
        }
        return reply;
    }

    // ---- small helpers shared by the handlers ----

    /**
     * Puts one page of items into data[key] and meta.pagination (params page and limit/per_page).
     * Listings come 100 a page, as the app's listing lists page them; other lists 20.
     */
    static void page(Request request, List<JsonObject> items, Reply reply, String key) {
        int perPage = request.intParam("per_page", request.intParam("limit", key.equals("listings") ? 100 : 20));
        int current = Math.max(1, request.intParam("page", 1));
        JsonArray array = new JsonArray();
        for (int i = (current - 1) * perPage; i < Math.min(items.size(), current * perPage); i++) {
            array.add(items.get(i));
        }
        reply.data.add(key, array);
        JsonObject pagination = new JsonObject();
        pagination.addProperty("count", array.size());
        pagination.addProperty("current_page", current);
        pagination.addProperty("per_page", perPage);
        pagination.addProperty("total", items.size());
        pagination.addProperty("total_pages", (items.size() + perPage - 1) / perPage);
        reply.meta.add("pagination", pagination);
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }
}
